/*
 * Finds each view the activity needs in the given root view and assigns it to the matching field.
 * unbind later sets those fields back to null. ButterKnife.bind(this) in the activity reaches this
 * class by its name, so the class name and the field names must match the activity exactly.
 */
package app.rmap.com.property.mvp.forum;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ForumCommentListActivity_ViewBinding implements Unbinder {
  private ForumCommentListActivity target;

  /**
   * With no root view given, it searches the window's decor view, so the activity's content view
   * must already be set.
   */
  public ForumCommentListActivity_ViewBinding(ForumCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumCommentListActivity_ViewBinding(ForumCommentListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type. The quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mRv_body = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'mRv_body'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mContentNotData = Utils.findRequiredViewAsType(source, R.id.content_not_data, "field 'mContentNotData'", LinearLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_list, "field 'llBottomSheet'", LinearLayout.class);
    target.mItem1 = Utils.findRequiredViewAsType(source, R.id.m_item1_list, "field 'mItem1'", TextView.class);
    target.mCancelSheet = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet_list, "field 'mCancelSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRv_body = null;
    target.mRefreshLayout = null;
    target.mContentNotData = null;
    target.llBottomSheet = null;
    target.mItem1 = null;
    target.mCancelSheet = null;
  }
}
