/*
 * Fills the activity's four view fields from its layout and empties them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup fails with an exception
 * naming the field if the id is missing or the view has another type.
 */
package app.rmap.com.property.mvp.forum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ForumPostDraftListActivity_ViewBinding implements Unbinder {
  private ForumPostDraftListActivity target;

  @UiThread
  public ForumPostDraftListActivity_ViewBinding(ForumPostDraftListActivity target) {
    // The decor view is the root of the whole window, so every id placed by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumPostDraftListActivity_ViewBinding(ForumPostDraftListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mRv_body = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'mRv_body'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mContentNotData = Utils.findRequiredViewAsType(source, R.id.content_not_data, "field 'mContentNotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForumPostDraftListActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRv_body = null;
    target.mRefreshLayout = null;
    target.mContentNotData = null;
  }
}
