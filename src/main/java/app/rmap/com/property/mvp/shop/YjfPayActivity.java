/*
 * Shows a payment page in a WebView inside an activity started for a result. show passes a title
 * and a URL string as extras; onCreate reads them, binds the toolbar and WebView, configures the
 * WebView, loads the URL, then wires the toolbar back arrow. The WebViewClient keeps http and
 * https navigation inside the WebView with an added Referer header and hands payment-app schemes
 * to the system. The chrome client asks the user before granting location, and the back key walks
 * the web history before leaving.
 */
package app.rmap.com.property.mvp.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import java.util.HashMap;

public class YjfPayActivity extends AppCompatActivity implements View.OnClickListener {
    /** 标题的tag */
    public static final String TAG_TITLE = "title";

    public static final String TAG_HTML = "html";

    private String title;
    private String html;
    OkToolBar mToolbar;

    WebView mWebView;

    /**
     * Starts the screen with request code 3000; the html extra is later passed to loadUrl, so it
     * must hold a URL.
     */
    public static void show(Activity activity, String title,String html) {
        Intent intent = new Intent(activity, YjfPayActivity.class);
        intent.putExtra(TAG_TITLE, title);
        intent.putExtra(TAG_HTML,html);
        activity.startActivityForResult(intent,3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 方法说明：初始化视图
        initContentView();
        // 方法说明：初始化布局
        initView();
        // 方法说明：初始化资源
        initData();
        // 方法说明：初始化事件监听器
        initListener();
    }

    public void initContentView() {
        setContentView(R.layout.shop_yjfpay_activity);

        // Missing extras become empty strings so later steps never see null.
        title = getIntent().getStringExtra(TAG_TITLE);
        if (title == null) {
            title = new String();

        }

        html = getIntent().getStringExtra(TAG_HTML);
        if (html == null) {
            html = new String();
        }

    }

    public void initView() {
        mToolbar = (OkToolBar) findViewById(R.id.toolbar);
        mWebView = (WebView) findViewById(R.id.webview);
    }

    public void initData() {
        // Set before anything loads, so the caller receives result code 2000 however the screen is
        // closed.
        this.setResult(2000);
        setSupportActionBar(mToolbar);
        if(html==null){
            return;
        }

            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    final Activity context = YjfPayActivity.this;
                    HashMap<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://yaoyao.cebbank.com");
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url, extraHeaders);
                        return true;
                    }

                    // 支付宝链接交给系统打开
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        // Opens the payment app through ACTION_VIEW; if no app handles it, a
                        // dialog offers to open a download page in the browser instead.
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                        } catch (Exception e) {

                            //未检测到支付客户端，请安装后重试
                            new AlertDialog.Builder(YjfPayActivity.this)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                            context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }

                        return true;
                    }

                    // Only this exact pay-URL prefix goes to the system; if no app can take it,
                    // the exception is printed and the page stays as is.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }

                    // Any other scheme is still loaded in the WebView with the same headers.
                    view.loadUrl(url, extraHeaders);

                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                               SslError error) {
                    // Cancelling aborts the load whenever the certificate check fails.
                    handler.cancel();
                }
            };

            // Private app directory, used as the geolocation database path below.
            String dir = this.getApplicationContext().getDir("databaseyjfpay", Context.MODE_PRIVATE)
                    .getPath();

            WebSettings settings = mWebView.getSettings();
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setGeolocationEnabled(true);
            settings.setGeolocationDatabasePath(dir);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setDefaultTextEncodingName("UTF-8");

            mWebView.setWebViewClient(webViewClient);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(final String origin,
                                                               final GeolocationPermissions.Callback callback) {
                    // The dialog cannot be dismissed without a choice, so the callback is always
                    // answered; retain is false, so the choice is not stored for later requests.
                    new AlertDialog.Builder(YjfPayActivity.this)
                            .setMessage(origin + " 请求获取您的位置信息")
                            .setCancelable(false)
                            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.invoke(origin, true, false);
                                }
                            })
                            .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.invoke(origin, false, false);
                                }
                            }).show();
                }
            });
            // Pages are always fetched from the network rather than the cache; the mixed content
            // setting exists only from Lollipop, so older versions skip it.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            mWebView.loadUrl(html);

    }

    public void initListener() {
        // 方法说明：实例化头部标题栏
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this).setMiddleText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back returns to the previous page; otherwise it falls
        // through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The toolbar's left container closes the screen, returning the result code set in
        // initData.
        case R.id.header_layout_leftview_container:// 左箭头点击事件
            finish();
            break;
        }
    }
}
