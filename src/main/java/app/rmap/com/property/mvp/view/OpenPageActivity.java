/*
 * Startup screen. It first shows a user-agreement dialog unless the boolean stored under "50" is
 * already true. After agreement it checks runtime permissions and asks the presenter to load login
 * data. The presenter answers with one of two navigation callbacks, and both open MainActivity or,
 * through getIntent(Intent), FirstStartActivity. The logged-in path also asks the presenter to
 * load service users and registers the user id as the JPush alias through mHandler. mAliasCallback
 * may queue retries on mHandler, and onDestroy clears them.
 */
package app.rmap.com.property.mvp.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.OpenPageContract;
import app.rmap.com.property.mvp.presenter.OpenPagePresenter;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.SharedPrefsWrapper;
import app.rmap.com.property.utils.VersionUtils;
import app.rmap.com.property.widget.FragmentDialogProtocol;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * APP启动页
 */
public class OpenPageActivity extends BaseActivity<OpenPageContract.View,OpenPagePresenter> implements OpenPageContract.View,View.OnClickListener{
    /**
     * 日志打印
     */
    public static final String TAG = "OpenPageActivity";


    /**
     * 权限申请
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    /**
     * All four permissions are checked together. If any one is missing, all four are requested in
     * a single dialog.
     */
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * fragment
     */
    FragmentTransaction mFragTransaction;

    /**
     * 推送极光
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Code 0 only logs. Code 6002 reposts the same alias through mHandler after 1000 * 60 = 60000
     * ms, and this repeats while 6002 keeps coming back and the screen is not destroyed. Any
     * other code is logged and dropped.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG,"Set tag and alias success");
                    break;

                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }

    };
    /**
     * Created with no Looper argument, so it is bound to the thread that builds the activity. The
     * MSG_SET_ALIAS message carries the alias string in obj.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Passes null for tags, so only the alias is set. The callback gets every
                    // result and may post this same message again.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_openpage);/** 加载activity */
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 判断权限
     */
    private void permissionCheck() {
        // Marshmallow开始才用申请运行时权限
        if (Build.VERSION.SDK_INT >= 23) {
            // The loop stays true only if every permission is already granted.
            boolean granted = true;
            for (String permission : permissionManifest) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (!granted) {
                // The answer comes back in onRequestPermissionsResult with the same request code.
                ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
            } else {
                mPresenter.loadLoginData();/** 用presenter加载登录数据 */
            }
        } else {
            mPresenter.loadLoginData();/** 用presenter加载登录数据 */
        }
    }

    /**
     * 权限申请结束后打开页面
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Login data is loaded whatever the user chose. The grant results are not checked.
        if(requestCode == PERMISSION_REQUEST_CODE){
            mPresenter.loadLoginData();/** 用presenter加载登录数据 */
        }
    }

    @Override
    public OpenPagePresenter createPresenter() {
        return new OpenPagePresenter();
    }

    @Override
    protected void onDestroy() {
        // Removes queued alias messages, including a pending 60-second retry, so the handler does
        // not run after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void startPresenter() {
        /** 用户协议未同意前才会显示 */
        if(!SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getBoolean("50")){
            /** 弹框显示协议 */
            showFragmentDialog(new FragmentDialogProtocol.ClickProtocolFgmtDialogListener() {
                @Override
                public void onClickOk() {
                    SharedPrefsWrapper.getInstance().getDefaultSharedInstance().setBoolean("50",true);
                    permissionCheck();/** 申请权限 */
                }

                @Override
                public void onClickCancel() {
                    finish();
                }

                // The dialog listener type requires these Parcelable methods. writeToParcel writes
                // no state.
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                }
            });
        }else {
            permissionCheck();/** 申请权限 */
        }
    }

    /**
     * 移除协议的fragmentdialog
     */
    public void hideFragmentDialog(){
        // Starts a transaction and queues removal of any earlier dialog tagged "comdialog", but
        // does not commit it. showFragmentDialog commits it through DialogFragment.show, so the
        // removal and the new dialog are applied together. Calling this method alone has no
        // effect.
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment mFragPreTransaction = getSupportFragmentManager().findFragmentByTag("comdialog");
        if (mFragPreTransaction != null) {
            mFragTransaction.remove(mFragPreTransaction);
        }
    }

    /**
     * 显示协议的fragmentdialog
     */
    public void showFragmentDialog(FragmentDialogProtocol.ClickProtocolFgmtDialogListener clickProtocolFgmtDialogListener){
        hideFragmentDialog();
        FragmentDialogProtocol.newInstance(clickProtocolFgmtDialogListener).show(mFragTransaction,"comdialog");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void aotuMainActivity() {
        // Runs only for a logged-in user. The presenter is asked for the project's service users
        // before the alias message is sent and the screen is left.
        mPresenter.loadServiceUsers(SessionHelper.getInstance().getProjectId());
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, SessionHelper.getInstance().getUserId()));
        Intent intent = new Intent();
        intent.setClass(OpenPageActivity.this, MainActivity.class);
        // The overload may change the target to FirstStartActivity before the start.
        getIntent(intent);
        startActivity(intent);
        finish();
    }

    @Override
    public void aotuMainActivityOfUnLogin() {
        Intent intent = new Intent();
        intent.setClass(OpenPageActivity.this, MainActivity.class);
        getIntent(intent);
        startActivity(intent);
        finish();
    }

    /**
     * Redirects to FirstStartActivity when the flag under "5" is false or the app's version code
     * is greater than the one cached under "6". It then stores true and the current version code
     * so the redirect happens once per new version. For example, a cached "12" and a current 13
     * redirect and store "13". The next launch compares 13 with 13 and goes to MainActivity. An
     * empty cache counts as 0. Long.parseLong throws if either version string is not numeric.
     */
    public Intent getIntent(Intent intent){
        boolean isfirstrun = SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getBoolean("5");
        long versionCode = Long.parseLong(VersionUtils.getVersionCode(this));
        long versionCodeCache = 0;
        if(!TextUtils.isEmpty(SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getString("6"))){
            versionCodeCache = Long.parseLong(SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getString("6"));
        }
        if(!isfirstrun || versionCode > versionCodeCache){
            SharedPrefsWrapper.getInstance().getDefaultSharedInstance().setBoolean("5",true);
            SharedPrefsWrapper.getInstance().getDefaultSharedInstance().setString("6",VersionUtils.getVersionCode(this));
            intent.setClass(OpenPageActivity.this, FirstStartActivity.class);
        }
        return intent;
    }
}
