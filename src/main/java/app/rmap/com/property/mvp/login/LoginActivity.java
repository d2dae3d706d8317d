/*
 * Shows the full-screen login form, restores remembered credentials and passes checked input to
 * LoginPresenter. initData refills the username and password from SharedPrefsWrapper when keys "8"
 * and "9" are true. The two checkboxes keep those flags and blank the stored text when unchecked.
 * A login click checks the network and both fields before calling mPresenter.loadData, and the
 * presenter answers with showData on success or showErrData on a rejected login. showData saves
 * the checked fields, requests the service users, queues a JPush alias through mHandler and then
 * finishes; the alias callback can queue itself again after a timeout.
 */
package app.rmap.com.property.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.LoginModelBean;
import app.rmap.com.property.mvp.view.DeveloperActivity;
import app.rmap.com.property.mvp.view.ForgetPwdActivity;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.SharedPrefsWrapper;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 登录页
 */

public class LoginActivity extends BaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View, View.OnClickListener {

    /**
     * The Message what-code that mHandler treats as a request to set the JPush alias; the
     * message's obj carries the alias string.
     */
    private static final int MSG_SET_ALIAS = 1001;

    EditText mEtUsername;
    EditText mEtPassword;
    TextView mTvLogin;
    TextView mTvForgetpassword;
    TextView mTvRegister;
    CheckBox mUser;
    CheckBox mPwd;
    ImageView mSwitchPassword;
    LinearLayout mSwitchPasswordLl;
    /**
     * True while the password is shown as plain text; the toggle listener flips it together with
     * the transformation method and the icon.
     */
    boolean isCheckSwitch = false;
    /**
     * Time of the previous logo click and the count of quick successive clicks; together they gate
     * the hidden developer page.
     */
    private long oldTime = 0;
    private int sum = 0;
    ImageView mLogo;
    public static final String TAG = "LoginActivity";

    @Override
    public void initContentView() {
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // setupUI is given the root found by id here, before ButterKnife.bind, so it does not
        // depend on the bound fields.
        setupUI(findViewById(R.id.parent));
        // Fills the view fields through LoginActivity_ViewBinding; every field that initData and
        // initListener use stays null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Key "8" is the remember-username flag kept by the mUser listener, and key "10" holds the
        // username that showData saved.
        if (SharedPrefsWrapper.getInstance().getBoolean("8")) {
            mUser.setChecked(true);
            mEtUsername.setText(SharedPrefsWrapper.getInstance().getString("10"));
        }

        // The same scheme for the password: flag "9" is kept by the mPwd listener and the text is
        // under "11".
        if (SharedPrefsWrapper.getInstance().getBoolean("9")) {
            mPwd.setChecked(true);
            mEtPassword.setText(SharedPrefsWrapper.getInstance().getString("11"));
        }
    }

