/*
 * Shows one proxy application's details, read by id from the launching Intent, and fills the
 * screen when the presenter passes the record back. ButterKnife binds the views in initView,
 * initData reads the id and mode extras, and startPresenter requests the record only when an id is
 * present. showData chooses labels, units and rows from the record's proxy type, its rent-or-sell
 * type and its rent period. The mode decides between the project contact and the applicant's own
 * contact with a review status badge. The author's avatar is drawn as a circle, and listing photos
 * are appended as one view per URL.
 */
package app.rmap.com.property.mvp.view;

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
import app.rmap.com.property.mvp.contract.ProxyApplyMineContract;
import app.rmap.com.property.mvp.model.bean.ProxyApplyMineModelBean;
import app.rmap.com.property.mvp.presenter.ProxyApplyMinePresenter;
import app.rmap.com.property.utils.ImageUtil;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * @类名:ProxyApplyMineActivity
 * @类介绍: 代办
 */
public class ProxyApplyMineActivity extends BaseActivity<ProxyApplyMineContract.View, ProxyApplyMinePresenter>
        implements ProxyApplyMineContract.View, View.OnClickListener {
    /**
     * Intent extra keys; both are read in initData.
     */
    public static final String TAG_ID = "id";
    public static final String TAG_ACTION = "action";
    public static final String ACTION_MINE = "1";//查看我的
    public static final String ACTION_LIST = "2";//查看代办
    OkToolBar mToolbar;
    TextView mTvTitle;
    TextView mTvTime;
    TextView mTvType;
    TextView mTvArea;
    TextView mTvfacing;
    TextView mTvRentsell;
    TextView mTvRentway;
    TextView mTvMoney;
    TextView mTvLinkman;
    TextView mTvPhone;
    TextView mTvBody;
    LinearLayout mLlImages;
    TextView mStatus;
    ImageView mIcon;
    TextView mName;
    TextView mTime;
    LinearLayout mShopAddressLL;
    TextView mShopAddress;
    TextView mOrderNumber;
    TextView mOrderNumber2;
    /**
     * Copied from the Intent in initData. id gates loading, and action picks the contact block in
     * showData.
     */
    private String id, action;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_proxyapplymine);
    }

    @Override
    public void initView() {
        // Fills the view fields through ButterKnife; this must come before setSupportActionBar,
        // which needs mToolbar to be non-null.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra(TAG_ID);
        action = getIntent().getStringExtra(TAG_ACTION);
    }

    @Override
    public void initListener() {
        //头部部分
        mToolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.proxy_detail));
    }

    @Override
    public ProxyApplyMinePresenter createPresenter() {
        return new ProxyApplyMinePresenter();
    }

    @Override
    public void startPresenter() {
        // With no id, no request is made and the screen keeps its layout defaults.
        if (id != null)
            mPresenter.loadData(id);
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by NoFastClickUtils.isAllowClick are dropped before the id is checked,
        // so a rapid repeat tap on back is ignored.
        if (NoFastClickUtils.isAllowClick()) {
            int i = v.getId();
            if (i == R.id.header_layout_leftview_container) { //返回
                finish();
            }
        }
    }

    /**
     * 显示默认数据
     */
    @Override
    public void showData(ProxyApplyMineModelBean showData) {
        if (showData != null) {
            // An empty or null order number gives a blank line instead of a lone label; otherwise
            // the label string is prefixed, so number 123 shows the label followed by 123.
            mOrderNumber.setText(TextUtils.isEmpty(showData.getOrderNumber()) ? "" : getString(R.string.qrcode_order_number) + showData.getOrderNumber()
            );
            // The same rule applies to the order number inside the info block, which is shown in a
            // separate view.
            mOrderNumber2.setText(!TextUtils.isEmpty(showData.getInfo().getOrderNumber()) ? getString(R.string.qrcode_order_number) + showData.getInfo().getOrderNumber() : "");
            mTvTitle.setText(showData.getInfo().getTitle());

            mTvTime.setText(showData.getInfo().getRecordDate());
            mName.setText(showData.getRecordName());
            mTime.setText(showData.getRecordDate());
            // The avatar loads only for a non-empty icon URL, and the Glide target clips the
            // bitmap to an anti-aliased circle before setting it on mIcon.
            if (!showData.getRecordIcon().isEmpty()) {
                Glide.with(this)
                        .asBitmap()
                        .load(showData.getRecordIcon())
                        .apply(ImageUtil.getOptions())
                        .into(new BitmapImageViewTarget(mIcon) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                circularBitmapDrawable.getPaint().setAntiAlias(true);
                                mIcon.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
            // Proxy type 2 uses the location and carport number. Type 3 is laid out as a shop,
            // with its own toolbar title, orientation and address row. Any other type shows
            // household, orientation and area. In every branch the area row ends with the
            // square-meters suffix.
            if (showData.getInfo().getProxyType().equals("2")) {
                mTvArea.setText(String.format("%s%s", showData.getInfo().getLocation(), getString(R.string.square_meters)));
                mTvType.setText(String.format("%s%s", getString(R.string.location), showData.getInfo().getCarport_number()));
            } else if (showData.getInfo().getProxyType().equals("3")) {
                mToolbar.setMiddleText(getString(R.string.shop_detail));
                mTvType.setText(String.format("%s%s", getString(R.string.proxy_detail_type), showData.getInfo().getHousehold()));
                mTvfacing.setText(String.format("%s%s", getString(R.string.proxy_detail_faceing), showData.getInfo().getOrientation()));
                mTvfacing.setVisibility(View.VISIBLE);
                mTvArea.setText(String.format("%s%s", showData.getInfo().getArea(), getString(R.string.square_meters)));
                mShopAddressLL.setVisibility(View.VISIBLE);
                mShopAddress.setText(showData.getInfo().getAddress());
            } else {
                mTvType.setText(String.format("%s%s", getString(R.string.proxy_detail_type), showData.getInfo().getHousehold()));
                mTvfacing.setText(String.format("%s%s", getString(R.string.proxy_detail_faceing), showData.getInfo().getOrientation()));
                mTvfacing.setVisibility(View.VISIBLE);
                mTvArea.setText(String.format("%s%s", showData.getInfo().getArea(), getString(R.string.square_meters)));
            }
            // Maps type codes 1 to 4 to their labels; any other code leaves mTvRentsell with its
            // layout text.
            switch (showData.getInfo().getType()) {
                case "1":
                    mTvRentsell.setText(getString(R.string.type_1));
                    break;
                case "2":
                    mTvRentsell.setText(getString(R.string.type_2));
                    break;
                case "3":
                    mTvRentsell.setText(getString(R.string.type_3));
                    break;
                case "4":
                    mTvRentsell.setText(getString(R.string.type_4));
                    break;
            }

            // Types 1 and 3 show a rent price, and every other type shows a sale price in 万元. For
            // proxy type 3, rent is shown as a number of years plus a yearly rate. Otherwise a
            // non-empty rent type picks month, day or hour: rent 1500 with rent type 2 gives
            // 1500元/ followed by the day label. An empty rent type falls back to a 元/月 price.
            if (showData.getInfo().getType().equals("1") || showData.getInfo().getType().equals("3")) {
                if (showData.getInfo().getProxyType().equals("3")) {
                    mTvRentway.setVisibility(View.VISIBLE);
                    mTvRentway.setText(showData.getInfo().getYearForRent() + "年");
                    mTvMoney.setText(String.format("%s%s", showData.getInfo().getRent_money(), getString(R.string.pjm_ex_money_year)));
                } else {
                    if (!TextUtils.isEmpty(showData.getInfo().getRentType())) {

                        mTvRentway.setVisibility(View.VISIBLE);

                        // A rent type code other than 1, 2 or 3 makes mTvRentway visible but
                        // leaves both its text and the price unset.
                        switch (showData.getInfo().getRentType()) {
                            case "1"://月付
                                mTvRentway.setText(getString(R.string.month_rent));
                                mTvMoney.setText(String.format("%s元/%s", showData.getInfo().getRent_money(), getString(R.string.month)));
                                break;
                            case "2"://日
                                mTvRentway.setText(getString(R.string.day_rent));
                                mTvMoney.setText(String.format("%s元/%s", showData.getInfo().getRent_money(), getString(R.string.day)));
                                break;
                            case "3"://小时
                                mTvRentway.setText(getString(R.string.hour_rent));
                                mTvMoney.setText(String.format("%s元/%s", showData.getInfo().getRent_money(), getString(R.string.hour)));
                                break;
                        }
                    } else {
                        mTvMoney.setText(showData.getInfo().getRent_money() + "元/月");
                    }
                }
            } else {
                mTvMoney.setText(String.format("%s万元", showData.getInfo().getSell_money()));
            }
            // ACTION_LIST shows the project contact and no status; any other or missing action
            // shows the applicant's own contact and the status badge.
            if (!TextUtils.isEmpty(action) && action.equals(ACTION_LIST)) {
                mTvLinkman.setText(showData.getInfo().getProjectUserName());
                mTvPhone.setText(showData.getInfo().getProjectUserPhone());
            } else {
                mTvLinkman.setText(showData.getInfo().getContacts_id());
                mTvPhone.setText(showData.getInfo().getPhone_number());
                mStatus.setVisibility(View.VISIBLE);
                // Status 1 gets the pending styling and 2 the passed styling. Every other value
                // gets the rejected text with the pending colour and background.
                switch (showData.getStatus()) {
                    case "1"://待审核
                        mStatus.setText(getString(R.string.status_apply));
                        mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_apply));
                        mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatuspink);
                        break;
                    case "2"://通过
                        mStatus.setText(getString(R.string.status_pass));
                        mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_over));
                        mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatusuover);
                        break;
                    default:
                        mStatus.setText(getString(R.string.status_pass_no));
                        mStatus.setTextColor(ContextCompat.getColor(this, R.color.status_apply));
                        mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatuspink);
                        break;
                }
            }
            mTvBody.setText(showData.getInfo().getDescribe());
            // Photos are added only when the has-image flag is 1 and the list is non-null. Each
            // URL inflates one item view with a loading background, which is appended to mLlImages
            // without removing existing children, so a second call adds the photos again.
            if (showData.getInfo().getIsHaveImg().equals("1") && showData.getInfo().getImages() != null) {
                for (String url : showData.getInfo().getImages()) {
                    View inflate = getLayoutInflater().inflate(R.layout.item_com_list_image, mLlImages, false);
                    ImageView imageView = inflate.findViewById(R.id.icon);
                    imageView.setBackgroundResource(R.drawable.icon_loading_big_xh);
                    Glide.with(this)
                            .load(url)
                            .into(imageView);
                    mLlImages.addView(inflate);
                }
            }
        }
    }
}
