/*
 * Fills the detail activity's view fields from its layout and clears them again. The constructor
 * looks up each view by id under the source view, checks its type and assigns it to the target's
 * field. unbind nulls those same sixteen fields and drops the target. The header views and the
 * sheet behaviors are not set here; the activity creates them itself after binding.
 */
package app.rmap.com.property.mvp.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ForumPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which marks the binding as cleared.
   */
  private ForumPostDetailActivity target;

  @UiThread
  public ForumPostDetailActivity_ViewBinding(ForumPostDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumPostDetailActivity_ViewBinding(ForumPostDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mRv_body = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'mRv_body'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mContentNotData = Utils.findRequiredViewAsType(source, R.id.content_not_data, "field 'mContentNotData'", LinearLayout.class);
    target.mFollowContent = Utils.findRequiredViewAsType(source, R.id.follow_content, "field 'mFollowContent'", EditText.class);
    target.mFollowSubmit = Utils.findRequiredViewAsType(source, R.id.follow_submit, "field 'mFollowSubmit'", TextView.class);
    target.mFollowParent = Utils.findRequiredViewAsType(source, R.id.follow_parent, "field 'mFollowParent'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    ForumPostDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, working from the local copy taken above.
    this.target = null;

    target.mToolbar = null;
    target.mRv_body = null;
    target.mRefreshLayout = null;
    target.mContentNotData = null;
    target.mFollowContent = null;
    target.mFollowSubmit = null;
    target.mFollowParent = null;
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
