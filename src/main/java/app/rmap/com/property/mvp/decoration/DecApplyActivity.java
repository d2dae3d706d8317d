/*
 * Collects a decoration application: a title, content, and a start and end date chosen with date
 * pickers, with the applicant's name and phone read from the session and shown as labels. Each
 * date pick is checked against the other date; when isBefore reports false, the value just picked
 * is cleared and a dialog is shown. Save checks title, content and both dates in that order, then
 * asks the presenter to submit them with the session's project and house ids. On success the
 * presenter calls showApplyDecData, which sets result 888 and closes the screen after two seconds.
 */
package app.rmap.com.property.mvp.decoration;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.Picker.PickerTimeUtil;
import app.rmap.com.property.widget.Picker.PickerUtil;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

public class DecApplyActivity extends BaseActivity<DecApplyContract.View, DecApplyPresenter>
        implements DecApplyContract.View, View.OnClickListener{

    public static final String TAG_ID = "id";

    OkToolBar mToolbar;
    EditText mTitle;
    TextView mTextView2;
    EditText mContent;
    LinearLayout mContentLl;
    LinearLayout mLlBottom;
    TextView mSave;
    TextView mStartTime;
    TextView mEndTime;
    TextView mRecordName;
    TextView mRecordPhone;
    /**
     * Dates as formatted by PickerTimeUtil.getDate. Each is null until picked or after a rejected
     * pick, and both must be non-empty before saving.
     */
    String uploadStartTime;
    String uploadEndTime;

    /**
     * Starts the screen for a result with request code 999; showApplyDecData later sets result 888
     * for the caller.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, DecApplyActivity.class);
        activity.startActivityForResult(intent, 999);

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.decapply_activity);
        // Binding has to come after setContentView, because ButterKnife looks the views up in the
        // inflated layout; until then every view field is null.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // Both date labels start as their label plus the select prompt, which is the same text
        // restored when a pick is rejected.
        mStartTime.setText(String.format("%s %s", getString(R.string.main_start_time), getString(R.string.main_please_selector)));
        mEndTime.setText(String.format("%s %s", getString(R.string.main_end_time), getString(R.string.main_please_selector)));
        mRecordName.setText(String.format("%s %s", getString(R.string.main_user), SessionHelper.getInstance().getEmpName()));//申请人姓名
        mRecordPhone.setText(String.format("%s %s", getString(R.string.main_phone), SessionHelper.getInstance().getEmpPhone()));//申请人电话

    }

    @Override
    public void initListener() {
        // The back arrow reports to this activity's onClick, which finishes the screen on the
        // header container id.
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this).setMiddleText("装修申请");
        mSave.setOnClickListener(this);
        mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtil.getDatePicker(DecApplyActivity.this, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The value is stored before validation so it can be compared, and a
                        // rejected pick resets it to null.
                        uploadStartTime = PickerTimeUtil.getDate(null, year, month, day);
                        mStartTime.setText(String.format("%s %s", getString(R.string.main_start_time), uploadStartTime));
                        // The check runs only when an end date already exists. For example,
                        // picking a start after a chosen end shows the dialog and clears the
                        // start, leaving the end in place.
                        if(!TextUtils.isEmpty(uploadEndTime)){
                            boolean isBefor = PickerTimeUtil.isBefore(uploadStartTime,uploadEndTime);
                            if(!isBefor){
                                showComFragmentDialog("开始时间不能大于结束时间");
                                mStartTime.setText(String.format("%s %s", getString(R.string.main_start_time), getString(R.string.main_please_selector)));
                                uploadStartTime = null;
                            }
                        }

                    }
                }).show();
            }
        });
        mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PickerUtil.getDatePicker(DecApplyActivity.this, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Mirrors the start listener, but a rejected pick clears the end date
                        // instead, so the earlier choice is kept.
                        uploadEndTime = PickerTimeUtil.getDate(null, year, month, day);
                        mEndTime.setText(String.format("%s %s", getString(R.string.main_end_time), uploadEndTime));
                        if(!TextUtils.isEmpty(uploadStartTime)){
                            // Arguments are still passed as start, then end.
                            boolean isBefor = PickerTimeUtil.isBefore(uploadStartTime,uploadEndTime);
                            if(!isBefor){
                                showComFragmentDialog("开始时间不能大于结束时间");
                                mEndTime.setText(String.format("%s %s", getString(R.string.main_end_time), getString(R.string.main_please_selector)));
                                uploadEndTime = null;
                            }
                        }
                    }
                }).show();

            }
        });

    }

    @Override
    public void startPresenter() {

    }

    @Override
    public DecApplyPresenter createPresenter() {
        return new DecApplyPresenter();
    }


    @Override
    public void onClick(View v) {
        // Acts only when NoFastClickUtils.isAllowClick returns true; otherwise the click is
        // ignored.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_save:
                    // Input is trimmed, so whitespace-only text counts as empty.
                    String title = mTitle.getText().toString().trim();
                    String content = mContent.getText().toString().trim();
                    // Checks run in the order title, content, dates, and the first one that fails
                    // shows its dialog and stops the submit.
                    if (title == null || title.isEmpty()) {
                        showComFragmentDialog(getString(R.string.hint_dialog_title_notnull));
                    } else {
                        if (content == null || content.isEmpty()) {
                            showComFragmentDialog("内容不能为空");
                        } else {
                            if (!TextUtils.isEmpty(uploadStartTime) && !TextUtils.isEmpty(uploadEndTime)) {
                                // fitmentId is passed as null; the project and house ids come from
                                // the session.
                                mPresenter.loadApplyDecData(SessionHelper.getInstance().getProjectId(),
                                        SessionHelper.getInstance().getHouseId(), null, title, content, uploadStartTime, uploadEndTime);
                            } else {
                                showComFragmentDialog("请选择时间");
                            }
                        }
                    }
                    break;

            }
        }

    }

    @Override
    public void showApplyDecData(ResponseBean bean) {
        startPresenter();
        // Result 888 is what the caller that started this screen with code 999 receives after a
        // successful submit.
        setResult(888);
        // The presenter shows its success dialog right after this call returns, and the two-second
        // delay leaves that dialog on screen before the activity closes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DecApplyActivity.this.finish();

            }
        }, 2000);

    }

}
