/*
 * Binds the four views of a lost-item row into a LostAdapter.ViewHolder by looking each one up by
 * resource id in the given view. unbind later sets those fields back to null, and it may run only
 * once.
 */
package app.rmap.com.property.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LostAdapter.ViewHolder target;

  @UiThread
  public LostAdapter$ViewHolder_ViewBinding(LostAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is of a
    // different class. The quoted field name is used in that failure's message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.m_image, "field 'mImage'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    LostAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTime = null;
    target.mTitle = null;
    target.mStatus = null;
  }
}
