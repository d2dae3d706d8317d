/*
 * Shows an HTML string passed as an Intent extra in a WebView under a toolbar title, with back
 * navigation through the view's history. onCreate runs initContentView, initView, initData and
 * initListener in that order, so the extras are read and defaulted before the views are found,
 * configured and wired.
 */
package app.rmap.com.property.mvp.view;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

public class WebHtmlCodeActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG_TITLE = "title";
    public static final String TAG_HTML = "html";

    //标题，HTML 内容
    private String title, html;

    OkToolBar mToolbar;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initView();
        initData();
        initListener();
    }

    public void initContentView() {
        setContentView(R.layout.activity_webhtmlcode);

        title = getIntent().getStringExtra(TAG_TITLE);
        // Missing extras become empty strings, so a missing html gives an empty page and a missing
        // title an empty toolbar title.
        if (title == null) title = new String();

        html = getIntent().getStringExtra(TAG_HTML);
        if (html == null) html = new String();
    }

    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.webview);
    }

    public void initData() {
        setSupportActionBar(mToolbar);
        if (html != null) {
            // NARROW_COLUMNS fits text columns to the screen width, and the default encoding
            // matches the UTF-8 charset given to loadData.
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A tapped http or https link replaces the shown HTML in this same WebView;
                    // other schemes get default handling.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels that load.
                    handler.cancel();
                }
            });
            mWebView.loadData(html, "text/html; charset=UTF-8", null);
        }
    }

    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns through pages opened from links, e.g. back to the HTML content, and
        // only then closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_layout_leftview_container) {
            this.finish();
        }
    }

}
