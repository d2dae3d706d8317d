/*
 * Finds the activity's five views by id and assigns them to its fields, and clears those fields
 * again in unbind. The one-argument constructor searches from the window's decor view. unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package app.rmap.com.property.mvp.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForumPostApplyActivity_ViewBinding implements Unbinder {
  private ForumPostApplyActivity target;

  @UiThread
  public ForumPostApplyActivity_ViewBinding(ForumPostApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumPostApplyActivity_ViewBinding(ForumPostApplyActivity target, View source) {
    this.target = target;

    // Fails with the quoted field description when a view is missing or has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
    target.mRvImave = Utils.findRequiredViewAsType(source, R.id.m_rv_image, "field 'mRvImave'", RecyclerView.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPostApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mParent = null;
    target.mContent = null;
    target.mRvImave = null;
    target.mRvTag = null;
  }
}