    @Override
    public void initListener() {
        mTvLogin.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvForgetpassword.setOnClickListener(this);

        // 切换密码可见
        mSwitchPasswordLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HideReturnsTransformationMethod shows the characters and
                // PasswordTransformationMethod masks them; swapping the icon each time keeps the
                // button in step with isCheckSwitch.
                if (isCheckSwitch) {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isCheckSwitch = false;
                    mSwitchPassword.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.btn_password_hide));
                } else {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isCheckSwitch = true;
                    mSwitchPassword.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.btn_password_display));
                }
            }
        });
        mLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: the first click after a pause longer than one second resets sum to 0.
                // Each later click within 1000 ms adds one, so the 8th quick click gives sum 7 and
                // a toast asking for 3 more. The 11th gives sum 10 and opens DeveloperActivity,
                // and so does every quick click after it. A gap of exactly 1000 ms neither resets
                // nor counts.
                long newTime = System.currentTimeMillis();
                if (newTime - oldTime > 1000) {
                    sum = 0;
                }
                //1s 内 的连续点击
                if (newTime - oldTime < 1000) {
                    sum++;
                    if (sum > 6 && sum < 10){
                        Toast.makeText(getApplicationContext(), "再点击" + (10 - sum) + "次进入开发者页面", Toast.LENGTH_SHORT).show();
                    } else if (sum >= 10) {
                        Intent intent = new Intent(LoginActivity.this, DeveloperActivity.class);
                        startActivity(intent);
                    }
                }
                // Updated on every click, so the one-second window is measured between successive
                // clicks, not from the first one.
                oldTime = newTime;
            }
        });
        mUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking also blanks the username saved under "10", so initData will not
                // restore it. Checking only sets the flag, because the text is written in showData
                // after a successful login.
                if (isChecked) {
                    SharedPrefsWrapper.getInstance().setBoolean("8", true);
                } else {
                    SharedPrefsWrapper.getInstance().setBoolean("8", false);
                    SharedPrefsWrapper.getInstance().setString("10", "");
                }
            }
        });
        mPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPrefsWrapper.getInstance().setBoolean("9", true);
                } else {
                    SharedPrefsWrapper.getInstance().setBoolean("9", false);
                    SharedPrefsWrapper.getInstance().setString("11", "");
                }
            }
        });

    }

    @Override
    public void startPresenter() {

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onDestroy() {
        // Removes pending alias messages, including a delayed 60-second retry, so none is handled
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // NoFastClickUtils.isAllowClick gates all three buttons against rapid repeat taps; a
        // rejected click is ignored entirely.
        if (NoFastClickUtils.isAllowClick()) {
            String username = null;
            String password = null;
            switch (v.getId()) {
                case R.id.m_tv_login:
                    username = mEtUsername.getText().toString();
                    password = mEtPassword.getText().toString();
                    // The checks run in the order network, username, password; only the first
                    // failure is shown, and loadData runs only when all three pass.
                    if ( ! isNetWorkAvailable()) {
                        showComFragmentDialog("无法连接网络");
                    }else if (username == null || username.isEmpty()) {
                        showComFragmentDialog("请输入账号");
                    } else if (password == null || password.isEmpty()) {
                        showComFragmentDialog("请输入密码");
                    } else {
                        mPresenter.loadData(username, password);
                    }
                    break;
                case R.id.m_tv_forgetpassword:
                    Intent intent = new Intent();
                    intent.setClass(this, ForgetPwdActivity.class);
                    startActivity(intent);
                    break;
                case R.id.m_tv_register:
                    // Reuses the intent variable declared in the forget-password case, which stays
                    // in scope across the whole switch body.
                    intent = new Intent();
                    intent.setClass(this, RegisterActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showData(LoginModelBean data) {
        // Turns off the login button so another tap cannot start a second login while the activity
        // is finishing.
        mTvLogin.setClickable(false);

        // Result code 10 goes back to any caller that started this activity for a result.
        setResult(10);
        // SessionHelper was filled by the presenter just before it called showData, so the project
        // id and user id read here belong to this login.
        mPresenter.loadServiceUsers(SessionHelper.getInstance().getProjectId());
        // 设置 JPush 别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, SessionHelper.getInstance().getUserId()));
        // 登录成功，保存手机账号和密码
        if (mUser.isChecked()) {
            // The fields are saved only here, after a successful login, and trimmed, so a failed
            // attempt never overwrites the remembered values.
            SharedPrefsWrapper.getInstance().setString("10", mEtUsername.getText().toString().trim());
        }
        if (mPwd.isChecked()) {
            SharedPrefsWrapper.getInstance().setString("11", mEtPassword.getText().toString().trim());
        }
        finish(); // 登陆成功后，finish掉登陆界面
    }

    @Override
    public void showErrData() {
        // A rejected login clears only the password and keeps the username for another try.
        mEtPassword.setText(new String());
    }

    /**
     * Handles the alias result. Code 0 logs success. Code 6002, the timeout case according to its
     * log text, posts MSG_SET_ALIAS again with the same alias after 1000 * 60 = 60 000 ms. Any
     * other code is only logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * Created during construction, so it handles messages on the main thread. Each MSG_SET_ALIAS
     * message calls JPushInterface.setAliasAndTags with a null tag set and mAliasCallback, which
     * may post back here to retry.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private static final int KEY_NUMBERR = 10;


    /**
     * 判断手机网络是否可用
     */
    public boolean isNetWorkAvailable() {
        // Returns true only when a ConnectivityManager exists, it reports an active network, and
        // that network is connected; any missing piece gives false.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo currentNetwork = mConnectivityManager.getActiveNetworkInfo();
            if (currentNetwork != null) {
                if (currentNetwork.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }
}
