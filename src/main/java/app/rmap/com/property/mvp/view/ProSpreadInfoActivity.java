/*
 * Shows the detail page of one rental or sale listing, either a parking space or a house, and lets
 * the user share it through a bottom sheet. initData reads the listing id from the Intent, and
 * startPresenter asks the presenter to load it only when an id is present. The presenter then
 * calls showData, which fills the text views and the image banner and keeps the bean that share
 * later reads. Once the banner has been measured, scrolling fades the header from transparent to
 * opaque over the banner's upper half. onActivityResult passes results to the sharing SDK so it
 * can finish its callbacks.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.holder.LocalImageHolderView;
import app.rmap.com.property.mvp.contract.ProSpreadInfoContract;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoModelBean;
import app.rmap.com.property.mvp.presenter.ProSpreadInfoPresenter;
import app.rmap.com.property.widget.ObservableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 物管版_物业中介_代理网点_详情
 */
public class ProSpreadInfoActivity extends BaseActivity<ProSpreadInfoContract.View, ProSpreadInfoPresenter> implements ProSpreadInfoContract.View, View.OnClickListener, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_facing)
    TextView mTvfacing;
    @BindView(R.id.tv_rentsell)
    TextView mTvRentsell;
    @BindView(R.id.tv_rentway)
    TextView mTvRentway;
    @BindView(R.id.m_title_one)
    TextView mTitleOne;
    @BindView(R.id.m_title_two)
    TextView mTitleTwo;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_linkman)
    TextView mTvLinkman;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_body)
    TextView mTvBody;
    @BindView(R.id.header_layout_leftview_container)
    RelativeLayout mLeft;
    @BindView(R.id.header_layout_rightview_container)
    RelativeLayout mRight;
    @BindView(R.id.bottom_sheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.m_wx_sheet)
    ImageView mWxSheet;
    @BindView(R.id.m_friends_sheet)
    ImageView mFriendsSheet;
    @BindView(R.id.m_qq_sheet)
    ImageView mQQSheet;
    @BindView(R.id.m_qqspace_sheet)
    ImageView mQQspaceSheet;
    @BindView(R.id.m_cancel_sheet)
    TextView mCancelSheet;
    @BindView(R.id.textview)
    TextView textView;
    @BindView(R.id.scrollview)
    ObservableScrollView mScrollView;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;

    /**
     * This controls the share sheet. It is built from llBottomSheet in initView, so it exists only
     * after the views are bound.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private String id;
    /**
     * Scroll distance, in pixels, over which the header fades in: half the measured banner height.
     * It stays 0 until the first layout pass.
     */
    private int imageHeight;

    /**
     * The last listing with a non-null body. share does nothing while this is null, so the share
     * icons have no effect until data has loaded.
     */
    private ProSpreadInfoModelBean data;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_prospreadinfo);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
    }

    @Override
    public void initData() {
        // If the "id" extra is missing, id stays null and startPresenter skips loading, leaving
        // the page empty.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mCancelSheet.setOnClickListener(this);
        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);
        // The banner's height is only known after layout, so the fade distance is computed in a
        // one-shot layout callback.
        mConvenientBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once means the height is measured just once, even
                // though global layout fires again on later changes.
                mConvenientBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mConvenientBanner.getHeight();
                imageHeight = imageHeight / 2;
                // The scroll listener is attached only here, so onScrollChanged never runs with
                // imageHeight still 0 from before measurement.
                mScrollView.setScrollViewListener(ProSpreadInfoActivity.this);
            }
        });
    }

    @Override
    public ProSpreadInfoPresenter createPresenter() {
        return new ProSpreadInfoPresenter();
    }

    @Override
    public void startPresenter() {
        // A missing id sends no request, and showData is never called.
        if (id != null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.header_layout_rightview_container:
                // The header's right button toggles the sheet. Any state other than expanded, such
                // as collapsed or dragging, leads to expanding it.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.m_cancel_sheet:
                // Cancel only collapses. If the sheet is not fully expanded it is left as it is.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.m_wx_sheet:
                // The numbers follow share's parameter mapping, so a new share icon needs both a
                // case here and a case in share.
                share(1);
                break;
            case R.id.m_friends_sheet:
                share(2);
                break;
            case R.id.m_qq_sheet:
                share(3);
                break;
            case R.id.m_qqspace_sheet:
                share(4);
                break;
        }
    }

    /**
     * 分享
     *
     * @param platform 1 微信, 2 朋友圈, 3 QQ, 4 QQ空间
     */
    private void share(int platform) {

        if (data != null) {
            // The shared page is addressed by the listing's primary key. Title and description
            // come from the listing's name and text.
            String webPageUrl = "http://share.example:81/lxp/share.jsp?id=" + data.getList().getPrimaryKey();
            UMWeb umWeb = new UMWeb(webPageUrl);
            umWeb.setTitle(data.getList().getPmAnnoName());
            // Only the first image is used as the thumbnail, and only when the has-image flag is
            // "1" and the list is non-empty. Otherwise the thumbnail is built from an empty
            // string.
            String images = data.getList().getIsHaveImage().equals("1") && data.getList().getImages() != null && !data.getList().getImages().isEmpty() ? data.getList().getImages().get(0) : "";
            umWeb.setThumb(new UMImage(this, images));
            umWeb.setDescription(data.getList().getPmAnnoText());

            switch (platform) {
                case 1:
                    // Each target is shared only if its app is installed; otherwise a toast says
                    // it is missing.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(ProSpreadInfoActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(umWeb)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }

                    break;
                case 2:
                    // The timeline target uses the WEIXIN install check, because both targets live
                    // in the same app.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(ProSpreadInfoActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(umWeb)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }

                    break;
                case 3:
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        new ShareAction(ProSpreadInfoActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(umWeb)
                                .share();
                    } else {
                        showToast("未安装手机QQ");
                    }

                    break;
                case 4:
                    // In the same way, QZONE sharing is gated on the QQ app being installed.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        new ShareAction(ProSpreadInfoActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(umWeb)
                                .share();
                    } else {
                        showToast("未安装手机QQ");
                    }

                    break;
            }
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the header background and title text are fully transparent.
        if (y <= 0) {   //设置标题的背景颜色
            mToolbar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            textView.setTextColor(Color.argb((int) 0, 51, 51, 51));
        } else if (y > 0 && y <= imageHeight) { //滚动范围内，颜色渐变
            // Alpha rises linearly from 0 to 255 across the fade distance. For example, with a 400
            // px banner imageHeight is 200, so y = 50 gives scale 0.25 and alpha 63.75, cast to
            // 63.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            mToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            textView.setTextColor(Color.argb((int) alpha, 51, 51, 51));
        } else {
            // Past the fade distance both are fully opaque. When imageHeight is 0 every positive y
            // lands here, because the middle range is empty.
            mToolbar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            textView.setTextColor(Color.argb((int) 255, 51, 51, 51));
        }
    }

    @Override
    public void showData(ProSpreadInfoModelBean bean) {
        // A response without a listing changes nothing, not even data, so the screen and sharing
        // keep their earlier state.
        if (bean.getList() != null) {
            data = bean;
            mTvTitle.setText(bean.getList().getPmAnnoName());
            mTvTime.setText(bean.getList().getPmAnnoTime());
            // Type 1 is treated as a parking space: it keeps the facing row hidden and uses the
            // carport titles. Every other type is shown as a house with its facing.
            if (bean.getList().getPmAnnoType() == 1) {//停车场
                textView.setText(getString(R.string.port_detail));
                mTvType.setText(String.format("%s%s", getString(R.string.proxy_detail_local), bean.getList().getHouseType()));
                mTitleOne.setText(getString(R.string.proxy_detail_carport_one));
                mTitleTwo.setText(getString(R.string.proxy_detail_carport_two));
            } else {
                textView.setText(getString(R.string.house_detail));
                mTvType.setText(String.format("%s%s", getString(R.string.proxy_detail_type), bean.getList().getHouseType()));
                mTvfacing.setText(String.format("%s%s", getString(R.string.proxy_detail_faceing), bean.getList().getHouseFacing()));
                mTvfacing.setVisibility(View.VISIBLE);
                mTitleOne.setText(getString(R.string.proxy_detail_house_one));
                mTitleTwo.setText(getString(R.string.proxy_detail_house_two));
            }
            mTvArea.setText(String.format("%s%s", bean.getList().getHouseArea(), getString(R.string.square_meters)));
            // RentSell "1" means rent. Any other value, including an unexpected one, is shown as a
            // sale priced by getSellPrice.
            mTvRentsell.setText(getString(bean.getList().getRentSell().equals("1") ? R.string.rent : R.string.sell));
            if (bean.getList().getRentSell().equals("1")) {//出租
                // An empty rent way hides the rent-way row and falls back to a per-month price.
                // Values "1", "2" and "3" select month, day and hour pricing. Any other value
                // shows the row but leaves its text and the price as laid out.
                if (!TextUtils.isEmpty(bean.getList().getRentWay())) {
                    mTvRentway.setVisibility(View.VISIBLE);
                    switch (bean.getList().getRentWay()) {
                        case "1":
                            mTvRentway.setText(getString(R.string.month_rent));
                            mTvMoney.setText(String.format("%s元/%s", bean.getList().getRentPrice(), getString(R.string.month)));
                            break;
                        case "2":
                            mTvRentway.setText(getString(R.string.day_rent));
                            mTvMoney.setText(String.format("%s元/%s", bean.getList().getRentPrice(), getString(R.string.day)));
                            break;
                        case "3":
                            mTvRentway.setText(getString(R.string.hour_rent));
                            mTvMoney.setText(String.format("%s元/%s", bean.getList().getRentPrice(), getString(R.string.hour)));
                            break;
                    }
                } else {
                    mTvMoney.setText(bean.getList().getRentPrice() + "元/月");
                }
            } else {
                // The sell price is shown with a ten-thousand-yuan unit suffix.
                mTvMoney.setText(String.format("%s万元", bean.getList().getSellPrice()));
            }

            mTvAddress.setText(bean.getList().getParkPlace());
            mTvLinkman.setText(bean.getList().getContactName());
            mTvPhone.setText(bean.getList().getPhone());
            mTvBody.setText(bean.getList().getPmAnnoText());

            // The banner is filled only when the flag is "1" and a list exists. Otherwise it keeps
            // whatever it showed before.
            if (bean.getList().getIsHaveImage().equals("1") && bean.getList().getImages() != null) {
                List<String> mImages = bean.getList().getImages();
                int length = mImages.size();
                mConvenientBanner.setPages(
                        new CBViewHolderCreator<LocalImageHolderView>() {
                            @Override
                            public LocalImageHolderView createHolder() {
                                return new LocalImageHolderView();
                            }
                        },
                        mImages);

                // The indicator and swiping are turned on only when there is more than one page. A
                // single image, or an empty list, cannot be swiped.
                if (length > 1) {
                    mConvenientBanner.setPageIndicator(new int[]{
                            R.mipmap.icon_carousel_nor, R.mipmap.icon_carousel_sel})
                            //设置指示器的方向
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                    mConvenientBanner.setManualPageable(true);
                } else {
                    mConvenientBanner.setManualPageable(false);
                }

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sharing SDK needs the activity result to report the outcome of a share that opened
        // another app.
        UMShareAPI.get(ProSpreadInfoActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
