/*
 * Registration screen: the user enters a phone number, asks SMSSDK for a code, fills in username
 * and password, and registration goes to the presenter only after SMSSDK reports the code as
 * verified. createPresenter and startPresenter supply the presenter and ask it for loadData, and
 * its results come back through RegisterContract.View callbacks such as showProjectData and
 * showHouseData. Radio dialogs report the city, project, building/unit and house choices through
 * the two dialog listeners, and each choice clears the lower levels of the info fields. A MyThread
 * worker counts the resend delay down and posts each tick to handler, which updates the send-code
 * button on the main thread.
 */
package app.rmap.com.property.mvp.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.bean.FileBean;
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;
import app.rmap.com.property.bean.MobBean;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.PatternUtils;
import app.rmap.com.property.widget.FragmentDialogRadioOne;
import app.rmap.com.property.widget.FragmentDialogRadioTwo;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * 注册页
 */

public class RegisterActivity extends BaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View, View.OnClickListener, FragmentDialogRadioOne.OnClickRadioDialogOneListener, FragmentDialogRadioTwo.OnClickRadioDialogTwoListener {
    /**
     * Action codes passed to the radio dialogs and handed back in onCliclRadioDialogOne/Two to
     * tell which level was picked; 1 to 4 run from city down to house, and the first three match
     * the levels of clearInfos.
     */
    public static final int ACTION_CITY = 1;
    public static final int ACTION_PROJECT = 2;
    public static final int ACTION_BUILDING = 3;
    public static final int ACTION_HOUSE = 4;
    public static final String TAG = "RegisterActivity";
    OkToolBar mToolbar;
    EditText mEtPhone;
    EditText mEtCode;
    EditText mEtUsername;
    EditText mEtPassword;
    EditText mEtPassword2;
    LinearLayout mLlBottom;
    TextView mTvSave;
    ImageView mIvSave;
    LinearLayout mTvSaveParent;
    CheckBox mAgree;
    TextView mProtocol;
    TextView mProtocolHint;
    TextView mSendCode;
    CoordinatorLayout parent;
    FragmentTransaction mFragTransaction;
    /**
     * Maps a district code to its project list and is rebuilt on each showProjectData call; a
     * repeated district code keeps only the last list.
     */
    Map<String, List<RegisterProjectModelBean.ProjectsBean>> projectData;
    /**
     * Building list from the last showHouseData call, searched by name in the ACTION_HOUSE branch.
     */
    List<RegisterHouseModelBean> houseData;
    EventHandler eh;
    /**
     * Current selection path; lower levels are reset by clearInfos when a higher level is picked.
     */
    String infoCity;
    String infoProject;
    String infoProjectId;
    String infoHouse;
    String infoHouseId;
    String infoBuilding;
    String infoUnit;
    /**
     * Set true by the two showOwner...RegisterLayout callbacks and back to false by
     * clearLayoutInfo; isHaveOwner records which of the two callbacks ran last.
     */
    boolean isPassedValidation;
    boolean isHaveOwner;
    /**
     * Form values captured on the register click; the SMS callback reads username, password1 and
     * phone1 again once the code is verified, so they hold the values that passed validation.
     */
    String phone1;
    String code;
    String empname;
    String ownerName;
    String username;
    String password1;
    String password2;
    private MyThread timeThread;
    /**
     * Created in a field initializer while the activity is constructed, so it is bound to the main
     * thread's looper and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 is a countdown tick from MyThread, with the seconds left in arg1.
                case 1:
                    mSendCode.setText(msg.arg1 + "s");
                    // 0 marks the end of the countdown; MyThread posts it on two ticks in a row,
                    // and reopening twice leaves the same state.
                    if (msg.arg1 <= 0) {
                        //切换为可发送状态
                        openSendCode();
                    }
                    // A countdown of 60 sends 59 on its first tick, so this is the tick that turns
                    // the button off.
                    if (msg.arg1 >= 59) {
                        //切换为不可发送状态
                        closeSendCode();
                    }
                    break;
                // what 2 carries the SMSSDK error text; it is parsed as a JSON MobBean, its detail
                // is shown, and the progress started by the register click is hidden.
                case 2:
                    String errString = (String) msg.obj;
                    Log.d(TAG, errString);
                    Gson gson = new Gson();
                    MobBean mobBean = gson.fromJson(errString, MobBean.class);
                    showComFragmentDialog(mobBean.getDetail());
                    hideProgress();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_register);
        // Binds the view fields through RegisterActivity_ViewBinding before parent, one of them,
        // is passed to setupUI.
        ButterKnife.bind(this);
        setupUI(parent);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.register_info));
        // setOnClickListener makes a view clickable, so clickable is turned off after it; only the
        // agree checkbox turns it back on.
        mTvSaveParent.setOnClickListener(this);
        mTvSaveParent.setClickable(false);
        mProtocol.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        //初始化短信验证回调
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Log.d(TAG, "event:" + event + ",result:" + result + ",data:" + data);
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        Log.d(TAG, "提交验证码成功");
                        // Passes null for empname, ownerName and ownerCode and a fixed type "76";
                        // username, password1 and phone1 come from the last register click.
                        mPresenter.loadRegisterData(null, username, password1, "76", null, null, phone1);
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        Log.d(TAG, "获取验证码成功");
                        //启动倒计时
                        startCountDown();
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // On failure data is cast to Throwable, and its message goes through handler
                    // so the dialog and hideProgress run in handleMessage.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = ((Throwable) data).getMessage();
                    handler.sendMessage(msg);
                }
            }
        };
        // Paired with the unregister call in onDestroy.
        SMSSDK.registerEventHandler(eh); //注册短信回调

        // This listener is the only place the save button becomes clickable; unchecking disables
        // it and greys it again.
        mAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvSaveParent.setClickable(true);
                    mTvSaveParent.setBackgroundResource(R.drawable.selector_roundrect_5dp_pink_pinkdark);
                    mIvSave.setVisibility(View.VISIBLE);
                    mProtocolHint.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.text_black));
                } else {
                    mTvSaveParent.setClickable(false);
                    mTvSaveParent.setBackgroundResource(R.drawable.roundrect_5dp_gray);
                    mIvSave.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown by its flag and drops queued handler messages so no tick reaches the
        // views after destroy; unregistering eh stops later SMSSDK callbacks from reaching this
        // activity.
        if (timeThread != null) {
            timeThread.endThread = true;
        }
        handler.removeCallbacksAndMessages(null);
        if (eh!=null){
            SMSSDK.unregisterEventHandler(eh);
        }
        super.onDestroy();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void startPresenter() {
        // Asks for the initial data; results come back through the View callbacks.
        mPresenter.loadData();
    }

    @Override
    public void onClick(View v) {
        //判断按钮快速点击的问题
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_protocol:
                    Intent intent = new Intent();
                    intent.setClass(this, ProtocolActivity.class);
                    startActivity(intent);
                    break;
                case R.id.m_send_code:
                    //发送验证码
                    String phone = mEtPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        showComFragmentDialog(getString(R.string.contact_phone_notnull));
                        return;
                    }
                    Matcher matcher = PatternUtils.PHONE_NUMBER.matcher(phone);
                    if (!matcher.matches()) {
                        showComFragmentDialog(getString(R.string.contact_phone_notright));
                        return;
                    }
                    // The countdown does not start here; it starts in the SMS callback once the
                    // code request succeeds.
                    SMSSDK.getVerificationCode("86", phone);
                    showToast("验证码已发送");
                    break;
                case R.id.m_tv_save_parent:
                    // Checks run in a fixed order and stop at the first failure: phone empty,
                    // phone format, code, username, then passwords; e.g. username "abc12" (5
                    // chars) fails at the length check even if the passwords differ.
                    phone1 = mEtPhone.getText().toString().trim();
                    code = mEtCode.getText().toString().trim();
                    username = mEtUsername.getText().toString().trim();
                    password1 = mEtPassword.getText().toString().trim();
                    password2 = mEtPassword2.getText().toString().trim();
                    if (TextUtils.isEmpty(phone1)) {
                        showComFragmentDialog(getString(R.string.contact_phone_notnull));
                        return;
                    }
                    Matcher matcher2 = PatternUtils.PHONE_NUMBER.matcher(phone1);
                    if (!matcher2.matches()) {
                        showComFragmentDialog(getString(R.string.contact_phone_notright));
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        showComFragmentDialog(getString(R.string.contact_code));
                        return;
                    }
                    if (username == null || username.isEmpty()) {
                        showComFragmentDialog(getString(R.string.username_notnull));
                        return;
                    }
                    if (username.length() < 6) {
                        showComFragmentDialog(getString(R.string.username_short));
                        return;
                    }
                    if (password1 == null || password2 == null || password1.isEmpty() || password2.isEmpty()) {
                        showComFragmentDialog(getString(R.string.password_notnull));
                        return;
                    }
                    // Lengths are checked before equality, so "abc" and "abd" report too short
                    // rather than not the same.
                    if (password1.length() < 6 || password2.length() < 6) {
                        showComFragmentDialog(getString(R.string.password_passshort));
                        return;
                    }
                    if (!password1.equals(password2)) {
                        showComFragmentDialog(getString(R.string.register_not_same));
                        return;
                    }
                    // Registration is not sent here: the code is submitted first, and eh calls
                    // loadRegisterData only when SMSSDK reports the submit complete; a failure
                    // hides this progress in handleMessage.
                    showProgress();
                    SMSSDK.submitVerificationCode("86", phone1, code);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showData(RegisterModelBean data) {

    }

    @Override
    public void showProjectData(List<RegisterProjectModelBean> data) {
        // Indexes projects by district code so that ACTION_PROJECT can look them up with infoCity
        // as the key.
        Log.d(TAG, data.toString());
        projectData = new HashMap<>();
        for (RegisterProjectModelBean registerProjectModelBean : data) {
            projectData.put(registerProjectModelBean.getDistrict_code(), registerProjectModelBean.getProjects());
        }
        Log.d(TAG, projectData.toString());
    }

    @Override
    public void showHouseData(List<RegisterHouseModelBean> data) {
        this.houseData = data;
    }

    @Override
    public void showRegisterHouseData(ResponseBean data) {

    }

    @Override
    public void hideRadioOneFragmentDialog() {
        // Starts a new transaction kept in mFragTransaction and queues removal of any dialog with
        // this tag; showRadioOneFragmentDialog needs this transaction to be set first.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev2 = getSupportFragmentManager().findFragmentByTag("radiodialogone");
        if (prev2 != null) {
            mFragTransaction.remove(prev2);
        }
    }

    @Override
    public void showRadioOneFragmentDialog(ArrayList<String> datas, int action, String title) {
        hideRadioOneFragmentDialog();
        FragmentDialogRadioOne dialog = FragmentDialogRadioOne.newInstance(datas, action, title);
        // DialogFragment.show with a transaction adds the dialog and commits, so the queued
        // removal of the old dialog is committed with it.
        dialog.show(mFragTransaction, "radiodialogone");
    }

    @Override
    public void hideRadioTwoFragmentDialog() {
        // Same pattern as hideRadioOneFragmentDialog, for the two-level dialog's tag.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev2 = getSupportFragmentManager().findFragmentByTag("radiodialogtwo");
        if (prev2 != null) {
            mFragTransaction.remove(prev2);
        }
    }

    @Override
    public void showRemoveRegosterHouseData(ResponseBean data) {

    }

    @Override
    public void showRemoveRegosterHouseErrData(ResponseBean data) {

    }

    @Override
    public void showOwnerExRegisterLayout(){
        // Both owner layouts mark validation as passed and show the bottom form; they differ only
        // in isHaveOwner.
        isPassedValidation = true;
        isHaveOwner = true;
        mTvSave.setText(getString(R.string.register_save));
        mLlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOwnerNullRegisterLayout() {
        isPassedValidation = true;
        isHaveOwner = false;
        mTvSave.setText(getString(R.string.register_save));
        mLlBottom.setVisibility(View.VISIBLE);

    }

    @Override
    public void showUserData() {
        // Moves on to RegisterHintActivity and finishes this screen, so back does not return to
        // the form.
        Intent intent = new Intent();
        intent.setClass(this, RegisterHintActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean dataBean, int action, String title) {
        hideRadioTwoFragmentDialog();
        FragmentDialogRadioTwo dialog = FragmentDialogRadioTwo.newInstance(dataBean, action, title);
        dialog.show(mFragTransaction, "radiodialogtwo");
    }

    @Override
    public void updateIconDataSuccess(FileBean data) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        hideRadioOneFragmentDialog();
    }

    @Override
    public void onCliclRadioDialogOne(int action, String content) {
        Log.d(TAG, content);
        switch (action) {
            case ACTION_CITY:
                // A new city clears everything below it and resets the form; the content itself is
                // later used as the key into projectData.
                clearInfos(1);
                clearLayoutInfo();
                this.infoCity = content;
                break;
            case ACTION_PROJECT:
                clearInfos(2);
                clearLayoutInfo();
                this.infoProject = content;
                // Looks up the chosen city's projects, takes the id of the first project whose
                // name equals the chosen text, then asks the presenter for that project's houses.
                List<RegisterProjectModelBean.ProjectsBean> projectsBeans = projectData.get(infoCity);
                for (RegisterProjectModelBean.ProjectsBean projectsBean : projectsBeans) {
                    if (projectsBean.getName().equals(infoProject)) {
                        this.infoProjectId = projectsBean.getId();
                        break;
                    }
                }
                mPresenter.loadHouseData(infoProjectId);
                break;
            case ACTION_HOUSE:
                // The house level calls no clearInfos, since nothing lies below it, but the form
                // is still reset.
                clearLayoutInfo();
                this.infoHouse = content;
                boolean isFind = false;
                // Walks the building by infoBuilding, then the unit by infoUnit, then the house by
                // infoHouse, matching exact strings; isFind breaks each loop on the first match,
                // e.g. building "1", unit "2", house "301" stores that house's primary key as
                // text.
                for (RegisterHouseModelBean registerHouseModelBean : houseData) {
                    if (registerHouseModelBean.getBuildName().equals(infoBuilding)) {
                        for (RegisterHouseModelBean.SrcRegionUnitListBean srcRegionUnitListBean : registerHouseModelBean.getSrcRegionUnitList()) {
                            if (srcRegionUnitListBean.getUnitName().equals(infoUnit)) {
                                for (RegisterHouseModelBean.SrcRegionUnitListBean.SrcRegionHouseListBean srcRegionHouseListBean : srcRegionUnitListBean.getSrcRegionHouseList()) {
                                    if (srcRegionHouseListBean.getNumberName().equals(infoHouse)) {
                                        this.infoHouseId = String.valueOf(srcRegionHouseListBean.getPrimaryKey());
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (isFind) {
                                    break;
                                }
                            }
                        }
                    }
                    if (isFind) {
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onCliclRadioDialogTwo(int action, String content1, String content2) {
        Log.d(TAG, content1 + ":" + content2);
        switch (action) {
            case ACTION_BUILDING:
                // Building and unit arrive as one pair from the two-level dialog and are stored
                // together; clearInfos(3) drops the house picked under the previous pair.
                clearInfos(3);
                clearLayoutInfo();
                this.infoBuilding = content1;
                this.infoUnit = content2;
                break;
        }
    }

    /**
     * Level 1 clears the project and everything below it, level 2 the building and below, and
     * level 3 only the house; any other level changes nothing.
     */
    private void clearInfos(int level) {
        switch (level) {
            case 1:
                infoProject = null;
                infoProjectId = null;
                infoBuilding = null;
                infoUnit = null;
                infoHouse = null;
                infoHouseId = null;
                break;
            case 2:
                infoBuilding = null;
                infoUnit = null;
                infoHouse = null;
                infoHouseId = null;
                break;
            case 3:
                infoHouse = null;
                infoHouseId = null;
                break;
        }
    }

