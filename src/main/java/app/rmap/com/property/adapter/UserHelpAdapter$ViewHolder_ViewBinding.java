/*
 * Binds the single title view of a help row onto a UserHelpAdapter.ViewHolder, and clears it on
 * unbind. After the first unbind the target is null, so a second call throws
 * IllegalStateException.
 */
package app.rmap.com.property.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserHelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserHelpAdapter.ViewHolder target;

  @UiThread
  public UserHelpAdapter$ViewHolder_ViewBinding(UserHelpAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field name is passed so that a missing m_title view fails with an error naming mTitle.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHelpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
