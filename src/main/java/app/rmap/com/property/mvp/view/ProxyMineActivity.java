/*
 * Shows one listing's detail screen and lets the user apply for it or share it. The listing id and
 * an action flag come from the launching Intent, and startPresenter asks ProxyMinePresenter to
 * load that id. The presenter's reply arrives in showData, which fills the labels according to the
 * listing's proxy type, deal type, rent type and the action flag, and keeps the bean for sharing.
 * Scrolling fades the toolbar in over half the banner's height. The right header button toggles a
 * bottom sheet whose icons share through UMShareAPI. The apply button calls the presenter, and
 * showApplyData then disables the button and closes the screen after two seconds.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.holder.LocalImageHolderView;
import app.rmap.com.property.mvp.contract.ProxyMineContract;
import app.rmap.com.property.mvp.model.bean.ProxyMineApplyModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineModelBean;
import app.rmap.com.property.mvp.presenter.ProxyMinePresenter;
import app.rmap.com.property.utils.NoFastClickUtils;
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

//代招租详情
public class ProxyMineActivity extends BaseActivity<ProxyMineContract.View, ProxyMinePresenter> implements ObservableScrollView.ScrollViewListener, ProxyMineContract.View, View.OnClickListener {

    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_addressshop)
    LinearLayout mShopAddressLL;
    @BindView(R.id.tv_addressshop)
    TextView mShopAddress;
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
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_address)
    LinearLayout mTvAddressll;
    @BindView(R.id.m_title_one)
    TextView mTitleOne;
    @BindView(R.id.m_title_two)
    TextView mTitleTwo;
    @BindView(R.id.tv_linkman)
    TextView mTvLinkman;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_body)
    TextView mTvBody;
    @BindView(R.id.textview)
    TextView textView;
    @BindView(R.id.m_save)
    TextView mSave;

    @BindView(R.id.scrollview)
    ObservableScrollView mScrollView;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    /**
     * Scroll distance over which the toolbar fades in: half the banner's measured height, set on
     * the banner's first layout. If the banner measures 0 or 1 px this is 0, so the fading branch
     * of onScrollChanged never runs and no division by zero occurs.
     */
    private int imageHeight;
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
    /**
     * Controls the share sheet; it is built in initView from the bound llBottomSheet, and onClick
     * toggles it between expanded and collapsed.
     */
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Both values are read from the Intent extras TAG_ID and TAG_ACTION. A null id means nothing
     * is loaded, and a null action is treated like ACTION_MINE in showData.
     */
    private String id, action;
    /**
     * Last non-null bean passed to showData. share reads it and does nothing while it is still
     * null.
     */
    ProxyMineModelBean data;
    /**
     * Intent extra keys and the two action values; showData only tests for ACTION_LIST, so any
     * other action takes the "mine" layout.
     */
    public static final String TAG_ACTION = "action";
    public static final String ACTION_MINE = "1";//我的代中介
    public static final String ACTION_LIST = "2";//代中介广场
    public static final String TAG_ID = "id";

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_proxymine);
    }

    @Override
    public void initView() {
        // Binding must come first, because llBottomSheet is still null until ButterKnife assigns
        // the views.
        ButterKnife.bind(this);
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra(TAG_ID);
        action = getIntent().getStringExtra(TAG_ACTION);
    }

    @Override
    public void initListener() {
        mLeft.setOnClickListener(this);
        mSave.setOnClickListener(this);
        // The banner's height is known only after layout, so it is read in a one-shot global
        // layout callback.
        mConvenientBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once makes this run only for the first layout; later
                // relayouts do not change imageHeight.
                mConvenientBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = mConvenientBanner.getHeight();
                imageHeight = imageHeight / 2;//标题栏渐变的滑动距离取banner高度的一半
                // The scroll listener is attached only here, so onScrollChanged never runs with
                // imageHeight still unset.
                mScrollView.setScrollViewListener(ProxyMineActivity.this); //给ScrollView设置滑动监听
            }
        });
        mWxSheet.setOnClickListener(this);
        mFriendsSheet.setOnClickListener(this);
        mQQSheet.setOnClickListener(this);
        mQQspaceSheet.setOnClickListener(this);
        mCancelSheet.setOnClickListener(this);
        mRight.setOnClickListener(this);

    }

    @Override
    public ProxyMinePresenter createPresenter() {
        return new ProxyMinePresenter();
    }

    @Override
    public void startPresenter() {
        // initData must already have read id; without an id no request is sent and the screen
        // keeps its layout defaults.
        if (id != null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks that NoFastClickUtils rejects are dropped entirely, which also keeps the apply
        // request from being sent twice by a double tap.
        if (NoFastClickUtils.isAllowClick()) {
            switch (view.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.header_layout_rightview_container:
                    // The header button toggles the sheet; any state other than expanded, such as
                    // collapsed or settling, expands it.
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                case R.id.m_wx_sheet:
                    // The numbers passed to share select the target: 1 and 2 use the WEIXIN
                    // install check, and 3 and 4 use the QQ one.
                    share(1);
                    break;
                case R.id.m_friends_sheet:
                    share(2);
                    break;
                case R.id.m_save:
                    // The apply request needs both the session's current project id and this
                    // listing's id; the reply comes back through showApplyData.
                    mPresenter.loadApplyData(SessionHelper.getInstance().getProjectId(), id);
                    break;
                case R.id.m_qq_sheet:
                    share(3);
                    break;
                case R.id.m_qqspace_sheet:
                    share(4);
                    break;
                case R.id.m_cancel_sheet:
                    // Cancel only collapses the sheet and does nothing if it is not expanded.
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    break;
            }
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha grows linearly with scroll. For example, with a 600 px banner imageHeight is 300,
        // and y = 150 gives scale 0.5, alpha 127.5 and therefore 127 after the cast; from y = 301
        // on the toolbar stays fully opaque.
        if (y <= 0) {
            mToolbar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            textView.setTextColor(Color.argb((int) 0, 51, 51, 51));
        } else if (y > 0 && y <= imageHeight)//滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
        {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            mToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            textView.setTextColor(Color.argb((int) alpha, 51, 51, 51));
        } else {
            mToolbar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));//滑动到banner下面设置普通颜色
            textView.setTextColor(Color.argb((int) 255, 51, 51, 51));
        }
    }

    @Override
    public void showData(ProxyMineModelBean data) {
        // A null bean is ignored, so the previous content and the stored data stay as they were.
        if (data != null) {
            this.data = data;
            mTvTitle.setText(data.getTitle());
            mTvTime.setText(data.getRecordDate());
            // Proxy type "2" fills the carport fields (location area and carport number), "3" the
            // shop fields including the shop address row, and any other value the house fields.
            if (data.getProxyType().equals("2")) {
                textView.setText(getString(R.string.port_detail));
                mTvArea.setText(String.format("%s%s", data.getLocation(), getString(R.string.square_meters)));
                mTvType.setText(String.format("%s%s", getString(R.string.proxy_detail_local), data.getCarport_number()));
                mSave.setVisibility(View.VISIBLE);
                mSave.setText(getString(R.string.proxy_apply_see_car));
                mTitleOne.setText(getString(R.string.proxy_detail_carport_one));
                mTitleTwo.setText(getString(R.string.proxy_detail_carport_two));
            } else if (data.getProxyType().equals("3")) {
                textView.setText(getString(R.string.shop_detail));
                mTvType.setText(String.format("%s%s", getString(R.string.proxy_detail_type), data.getHousehold()));
                mTvfacing.setText(String.format("%s%s", getString(R.string.proxy_detail_faceing), data.getOrientation()));
                mTvfacing.setVisibility(View.VISIBLE);
                mTvArea.setText(String.format("%s%s", data.getArea(), getString(R.string.square_meters)));
                mSave.setVisibility(View.VISIBLE);
                mSave.setText(getString(R.string.proxy_apply_see_shop));
                mShopAddressLL.setVisibility(View.VISIBLE);
                mShopAddress.setText(data.getAddress());
                mTitleOne.setText(getString(R.string.proxy_detail_shop_one));
                mTitleTwo.setText(getString(R.string.proxy_detail_shop_two));
            } else {
                textView.setText(getString(R.string.house_detail));
                mTvType.setText(String.format("%s%s", getString(R.string.proxy_detail_type), data.getHousehold()));
                mTvfacing.setText(String.format("%s%s", getString(R.string.proxy_detail_faceing), data.getOrientation()));
                mTvfacing.setVisibility(View.VISIBLE);
                mTvArea.setText(String.format("%s%s", data.getArea(), getString(R.string.square_meters)));
                mSave.setVisibility(View.VISIBLE);
                mSave.setText(getString(R.string.proxy_apply_see_house));
                mTitleOne.setText(getString(R.string.proxy_detail_house_one));
                mTitleTwo.setText(getString(R.string.proxy_detail_house_two));
            }


            // An already-applied listing (isApply "1") gets a grey, non-clickable button with the
            // applied text. Otherwise the button is re-enabled and given the type-specific label
            // again, because a previous call may have replaced it.
            if (!TextUtils.isEmpty(data.getIsApply()) && data.getIsApply().equals("1")) {
                mSave.setBackground(ContextCompat.getDrawable(this, R.color.text_gray_dark));
                mSave.setClickable(false);
                mSave.setText(getString(R.string.proxy_isApply));
            } else {
                mSave.setBackground(ContextCompat.getDrawable(this, R.drawable.shop_click));
                mSave.setClickable(true);
                if (data.getProxyType().equals("2"))
                    mSave.setText(getString(R.string.proxy_apply_see_car));
                else if (data.getProxyType().equals("3"))
                    mSave.setText(getString(R.string.proxy_apply_see_shop));
                else
                    mSave.setText(getString(R.string.proxy_apply_see_house));
            }
            // Deal types "1" to "4" each pick a label; any other value leaves mTvRentsell's
            // previous text.
            switch (data.getType()) {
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
            // Deal types "1" and "3" show rent, and all others show the sale price in units of 万元.
            // For example, getSell_money "120" is shown as "120万元".
            if (data.getType().equals("1") || data.getType().equals("3")) {
                // Shops show the lease length in years and the rent per year, whatever the rent
                // type.
                if(data.getProxyType().equals("3")){
                        mTvRentway.setVisibility(View.VISIBLE);
                        mTvRentway.setText(data.getYearForRent()+"年");
                    mTvMoney.setText(String.format("%s%s", data.getRent_money(), getString(R.string.pjm_ex_money_year)));//租金
                }else if (!TextUtils.isEmpty(data.getRentType())) {
                    mTvRentway.setVisibility(View.VISIBLE);
                    switch (data.getRentType()) {
                        case "1":
                            mTvRentway.setText(getString(R.string.month_rent));
                            mTvMoney.setText(String.format("%s元/%s", data.getRent_money(), getString(R.string.month)));//租金
                            break;
                        case "2":
                            mTvRentway.setText(getString(R.string.day_rent));
                            mTvMoney.setText(String.format("%s元/%s", data.getRent_money(), getString(R.string.day)));//租金
                            break;
                        case "3":
                            mTvRentway.setText(getString(R.string.hour_rent));
                            mTvMoney.setText(String.format("%s元/%s", data.getRent_money(), getString(R.string.hour)));//租金
                            break;
                    }
                } else {
                    // With no rent type the rent is shown per month.
                    mTvMoney.setText(data.getRent_money() + "元/月");//租金
                }
            } else {
                mTvMoney.setText(String.format("%s万元", data.getSell_money()));
            }

            // Opened from the list (ACTION_LIST), the screen shows the project user's contact and
            // keeps the apply button. In any other case it shows the address row, hides the button
            // and shows the listing's own contact fields.
            if (!TextUtils.isEmpty(action) && action.equals(ACTION_LIST)) {
                mTvLinkman.setText(data.getProjectUserName());
                mTvPhone.setText(data.getProjectUserPhone());
                mSave.setVisibility(View.VISIBLE);
            } else {
                mTvAddressll.setVisibility(View.VISIBLE);
                mTvAddress.setText(data.getProject_name() + data.getApplyUserAddress());
                mSave.setVisibility(View.GONE);
                mTvLinkman.setText(data.getContacts_id());
                mTvPhone.setText(data.getPhone_number());
            }
            mTvBody.setText(data.getDescribe());
            // The banner is filled only when the bean says it has images and the list is non-null;
            // otherwise it keeps whatever pages it had.
            if (data.getIsHaveImg().equals("1") && data.getImages() != null) {
                List<String> net = data.getImages();
                int i = net.size();
                mConvenientBanner.setPages(
                        new CBViewHolderCreator<LocalImageHolderView>() {
                            @Override
                            public LocalImageHolderView createHolder() {
                                return new LocalImageHolderView();
                            }
                        }, net);
                // With more than one image, page indicators and manual paging are turned on. With
                // a single image paging is off, and no indicator is set here.
                if (i > 1) {
                    mConvenientBanner.setPageIndicator(new int[]{R.mipmap.icon_carousel_nor, R.mipmap.icon_carousel_sel})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器为水平居中
                    mConvenientBanner.setManualPageable(true);//设置是否可手动翻页
                } else {
                    mConvenientBanner.setManualPageable(false);
                }
            }
        }
    }

    @Override
    public void showApplyData(ProxyMineApplyModelBean data) {
        // Disabling the button first stops a second apply during the two seconds before the screen
        // closes.
        mSave.setClickable(false);
        // The Handler is bound to the looper of the calling thread, so finish runs on that thread
        // after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }

        }, 2000);//延迟时间
    }

    /**
     * type 1 shares to WEIXIN, 2 to WEIXIN_CIRCLE, 3 to QQ and 4 to QZONE; other values build the
     * web link but share nothing. The link carries the listing id and type=proxy. The thumbnail is
     * the first image when the bean has a non-empty image list. A toast is shown when the required
     * app is not installed.
     */
    private void share(int type) {
        if (data != null) {
            UMWeb web = new UMWeb("http://share.example:81/lxp/share.jsp?id=" + data.getId()+"&type=proxy");
            web.setTitle(data.getTitle());//标题
            web.setThumb(new UMImage(this, data.getIsHaveImg().equals("1") && data.getImages() != null && !data.getImages().isEmpty() ? data.getImages().get(0) : ""));  //缩略图
            web.setDescription(data.getDescribe());//描述
            switch (type) {
                case 1:
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN))
                        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                    else
                        showToast("未安装微信");
                    break;
                case 2:
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN))
                        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                    else
                        showToast("未安装微信");
                    break;
                case 3:
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ))
                        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                    else
                        showToast("未安装手机QQ");
                    break;
                case 4:
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ))
                        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                    else
                        showToast("未安装手机QQ");
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to UMShareAPI so it can handle returns from the
        // sharing apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
