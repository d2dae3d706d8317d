/*
 * Finds the toolbar, the parent CoordinatorLayout and the tag RecyclerView by id and assigns them
 * to the activity's fields, then sets those fields back to null on unbind.
 */
package app.rmap.com.property.mvp.user;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserInfoDetailFlexActivity_ViewBinding implements Unbinder {
  private UserInfoDetailFlexActivity target;

  public UserInfoDetailFlexActivity_ViewBinding(UserInfoDetailFlexActivity target) {
    // With no root view given, the search starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDetailFlexActivity_ViewBinding(UserInfoDetailFlexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserInfoDetailFlexActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mParent = null;
    target.mRvTag = null;
  }
}
