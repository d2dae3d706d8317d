/*
 * Collects a phone number, and once it passes the phone pattern check, opens a bottom sheet of
 * invitation targets. Each sheet icon calls share with a type code: type 5 opens the QR code
 * screen for a result, and types 1 to 4 build one web link card and hand it to the Umeng
 * ShareAction for WeChat, Moments, QQ or Qzone, after checking that the app is installed. The
 * submit button, the cancel icon and any returning activity result all act on the one shared
 * BottomSheetBehavior. Every click first passes the NoFastClickUtils throttle.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class RegisterInviteActivity extends BaseSmallActivity implements View.OnClickListener {

    public static final String TAG = "LoginActivity";
    TextView mSubmit;
    EditText mPhone;
    OkToolBar mToolbar;
    LinearLayout llBottomSheet;
    /**
     * Built from llBottomSheet in initView. It is then read and changed by submit, by cancel and
     * by onActivityResult, so it must exist before any click or result arrives.
     */
    BottomSheetBehavior bottomSheetBehavior;
    ImageView mWxSheet;
    ImageView mFriendsSheet;
    ImageView mQQSheet;
    ImageView mQQspaceSheet;
    ImageView mLocalSheet;
    View mLocalSheetSpace;
    TextView mCancelSheet;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_registerinvite);
        setupUI(findViewById(R.id.parent));
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Needs llBottomSheet already bound by ButterKnife.bind in initContentView.
        // BottomSheetBehavior.from also requires the view's layout params to carry a bottom sheet
        // behavior, or it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        // The face-to-face QR option and its spacer view are made visible together, so the icon
        // row and its spacing agree.
        mLocalSheet.setVisibility(View.VISIBLE);
        mLocalSheetSpace.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.registerinvite_title));
        mSubmit.setOnClickListener(this);
        mCancelSheet.setOnClickListener(this);
        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);
        mLocalSheet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // When the throttle refuses a click, the whole switch is skipped, so a rapid double tap
        // cannot toggle the sheet twice or start two shares.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                // Collapses only from the expanded state. In any other state, cancel does nothing.
                case R.id.m_cancel_sheet: {
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    break;
                }
                // Type 1 is a WeChat chat share. The five icon cases pass 1 to 5, and each number
                // selects one branch in share.
                case R.id.m_wx_sheet: {
                    share(1);
                    break;
                }
                //微信朋友圈
                case R.id.m_friends_sheet: {
                    share(2);
                    break;
                }
                //QQ好友
                case R.id.m_qq_sheet: {
                    share(3);
                    break;
                }
                //QQ空间
                case R.id.m_qqspace_sheet: {
                    share(4);
                    break;
                }
                //面对面输入
                case R.id.m_local_sheet: {
                    share(5);
                    break;
                }
                case R.id.submit: {
                    String phone = mPhone.getText().toString().trim();
                    // On a failed match the dialog is shown and the break leaves the sheet exactly
                    // as it was, so the sheet opens only for a valid number.
                    if (!PatternUtils.PHONE_NUMBER.matcher(phone).matches()) {
                        showComFragmentDialog(getString(R.string.contact_phone_notright));
                        break;
                    }
                    // This is a toggle: expanded becomes collapsed, and every other state becomes
                    // expanded. Collapsed, hidden, dragging and settling all count as "other".
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No request or result code is checked, so any returning activity, including the QR screen
        // started with 123, leaves the sheet collapsed.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Type 5 never builds the link card. For any other value the card is built, but only 1 to 4
     * reach a ShareAction; a value such as 6 builds it and shares nothing.
     */
    private void share(int type) {
        if (type == 5) {
            Intent i = new Intent();
            i.setClass(this, RegisterInviteQRCodeActivity.class);
            // The result from the QR screen (321 on save) is not read here; onActivityResult only
            // collapses the sheet.
            startActivityForResult(i, 123);

        } else {
            String url = "http://share.example:81/lxp/m/doorTip.jsp?invitation=true";
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(getString(R.string.registerinvite_share_title));//标题
            UMImage image = new UMImage(this, R.drawable.icon_login_y);

            umWeb.setThumb(image);  //缩略图
            umWeb.setDescription(getString(R.string.registerinvite_share_des));//描述

            switch (type) {
                case 1: {
                    if (UMShareAPI.get(RegisterInviteActivity.this).isInstall(RegisterInviteActivity.this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(RegisterInviteActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umWeb)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                }
                //微信朋友圈
                case 2: {
                    // Moments is part of the WeChat app, so this checks the WEIXIN install while
                    // sharing to WEIXIN_CIRCLE.
                    if (UMShareAPI.get(RegisterInviteActivity.this).isInstall(RegisterInviteActivity.this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(RegisterInviteActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umWeb)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                }
                //QQ好友
                case 3: {
                    if (UMShareAPI.get(RegisterInviteActivity.this).isInstall(RegisterInviteActivity.this, SHARE_MEDIA.QQ)) {
                        new ShareAction(RegisterInviteActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(umWeb)
                                .share();
                    } else {
                        showToast("未安装手机QQ");
                    }
                    break;
                }
                //QQ空间
                case 4: {
                    // Qzone sharing here goes through the QQ app, so the QQ install is checked
                    // before sharing to QZONE.
                    if (UMShareAPI.get(RegisterInviteActivity.this).isInstall(RegisterInviteActivity.this, SHARE_MEDIA.QQ)) {
                        new ShareAction(RegisterInviteActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(umWeb)
                                .share();
                    } else {
                        showToast("未安装手机QQ");
                    }
                    break;
                }
            }
        }

    }
}
