/*
 * Connects the view fields of ForumPostListActivity to views in its layout by id;
 * ButterKnife.bind(this) in initContentView uses this class. The one-argument constructor searches
 * the window's decor view, so setContentView must already have run. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws an exception naming the field when the id is missing
 * or the view has a different type. unbind sets every bound field to null and may run only once.
 */
package app.rmap.com.property.mvp.forum;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ForumPostListActivity_ViewBinding implements Unbinder {
  private ForumPostListActivity target;

  public ForumPostListActivity_ViewBinding(ForumPostListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The assignments write straight into the activity's fields, which is why those fields cannot be
   * private.
   */
  public ForumPostListActivity_ViewBinding(ForumPostListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mRv_body = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'mRv_body'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mContentNotData = Utils.findRequiredViewAsType(source, R.id.content_not_data, "field 'mContentNotData'", LinearLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.mWxSheet = Utils.findRequiredViewAsType(source, R.id.m_wx_sheet, "field 'mWxSheet'", ImageView.class);
    target.mFriendsSheet = Utils.findRequiredViewAsType(source, R.id.m_friends_sheet, "field 'mFriendsSheet'", ImageView.class);
    target.mQQSheet = Utils.findRequiredViewAsType(source, R.id.m_qq_sheet, "field 'mQQSheet'", ImageView.class);
    target.mQQspaceSheet = Utils.findRequiredViewAsType(source, R.id.m_qqspace_sheet, "field 'mQQspaceSheet'", ImageView.class);
    target.mCancelSheet = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet, "field 'mCancelSheet'", TextView.class);
    target.llBottomSheetList = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_list, "field 'llBottomSheetList'", LinearLayout.class);
    target.mItem1List = Utils.findRequiredViewAsType(source, R.id.m_item1_list, "field 'mItem1List'", TextView.class);
    target.mCancelSheetList = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet_list, "field 'mCancelSheetList'", TextView.class);
  }

  @Override
  public void unbind() {
    ForumPostListActivity target = this.target;
    // A second unbind finds target already null and throws, so releasing twice is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.mToolbar = null;
    target.mRv_body = null;
    target.mRefreshLayout = null;
    target.mContentNotData = null;
    target.llBottomSheet = null;
    target.mWxSheet = null;
    target.mFriendsSheet = null;
    target.mQQSheet = null;
    target.mQQspaceSheet = null;
    target.mCancelSheet = null;
    target.llBottomSheetList = null;
    target.mItem1List = null;
    target.mCancelSheetList = null;
  }
}
