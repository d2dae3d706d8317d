/*
 * Wires the toolbar, the root coordinator layout and the save text view into the activity's fields
 * by resource id. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind nulls the three fields and clears target, so calling it a second time throws.
 */
package app.rmap.com.property.mvp.login;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterHouseHintActivity_ViewBinding implements Unbinder {
  private RegisterHouseHintActivity target;

  @UiThread
  public RegisterHouseHintActivity_ViewBinding(RegisterHouseHintActivity target) {
    // The one-argument form searches from the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterHouseHintActivity_ViewBinding(RegisterHouseHintActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.m_tv_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterHouseHintActivity target = this.target;
    // target is set to null on the first unbind, and that null is what lets a second call be
    // detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.parent = null;
    target.mTvSave = null;
  }
}
