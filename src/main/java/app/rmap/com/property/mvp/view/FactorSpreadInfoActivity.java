/*
 * Detail page for one item fetched by id through FactorSpreadInfoPresenter, with an image
 * carousel, a header that fades in while scrolling, and a bottom sheet of share targets. The id
 * comes from the Intent, startPresenter requests the data, and showData fills the texts and
 * carousel and keeps the bean for later sharing. Once the carousel is measured, half its height
 * becomes the fade distance and the scroll listener is attached, after which the header's opacity
 * follows the scroll offset. Share buttons build a web link from the stored bean and hand it to
 * the UMeng share SDK for the chosen platform.
 */
package app.rmap.com.property.mvp.view;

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
import app.rmap.com.property.mvp.contract.FactorSpreadInfoContract;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoModelBean;
import app.rmap.com.property.mvp.presenter.FactorSpreadInfoPresenter;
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

public class FactorSpreadInfoActivity extends BaseActivity<FactorSpreadInfoContract.View, FactorSpreadInfoPresenter> implements ObservableScrollView.ScrollViewListener, FactorSpreadInfoContract.View, View.OnClickListener {


    /**
     * These view fields are assigned only through ButterKnife.bind in initView, so they are null
     * before that call.
     */
    LinearLayout mToolbar;
    RelativeLayout headerLayoutLeftviewContainer;//返回键布局
    RelativeLayout mRight;
    ObservableScrollView mScrollView;
    TextView tvTitle;//诉求主题
    TextView tvTime;//诉求时间
    TextView tvBody;//诉求主体
    TextView tvLinkman;//联系人
    TextView tvPhone;//联系电话
    LinearLayout llBottomSheet;//分享底部面板
    TextView mCancelSheet;//取消
    ImageView mWxSheet;//微信
    ImageView mFriendsSheet;//朋友圈
    ImageView mQQSheet;//QQ
    ImageView mQQspaceSheet;//QQ空间
    ConvenientBanner mConvenientBanner;//轮播
    /**
     * Half the carousel height in pixels, set once after the first layout; it is the scroll
     * distance over which the header goes from transparent to opaque.
     */
    private int imageHeight;//图片高度
    TextView textview;
    /**
     * Last bean from showData; share does nothing while it, or its list, is null.
     */
    FactorSpreadInfoModelBean data;

    BottomSheetBehavior bottomSheetBehavior;//底部面板
    private String id;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_factorspreadinfo);
        // Stays null when the extra is absent, and then startPresenter requests nothing.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Needs the bound llBottomSheet, so it must follow ButterKnife.bind.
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

        //计算出图片的高度
        mConvenientBanner.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                                  ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                      @Override
                                                                                      public void onGlobalLayout() {
                                                                                          // 防止重复回调
                                                                                          mConvenientBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                                                          // The height is read on the first global layout,
                                                                                          // when the carousel has been measured. The listener
                                                                                          // removes itself first, so later layouts do not
                                                                                          // recompute it. Example: a 600 px carousel gives
                                                                                          // imageHeight 300.
                                                                                          imageHeight = mConvenientBanner.getHeight();
                                                                                          imageHeight = imageHeight / 2;
                                                                                          // The scroll listener is attached only now, so
                                                                                          // onScrollChanged never runs before imageHeight is
                                                                                          // set.
                                                                                          mScrollView.setScrollViewListener(FactorSpreadInfoActivity.this);
                                                                                      }
                                                                                  });
    }

    @Override
    public FactorSpreadInfoPresenter createPresenter() {
        return new FactorSpreadInfoPresenter();
    }

    @Override
    public void startPresenter() {
        if (id != null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            // The share button toggles the sheet; cancel below only collapses it and does nothing
            // when it is already collapsed.
            case R.id.header_layout_rightview_container:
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
            case R.id.m_wx_sheet:
                // Codes 1 to 4 select WeChat, WeChat Moments, QQ and Qzone in share.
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

    private void share(int i) {
        if (data != null && data.getList() != null) {
            // The link carries the item's primary key and a fixed type; the title and description
            // come from the same list entry.
            UMWeb web = new UMWeb("http://share.example:81/share.jsp?id=" + data.getList().getPrimaryKey() + "&type=mall");
            web.setTitle(data.getList().getMallAnnoName());
            // The thumbnail is the first image only when isHaveImage is "1" and the image list is
            // non-empty; otherwise UMImage gets an empty string.
            web.setThumb(new UMImage(this, data.getList().getIsHaveImage().equals("1") && data.getList().getImages() != null && !data.getList().getImages().isEmpty() ? data.getList().getImages().get(0) : ""));
            web.setDescription(data.getList().getMallAnnoText());
            switch (i) {
                case 1://微信
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN))
                        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                    else showToast("未安装微信");
                    break;
                case 2://朋友圈
                    // Moments is reached through the WeChat app, so the WeChat install check is
                    // reused here; Qzone below likewise checks for QQ.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN))
                        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                    else showToast("未安装微信");
                    break;
                case 3://QQ好友
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ))
                        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                    else showToast("未安装手机QQ");
                    break;
                case 4://QQ空间
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ))
                        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                    else showToast("未安装手机QQ");
                    break;
            }
        }
    }

    /**
     * @param view       滚动控件
     * @param x          横向滚动位置
     * @param y          纵向滚动位置，滚到最上侧时y = 0
     * @param oldX       前一个状态的x
     * @param oldY       前一个状态的y
     */
    @Override
    public void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY) {
        float alpha;
        if (y <= 0) {   //设置标题的背景颜色
            // Only the alpha channel changes between branches; the toolbar stays white and the
            // title stays the same grey.
            mToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            textview.setTextColor(Color.argb(0, 51, 51, 51));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // With imageHeight 300, y = 75 gives alpha 0.25 and an alpha byte of 63 (0.25 × 255 =
            // 63.75, truncated). This branch needs y > 0 and y <= imageHeight, so imageHeight is
            // at least 1 here and the division is never by zero.
            alpha = (float) y / imageHeight;
            mToolbar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
            textview.setTextColor(Color.argb((int) (alpha * 255), 51, 51, 51));
        } else {    //滑动到banner下面设置普通颜色
            mToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            textview.setTextColor(Color.argb(255, 51, 51, 51));
        }
    }

    @Override
    public void showData(FactorSpreadInfoModelBean date) {
        data = date;
        if (date.getList() != null) {
            tvTitle.setText(date.getList().getMallAnnoName());
            tvTime.setText(date.getList().getMallAnnoTime());
            tvBody.setText(date.getList().getMallAnnoText());
            tvLinkman.setText(date.getList().getContactName());
            tvPhone.setText(date.getList().getPhone());
            // The carousel is filled only when isHaveImage is "1" and images is non-null;
            // otherwise it keeps whatever pages it had.
            if (date.getList().getIsHaveImage().equals("1") && date.getList().getImages() != null) {
                List<String> images = date.getList().getImages();
                int aCase = images.size();
                mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, images);
                // Indicators and manual swiping are enabled only for two or more images; a single
                // image stays fixed.
                if (aCase > 1) {
                    mConvenientBanner
                            .setPageIndicator(new int[]{R.mipmap.icon_carousel_nor, R.mipmap.icon_carousel_sel})//设置两个点图片作为翻页指示器
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器的方向
                    mConvenientBanner.setManualPageable(true);//设置可以手动切换
                } else {
                    mConvenientBanner.setManualPageable(false);//设置不能手动影响
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI after the default handling, so the share SDK
        // receives results from the platform apps it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
