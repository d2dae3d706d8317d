/*
 * Binds the views of QRCodeDetailActivity's layout into its fields, and later clears them, as a
 * ButterKnife Unbinder. The constructor looks up each view by id under a source view and assigns
 * it into the activity's package-visible fields, which initView, initData and initListener then
 * use. unbind nulls those same fields and may be called only once.
 */
package app.rmap.com.property.mvp.visit;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QRCodeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Nulling it in unbind marks this binding as spent.
   */
  private QRCodeDetailActivity target;

  public QRCodeDetailActivity_ViewBinding(QRCodeDetailActivity target) {
    // Searches from the decor view, so it must run after setContentView, which is the order
    // initContentView follows.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeDetailActivity_ViewBinding(QRCodeDetailActivity target, View source) {
    this.target = target;

    // Any id that is not present under source, or that is bound to a view of another class, throws
    // an IllegalStateException naming the quoted field. The layout must therefore contain all
    // twenty ids bound here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    // Beyond existing, this view must also sit directly in a CoordinatorLayout, or initView's
    // BottomSheetBehavior.from rejects it.
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.mWxSheet = Utils.findRequiredViewAsType(source, R.id.m_wx_sheet, "field 'mWxSheet'", ImageView.class);
    target.mFriendsSheet = Utils.findRequiredViewAsType(source, R.id.m_friends_sheet, "field 'mFriendsSheet'", ImageView.class);
    target.mQQSheet = Utils.findRequiredViewAsType(source, R.id.m_qq_sheet, "field 'mQQSheet'", ImageView.class);
    target.mQQspaceSheet = Utils.findRequiredViewAsType(source, R.id.m_qqspace_sheet, "field 'mQQspaceSheet'", ImageView.class);
    target.mCancelSheet = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet, "field 'mCancelSheet'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.m_order, "field 'mOrder'", TextView.class);
    target.mApplyUsername = Utils.findRequiredViewAsType(source, R.id.m_apply_username, "field 'mApplyUsername'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mApplyUsersex = Utils.findRequiredViewAsType(source, R.id.m_apply_usersex, "field 'mApplyUsersex'", TextView.class);
    target.mApplyAddress = Utils.findRequiredViewAsType(source, R.id.m_apply_address, "field 'mApplyAddress'", TextView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.m_start_date, "field 'mStartDate'", TextView.class);
    target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.m_ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.m_end_date, "field 'mEndDate'", TextView.class);
    target.mLlEndTime = Utils.findRequiredViewAsType(source, R.id.m_ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mShareSave = Utils.findRequiredViewAsType(source, R.id.m_share_save, "field 'mShareSave'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.m_ll, "field 'mLl'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    QRCodeDetailActivity target = this.target;
    // A repeated unbind throws rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity and any later call
    // fails the check above.
    this.target = null;

    // After this, onClick and initData would see null views, so unbind belongs after the screen
    // has stopped using them.
    target.mToolbar = null;
    target.mParent = null;
    target.llBottomSheet = null;
    target.mWxSheet = null;
    target.mFriendsSheet = null;
    target.mQQSheet = null;
    target.mQQspaceSheet = null;
    target.mCancelSheet = null;
    target.mOrder = null;
    target.mApplyUsername = null;
    target.mTime = null;
    target.mApplyUsersex = null;
    target.mApplyAddress = null;
    target.mStartDate = null;
    target.mLlStartTime = null;
    target.mEndDate = null;
    target.mLlEndTime = null;
    target.mContent = null;
    target.mShareSave = null;
    target.mLl = null;
  }
}
