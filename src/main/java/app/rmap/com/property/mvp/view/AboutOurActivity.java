/*
 * Shows an about screen. initContentView inflates the layout and binds the views. initData fills
 * the version line and colors the end of the URL and email texts. initListener connects the
 * toolbar and three rows to onClick, which uses the view id to close the screen, open the feedback
 * or protocol screens, or send the user to the app's store listing.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.mvp.login.ProtocolActivity;
import app.rmap.com.property.mvp.other.FeedbackActivity;
import app.rmap.com.property.utils.VersionUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 关于我们
 */
public class AboutOurActivity extends BaseSmallActivity implements View.OnClickListener{

    public static final String TAG = "AboutOurActivity";
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.m_version)
    TextView mVersion;
    @BindView(R.id.m_company)
    TextView mCompany;
    @BindView(R.id.m_describe)
    TextView mDescribe;
    @BindView(R.id.m_email)
    TextView mEmail;
    @BindView(R.id.m_url)
    TextView mUrl;
    @BindView(R.id.feedback)
    LinearLayout mFeedback;
    @BindView(R.id.star)
    LinearLayout mStar;
    @BindView(R.id.protro)
    LinearLayout mProtro;
    @Override
    public void initContentView() {
        this.setContentView(R.layout.activity_aboutour);
        // This must run before initData and initListener, because every @BindView field stays null
        // until binding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        this.setSupportActionBar(mToolbar);
        // Joins the label and the installed version name with three spaces, so a label "Version"
        // and a name "1.2" give "Version   1.2".
        mVersion.setText(String.format("%s   %s", getString(R.string.about_version), VersionUtils.getVersionName(this)));

        SpannableStringBuilder style=new SpannableStringBuilder(getString(R.string.about_url));
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.url));
        // Colors the text from index 3 to the end, so the first three characters keep the default
        // color; a string shorter than three characters makes setSpan throw. EXCLUSIVE_INCLUSIVE
        // means text added later at the end also takes the color.
        style.setSpan(foregroundColorSpan, 3, getString(R.string.about_url).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mUrl.setText(style);

        style=new SpannableStringBuilder(getString(R.string.about_email));
        new ForegroundColorSpan(ContextCompat.getColor(this,R.color.url));
        // Uses the same coloring for the email text, but the color starts at index 6, so the first
        // six characters stay uncolored.
        style.setSpan(foregroundColorSpan, 6, getString(R.string.about_email).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mEmail.setText(style);

    }


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.about_title));
        mFeedback.setOnClickListener(this);
        mStar.setOnClickListener(this);
        mProtro.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the screen when the view with this id is tapped; the toolbar's left control,
            // registered through setLeftListener, has to report this id.
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.feedback:
                Intent intent = new Intent();
                intent.setClass(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.star:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    showToast("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.protro:
                // Reuses the intent variable declared in the feedback case, because every case of
                // a switch shares one scope.
                intent = new Intent();
                intent.setClass(this, ProtocolActivity.class);
                startActivity(intent);
                break;
        }
    }
}
