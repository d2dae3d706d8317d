/*
 * Collects a visitor's name, phone, sex, message and a start/end visit window, checks them, and
 * passes them to QRCodePresenter.loadData. When the presenter calls showData, the form is swapped
 * for a QR code image made from the returned auth code, and that image can then be shared. The
 * date and time pickers are chained: picking a date opens the matching time picker, and each start
 * choice is copied onto the end. The bottom-sheet behavior, the returned data and the formatted
 * date/time strings are state shared by the click handler, the share routines and the share
 * callback. Sharing goes through the Umeng social SDK, which gets activity results forwarded to it
 * and is released in onDestroy.
 */
package app.rmap.com.property.mvp.visit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.QRCodeModelBean;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.utils.SaveImageOfViewUtil;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.FragmentDialogRQCode;
import app.rmap.com.property.widget.FragmentDialogRadio;
import app.rmap.com.property.widget.NewDatePickerDialog;
import app.rmap.com.property.widget.NewTimePickerDialog;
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

import java.io.File;
import java.util.ArrayList;

/**
 * Serves as the MVP view and also as the listener for its own widgets, the QR code dialog and the
 * radio dialog, so all user input arrives through onClick and the two dialog callbacks.
 */
public class QRCodeActivity extends BaseActivity<QRCodeContract.View, QRCodePresenter> implements QRCodeContract.View,
        View.OnClickListener, FragmentDialogRQCode.ClickRQCodeFgmtDialogListener, FragmentDialogRadio.OnClickRadioDialogSingleListener {
    public static final String TAG = "QRCodeActivity";


    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.textView4)
    TextView mTextView4;
    @BindView(R.id.m_save)
    TextView mSave;
    @BindView(R.id.m_address)
    TextView mAddress;
    @BindView(R.id.m_et_username)
    EditText mEtUsername;
    @BindView(R.id.m_et_phone)
    EditText mEtPhone;
    @BindView(R.id.m_start_date)
    TextView mStartDate;
    @BindView(R.id.m_start_time)
    TextView mStartTime;
    @BindView(R.id.m_ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.m_end_date)
    TextView mEndDate;
    @BindView(R.id.m_end_time)
    TextView mEndTime;
    @BindView(R.id.m_ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.m_userinfo_tv_sex)
    TextView mUserinfoTvSex;
    @BindView(R.id.m_img_sex_hint)
    ImageView mImgSexHint;
    @BindView(R.id.m_ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.m_ll)
    NestedScrollView mLl;
    @BindView(R.id.m_share_save)
    TextView mShareSave;
    @BindView(R.id.m_cancel_sheet)
    TextView mCancelSheet;
    @BindView(R.id.m_wx_sheet)
    ImageView mWxSheet;
    @BindView(R.id.m_friends_sheet)
    ImageView mFriendsSheet;
    @BindView(R.id.m_qq_sheet)
    ImageView mQQSheet;
    @BindView(R.id.m_qqspace_sheet)
    ImageView mQQspaceSheet;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.m_share_qrcode)
    ImageView mShareQrcode;
    @BindView(R.id.m_share_ll)
    LinearLayout mShareLl;
    @BindView(R.id.m_line)
    View mLine;
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.m_parent)
    CoordinatorLayout mParent;

    /**
     * The start of the visit window is held as the int parts years, months, days, hours and
     * minutes plus the formatted startDate and startTime. months is zero-based, as the +1 in every
     * format call shows.
     */
    String startDate;
    int years;
    int months;

    /**
     * monthe, yeare, daye, houre, minutee, endDate and endTime hold the end of the window in the
     * same form as the start fields. The listeners keep the int parts and the strings in step.
     */
    int monthe;

    String endTime;

    /**
     * Set only by showData; share reads its auth code to build the shared link.
     */
    QRCodeModelBean data;

    /**
     * Created in hideRQCodeFragmentDialog and then used by showRQCodeFragmentDialog, so the queued
     * removal of an old dialog and the add of the new one go into the same transaction.
     */
    FragmentTransaction mFragTransaction;

    /**
     * Stays null until the sex radio dialog returns "1" or "2"; the save handler refuses to submit
     * while it is empty.
     */
    String sexCode;


    int hours;
    int minutes;
    String startTime;

    int days;

    int daye;
    int yeare;


    int houre;


    int minutee;


    String endDate;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_qrcode);

        ButterKnife.bind(this);
        setupUI(mParent);
    }

    @Override
    public void initView() {

        // onClick and the share callback both read this behavior, so it has to be assigned before
        // any sheet button can be pressed.
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
    }


    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // The address label is the project name immediately followed by the house name, with no
        // separator.
        mAddress.setText(String.format("%s%s", SessionHelper.getInstance().getProjectName(), SessionHelper.getInstance().getHouseName()));
        // Start and end are both seeded from the current clock, so the window starts at zero
        // length until the user picks values.
        years = TimeUtils.getInstance().getTimeYearInt();
        months = TimeUtils.getInstance().getTimeMonthInt();
        days = TimeUtils.getInstance().getTimeDayInt();
        hours = TimeUtils.getInstance().getTimeHourInt();
        minutes = TimeUtils.getInstance().getTimeMinuteInt();

        yeare = TimeUtils.getInstance().getTimeYearInt();
        monthe = TimeUtils.getInstance().getTimeMonthInt();
        daye = TimeUtils.getInstance().getTimeDayInt();
        houre = TimeUtils.getInstance().getTimeHourInt();
        minutee = TimeUtils.getInstance().getTimeMinuteInt();

        // Month and day are zero-padded to two digits. For example months = 2 and days = 5 give
        // "-03-05", because the month is shifted by one for display.
        startDate = String.format("%d-%s-%s", years, months + 1 < 10 ? "0" + (months + 1) : String.valueOf
                (months + 1), days < 10 ? "0" + days : String.valueOf(days));
        endDate = String.format("%d-%s-%s", yeare, monthe + 1 < 10 ? "0" + (monthe + 1) : String.valueOf(monthe
                + 1), daye < 10 ? "0" + daye : String.valueOf(daye));
        // Hours and minutes are padded the same way, so hours = 9 and minutes = 5 give "09:05".
        startTime = String.format("%s:%s", hours < 10 ? "0" + hours : hours, minutes < 10 ? "0" + minutes :
                minutes);
        endTime = String.format("%s:%s", houre < 10 ? "0" + houre : houre, minutee < 10 ? "0" + minutee :
                minutee);


        mStartDate.setText(startDate);
        mEndDate.setText(endDate);
        mStartTime.setText(startTime);
        mEndTime.setText(endTime);
    }


    @Override
    public void initListener() {
        // Both toolbar listeners are this activity, so the left container (close) and the right
        // container (history list) are handled in onClick by their container ids.
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setLeftListener(this).setMiddleText(getString(R.string.qrcode_apply)).setRightText
                (getString(R.string.qrcode_history)).setRightListener(this);
        mSave.setOnClickListener(this);

        mLlStartTime.setOnClickListener(this);
        mLlEndTime.setOnClickListener(this);
        mLlSex.setOnClickListener(this);

        mShareSave.setOnClickListener(this);
        mCancelSheet.setOnClickListener(this);
        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);
    }

    @Override
    public QRCodePresenter createPresenter() {
        return new QRCodePresenter();
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public void onClick(View v) {
        // Every click goes through NoFastClickUtils first; when it returns false, the click is
        // dropped without any action.
        if (NoFastClickUtils.isAllowClick()) {
            Intent intent;
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;


                case R.id.header_layout_rightview_container:
                    intent = new Intent();
                    intent.setClass(QRCodeActivity.this, QRCodeListActivity.class);
                    startActivity(intent);
                    break;

                case R.id.m_save:
                    String trim = mEtUsername.getText().toString().trim();
                    String mobilePhone = mEtPhone.getText().toString().trim();
                    // The presenter receives full timestamps with seconds appended: a start time
                    // of "09:05" becomes startDate followed by " 09:05:00".
                    String startQSDate = String.format("%s %s%s", startDate, startTime, ":00");
                    String endQSDate = String.format("%s %s%s", endDate, endTime, ":00");
                    String content = mContent.getText().toString().trim();

                    // The checks run in order: name and phone present, phone format, message, then
                    // sex. The first failure shows a dialog, and the return leaves onClick, so
                    // loadData is never reached with incomplete input.
                    if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(mobilePhone)) {
                        showComFragmentDialog(getString(R.string.qrcode_please_input_nameorphone));
                        return;
                    }
                    if (!PatternUtils.PHONE_NUMBER.matcher(mobilePhone).matches()) {
                        showComFragmentDialog(getString(R.string.contact_phone_notright));
                        return;
                    }

                    if (TextUtils.isEmpty(content)) {
                        showComFragmentDialog(getString(R.string.qrcode_content_notnull));
                        return;
                    }

                    if (TextUtils.isEmpty(sexCode)) {
                        showComFragmentDialog(getString(R.string.qrcode_sex_notnull));
                        return;
                    }

                    mPresenter.loadData(trim, mobilePhone, startQSDate, endQSDate, sexCode, content);
                    break;
                case R.id.m_ll_start_time:
                    // Each picker opens on the last chosen values. Its listener then opens the
                    // time picker, so a date choice always leads into a time choice.
                    NewDatePickerDialog startDateDialog = new NewDatePickerDialog(this, mStartDateSetListener, years, months, days);
                    startDateDialog.show();
                    break;
                case R.id.m_ll_end_time:
                    NewDatePickerDialog endDateDialog = new NewDatePickerDialog(this, mEndDateSetListener, yeare, monthe, daye);
                    endDateDialog.show();
                    break;

                case R.id.m_share_save:
                    // The save/share button toggles the sheet: expanded collapses it, any other
                    // state expands it.
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    }

                    break;
                case R.id.m_cancel_sheet:
                    // Cancel only acts when the sheet is expanded; in other states it does
                    // nothing.
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    break;


                // The sheet icons map to share codes 1 = WeChat chat, 2 = WeChat moments, 3 = QQ,
                // 4 = QZone.
                case R.id.m_wx_sheet:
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
                case R.id.m_ll_sex:
                    // The names and ids lists are parallel, so the first option is paired with id
                    // "1" and the second with "2".
                    ArrayList<String> names = new ArrayList<>();
                    names.add(getString(R.string.man));
                    names.add(getString(R.string.woman));
                    ArrayList<String> ids = new ArrayList<>();
                    ids.add(String.valueOf(1));
                    ids.add(String.valueOf(2));
                    showRadioFragmentDialog(names, 1, ids, getString(R.string.sex_alter_ask), true, getString(R.string.save), null);
                    break;
            }
        }

    }

    /**
     * The only dialog id handled in onCliclRadioDialogButton3; results from other dialogs fall
     * through the switch unchanged.
     */
    public static final int ACTION_SEX = 1;

    @Override
    public void onCliclRadioDialogButton3(int dialogid, String id) {

        switch (dialogid) {
            case ACTION_SEX:
                // Storing the id is what lets the save validation pass. Hiding the hint image and
                // writing the label gives the user visible confirmation.
                this.sexCode = id;
                mImgSexHint.setVisibility(View.GONE);
                // Id "1" shows the first option's label; any other id shows the second.
                mUserinfoTvSex.setText(Integer.parseInt(id) == 1 ? getString(R.string.man) : getString(R.string.woman));
                break;
        }
    }


    @Override
    public void showData(QRCodeModelBean data) {
        this.data = data;
        mToolbar.setMiddleText(getString(R.string.qrcode_title));
        // Encodes the auth code into a 320 by 320 pixel QR bitmap with no logo (null), and the
        // same image is later saved and used as the share thumbnail.
        Bitmap bitmap = CodeUtils.createImage(data.getAuthCode(), 320, 320, null);
        mShareQrcode.setImageBitmap(bitmap);
        // Swaps from the input form to the QR share panel and hides the save button, so the same
        // request can't be submitted twice from this screen.
        mShareLl.setVisibility(View.VISIBLE);
        mLl.setVisibility(View.GONE);
        mSave.setVisibility(View.GONE);
        mToolbar.setRightText("");

    }


    @Override
    public void showRQCodeFragmentDialog(String username, String phone, String startTime, String endTime) {
        // Must run first, because it creates the transaction that show uses and queues the removal
        // of any dialog already on screen under the same tag.
        hideRQCodeFragmentDialog();
        FragmentDialogRQCode dialogFragment = FragmentDialogRQCode.newInstance(username, phone, startTime, endTime);
        // show adds the new dialog and commits the transaction, so the removal and the add are
        // applied together.
        dialogFragment.show(mFragTransaction, "FragmentDialogRQCode");
    }

    @Override
    public void hideRQCodeFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentDialogRQCode");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }

    }

    @Override
    public void showErrData(QRCodeModelBean data) {

    }

    @Override
    public void onClickRQCodeFgmtDialog(View view, int target) {
        // Target 1 saves the image of the view, target 2 shares it to QQ and target 3 shares it to
        // WeChat; other targets are ignored.
        switch (target) {

            case 1:
                // The string returned by saveBitmap is shown as a toast here and used as a file
                // path in the other cases. The activity then closes.
                showToast(SaveImageOfViewUtil.saveBitmap(view));
                finish();
                break;

            case 2:
                // The install check comes before saving, so no image file is written when QQ is
                // absent.
                boolean isInstall2 = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
                if (isInstall2) {
                    String path2 = SaveImageOfViewUtil.saveBitmap(view);
                    File file2 = new File(path2);
                    UMImage image = new UMImage(this, file2);
                    new ShareAction(QRCodeActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();

                } else {
                    showToast("未安装手机QQ");
                }
                break;

            case 3:
                boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    String path = SaveImageOfViewUtil.saveBitmap(view);
                    File file = new File(path);
                    UMImage image = new UMImage(this, file);
                    new ShareAction(QRCodeActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                } else {
                    showToast("未安装微信");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that a returning share can reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


    }


    /**
     * Needs showData to have run, since the link is built from data's auth code. The link, title,
     * thumbnail and description are the same for all four targets; only the platform differs.
     */
    private void share(int type) {
        UMWeb web = new UMWeb("http://door.example:81/lxp/opendoor.jsp?pin=" + data.getAuthCode());

        web.setTitle(getString(R.string.qrcode_share_invite));//标题


        // The QR image view is saved to a file and used as the link thumbnail, so the thumbnail
        // shows the same code the link carries.
        File file = new File(SaveImageOfViewUtil.saveBitmap(mShareQrcode));
        UMImage image = new UMImage(this, file);
        web.setThumb(image);  //缩略图
        // The description is the employee name from the session followed by the invite text.
        web.setDescription(String.format("%s%s", SessionHelper.getInstance().getEmpName(), getString(R.string.qrcode_share_invite_des)));
//描述
        switch (type) {
            case 1:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction(QRCodeActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)//分享内容
                            .setCallback(shareListener)//回调监听器
                            .share();
                } else {
                    showToast("未安装微信");
                }
                break;
            case 2:
                // Moments is posted through the WeChat app, so this case checks for the WeChat
                // install too.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction(QRCodeActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)//分享内容
                            .setCallback(shareListener)//回调监听器
                            .share();
                } else {
                    showToast("未安装微信");
                }
                break;
            case 3:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    new ShareAction(QRCodeActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)//分享内容
                            .setCallback(shareListener)//回调监听器
                            .share();
                } else {
                    showToast("未安装手机QQ");
                }
                break;
            case 4:
                // QZone sharing goes through QQ, so this case checks for the QQ install.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    new ShareAction(QRCodeActivity.this)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)//分享内容
                            .setCallback(shareListener)//回调监听器
                            .share();
                } else {
                    showToast("未安装手机QQ");
                }
                break;
        }
    }

    BottomSheetBehavior bottomSheetBehavior;


    /**
     * Each callback logs. Success, error and cancel also collapse the sheet if it is still
     * expanded, so the sheet closes after any finished share attempt.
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
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e(TAG, "分享取消");
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }
    };


    private DatePickerDialog.OnDateSetListener mStartDateSetListener = new DatePickerDialog
            .OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            years = year;
            months = monthOfYear;
            days = dayOfMonth;
            startDate = String.format("%d-%s-%s", years, months + 1 < 10 ? "0" + (months + 1) : String.valueOf
                    (months + 1), days < 10 ? "0" + days : String.valueOf(days));
            mStartDate.setText(startDate);
            endDate = startDate;
            yeare = years;
            monthe = months;
            daye = days;
            mEndDate.setText(endDate);

            // Completing the start time picker runs mStartTimeListener, which also copies the time
            // to the end.
            NewTimePickerDialog startTimeDialog = new NewTimePickerDialog(QRCodeActivity.this, mStartTimeListener, hours, minutes, true);
            startTimeDialog.show();


        }
    };
    private DatePickerDialog.OnDateSetListener mEndDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // The end date is stored and shown as soon as it is picked. A date before the start
            // date resets the end to the start; times are compared once set in mEndTimeListener.
            yeare = year;
            monthe = monthOfYear;
            daye = dayOfMonth;
            endDate = String.format("%d-%s-%s", yeare, monthe + 1 < 10 ? "0" + (monthe + 1) : String.valueOf(monthe
                    + 1), daye < 10 ? "0" + daye : String.valueOf(daye));
            // The check is a year, then month, then day comparison against the start. Example:
            // start month index 4 and day 10, end in the same year with month index 4 and day 9
            // gives daye < days, so the end is reset.
            if (yeare < years || (yeare == years && (monthe < months || (monthe == months && daye < days)))) {
                showComFragmentDialog("开始时间大于结束时间");
                endDate = startDate;
                yeare = years;
                monthe = months;
                daye = days;
                // On a reset the end time is also pulled back to the start time and shown at once,
                // so date and time stay a consistent pair.
                endTime = startTime;
                houre = hours;
                minutee = minutes;
                mEndTime.setText(endTime);
            }
            mEndDate.setText(endDate);

            // The end time picker opens at houre and minutee, which after a reset equal the start
            // time.
            NewTimePickerDialog endTimeDialog = new NewTimePickerDialog(QRCodeActivity.this, mEndTimeListener, houre, minutee, true);
            endTimeDialog.show();
        }
    };

    private TimePickerDialog.OnTimeSetListener mStartTimeListener = new TimePickerDialog
            .OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay,
                              int minute) {
            hours = hourOfDay;
            minutes = minute;
            startTime = String.format("%s:%s", hours < 10 ? "0" + hours : hours, minutes < 10 ? "0" + minutes :
                    minutes);
            endTime = startTime;
            mEndTime.setText(endTime);
            houre = hours;
            minutee = minutes;
            mStartTime.setText(startTime);
        }
    };

    private TimePickerDialog.OnTimeSetListener mEndTimeListener = new TimePickerDialog
            .OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay,
                              int minute) {
            houre = hourOfDay;
            minutee = minute;
            endTime = String.format("%s:%s", houre < 10 ? "0" + houre : houre, minutee < 10 ? "0" + minutee :
                    minutee);
            // When compareTimeSize returns false, a dialog is shown and the end date and time are
            // both reset to the start values.
            if(!TimeUtils.getInstance().compareTimeSize(startDate,startTime,endDate,endTime)){
                showComFragmentDialog("开始时间大于结束时间");
                endTime = startTime;
                houre = hours;
                minutee = minutes;
                endDate = startDate;
                yeare = years;
                monthe = months;
                daye = days;
            }
            // Both end labels are refreshed because a reset may have changed the date as well as
            // the time.
            mEndTime.setText(endTime);
            mEndDate.setText(endDate);


        }
    };


}
