/*
 * A demo screen that exercises SMS code verification, a multi-image upload and a navigation
 * drawer. onCreate wires the views, starts push registration and calls initMOBSDK, which registers
 * an SDK event handler. Button taps request or submit a code through the SMS SDK. The SDK's
 * results are packed into a Message and handed to a Handler built on the `call` callback, which
 * shows the outcome and re-enables the buttons on failure. Tapping the toolbar's right side
 * uploads three PNG files from the Download folder. onDestroy unregisters the SMS handlers only
 * when `read` shows that registration happened.
 */
package app.rmap.com.property.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.rmap.com.property.R;
import app.rmap.com.property.bean.FileBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.UmengUtil;
import app.rmap.com.property.widget.OkToolBar;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main2Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    public static final String TAG = "Main2Activity";
    OkToolBar toolbar;
    Button mButton;
    Button mButton2;
    EditText mEdit;
    EditText mEdit2;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        mContext = this;
        // Push registration starts before any view lookup, using this activity as the context.
        UmengUtil.getInstance().startUmengPush(mContext);
        toolbar = findViewById(R.id.toolbar);
        mButton = findViewById(R.id.bt_duanxin);
        mButton2 = findViewById(R.id.bt_duanxin2);
        mEdit = findViewById(R.id.et_duanxin);
        mEdit2 = findViewById(R.id.et_duanxin2);
        mButton.setOnClickListener(this);
        mButton2.setOnClickListener(this);
        // 短信(初始化)
        initMOBSDK();
        // setSupportActionBar must come first: toolbar.init receives getSupportActionBar(), which
        // only returns this toolbar once it has been installed as the action bar.
        setSupportActionBar(toolbar);
        // The left and right listeners are this activity, so toolbar taps arrive in onClick and
        // are matched there by the header container ids.
        toolbar.init(getSupportActionBar()).setLeftText("左侧").setRightText("右侧").setMiddleText("标题").setLeftListener(this).setRightListener(this);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        item.getItemId();

        // Every drawer item click closes the drawer and unchecks the item, whichever item was
        // chosen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        item.setChecked(false);
        // Returning true reports the click as handled.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_duanxin:
                // The country code is fixed at "86" and the phone number is the trimmed first
                // field. The button stays unclickable afterwards unless the SDK reports a failure,
                // which re-enables it.
                SMSSDK.getVerificationCode("86", mEdit.getText().toString().trim());//获取验证码
                mButton.setClickable(false);
                break;
            case R.id.bt_duanxin2:
                // Submitting sends the same phone field together with the code from the second
                // field. The submit button stays unclickable until a failure result re-enables it.
                SMSSDK.submitVerificationCode("86", mEdit.getText().toString().trim(), mEdit2.getText().toString().trim());//提交验证码
                mButton2.setClickable(false);
                break;
            case R.id.header_layout_leftview_container:
                break;
            case R.id.header_layout_rightview_container:
                // All three files are taken from the external storage Download directory. A
                // missing file is not checked here and only shows up when its request body is
                // written.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/", "icon.png");
                File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/", "icon1.png");
                File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/", "icon2.png");
                Map<String, RequestBody> headParams = new HashMap<>();
                RequestBody img_file = RequestBody.create(MediaType.parse("image/png"), file);
                RequestBody img_file1 = RequestBody.create(MediaType.parse("image/png"), file1);
                RequestBody img_file2 = RequestBody.create(MediaType.parse("image/png"), file2);
                // Each key splices a filename attribute after the part name. For index 0 the key
                // reads files"; filename="0, so if it is quoted into a form-data name it gives the
                // name files and the filename 0.
                headParams.put("files\"; filename=\"" + 0, img_file);
                headParams.put("files\"; filename=\"" + 1, img_file1);
                headParams.put("files\"; filename=\"" + 2, img_file2);
                //开始请求图片
                HttpClient.getInstance().uploadImgList2(
                        new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                // The raw Callback is untyped, so the body is cast to FileBean. A
                                // null body produces no message.
                                FileBean fileBean = (FileBean) response.body();
                                if (fileBean != null) {
                                    Snackbar.make(mButton2, "" + fileBean.toString(), BaseTransientBottomBar.LENGTH_SHORT).show();
                                    Log.d("成功", fileBean.toString());
                                }
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                // Failures show the throwable's text, anchored to the second
                                // button like the success message.
                                Snackbar.make(mButton2, "" + t, BaseTransientBottomBar.LENGTH_SHORT).show();
                                Log.d("失败", "");
                            }
                        }, headParams, RequestBody.create(null, "repairs"), RequestBody.create(null, "3"), RequestBody.create(null, "3"), RequestBody.create(null, "3"), RequestBody.create(null, "3"), RequestBody.create(null, "3"), RequestBody.create(null, "3")
                );
                break;

            default:
                // Any other clicked view shows a generic Snackbar.
                Snackbar.make(v, "未知", BaseTransientBottomBar.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Set only after the SMS handler is registered, so onDestroy skips the unregister call when
     * initMOBSDK never ran.
     */
    boolean read = false;
    public void initMOBSDK() {
        // The Handler is created in onCreate on the main thread, so its callback runs there even
        // though the SDK reports from its own thread. `call` is already set because field
        // initializers run at construction, before onCreate.
        Handler handler = new Handler(call);
        EventHandler eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // The Message carries the event type in arg1, the result code in arg2 and the
                // payload in obj. handleMessage unpacks them in that same layout.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调
        read = true;
    }
    /**
     * This handles the SMS results. On success it tells a submitted code apart from a code request
     * by the event type. On any other result it treats the payload as a Throwable.
     */
    Handler.Callback call = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //提交验证码成功
                    HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
                    String country = (String) phoneMap.get("country");
                    String phone = (String) phoneMap.get("phone");
                    Snackbar.make(mButton, "验证成功：" + country + phone, BaseTransientBottomBar.LENGTH_SHORT).show();
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    //获取验证码成功
                    Snackbar.make(mButton, "获取到了验证码" + data, BaseTransientBottomBar.LENGTH_SHORT).show();
                    boolean smart = (Boolean) data;
                }
            } else {
                ((Throwable) data).printStackTrace();
                Snackbar.make(mButton, "" + data, BaseTransientBottomBar.LENGTH_SHORT).show();
                // Both buttons are re-enabled so the user can retry either step after a failure.
                mButton.setClickable(true);
                mButton2.setClickable(true);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        if(read){
            // This removes every registered SMS event handler, not just the one registered here.
            SMSSDK.unregisterAllEventHandler();
        }
        super.onDestroy();
    }

    public void net(){
    }
}
