/*
 * Binds the views of QRCodeActivity's layout into that activity's fields, and later clears them,
 * as a ButterKnife Unbinder. The constructor resolves each view by id under a source view and
 * assigns it straight into the target's package-visible fields, so every id must exist in the
 * layout the activity has already set. unbind reverses this by nulling the same fields, and it may
 * run only once per binding.
 */
package app.rmap.com.property.mvp.visit;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QRCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private QRCodeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView, or none of the ids are found.
   */
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException carrying the quoted field description if the id
    // is absent under source or the view is not of the given class. A layout missing any of these
    // views therefore fails here, not later with a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.m_et_username, "field 'mEtUsername'", EditText.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mUserinfoTvSex = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv_sex, "field 'mUserinfoTvSex'", TextView.class);
    target.mImgSexHint = Utils.findRequiredViewAsType(source, R.id.m_img_sex_hint, "field 'mImgSexHint'", ImageView.class);
    target.mLlSex = Utils.findRequiredViewAsType(source, R.id.m_ll_sex, "field 'mLlSex'", LinearLayout.class);
    target.mLlEndTime = Utils.findRequiredViewAsType(source, R.id.m_ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.m_ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.m_et_phone, "field 'mEtPhone'", EditText.class);
    // mLine is fetched without a type check, so a view of any class with this id is accepted.
    target.mLine = Utils.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.m_start_date, "field 'mStartDate'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.m_start_time, "field 'mStartTime'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.m_end_date, "field 'mEndDate'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.m_end_time, "field 'mEndTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.m_save, "field 'mSave'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.m_ll, "field 'mLl'", NestedScrollView.class);
    target.mShareLl = Utils.findRequiredViewAsType(source, R.id.m_share_ll, "field 'mShareLl'", LinearLayout.class);
    target.mShareQrcode = Utils.findRequiredViewAsType(source, R.id.m_share_qrcode, "field 'mShareQrcode'", ImageView.class);
    target.mShareSave = Utils.findRequiredViewAsType(source, R.id.m_share_save, "field 'mShareSave'", TextView.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.mWxSheet = Utils.findRequiredViewAsType(source, R.id.m_wx_sheet, "field 'mWxSheet'", ImageView.class);
    target.mFriendsSheet = Utils.findRequiredViewAsType(source, R.id.m_friends_sheet, "field 'mFriendsSheet'", ImageView.class);
    target.mQQSheet = Utils.findRequiredViewAsType(source, R.id.m_qq_sheet, "field 'mQQSheet'", ImageView.class);
    target.mQQspaceSheet = Utils.findRequiredViewAsType(source, R.id.m_qqspace_sheet, "field 'mQQspaceSheet'", ImageView.class);
    target.mCancelSheet = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet, "field 'mCancelSheet'", TextView.class);
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // A second unbind call fails here instead of nulling fields on an activity that may have been
    // bound again since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops holding the activity and any later unbind hits the
    // check above.
    this.target = null;

    // Dropping each view reference lets the view tree be released along with the activity. After
    // this, code in the activity that touches these fields sees null.
    target.mToolbar = null;
    target.mParent = null;
    target.mEtUsername = null;
    target.mTextView3 = null;
    target.mUserinfoTvSex = null;
    target.mImgSexHint = null;
    target.mLlSex = null;
    target.mLlEndTime = null;
    target.mLlStartTime = null;
    target.mEtPhone = null;
    target.mLine = null;
    target.mTextView4 = null;
    target.mAddress = null;
    target.mStartDate = null;
    target.mStartTime = null;
    target.mEndDate = null;
    target.mEndTime = null;
    target.mContent = null;
    target.mSave = null;
    target.mLl = null;
    target.mShareLl = null;
    target.mShareQrcode = null;
    target.mShareSave = null;
    target.llBottomSheet = null;
    target.mWxSheet = null;
    target.mFriendsSheet = null;
    target.mQQSheet = null;
    target.mQQspaceSheet = null;
    target.mCancelSheet = null;
  }
}
