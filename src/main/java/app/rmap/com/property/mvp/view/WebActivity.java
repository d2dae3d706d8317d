/*
 * Opens a web page named by Intent extras in a WebView, with an optional bottom sheet for sharing
 * the page. onCreate runs initContentView, initView, initData and initListener in that order. The
 * first reads and normalizes the extras, the second binds views, the third configures and loads
 * the WebView, and the last wires the toolbar and sheet buttons. Title, url, type and image stay
 * in fields that onClick and share read later. Sharing goes through UMShareAPI, which also
 * receives activity results.
 */
package app.rmap.com.property.mvp.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Extra keys read in initContentView; UserHelpActivity, for one, puts title and url under
     * them, and a type equal to TYPE_SHARE turns on the share button.
     */
    public static final String TAG_TITLE = "title";
    public static final String TAG_URL = "url";
    public static final String TAG_TYPE = "type";
    public static final String TYPE_SHARE = "share";
    public static final String TAG_IMAGE = "image";

    //标题，网页地址，类型(是否分享)，图片地址(分享缩略图)
    private String title, url, type, image;

    OkToolBar mToolbar;
    WebView mWebView;

    @BindView(R.id.bottom_sheet)LinearLayout llBottomSheet;
    @BindView(R.id.m_wx_sheet)  ImageView mWxSheet;
    @BindView(R.id.m_friends_sheet) ImageView mFriendsSheet;
    @BindView(R.id.m_qq_sheet)  ImageView mQQSheet;
    @BindView(R.id.m_qqspace_sheet)  ImageView mQQspaceSheet;
    @BindView(R.id.m_cancel_sheet) TextView mCancelSheet;

    BottomSheetBehavior bottomSheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initView();
        initData();
        initListener();
    }

    public void initContentView() {
        setContentView(R.layout.activity_web);
        // Result code 112 is set up front, so the caller receives it whenever this screen
        // finishes.
        setResult(112);

        title = getIntent().getStringExtra(TAG_TITLE);
        // Each missing extra becomes an empty string, so these fields are never null afterwards
        // and type.equals in initListener cannot throw.
        if (title == null) title = new String();

        url = getIntent().getStringExtra(TAG_URL);
        if (url == null) url = new String();

        type = getIntent().getStringExtra(TAG_TYPE);
        if (type == null) type = new String();

        image = getIntent().getStringExtra(TAG_IMAGE);
        if (image == null) image = new String();

        if (!url.contains("http")) url = "http://" + url;
    }

    public void initView() {
        // Binding must come first: it fills llBottomSheet and the sheet buttons, and
        // BottomSheetBehavior.from below reads llBottomSheet.
        ButterKnife.bind(this);
        mToolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.webview);

        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
    }

    public void initData() {
        setSupportActionBar(mToolbar);
        if (url != null) {
            // JavaScript, DOM storage, databases and geolocation are enabled for pages that use
            // them; wide viewport with overview mode scales a wide page to the screen width.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setDatabaseEnabled(true);
            mWebView.getSettings().setGeolocationEnabled(true);
            // Geolocation data is kept in an app-private directory whose path is handed to the
            // settings.
            String dir = this.getApplicationContext().getDir("bdmapdatabase", Context.MODE_PRIVATE).getPath();
            mWebView.getSettings().setGeolocationDatabasePath(dir);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    final String requestOrigin = origin;
                    final GeolocationPermissions.Callback requestCallback = callback;
                    // The dialog cannot be dismissed without a choice, so every page request is
                    // answered; the third invoke argument false means the decision is not
                    // retained.
                    new AlertDialog.Builder(WebActivity.this)
                            .setMessage(requestOrigin + " 请求获取您的位置信息")
                            .setCancelable(false)
                            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestCallback.invoke(requestOrigin, true, false);
                                }
                            })
                            .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestCallback.invoke(requestOrigin, false, false);
                                }
                            })
                            .show();
                }
            });
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // http and https links load inside this same WebView and return true, so no
                    // external browser opens; other schemes fall back to default handling.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load.
                    handler.cancel();
                }
            });
            mWebView.loadUrl(url);
        }
    }

    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(title);
        // The share button and its listener are attached only when type is TYPE_SHARE.
        if (type.equals(TYPE_SHARE)) mToolbar.setRightImage(R.drawable.btn_share).setRightListener(this);

        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);
        mCancelSheet.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and leaves the activity only once there is
        // no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                this.finish();
                break;
            case R.id.header_layout_rightview_container:
                // The share button toggles the sheet between expanded and collapsed; cancel only
                // collapses it.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.m_cancel_sheet:
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            // The number selects the platform in share: 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 4 QZONE.
            case R.id.m_friends_sheet: share(2);break;
            case R.id.m_qq_sheet: share(3);break;
            case R.id.m_qqspace_sheet: share(4);break;
            case R.id.m_wx_sheet: share(1);break;
        }
    }

    private void share(int type) {
        // The shared card links to the url from the Intent, not to whatever page the WebView now
        // shows, with fixed title and description strings and the image extra as thumbnail.
        UMWeb web = new UMWeb(url);
        web.setTitle(getString(R.string.banner_title));//标题
        web.setThumb(new UMImage(this, image));  //缩略图
        web.setDescription(getString(R.string.banner_des));//描述

        switch (type) {
            case 1:   //微信好友
                // Cases 1 and 2 both check that the WEIXIN app is installed, and cases 3 and 4
                // both check QQ. A missing app shows a short toast instead, and a code outside 1
                // to 4 does nothing.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                } else {
                    Toast.makeText(this, "未安装微信",Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:   //微信朋友圈
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                } else {
                    Toast.makeText(this, "未安装微信",Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:   //QQ 好友
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                } else {
                    Toast.makeText(this, "未安装手机QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:   //QQ 空间
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                } else {
                    Toast.makeText(this, "未安装手机QQ", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so it can complete shares that return from the platform
        // apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
