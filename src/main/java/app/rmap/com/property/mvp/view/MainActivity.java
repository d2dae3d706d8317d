/*
 * Main screen that keeps a four-page ViewPager and a four-button RadioGroup in step, reshaping the
 * toolbar for each page and sending signed-out users to login when they pick page 1 or 2. When
 * Bluetooth permission and the adapter allow it, onResume starts a DeviceController scan whose
 * results fill gcInfoList. Unlock results are logged through the presenter and then drive the open
 * button and its wave animation through message codes on handler. A java.util.Timer ticks every 40
 * ms into openhandler to advance the wave progress, and resetTimer/doing stop and restart that
 * loop. The screen also checks for app updates, exits on a double back press, and retries a JPush
 * alias after a timeout.
 */
package app.rmap.com.property.mvp.view;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.MainActViewPagerAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.bean.GanChengController;
import app.rmap.com.property.bean.UpdateBean;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.MainContract;
import app.rmap.com.property.mvp.forum.ForumPostApplyActivity;
import app.rmap.com.property.mvp.house.ProjectListActivity;
import app.rmap.com.property.mvp.login.LoginActivity;
import app.rmap.com.property.mvp.login.RegisterHouseActivity;
import app.rmap.com.property.mvp.model.bean.MainModelBean;
import app.rmap.com.property.mvp.model.bean.ResponeBean;
import app.rmap.com.property.mvp.presenter.MainPresenter;
import app.rmap.com.property.utils.GCBluetoothUtils;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.UpdateUtils;
import app.rmap.com.property.utils.VersionUtils;
import app.rmap.com.property.widget.DialogNotHouse;
import app.rmap.com.property.widget.FragmentDialogCom;
import app.rmap.com.property.widget.FragmentDialogUpdate;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OpenWaveView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cynerix.edoor.DeviceController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<MainContract.View, MainPresenter> implements FragmentDialogUpdate.OnClickUpdateDialogListener, MainContract.View,
        View.OnClickListener, FragmentDialogCom.ClickComFgmtDialogListener,
        DeviceController.ScanResultHandler, DeviceController.UnlockingResultHandler {
    /**
     * Log tag shared by every log call in this activity, including the JPush alias callback and
     * its retry handler.
     */
    public final static String TAG = "MainActivity";
    /**
     * Value of the TAG_ACTION extra that makes initData show the ex_other_phone dialog.
     */
    public static final String ACTION_CLEAR = "clear";
    OkToolBar mToolbar;
    AppBarLayout mAppbar;
    ViewPager mViewPager;
    RadioGroup mRgGroup;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioButton mRbFour;
    ImageView mOpen;
    ImageView mSpinner;
    ImageView mWrite;
    OpenWaveView mWaveView;
    /**
     * Page 0 title, taken from the session's project name in initData and changed through
     * setMiddleText; onPageSelected(0) puts it back after other pages replace it.
     */
    String middleText;
    /**
     * Created by hideUpdateFragmentDialog and then used by showUpdateFragmentDialog, so it only
     * holds a usable transaction right after that call.
     */
    FragmentTransaction mFragTransaction;
    Typeface mtypeface;
    MainActViewPagerAdapter viewPagerAdapter;
    BluetoothAdapter blueadapter;
    PackageManager pm;
    /**
     * Ends up holding only the BLUETOOTH_ADMIN check from initView, because the second assignment
     * replaces the first.
     */
    boolean permission;
    /**
     * Set in initView and again on each open-button click; onResume reads whatever value was last
     * stored, so it does not check the adapter again itself.
     */
    boolean blueOpen;
    /**
     * True when GCBluetoothUtils flags this phone's model plus manufacturer string; the open
     * button then only shows a toast.
     */
    boolean isUnClickOpen;
    private String sn;

    /**
     * Created lazily in onResume with the application context, so it stays null until permission
     * and Bluetooth were both seen as on.
     */
    DeviceController controller;
    public final static String TAG_ACTION = "action";

    /**
     * Devices found by scanning, keyed by serial number; only the first report of each serial is
     * kept.
     */
    Map<String, GanChengController> gcInfoList;

    /**
     * Used both as the message code the timer sends to openhandler and as the highest wave
     * progress value.
     */
    private static final int max = 100;
    /**
     * Current wave progress; openhandler moves it up by one per tick and resetTimer puts it back
     * to 0.
     */
    int count = 0;
    /**
     * Built with the no-argument constructor while the activity is created, so it runs on that
     * thread's looper. Codes: 1 restarts the scan and restores the open button, 2/3/4 show
     * failure, success and no-connection icons and stop the wave, 5 restarts the wave loop, 6
     * shows msg.obj as a toast, 7 only stops the wave.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Stops the running scan before starting a new one so that two scans never
                    // overlap.
                    controller.stopScan();
                    controller.scanDevices(MainActivity.this);
                    // Restores the clickable open button and its default icon once the result icon
                    // has been shown for the 3000 ms set by refreshOpenViewToOpen.
                    mOpen.setClickable(true);
                    mOpen.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.btn_door_open));
                    break;
                case 2:
                    mOpen.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.icon_door_not));
                    resetTimer();
                    mWaveView.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    mOpen.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.icon_door_ture));
                    resetTimer();
                    mWaveView.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    mOpen.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.icon_door_false));
                    resetTimer();
                    mWaveView.setVisibility(View.INVISIBLE);
                    break;
                case 5:

                    // resetTimer runs before doing so that the old Timer is cancelled and only one
                    // 40 ms loop feeds openhandler.
                    resetTimer();
                    doing();
                    mWaveView.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    // Code 6 only shows a toast when obj is a String, as
                    // refreshOpenViewToShowToast supplies; any other obj is skipped.
                    if (msg.obj!=null&&msg.obj instanceof String){
                        String str = (String) msg.obj;
                        showToast(str);
                    }
                    break;
                case 7:
                    resetTimer();
                    mWaveView.setVisibility(View.INVISIBLE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        Log.e(TAG, "手机型号:" + android.os.Build.MODEL);
        Log.e(TAG, "手机厂商:" + android.os.Build.MANUFACTURER);
        // The model and manufacturer strings are joined with no separator before the lookup.
        isUnClickOpen = GCBluetoothUtils.isFailedModel(android.os.Build.MODEL + android.os.Build.MANUFACTURER);
        Log.e(TAG, "是否是目标手机:" + isUnClickOpen);

        mToolbar = findViewById(R.id.toolbar);
        mAppbar = findViewById(R.id.m_appbar);
        mViewPager = findViewById(R.id.viewPager);
        mRgGroup = findViewById(R.id.rg_group);
        mRbOne = findViewById(R.id.rb_one);
        mRbTwo = findViewById(R.id.rb_two);
        mRbThree = findViewById(R.id.rb_three);
        mRbFour = findViewById(R.id.rb_four);
        mOpen = findViewById(R.id.m_open);
        mWrite = findViewById(R.id.m_write);
        mSpinner = findViewById(R.id.m_spinner);
        mSpinner.setVisibility(View.VISIBLE);
        mWaveView = findViewById(R.id.m_wave);
        initViewPager();
        initRadioButton();

        mWaveView.setMode("drawable");
        mWaveView.setWaveColor(ContextCompat.getColor(this, R.color.open));
        mWaveView.setSpeed(OpenWaveView.SPEED_NORMAL);
        // A ceiling of 100 matches the max constant that stops openhandler from pushing count any
        // higher.
        mWaveView.setMax(100);
        mWaveView.setProgress(count);
        mWaveView.setProgressListener(new OpenWaveView.waveProgressListener() {

            @Override
            public void onPorgress(boolean isFinish, long progress, long max) {
                Log.i("yuan", "max " + max + "prgress " + progress);
                if (isFinish) {
                    resetTimer();
                    doing();

                }
            }
        });

        // Created here so that onClick can log the list before any scan result has come in;
        // handleScanResult also creates it if it is still null.
        gcInfoList = new HashMap<>();

        pm = getPackageManager();
        permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.BLUETOOTH", getPackageName()));
        permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.BLUETOOTH_ADMIN", getPackageName())) ? true : false;

        blueadapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, and it is treated the same as a
        // switched-off adapter.
        if (blueadapter == null || !blueadapter.isEnabled()) {
            blueOpen = false;
        } else {
            blueOpen = true;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the wave timer when the screen is no longer visible, so that 40 ms ticks stop
        // reaching openhandler.
        resetTimer();
    }
    @Override
    public void handleScanResult(String mac, String sn, int i) {

        if (gcInfoList == null) {
            gcInfoList = new HashMap<>();
        }
        GanChengController gc = new GanChengController();
        gc.setDeviceAddress(mac);
        gc.setDeviceSn(sn);
        gc.setI(i);
        if (!gcInfoList.containsKey(sn)) {
            gcInfoList.put(sn, gc);
        }

        Log.d(TAG, "Found Device " + sn + "(" + mac + ")");
    }

    @Override
    public void handleUnlockingResult(int resultCode, String message, List<String> data) {
        // Each result is recorded before the UI update, with "1" for a resultCode of 0 and "2" for
        // any other code.
        if (resultCode == 0) {
            addOpenHistory("1");
        } else {
            addOpenHistory("2");
        }
        // Codes are grouped by range: -1000 to -1999 is a Bluetooth link failure and -2000 to
        // -2999 is a timeout, while -3001 to -3004 are exact key errors. For example, -1500
        // reports a link failure, -2000 falls in the timeout range, and -3005 ends in the unknown
        // branch. Every branch posts a toast and a result icon after 1 ms, then the restore after
        // 3000 ms.
        if (0 == resultCode) {
            refreshOpenViewToShowToast("开门成功");
            refreshOpenViewToOpenSuccess();
            refreshOpenViewToOpen();
        } else if (resultCode > -2000 && resultCode <= -1000) {
            refreshOpenViewToShowToast("蓝牙链接失败");
            refreshOpenViewToOpenErr();
            refreshOpenViewToOpen();
        } else if (resultCode > -3000 && resultCode <= -2000) {
            refreshOpenViewToShowToast("开门超时请重试");
            refreshOpenViewToOpenErr();
            refreshOpenViewToOpen();
        } else if (resultCode == -3001) {
            refreshOpenViewToShowToast("token无效");
            refreshOpenViewToOpenErr();
            refreshOpenViewToOpen();
        } else if (resultCode == -3002) {
            refreshOpenViewToShowToast("keyData无效");
            refreshOpenViewToOpenErr();
            refreshOpenViewToOpen();
        } else if (resultCode == -3003) {
            refreshOpenViewToShowToast("钥匙未在有效期");
            refreshOpenViewToOpenErr();
            refreshOpenViewToOpen();
        } else if (resultCode == -3004) {
            refreshOpenViewToShowToast("当前时段禁止用此钥匙开门");
            refreshOpenViewToOpenErr();
            refreshOpenViewToOpen();
        } else {
            refreshOpenViewToShowToast("开门失败,原因未知");
            refreshOpenViewToOpenErr();
            refreshOpenViewToOpen();
        }
    }

    /**
     * This method and the refresh methods below it do not touch views directly. They post to the
     * main looper, which then sends a message code to handler, so they can be called from
     * DeviceController callbacks on any thread.
     */
    public void refreshOpenViewToOpenning() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 5;
                handler.sendMessage(message);
            }
        }, 1);
    }

    public void refreshOpenViewToNoConnection() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 4;
                handler.sendMessage(message);
            }
        }, 1);
    }

    public void refreshOpenViewToOpenSuccess() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
            }
        }, 1);
    }

    public void refreshOpenViewToOpenErr() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        }, 1);
    }

    /**
     * The 3000 ms delay keeps the success or failure icon on screen for three seconds before code
     * 1 restores the button and restarts scanning.
     */
    public void refreshOpenViewToOpen() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 3000);
    }

    /**
     * Sends the sn field, a fixed "1", the result ("1" success, "2" failure) and the session's
     * current project id to the presenter.
     */
    public void addOpenHistory(String result) {
    mPresenter.loadOpenData(sn,"1", result, SessionHelper.getInstance().getProjectId()
        );
    }

    public void refreshOpenViewToShowToast(String eventText) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 6;
                message.obj=eventText;
                handler.sendMessage(message);
            }
        }, 1);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);

        String intentAction = getIntent().getStringExtra(TAG_ACTION);
        // Checking intentAction for null first keeps a missing extra from causing a
        // NullPointerException.
        if (intentAction != null && intentAction.equals(ACTION_CLEAR)) {
            showComFragmentDialog(getString(R.string.ex_other_phone));
        }
        // initListener and onPageSelected(0) read middleText later to title the toolbar.
        middleText = SessionHelper.getInstance().getProjectName();
    }


    /**
     * Shown when the user has no house; its button opens RegisterHouseActivity.
     */
    public void showNotHouseDialog() {
        showNotHouseDialog(new DialogNotHouse.OnClickDialogNotHouseListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, RegisterHouseActivity.class);
                startActivity(intent);
            }
        });
    }


    public void showUpdateHouseDialog() {
        // Dialog type 120 sends the confirm click to onClickComFgmtDialog, which opens
        // RegisterHouseActivity in update mode.
        showComFragmentDialog(false, getString(R.string.hint_house_request), 120, R.string.button_okstr_update, R.string.button_canel);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar()).setMiddleText(middleText);
        mToolbar.setRightImage(R.drawable.btn_scan).setRightListener(this);
        mtypeface=Typeface.createFromAsset(getAssets(), 	"qigong_fanti.ttf");
        mToolbar.getMiddleText().setTypeface(mtypeface);
        mOpen.setOnClickListener(this);
        mWrite.setOnClickListener(this);

        // The toolbar is set up a second time, which adds the middle-title click listener used to
        // open the project list.
        mToolbar.init(getSupportActionBar()).setMiddleText(middleText).setMiddleListener(this);
        mToolbar.getLeftText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_extra_hint));
        mToolbar.getLeftText().setBackgroundResource(R.drawable.contour_rightrect_sowhit_stgray);
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) mToolbar.getLeftText().getLayoutParams();
        params.setMargins(20,0,0,0);
        mToolbar.getLeftText().setLayoutParams(params);
        mToolbar.getLeftText().setPadding(8,4,8,4);
        // A dialog is shown only when the remote versionCode, read as a long, is greater than the
        // installed one; for example, a remote 25 against a local 24 shows it, while 24 against 24
        // does not.
        UpdateUtils.getInstance().checkUpdate(new UpdateUtils.updateDate() {
            @Override
            public void setUpdateDate(UpdateBean result) {
                if (result!=null
                        &&!TextUtils.isEmpty(result.getVersionCode())
                        && Long.parseLong(result.getVersionCode() ) > Long.parseLong(VersionUtils.getVersionCode(MainActivity.this))) {
                    showUpdateFragmentDialog(result);
                }
            }
        });
        // Both the open button and the wave are hidden once setup ends; the handler codes change
        // their icon and visibility but do not make mOpen visible again.
        mOpen.setVisibility(View.GONE);
        mWaveView.setVisibility(View.GONE);
    }

    public void showUpdateFragmentDialog(UpdateBean request) {
        // Must run first: it creates the mFragTransaction that the next line hands to show(), and
        // it removes any earlier "updatedialog" in that same transaction so only one copy is
        // shown.
        hideUpdateFragmentDialog();
        FragmentDialogUpdate.newInstance(request, 1).show(mFragTransaction, "updatedialog");
    }


    public void hideUpdateFragmentDialog() {
        mFragTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragmentDatas = getSupportFragmentManager().
                findFragmentByTag("updatedialog");
        if (fragmentDatas != null)
            mFragTransaction.remove(fragmentDatas);
    }

    @Override
    public void onCliclEditDialogButton1(int type) {

    }

    @Override
    public void onCliclEditDialogButton2(int type) {
        // Opens the app market page for this package, then closes the activity.
        UpdateUtils.openApplicationMarket(this.getPackageName(), this);
        finish();
    }


    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        viewPagerAdapter = new MainActViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Checking the button here triggers the RadioGroup listener, which sets
                        // the same page again; the loop ends because RadioGroup does not fire
                        // again for a button that is already checked.
                        mRbOne.setChecked(true);
                        mToolbar.setMiddleText(middleText);
                        mToolbar.getMiddleText().setTypeface(mtypeface);
                        mToolbar.setMiddleClickable(true);
                        mToolbar.getRightImage().setVisibility(View.VISIBLE);
                        mToolbar.setRightClickable(true);
                        mWrite.setVisibility(View.INVISIBLE);
                        mAppbar.setVisibility(View.VISIBLE);
                        mSpinner.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        //isLogin?
                        if (SessionHelper.getInstance().isLogin()) {
                            mRbTwo.setChecked(true);
                            mToolbar.setMiddleText(getString(R.string.main_act_title_two));
                            mToolbar.getMiddleText().setTypeface(Typeface.DEFAULT);
                            mToolbar.getRightImage().setVisibility(View.GONE);
                            mToolbar.setRightClickable(false);
                        } else {
                            autoLoginActivity();
                            mViewPager.setCurrentItem(0);
                            mRbOne.setChecked(true);
                            break;
                        }
                        mToolbar.setMiddleClickable(false);
                        mWrite.setVisibility(View.INVISIBLE);
                        mAppbar.setVisibility(View.VISIBLE);
                        mSpinner.setVisibility(View.GONE);
                        break;
                    case 2:
                        //isLogin?
                        if (SessionHelper.getInstance().isLogin()) {
                            mRbThree.setChecked(true);
                            mToolbar.setMiddleText(getString(R.string.main_act_title_three));
                            mToolbar.getMiddleText().setTypeface(Typeface.DEFAULT);
                            mToolbar.getRightImage().setVisibility(View.GONE);
                            mToolbar.setRightClickable(false);
                        } else {
                            autoLoginActivity();
                            mViewPager.setCurrentItem(0);
                            mRbOne.setChecked(true);
                            break;
                        }
                        mToolbar.setMiddleClickable(false);
                        mWrite.setVisibility(View.VISIBLE);
                        mAppbar.setVisibility(View.VISIBLE);
                        mSpinner.setVisibility(View.GONE);
                        break;
                    case 3:
                        mRbFour.setChecked(true);
                        // An empty title, together with the hidden app bar, leaves page 3 without
                        // a visible toolbar.
                        mToolbar.setMiddleText(new String());
                        mToolbar.getMiddleText().setTypeface(Typeface.DEFAULT);
                        mToolbar.setMiddleClickable(false);
                        mToolbar.getRightImage().setVisibility(View.GONE);
                        mToolbar.setRightClickable(false);
                        mWrite.setVisibility(View.INVISIBLE);
                        mAppbar.setVisibility(View.GONE);
                        mSpinner.setVisibility(View.GONE);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initRadioButton() {
        // Mirrors onPageSelected: a button change moves the pager, and buttons two and three
        // repeat the login check so that a signed-out user is sent back to button one.
        mRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        //isLogin?
                        if (SessionHelper.getInstance().isLogin()) {
                            mViewPager.setCurrentItem(1);
                        } else {
                            autoLoginActivity();
                            mViewPager.setCurrentItem(0);
                            mRbOne.setChecked(true);
                        }
                        break;
                    case R.id.rb_three:
                        //isLogin?
                        if (SessionHelper.getInstance().isLogin()) {
                            mViewPager.setCurrentItem(2);
                        } else {
                            autoLoginActivity();
                            mViewPager.setCurrentItem(0);
                            mRbOne.setChecked(true);
                        }
                        break;
                    case R.id.rb_four:
                        mViewPager.setCurrentItem(3);
                        break;
                }
            }
        });
    }


    /**
     * 创建presenter
     */
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * 处理标题栏、开门和发帖按钮的点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Right toolbar icon: with no login it opens login; when isVerifyHouse is true it
            // offers the update-house dialog; otherwise it opens the QR code screen if the user
            // has a house, or the no-house dialog if not.
            case R.id.header_layout_rightview_container:
                if (SessionHelper.getInstance().isLogin()) {
                    if (SessionHelper.getInstance().isVerifyHouse())
                        showUpdateHouseDialog();
                    else {
                        if (SessionHelper.getInstance().isHaveHouse()) {
                            Intent intent = new Intent();
                            intent.setClass(this, QRCodeReviewActivity.class);
                            startActivity(intent);
                        } else {
                            showNotHouseDialog();
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.header_layout_middleview_container:
                Intent intent = new Intent();
                intent.setClass(this, ProjectListActivity.class);
                startActivity(intent);
                break;
            case R.id.m_write:
                ForumPostApplyActivity.show(this);
                break;
            case R.id.m_open:
                if (isUnClickOpen) {
                    showToast("蓝牙开门暂不支持该手机型号");
                    break;
                }
                // Checks the adapter state again on each press, so turning Bluetooth on after
                // start-up counts here, though onResume still uses the value stored at that time.
                if (blueadapter == null || !blueadapter.isEnabled()) {
                    blueOpen = false;
                } else {
                    blueOpen = true;
                }
                Log.d(TAG, "deviceList:" + gcInfoList.toString().toString());
                // With permission and Bluetooth on, the checks below only show login or house
                // dialogs; a missing permission wins over Bluetooth being off when picking which
                // toast to show.
                if (permission && blueOpen) {
                    if (SessionHelper.getInstance().isLogin()) {
                        if (SessionHelper.getInstance().isVerifyHouse())
                            showUpdateHouseDialog();
                        else {
                            if (!SessionHelper.getInstance().isHaveHouse()) {
                                showNotHouseDialog();
                            }
                        }
                    } else {
                        Intent loginintent = new Intent();
                        loginintent.setClass(this, LoginActivity.class);
                        startActivity(loginintent);
                    }
                } else if (!permission) {
                    showToast("蓝牙权限未开启，请开启后重新启动");
                } else {
                    showToast("未开启蓝牙");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickComFgmtDialog(int type) {
        switch (type) {
            case 1:
            // Types 1 and 118 are passed on to the fourth page's fragment only if the adapter has
            // already created it.
            case 118:
                if (viewPagerAdapter.getFragment_four() != null) {
                    viewPagerAdapter.getFragment_four().onClickComFgmtDialogFragment(type);
                }
                break;
            // Type 120 comes from showUpdateHouseDialog and opens house registration with the
            // "update" type extra.
            case 120:
                Intent intent = new Intent();
                intent.setClass(this, RegisterHouseActivity.class);
                intent.putExtra("type", "update");
                startActivity(intent);
                break;
        }
    }

    public void autoLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts only when both flags are true; controller is created once and reused,
        // and this activity receives each found device through handleScanResult.
        if (permission) {
            Log.d(TAG, "有蓝牙权限");
            if (blueOpen) {
                Log.d(TAG, "蓝牙开启了");
                if (controller == null) {
                    controller = new DeviceController(getApplicationContext());
                }
                controller.scanDevices(this);
            } else {
                Log.d(TAG, "蓝牙未开启");
            }
        } else {
            Log.d(TAG, "没有蓝牙权限");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops scanning while paused; onResume starts it again.
        if (controller != null)
            controller.stopScan();
    }

    /**
     * 重写返回键 两次方法退出App
     */
    private long oldTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The first back press, or any press at least 2000 ms after the last one, shows a toast
        // and is consumed. A second press within 2 s finishes the activity and still passes the
        // event to super. Because oldTime starts at 0, the first press always takes the toast
        // path.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                //当连续两次点击返回键的间隔小于2秒时退出程序
                long nowTime = System.currentTimeMillis();  //获取第二次按键时间
                if (nowTime - oldTime >= 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
                    oldTime = nowTime;
                    return true;   //消费事件
                } else {
                    finish();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void showData(List<MainModelBean> result) {
    }

    @Override
    public void showOpenData(ResponeBean result) {
    }


    @Override
    public void startPresenter() {

    }

    public void setMiddleText(String string) {
        middleText = string;
        // Stores the title so that returning to page 0 shows it again, and applies it at once.
        mToolbar.setMiddleText(middleText);
    }

    public void updateMiddleText() {
        mToolbar.setMiddleText(middleText);
    }

    public boolean isCheckOfOnButon() {
        // True when the first tab, page 0, is the one selected.
        return mRbOne.isChecked();
    }
    /**
     * Replaced with a new Timer by doing() each time the loop starts and set to null by
     * resetTimer, because a cancelled java.util.Timer or TimerTask cannot be scheduled again.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            openhandler.sendEmptyMessage(max);
        }
    };
    /**
     * Each tick with count at most 100 sets the wave to count, then count goes up by one. At count
     * 101 it calls resetTimer, which sets count to 0, and the increment that follows leaves count
     * at 1. Going from 0 to 100 takes 101 ticks, about 4 s at 40 ms each.
     */
    private Handler openhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == max) {
                if (max >= count) {
                    Log.d("demo", count + "");
                    mWaveView.setProgress(count);
                } else {
                    resetTimer();
                }
                count++;
            }
        }
    };

    public void doing() {
        // A new task and Timer are built on each call because resetTimer cancels and drops the old
        // ones; the first tick comes after 40 ms and then one every 40 ms.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                openhandler.sendEmptyMessage(max);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 40, 40);
    }

    private void resetTimer() {
        // Puts count back to 0 before cancelling, so the next doing() starts the wave from empty.
        count = 0;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
    }






    private static final int MSG_SET_ALIAS = 1001;

    /**
     * On code 0 it logs success. On 6002, a timeout, it schedules a retry through mHandler after
     * 60 000 ms with the alias as the message object. Any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }

    };

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Sends the alias again with null tags and the same callback, so another
                    // timeout schedules another retry 60 s later.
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

}
