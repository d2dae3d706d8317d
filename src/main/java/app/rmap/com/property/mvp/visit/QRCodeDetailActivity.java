/*
 * Shows one QRCodeListModelBean passed in the launching intent and lets the user share an
 * invitation link built from its auth code through a bottom sheet of four share targets.
 * initContentView reads the intent and binds views, initView attaches the BottomSheetBehavior,
 * initData fills the text views, and initListener routes the toolbar and sheet clicks to onClick.
 * onClick toggles the sheet or calls share with an index, and share builds a UMWeb and starts a
 * ShareAction. shareListener collapses the sheet when the share ends, and all of these rely on
 * state set by the init methods.
 */
package app.rmap.com.property.mvp.visit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.QRCodeListModelBean;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRCodeDetailActivity extends BaseSmallActivity implements View.OnClickListener {
    public static final String TAG = "QRCodeDetailActivity";
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    @BindView(R.id.bottom_sheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.m_wx_sheet)
    ImageView mWxSheet;
    @BindView(R.id.m_friends_sheet)
    ImageView mFriendsSheet;
    @BindView(R.id.m_qq_sheet)
    ImageView mQQSheet;
    @BindView(R.id.m_qqspace_sheet)
    ImageView mQQspaceSheet;
    @BindView(R.id.m_cancel_sheet)
    TextView mCancelSheet;
    @BindView(R.id.m_order)
    TextView mOrder;
    @BindView(R.id.m_apply_username)
    TextView mApplyUsername;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_apply_usersex)
    TextView mApplyUsersex;
    @BindView(R.id.m_apply_address)
    TextView mApplyAddress;
    @BindView(R.id.m_start_date)
    TextView mStartDate;
    @BindView(R.id.m_ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.m_end_date)
    TextView mEndDate;
    @BindView(R.id.m_ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.m_content)
    TextView mContent;
    @BindView(R.id.m_share_save)
    TextView mShareSave;
    /**
     * Set in initView. onClick and shareListener read it, so both rely on initView having run
     * first.
     */
    BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.m_ll)
    NestedScrollView mLl;
    /**
     * The record that is shown and shared. It comes from the intent extra "data" and is null when
     * that extra is missing, in which case initData leaves the layout's own text in place.
     */
    QRCodeListModelBean data;

    @Override
    public void initContentView() {
        // The layout must be set before ButterKnife.bind, which looks the views up in the window's
        // decor view.
        setContentView(R.layout.activity_qrcodedetail);
        ButterKnife.bind(this);
        setupUI(mParent);
        // The cast expects the extra to have been put as a QRCodeListModelBean. An absent extra
        // yields null.
        data = (QRCodeListModelBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        // from throws IllegalArgumentException unless llBottomSheet is a direct child of a
        // CoordinatorLayout whose layout params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
    }

    @Override
    public void initData() {
        // initListener calls getSupportActionBar, which returns this toolbar only after this call,
        // so initData has to run before initListener.
        setSupportActionBar(mToolbar);
        if (data != null) {
            // The order number is appended directly after a label string. The record, start and
            // end times below pass through TimeUtils.subTime19To16 before display.
            mOrder.setText(String.format("%s%s", getString(R.string.qrcode_order_number), data.getOrderNumber()));
            mTime.setText(TimeUtils.subTime19To16(data.getRecordTime()));
            mApplyAddress.setText(data.getAddress());
            mApplyUsername.setText(data.getRecordName());
            mApplyUsersex.setText(data.getSex());
            mStartDate.setText(TimeUtils.subTime19To16(data.getStartTime()));
            mEndDate.setText(TimeUtils.subTime19To16(data.getEndTime()));
            mContent.setText(data.getContent());
        }
    }

    @Override
    public void initListener() {
        // setLeftListener routes clicks on the left image to onClick, where the back case is
        // matched by its id.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.qrcode_apply_detail));
        mCancelSheet.setOnClickListener(this);
        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);
        mShareSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that NoFastClickUtils rejects as too close together are dropped for every id,
        // including back and the share targets.
        if (!NoFastClickUtils.isAllowClick())
            return;
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.m_share_save:
                // Acts as a toggle. An expanded sheet collapses, and any other state (collapsed,
                // dragging, settling or hidden) goes to expanded.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.m_cancel_sheet:
                // Cancel only ever collapses the sheet. If the sheet is not expanded, this does
                // nothing.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.m_wx_sheet:
                // Indexes 1 to 4 select WEIXIN, WEIXIN_CIRCLE, QQ and QZONE inside share.
                share(1);
                break;
            case R.id.m_friends_sheet:
                share(2);
                break;
            case R.id.m_qq_sheet:
                share(3);
                break;
            case R.id.m_qqspace_sheet:
                share(4);
                break;
        }

    }

    /**
     * One listener serves all four share calls. Every outcome except onStart collapses the sheet
     * if it is still expanded, which returns the user to the details.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e(TAG, "开始分享");
            Log.e(TAG, platform.toString());
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG, "分享成功");
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e(TAG, "分享失败");
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e(TAG, "分享取消");
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources held for this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    private void share(int index) {
        // The link is a fixed address with the record's auth code appended as the pin value, so
        // share needs data to be non-null.
        UMWeb web = new UMWeb("http://l.property.example:81/lxp/opendoor.jsp?pin=" + data.getAuthCode());
        web.setTitle(getString(R.string.qrcode_share_invite));//标题
        // The thumbnail is a 320 by 320 QR code encoding the same auth code, with no logo bitmap
        // passed.
        Bitmap mBitmap = CodeUtils.createImage(data.getAuthCode(), 320, 320, null);
        web.setThumb(new UMImage(this, mBitmap));  //缩略图
        // The description is the name returned by SessionHelper.getEmpName, followed by the invite
        // text.
        web.setDescription(String.format("%s%s", SessionHelper.getInstance().getEmpName(), getString(R.string.qrcode_share_invite_des)));//描述

        // The link, image and description are built before the switch, so an index outside 1 to 4
        // still does that work but shares nothing.
        switch (index) {
            case 1: {
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                            .withMedia(web)
                            .setCallback(shareListener)//回调监听器
                            .share();
                } else {
                    showToast("未安装微信");
                }
                break;
            }
            case 2: {
                // The install check tests WEIXIN even though the target is WEIXIN_CIRCLE, so both
                // entries share one availability test and one toast.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                            .withMedia(web)
                            .setCallback(shareListener)//回调监听器
                            .share();
                } else {
                    showToast("未安装微信");
                }
                break;
            }
            case 3: {
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                            .withMedia(web)
                            .setCallback(shareListener)//回调监听器
                            .share();
                } else {
                    showToast("未安装手机QQ");
                }
                break;
            }
            case 4: {
                // QZONE likewise depends on the QQ install check rather than a check of its own.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                            .withMedia(web)
                            .setCallback(shareListener)//回调监听器
                            .share();
                } else {
                    showToast("未安装手机QQ");
                }
                break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to UMShareAPI, so the share SDK can finish shares that come
        // back through onActivityResult and report them to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
