/*
 * Shows one sale listing identified by the "id" intent extra. The presenter loads it, showData
 * fills the text views and image banner, and a bottom sheet offers sharing of the listing to four
 * platforms. Order matters here: initView binds views before the bottom sheet behavior is looked
 * up, and the scroll listener is attached only after the banner is laid out, so imageHeight is
 * known before any fade is computed. The listing last passed to showData is kept in data for
 * share().
 */
package app.rmap.com.property.mvp.phs;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.holder.LocalImageHolderView;
import app.rmap.com.property.mvp.model.bean.SellInfoModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.ObservableScrollView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class SellInfoActivity extends BaseActivity<SellInfoContract.View, SellInfoPresenter> implements ObservableScrollView.ScrollViewListener, SellInfoContract.View, View.OnClickListener {

    ObservableScrollView mScrollView;
    ConvenientBanner mConvenientBanner;
    TextView tvTitle;
    TextView mNumber;
    TextView tvMoney;
    TextView tvTime;
    TextView tvBody;
    RelativeLayout headerLayoutLeftviewContainer;
    TextView textview;
    LinearLayout mToolbar;
    RelativeLayout mRight;
    LinearLayout llBottomSheet;
    ImageView mWxSheet;
    ImageView mFriendsSheet;
    ImageView mQQSheet;
    ImageView mQQspaceSheet;
    TextView mCancelSheet;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Listing id from the launching intent; null leaves the screen without a request.
     */
    private String id;
    /**
     * Half the banner's height in pixels; the toolbar fade completes over this scroll distance.
     */
    private int imageHeight;
    /**
     * Latest listing from showData, null until a load delivers one; share() reads it.
     */
    SellInfoModelBean data;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_sellinfo);
        id = getIntent().getStringExtra("id");
        // The result code is set up front, so the caller receives 112 whichever way this screen
        // closes; nothing here sets another.
        setResult(112);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // BottomSheetBehavior.from needs llBottomSheet, which exists only after ButterKnife.bind
        // fills the fields.
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        headerLayoutLeftviewContainer.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mCancelSheet.setOnClickListener(this);
        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);
        textview.setText(getString(R.string.factor_detail));
        // The banner height is zero until the first layout pass, hence the one-shot layout
        // listener.
        mConvenientBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the height is measured a single time.
                mConvenientBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mConvenientBanner.getHeight();
                imageHeight = imageHeight / 2;
                // Registering here keeps onScrollChanged from running while imageHeight is still
                // zero.
                mScrollView.setScrollViewListener(SellInfoActivity.this);
            }
        });

    }

    @Override
    public SellInfoPresenter createPresenter() {
        return new SellInfoPresenter();
    }

    @Override
    public void startPresenter() {
        // Without an id no request is made and the views keep their layout defaults.
        if (id != null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_layout_leftview_container:
                this.finish();
                break;
            case R.id.header_layout_rightview_container:
                // The share button toggles the sheet; cancel below only collapses it.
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
            // Codes 1 to 4 select the platform inside share().
            case R.id.m_wx_sheet:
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
            default:
                break;
        }
    }

    /**
     * Builds a web link for the stored listing and shares it to one platform: 1 WEIXIN, 2
     * WEIXIN_CIRCLE, 3 QQ, 4 QZONE. Codes 1 and 2 check that the WEIXIN app is installed, and
     * codes 3 and 4 check for the QQ app. A missing app shows a toast instead of sharing. Other
     * codes and a null listing do nothing.
     */
    private void share(int type) {
        SellInfoModelBean data = this.data;
        if (data != null) {
            if (data == null) return;
            // The link carries the listing id and type=sell as query parameters.
            UMWeb web = new UMWeb("http://app.example:81/lxp/share.jsp?id=" + data.getId() + "&type=sell");
            web.setTitle(data.getTitle());//标题
            // The thumbnail uses the first image only when getIsHaveImage() is "1" and getImages()
            // holds at least one entry.
            web.setThumb(new UMImage(SellInfoActivity.this, data.getIsHaveImage().equals("1") && data.getImages() != null && !data.getImages().isEmpty() ? data.getImages().get(0) : ""));//缩略图
            web.setDescription(data.getContent());//描述

            switch (type) {
                case 1:
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(SellInfoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                case 2:
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        new ShareAction(SellInfoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                .share();
                    } else {
                        showToast("未安装微信");
                    }
                    break;
                case 3:
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        new ShareAction(SellInfoActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                                .share();
                    } else {
                        showToast("未安装手机QQ");
                    }
                    break;
                case 4:
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        new ShareAction(SellInfoActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                                .share();
                    } else {
                        showToast("未安装手机QQ");
                    }
                    break;
            }
        }
    }

    /**
     * Fades the toolbar and title in over the first imageHeight pixels of scroll. Example: a 600
     * px banner gives imageHeight 300. At y = 150, scale is 0.5 and alpha is 127, so both are half
     * opaque. At y = 300 alpha reaches 255, and beyond that the last branch holds it at full. If
     * imageHeight is 0, every y > 0 takes the last branch, so the division never sees zero.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {   //设置标题的背景颜色
            mToolbar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            textview.setTextColor(Color.argb((int) 0, 51, 51, 51));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / imageHeight;
            int alpha = (int) (scale * 255);
            mToolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            textview.setTextColor(Color.argb(alpha, 51, 51, 51));
        } else {
            mToolbar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            textview.setTextColor(Color.argb(255, 51, 51, 51));
        }
    }

    @Override
    public void showData(SellInfoModelBean data) {
        // Stored before the null check, so a later null clears what share() would use.
        this.data = data;
        if (data != null) {
            tvTitle.setText(data.getTitle());
            tvTime.setText(TimeUtils.getInstance().subTime19To16(data.getRecordDate()));
            tvBody.setText(data.getContent());
            mNumber.setText(data.getBrowseNumber());
            // The price is wrapped in the currency sign and unit; for example, 200 becomes ￥200元.
            tvMoney.setText(String.format("%s%s%s", "￥", data.getPrice(), "元"));

            // The banner is filled only when getIsHaveImage() is "1" and a list exists; otherwise
            // it keeps whatever it showed.
            if (data.getIsHaveImage().equals("1") && data.getImages() != null) {

                final List<String> networkImages = data.getImages();
                int lengthLists = networkImages.size();
                mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, networkImages);
                // A single image gets no indicator and cannot be swiped.
                if (lengthLists > 1) {
                    //设置指示器
                    mConvenientBanner.setPageIndicator(new int[]{R.mipmap.icon_carousel_nor, R.mipmap.icon_carousel_sel}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    mConvenientBanner.setManualPageable(true);//设置可以手动翻页
                } else {
                    mConvenientBanner.setManualPageable(false);//设置不能手动影响
                }

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share flow started in share() can deliver its
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
