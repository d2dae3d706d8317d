/*
 * Shows one shop goods item: its id arrives as an Intent extra, the presenter loads it, and
 * showData fills the title, price, body text and an image banner. The toolbar behind the title
 * fades from transparent to opaque white as the page scrolls over the top half of the banner. The
 * scroll listener is attached only once the banner has been laid out and measured, so the fade
 * distance is known before any scroll event is handled. Results returned to this screen are also
 * passed on to the UMeng share API.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.constant.Config;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.data.shop.GoodsBean;
import app.rmap.com.property.holder.LocalImageHolderView;
import app.rmap.com.property.widget.ObservableScrollView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsDetailActivity extends BaseActivity<ShopGoodsDetailContract.View, ShopGoodsDetailPresenter> implements ObservableScrollView.ScrollViewListener, ShopGoodsDetailContract.View, View.OnClickListener{


    ObservableScrollView mScrollView;
    ConvenientBanner mConvenientBanner;

    TextView tvTitle;
    TextView tvMoney;
    TextView tvBody;

    RelativeLayout headerLayoutLeftviewContainer;
    TextView textview;
    LinearLayout mToolbar;

    private int imageHeight;
    private String id;
    GoodsBean data;

    /**
     * Starts the screen with request code 1000, so the caller gets a result callback when it
     * finishes; id may be null, in which case nothing is loaded.
     */
    public static void show(Activity context, String id) {
        Intent i = new Intent(context, ShopGoodsDetailActivity.class);
        i.putExtra("id", id);
        context.startActivityForResult(i, 1000);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shop_goods_detail);
        // Read here so startPresenter can decide whether to load.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Needs the views bound by initView, since every field used here is null until then.
     */
    @Override
    public void initListener() {
        headerLayoutLeftviewContainer.setOnClickListener(this);
        textview.setText(getString(R.string.factor_detail));
        mConvenientBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so the height is read and the scroll listener attached
                // only once.
                mConvenientBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mConvenientBanner.getHeight();
                // The fade distance is half the banner height, e.g. a 600 px banner gives 300.
                imageHeight = imageHeight / 2;
                // Attached only after imageHeight is set; a banner 0 or 1 px high gives 0, and
                // then every positive y falls into the fully opaque branch, so the division in
                // onScrollChanged never sees zero.
                mScrollView.setScrollViewListener(ShopGoodsDetailActivity.this);
            }
        });
    }

    @Override
    public ShopGoodsDetailPresenter createPresenter() {
        return new ShopGoodsDetailPresenter();
    }

    @Override
    public void startPresenter() {
        // Without an id no request is made and the views keep their layout defaults.
        if (id!= null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Maps scroll offset y to one alpha for both the toolbar background and the title text: 0 at
     * or above the top, rising linearly to 255 at imageHeight, and 255 beyond it. With imageHeight
     * 300 and y 150, scale is 0.5 and alpha 127.5 truncates to 127.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (y <= 0) {
            mToolbar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            textview.setTextColor(Color.argb((int) 0, 0x33, 0x33, 0x33));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            mToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            textview.setTextColor(Color.argb((int) alpha, 0x33, 0x33, 0x33));
        } else {
            mToolbar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            textview.setTextColor(Color.argb((int) 255, 0x33, 0x33, 0x33));
        }
    }

    @Override
    public void showData(GoodsBean data) {
        // Stored even when null; a null item leaves every view unchanged.
        this.data = data;
        if(data != null) {
            tvBody.setText(data.getGoods_details());
            tvTitle.setText(data.getGoods_name());
            tvMoney.setText("¥ " + data.getStore_price());
            // The main photo comes first, then the gallery photos in list order; each URL is the
            // shop image base plus path plus file name.
            List<String> networkImages = new ArrayList<>();
            if (data.getGoods_main_photo() != null) {
                networkImages.add(Config.SHOP_IMAGE_URL + data.getGoods_main_photo().getPath() + data.getGoods_main_photo().getName());
            }
            List<GoodsBean.GoodsPhotosBean> goods_photos = data.getGoods_photos();
            if (goods_photos != null) {
                for (GoodsBean.GoodsPhotosBean goods_photo : goods_photos) {
                    networkImages.add(Config.SHOP_IMAGE_URL +goods_photo.getPath()+goods_photo.getName());
                }
            }
            int size = networkImages.size();
            // With no images the banner is left untouched.
            if (size > 0) {
                mConvenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, networkImages);
                // Indicator dots and swiping are only enabled with two or more pages; a single
                // image is shown fixed.
                if (size >1) {
                    mConvenientBanner.setPageIndicator(new int[]{R.mipmap.icon_carousel_nor, R.mipmap.icon_carousel_sel})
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
        // Forwarded so share flows started from this screen receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
