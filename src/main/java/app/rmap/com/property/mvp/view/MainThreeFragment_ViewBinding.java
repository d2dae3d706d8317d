/*
 * Binds MainThreeFragment's refresh layout, post list, both bottom sheets and their buttons from
 * the inflated layout, and releases them again. Each view is looked up by resource id with
 * ButterKnife's required lookup, which throws if the id is missing or the type does not match.
 * unbind() nulls the same eleven fields and drops the target, so calling it a second time throws.
 */
package app.rmap.com.property.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Provides unbinding support for {@link MainThreeFragment.java}.
 */
public class MainThreeFragment_ViewBinding implements Unbinder {
  private MainThreeFragment target;

  public MainThreeFragment_ViewBinding(MainThreeFragment target, View source) {
    this.target = target;

    // The banner is not bound here; the fragment finds it in a separately inflated header, so bind
    // and unbind leave it alone.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'mRecyclerView'", RecyclerView.class);
    // Both sheet containers must be set here before the fragment's initView wraps them in
    // BottomSheetBehavior.
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.mWxSheet = Utils.findRequiredViewAsType(source, R.id.m_wx_sheet, "field 'mWxSheet'", ImageView.class);
    target.mFriendsSheet = Utils.findRequiredViewAsType(source, R.id.m_friends_sheet, "field 'mFriendsSheet'", ImageView.class);
    target.mQQSheet = Utils.findRequiredViewAsType(source, R.id.m_qq_sheet, "field 'mQQSheet'", ImageView.class);
    target.mQQspaceSheet = Utils.findRequiredViewAsType(source, R.id.m_qqspace_sheet, "field 'mQQspaceSheet'", ImageView.class);
    target.mCancelSheet = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet, "field 'mCancelSheet'", TextView.class);
    target.llBottomSheetList = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_list, "field 'llBottomSheetList'", LinearLayout.class);
    // This entry is only looked up here; the fragment sets its label and click handler itself in
    // initListener.
    target.mItem1List = Utils.findRequiredViewAsType(source, R.id.m_item1_list, "field 'mItem1List'", TextView.class);
    target.mCancelSheetList = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet_list, "field 'mCancelSheetList'", TextView.class);
  }

  @Override
  public void unbind() {
    MainThreeFragment target = this.target;
    // target is cleared on the first call, so any repeated unbind fails here before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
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
