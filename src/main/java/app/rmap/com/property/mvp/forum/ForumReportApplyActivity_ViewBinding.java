/*
 * Connects the activity's annotated view fields to the views in its layout and later releases
 * them. The one-argument constructor searches the window's decor view. The two-argument one fills
 * each field through findRequiredViewAsType, which looks the id up under the given view and fails
 * if the view is missing or of another type. unbind drops the target before nulling every field,
 * so a second call finds no target and throws.
 */
package app.rmap.com.property.mvp.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForumReportApplyActivity_ViewBinding implements Unbinder {
  private ForumReportApplyActivity target;

  @UiThread
  public ForumReportApplyActivity_ViewBinding(ForumReportApplyActivity target) {
    // Searches the whole window, so the content view must already be set; initContentView sets it
    // just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumReportApplyActivity_ViewBinding(ForumReportApplyActivity target, View source) {
    // The target is kept only so that unbind can reach the fields it filled.
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    target.mPostName2 = Utils.findRequiredViewAsType(source, R.id.post_name2, "field 'mPostName2'", TextView.class);
    target.mPostContent2 = Utils.findRequiredViewAsType(source, R.id.post_content2, "field 'mPostContent2'", TextView.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.m_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumReportApplyActivity target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.mToolbar = null;
    target.mParent = null;
    target.mPostName2 = null;
    target.mPostContent2 = null;
    target.mRvTag = null;
    target.mContent = null;
    target.mSubmit = null;
  }
}