    /**
     * Resets the credential form and the validation state; it runs on every selection change, so
     * the form must be validated again after any change.
     */
    private void clearLayoutInfo() {
        mLlBottom.setVisibility(View.INVISIBLE);
        mEtUsername.setText(new String());
        mEtPassword.setText(new String());
        mEtPassword2.setText(new String());
        mTvSave.setText(getString(R.string.verification_owner));
        empname = null;
        ownerName = null;
        isPassedValidation = false;
    }


    /***
     * 开始倒计时
     */
    public void startCountDown() {
        // A running countdown is stopped by its flag before a new 60-second one starts, so a
        // repeated code request restarts from 60.
        if (timeThread != null)
            timeThread.endThread = true;
        timeThread = new MyThread(60);
        new Thread(timeThread).start();
    }

    /**
     * 启用发送验证码
     */
    public void openSendCode() {
        mSendCode.setClickable(true);
        mSendCode.setText(getString(R.string.register_send_code_resend));
        mSendCode.setTextColor(ContextCompat.getColor(this, R.color.theme));
    }

    /***
     * 点击发送验证后，关闭点击事件，修改文字
     */
    public void closeSendCode() {
        mSendCode.setClickable(false);
        mSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
    }

    /**
     * Countdown worker run on its own Thread: data holds the seconds left and endThread is the
     * stop flag, volatile so a value set on the main thread is seen by the loop.
     */
    class MyThread implements Runnable {
        int data;
        volatile boolean endThread;

        public MyThread(int data) {
            this.data = data;
        }

        @Override
        public void run() {
            // Each pass sleeps one second, lowers data by one down to 0 and posts it as what 1;
            // from 60 the ticks are 59, 58 … 0, then one more 0 as endThread is set, and the loop
            // exits.
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    int pos = data;
                    if (data <= 0) {
                        endThread = true;
                    }
                    if (data > 0) {
                        data--;
                    }
                    Message msg = new Message();
                    msg.arg1 = data;
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        }
    }

}
