/*
 * Shows one product read from the launching intent and lets the user order it. Its price options
 * appear as tags in a bottom sheet, where the user picks an option and a quantity from 1 to 999
 * before submitting through the presenter. Option choice, quantity and total are linked through
 * the fields singleMoney, number, suttle and sumMoney. A singleMoney of 0 means no option is
 * chosen yet; in that state the plus and minus buttons do nothing and the buy button stays
 * disabled. On a successful order the screen sets a session refresh flag and closes two seconds
 * later. Scrolling fades the custom toolbar in across the first half of the header image's height.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ShopListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.ShopContract;
import app.rmap.com.property.mvp.model.bean.MainThreeHotShopFragmentModelBean;
import app.rmap.com.property.mvp.model.bean.ShopModelBean;
import app.rmap.com.property.mvp.presenter.ShopPresenter;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.utils.ShopTagRecyclerViewDivider;
import app.rmap.com.property.widget.FragmentDialogCom;
import app.rmap.com.property.widget.ObservableScrollView;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class ShopActivity extends BaseActivity<ShopContract.View,ShopPresenter> implements ShopContract.View, View.OnClickListener,
        FragmentDialogCom.ClickComFgmtDialogListener, ObservableScrollView.ScrollViewListener{

    @BindView(R.id.parent)
    CoordinatorLayout mParent;
    @BindView(R.id.imageview)
    ImageView mImageView;
    @BindView(R.id.m_image)
    ImageView mImageSmall;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_money)
    TextView mMoney;
    @BindView(R.id.m_weight)
    TextView mWeight;
    @BindView(R.id.m_sum_money)
    TextView mSumMoney;
    @BindView(R.id.m_context)
    TextView mContext;
    @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.m_company)
    TextView mCompany;
    @BindView(R.id.m_click_buy)
    TextView mClickBuy;
    @BindView(R.id.scrollview)
    ObservableScrollView mScrollView;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.textview)
    TextView textView;
    @BindView(R.id.m_com)
    LinearLayout mCom;
    @BindView(R.id.m_top)
    TextView mTop;
    @BindView(R.id.m_tran)
    View mTran;
    @BindView(R.id.m_click_phone)
    FrameLayout mClickPhone;
    @BindView(R.id.m_click)
    TextView mClick;
    @BindView(R.id.m_add)
    ImageView mAdd;
    @BindView(R.id.m_sub)
    ImageView mSub;
    @BindView(R.id.m_close_sheet)
    ImageView mCloseSheet;
    @BindView(R.id.m_sum)
    TextView mSum;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.header_layout_leftview_container)
    RelativeLayout mBack;

    /**
     * Comes from the intent extras and is dereferenced throughout initData and initListener, so it
     * must be present.
     */
    MainThreeHotShopFragmentModelBean data;
    /**
     * When true, the survey link mTop replaces the mCom block, and the header shows a fixed
     * drawable instead of the product image.
     */
    boolean isTop;

    BottomSheetBehavior behavior;
    ShopListAdapter adapter;

    FlexboxLayoutManager flexboxLayoutManager;
    /**
     * Holds half of the header image's measured height, set once after layout; this is the scroll
     * distance over which the toolbar fades in.
     */
    private int imageHeight;
    String phone;
    /**
     * Always recomputed as number times singleMoney by updateSumMoney.
     */
    int sumMoney;
    /**
     * The order quantity, kept between 1 and 999 by the plus and minus handlers.
     */
    int number;
    /**
     * The unit price of the chosen option, parsed from its money string; it stays 0 until an
     * option is chosen.
     */
    int singleMoney;
    /**
     * 净重
     */
    String suttle;
    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        setupUI(mParent);

        // The launcher must put a Serializable under "data"; "isTop" is optional, and
        // Bundle.getBoolean returns false when the key is absent.
        Bundle bundle = getIntent().getExtras();
        data = (MainThreeHotShopFragmentModelBean)bundle.getSerializable("data");
        isTop = bundle.getBoolean("isTop");
    }

    @Override
    public void initView() {
        // Only the isTop case changes visibility; otherwise the layout's own defaults for mTop and
        // mCom stay in place.
        if(isTop){
            mTop.setVisibility(View.VISIBLE);
            mCom.setVisibility(View.GONE);
        }

        behavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // onSlide reports 0 when the sheet is collapsed and up to 1 when it is expanded.
                // mTran shows while the sheet is open at all and hides again at 0. Negative
                // offsets leave it unchanged. The visibility checks avoid setting the same state
                // twice.
                if(slideOffset==0&&mTran.getVisibility()== View.VISIBLE){
                    mTran.setVisibility(View.GONE);
                }

                if(slideOffset>0&& mTran.getVisibility()==View.GONE){
                    mTran.setVisibility(View.VISIBLE);
                }
            }
        });
        /**
         * -----------------------flexboxLayout----------------------------------------------
         */
        flexboxLayoutManager = new FlexboxLayoutManager(this);
        // A row direction with wrapping makes the option tags flow left to right and continue on a
        // new line when a row is full.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);

        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        mRvTag.setLayoutManager(flexboxLayoutManager);
        // The divider spaces the tags using the com_padding dimension, rounded to whole pixels,
        // and paints the gaps white.
        mRvTag.addItemDecoration(new ShopTagRecyclerViewDivider(
                this,
                1, Math.round(getResources().getDimension(R.dimen.com_padding)),
                ContextCompat.getColor(this,R.color.white))
        );



        //创建并设置Adapter
        adapter = new ShopListAdapter(this);
        mRvTag.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Only the large header depends on isTop; the small image inside the sheet always shows
        // the product image.
        if(isTop){
            Glide.with(this)
                    .load(R.drawable.pic_top_shop_goods)
                    .into(mImageView);
        }else {
            Glide.with(this)
                    .load(data.getImage())
                    .into(mImageView);
        }

        Glide.with(this)
                .load(data.getImage())
                .into(mImageSmall);

        mTitle.setText(data.getName());


        // Price and weight shown at the top come from the first option, so getMoneys() must not be
        // empty. Each element is cast to MoneysEntity because the list is read without a usable
        // element type.
        mMoney.setText("\uffe5"+((MainThreeHotShopFragmentModelBean.MoneysEntity)data.getMoneys().get(0)).getMoney());
        mWeight.setText("\u51c0\u91cd\uff1a"+((MainThreeHotShopFragmentModelBean.MoneysEntity)data.getMoneys().get(0)).getSuttle());

        mContext.setText(data.getContent());
        textView.setText(data.getName());

        phone = data.getPhone();

        mCompany.setText(data.getCompany());
        mName.setText(data.getName());

        // Clearing before setting makes the tag list show exactly this product's options, and
        // notifyDataSetChanged redraws it.
        adapter.clearData();
        adapter.setData(data.getMoneys());
        adapter.notifyDataSetChanged();

        // Quantity starts at 1, but the total stays unset until an option is chosen.
        mSum.setText("1");
        number = 1;
    }

    @Override
    public void initListener() {
        // Choosing a tag enables and restyles the buy button, takes that option's price, resets
        // the quantity to 1 and recomputes the total. For example, an option with money "25" gives
        // singleMoney 25, number 1 and a total of 25.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {

                mClickBuy.setTextColor(ContextCompat.getColor(ShopActivity.this,R.color.text_red_light));
                mClickBuy.setBackgroundResource(R.drawable.shop_click);
                mClickBuy.setClickable(true);

                // The option's money string must be a whole number, because Integer.parseInt does
                // not accept decimals.
                singleMoney = Integer.parseInt(((MainThreeHotShopFragmentModelBean.MoneysEntity)object).getMoney());
                resetSum();
                updateSumMoney();
                suttle = ((MainThreeHotShopFragmentModelBean.MoneysEntity)object).getSuttle();
            }
        });

        mBack.setOnClickListener(this);
        mClick.setOnClickListener(this);
        mClickPhone.setOnClickListener(this);
        mTop.setOnClickListener(this);

        /**
         * 布局完成后
         */
        mImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs only once, on the first layout pass that
                // has a real height.
                mImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mImageView.getHeight();
                //标题栏渐变的距离取图片高度的一半
                imageHeight = imageHeight / 2;

                // The scroll listener is attached only after imageHeight is known, so the fade
                // always uses the measured distance.
                mScrollView.setScrollViewListener(ShopActivity.this);
            }
        });
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen option, singleMoney is 0 and tapping plus does nothing.
                if(singleMoney!=0){
                    // The minus button is re-enabled once the quantity can rise above 1.
                    if(!mSub.isClickable()){
                        mSub.setClickable(true);
                        mSub.setImageResource(R.drawable.btn_subtract_sel);
                    }
                    // At 999 the quantity stays unchanged and only a toast appears.
                    if(number+1>999){
                        showToast("\u8d85\u51fa\u6700\u5927\u6570\u91cf\u9650\u5236");
                    }else{
                        number = number+1;
                        mSum.setText(""+number);
                        updateSumMoney();
                    }

                }
            }
        });
        mSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(singleMoney!=0){
                    // Reaching 1 disables minus, so the quantity cannot drop below 1. For example,
                    // going from 2 to 1 disables minus and its image switches to the normal state.
                    number = number-1;
                    mSum.setText(""+number);
                    if(number<=1){
                        mSub.setClickable(false);
                        mSub.setImageResource(R.drawable.btn_subtract_nor);
                    }
                    updateSumMoney();
                }
            }
        });

        // Minus starts disabled because the quantity starts at 1.
        mSub.setClickable(false);

        mCloseSheet.setOnClickListener(this);
        mClickBuy.setOnClickListener(this);
        // Buy stays disabled until an option is chosen, either by a tag tap or by the
        // single-option case below.
        mClickBuy.setClickable(false);

        // A product with exactly one option selects it automatically, running the same steps as a
        // tag tap.
        if(data.getMoneys().size()==1){
            mClickBuy.setTextColor(ContextCompat.getColor(ShopActivity.this,R.color.text_red_light));
            mClickBuy.setBackgroundResource(R.drawable.shop_click);
            mClickBuy.setClickable(true);

            singleMoney = Integer.parseInt(((MainThreeHotShopFragmentModelBean.MoneysEntity)data.getMoneys().get(0)).getMoney());
            resetSum();
            updateSumMoney();
            suttle =((MainThreeHotShopFragmentModelBean.MoneysEntity)data.getMoneys().get(0)).getSuttle();

        }
    }

    @Override
    public void onClick(View v) {
        // Every case here is gated: when NoFastClickUtils.isAllowClick() returns false, the tap is
        // ignored.
        if(NoFastClickUtils.isAllowClick()){
            switch (v.getId()){
                case R.id.m_top:
                    // The survey entry, shown only when isTop is true, opens WebActivity with a
                    // title and a url passed as extras.
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("title","\u95ee\u5377\u8c03\u67e5\u514d\u8d39\u8bd5\u7528");
                    intent.putExtra("url","https://www.lediaocha.com/pc/s/jggwyj");
                    startActivity(intent);
                    break;
                case R.id.m_click_phone:
                    // The phone entry only asks for confirmation; the call itself is placed in
                    // onClickComFgmtDialog.
                    showComFragmentDialog(false,"\u662f\u5426\u62e8\u6253\u7535\u8bdd\uff1f");
                    break;
                case R.id.m_click:
                    // The same button toggles the sheet: it collapses the sheet when expanded and
                    // expands it in any other state.
                    if(behavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }else{
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                case R.id.m_close_sheet:
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                case R.id.m_click_buy:
                    // The order sends the product id, quantity, the chosen option's weight, the
                    // unit price and the session's project and house ids. Its outcome returns
                    // through showData or showErrData.
                    mPresenter.loadData(data.getId(),number,suttle,singleMoney, SessionHelper.getInstance().getProjectId(),SessionHelper.getInstance().getHouseId());


                    break;
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClickComFgmtDialog(int view) {
        // Dials the phone stored in initData with a "+" prefix. ACTION_CALL places the call
        // directly and needs the CALL_PHONE permission.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:+"+phone)));
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The toolbar's alpha follows the scroll offset. With a fade distance of 400 and y of 100,
        // the scale is 0.25 and the alpha is 63 (truncated from 63.75). At y of 0 or less the
        // toolbar is fully transparent, and past 400 it is opaque.
        if (y <= 0) {   //设置标题的背景颜色
            mToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            textView.setTextColor(Color.argb(0, 51, 51, 51));

        } else if (y > 0 && y <= imageHeight) { //滑动距离小于渐变距离时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            textView.setTextColor(Color.argb((int) alpha, 51, 51, 51));
            mToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {    //滑动超过渐变距离后设置普通颜色
            mToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            textView.setTextColor(Color.argb(255, 51, 51, 51));

        }
    }

    public void updateSumMoney(){
        // For example, a quantity of 3 at a unit price of 25 gives a total of 75.
        sumMoney = number*singleMoney;
        mSumMoney.setText("\uffe5"+sumMoney);
    }

    /**
     * Sets the quantity back to 1 and disables minus, the state every newly chosen option starts
     * from.
     */
    public void resetSum(){
        number =1;
        mSum.setText(""+number);
        if(number<=1){
            mSub.setClickable(false);
            mSub.setImageResource(R.drawable.btn_subtract_nor);
        }
    }

    @Override
    public void showData(ShopModelBean data) {
        // On success the session's refresh flag is set and buy is disabled, so the same screen
        // cannot submit again before it closes 2000 ms later.
        SessionHelper.getInstance().setIsTwoRefresh(true);
        mClickBuy.setClickable(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShopActivity.this.finish();
            }
        }, 2000);
    }

    @Override
    public void showErrData(ShopModelBean data) {

    }
}
