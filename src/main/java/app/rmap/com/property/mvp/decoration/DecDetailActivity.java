/*
 * Shows the details of one decoration application. The id comes from the launching intent,
 * startPresenter asks the presenter to load it, and showDetailDecData fills the text views, picks
 * a status label and style, and loads the applicant's icon as a circle. Apart from the back
 * button, the screen takes no input.
 */
package app.rmap.com.property.mvp.decoration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.utils.ImageUtil;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class DecDetailActivity extends BaseActivity<DecDetailContract.View, DecDetailPresenter>
        implements DecDetailContract.View, View.OnClickListener {

    public static final String TAG_ID = "id";

    OkToolBar mToolbar;
    TextView mOrderNumber;
    TextView mStatus;
    TextView mTitle;
    TextView mTextView2;
    TextView mContent;
    ImageView mAppIcon;
    TextView mAppName;
    TextView mAppTime;
    TextView mAppAddress;
    LinearLayout mContentLl;
    TextView mStartTime;
    TextView mEndTime;
    TextView mRecordName;
    TextView mRecordPhone;
    LinearLayout mLlBottom;
    /**
     * Read from the intent extra under TAG_ID; it is null when the launcher didn't supply one, and
     * then nothing is loaded.
     */
    String id;

    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, DecDetailActivity.class);
        // The literal key matches TAG_ID, which initContentView reads back.
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 999);
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.decdetail_activity);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra(TAG_ID);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this).setMiddleText("装修详情");
    }

    @Override
    public void startPresenter() {
        // Without an id no request is made and the layout stays as inflated.
        if (id != null) {
            mPresenter.loadDetailDecData(id);
        }
    }

    @Override
    public DecDetailPresenter createPresenter() {
        return new DecDetailPresenter();
    }

    /**
     * Only the toolbar's back container is handled, and it finishes the screen.
     */
    @Override
    public void onClick(View v) {
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void showDetailDecData(DecInfoBean bean) {
        // The order number gets its prefix only when present; otherwise the field is blanked.
        mOrderNumber.setText(TextUtils.isEmpty(bean.getOrderNumber()) ? "" : "订单号" + bean.getOrderNumber());
        mTitle.setText(bean.getTitle());
        mContent.setText(bean.getContent());
        mAppTime.setText(bean.getRecordDate());
        // The address line is a string resource prefix followed by the house name.
        mAppAddress.setText(getString(R.string.phs_address_hint) + bean.getHouseName());
        mAppName.setText(bean.getRecordName());
        mStartTime.setText("开始时间: " + bean.getStarTime());
        mEndTime.setText("结束时间: " + bean.getEndTime());
        mRecordName.setText("联系人: " + bean.getRecordName());
        mRecordPhone.setText("电话: " + bean.getRecordPhone());
        // Status is matched as a string: "1" shows the applied label, "2" the passed label, and
        // any other value the not-passed label, each with its color and background from status_1,
        // status_5 or status_6 respectively.
        switch (bean.getStatus()) {
            case "1":
                mStatus.setText(getString(R.string.status_apply));
                mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_1));
                mStatus.setBackgroundResource(R.drawable.status_1);

                break;
            case "2":
                mStatus.setText(getString(R.string.status_pass2));
                mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_5));
                mStatus.setBackgroundResource(R.drawable.status_5);

                break;
            default:
                mStatus.setText(getString(R.string.status_pass_no2));
                mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_6));
                mStatus.setBackgroundResource(R.drawable.status_6);
                break;
        }
        // The icon is requested only for a non-empty URL; otherwise mAppIcon keeps the image it
        // already has.
        if (!TextUtils.isEmpty(bean.getRecordIcon()))
            Glide.with(this)
                    .asBitmap()
                    .load(bean.getRecordIcon())
                    .apply(ImageUtil.getOptions())
                    .into(new BitmapImageViewTarget(mAppIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mAppIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });

    }
}
