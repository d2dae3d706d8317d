/*
 * Shows the detail of one listing and lets the user send an apply request for it, with the wording
 * chosen by the listing's proxyType. initData reads the listing id and entry action from the
 * launching intent and sets up a three-column image grid. startPresenter then asks
 * ProxyMinePresenter to load that id, and the answer comes back through showData, which fills the
 * labels from proxyType, isApply, type and rentType. Pressing the save button calls loadApplyData
 * with the session's project id and the listing id, and showApplyData closes the screen two
 * seconds after the reply. Tapping an image opens PlayPhotoActivity on the full image list.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ImageAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.ProxyMineContract;
import app.rmap.com.property.mvp.model.bean.ProxyMineApplyModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineModelBean;
import app.rmap.com.property.mvp.presenter.ProxyMinePresenter;
import app.rmap.com.property.utils.ComRecyclerViewDivider;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.ObservableScrollView;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ProxyMine2Activity extends BaseActivity<ProxyMineContract.View,ProxyMinePresenter>
        implements ProxyMineContract.View,View.OnClickListener {
    /**
     * Intent extra key for the listing id that is handed to the presenter.
     */
    public static final String TAG_ID = "id";
    public static final String TAG_ACTION = "action";//进入代理人界面地方  是从我的 还是从列表
    /**
     * showData only tests for ACTION_LIST. Any other value, including this one or a missing extra,
     * takes the branch that shows the address row and hides the save button.
     */
    public static final String ACTION_MINE = "1";
    public static final String ACTION_LIST = "2";
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_addressshop)
    LinearLayout mShopAddressLL;
    @BindView(R.id.tv_addressshop)
    TextView mShopAddress;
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
    @BindView(R.id.m_order_number)
    TextView mOrderNumber;
    @BindView(R.id.m_time)
    TextView mTime;
    @BindView(R.id.m_save)
    TextView mSave;
    @BindView(R.id.scrollview)
    ObservableScrollView mScrollView;
    @BindView(R.id.m_images)
    RecyclerView mRecyclerView;
    /**
     * Vertical three-column grid for the listing images, set up in initData.
     */
    GridLayoutManager gridLayoutManager;
    ImageAdapter adapter;

    private String id;
    private String action;//进入代理人界面地方  是从我的 还是从列表
    /**
     * Last image list received in showData. It stays null until a response with isHaveImg "1" and
     * a non-null image list arrives, and the image click handler does nothing while it is null or
     * empty.
     */
    private List<String> imagesData;
    private int imageHeight;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_proxymine2);
    }

    @Override
    public void initView() {
        // The @BindView fields stay null until this bind, and both initData and initListener
        // dereference them.
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        // A missing extra leaves id null, and startPresenter then loads nothing.
        id = getIntent().getStringExtra(TAG_ID);
        action = getIntent().getStringExtra(TAG_ACTION);

        // With a span count of 3, images fill rows of three; for example, seven images take three
        // rows holding 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(this,3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ImageAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // The divider thickness is the life_grid_bottom dimension rounded to whole pixels, drawn
        // in white.
        mRecyclerView.addItemDecoration(new ComRecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                Math.round(getResources().getDimension(R.dimen.life_grid_bottom)),
                ContextCompat.getColor(this, R.color.white)));

    }

    @Override
    public void initListener() {
        // The toolbar's left view gets this activity as its listener, and onClick treats the
        // header_layout_leftview_container id as "close the screen".
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this);
        mSave.setOnClickListener(this);

        /**
         * 图片浏览
         */
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // Ignores taps that arrive before any images have been stored.
                if (imagesData != null && imagesData.size() > 0) {
                    Intent intent = new Intent(ProxyMine2Activity.this, PlayPhotoActivity.class);
                    // The list is copied into an ArrayList because putStringArrayListExtra takes
                    // one. The receiving screen has to read the list under key "1000" and the
                    // tapped position under "1003".
                    intent.putStringArrayListExtra(String.valueOf(1000),new ArrayList<>(imagesData));
                    intent.putExtra(String.valueOf(1003), position);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public ProxyMinePresenter createPresenter () {
        return new ProxyMinePresenter();
    }

    @Override
    public void startPresenter () {
        // Skips loading when the intent carried no id, which leaves the layout's default texts on
        // screen.
        if(id != null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are handled only when NoFastClickUtils allows them; a tap it rejects is ignored
        // entirely.
        if(NoFastClickUtils.isAllowClick()) {
            switch (view.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;

                case R.id.m_save:
                    // Sends the current session's project id together with the listing id. The
                    // reply comes back through showApplyData.
                    mPresenter.loadApplyData(SessionHelper.getInstance().getProjectId(),id);
                    break;
            }
        }
    }

    /**
     * 拿到详情，还可以拿到更多图片
     * @param data
     */
    @Override
    public void showData(ProxyMineModelBean data) {
        // A null response is ignored and leaves every view as it was.
        if(data != null) {
            // An empty order number yields an empty label rather than the prefix on its own.
            mOrderNumber.setText(TextUtils.isEmpty(data.getOrderNumber())? "" : getString(R.string.qrcode_order_number)+data.getOrderNumber());
            mTvTitle.setText(data.getTitle());
            mTime.setText(data.getRecordDate());

            // proxyType "2" and "3" each get their own title, type row, area source and button
            // text, and every other value falls into the last branch. For "2" the area comes from
            // getLocation, the type row shows the carport number, and mTvfacing is not touched.
            if(data.getProxyType().equals("2")) {
                mToolbar.setMiddleText(getString(R.string.port_detail));
                mTvArea.setText(String.format("%s%s", data.getLocation(), getString(R.string.square_meters)));
                mTvType.setText(String.format("%s%s", getString(R.string.proxy_detail_local), data.getCarport_number()));
                mSave.setVisibility(View.VISIBLE);
                mSave.setText(getString(R.string.proxy_apply_see_car));

                mTitleOne.setText(getString(R.string.proxy_detail_carport_one));
                mTitleTwo.setText(getString(R.string.proxy_detail_carport_two));

            }else if(data.getProxyType().equals("3")) {
                mToolbar.setMiddleText(getString(R.string.shop_detail));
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

            }else {
                mToolbar.setMiddleText(getString(R.string.house_detail));
                mTvType.setText(String.format("%s%s", getString(R.string.proxy_detail_type), data.getHousehold()));
                mTvfacing.setText(String.format("%s%s", getString(R.string.proxy_detail_faceing), data.getOrientation()));
                mTvfacing.setVisibility(View.VISIBLE);
                mTvArea.setText(String.format("%s%s", data.getArea(), getString(R.string.square_meters)));
                mSave.setVisibility(View.VISIBLE);
                mSave.setText(getString(R.string.proxy_apply_see_house));

                mTitleOne.setText(getString(R.string.proxy_detail_house_one));
                mTitleTwo.setText(getString(R.string.proxy_detail_house_two));

            }

            // A listing already applied for (isApply "1") gets a grey, unclickable button with the
            // applied text, which overrides the text set above. Otherwise the background,
            // clickability and text are all set again, repeating the proxyType choice, so the
            // button does not keep a greyed state from an earlier value.
            if(!TextUtils.isEmpty(data.getIsApply()) && data.getIsApply().equals("1")) {
                mSave.setBackground(ContextCompat.getDrawable(this, R.color.text_gray_dark));
                mSave.setClickable(false);
                mSave.setText(getString(R.string.proxy_isApply));
            }else {
                mSave.setBackground(ContextCompat.getDrawable(this, R.drawable.shop_click));
                mSave.setClickable(true);
                if(data.getProxyType().equals("2")) {
                    mSave.setText(getString(R.string.proxy_apply_see_car));
                }else if(data.getProxyType().equals("3")) {
                    mSave.setText(getString(R.string.proxy_apply_see_shop));
                }else{
                    mSave.setText(getString(R.string.proxy_apply_see_house));
                }

            }

            // Only types "1" to "4" set the rent/sell label; any other value leaves it unchanged.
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

            // Types "1" and "3" show rent_money, and every other type shows sell_money in the 万元
            // format. For example, sell_money "120" gives "120万元".
            if (data.getType().equals("1") || data.getType().equals("3")) {
                // Shops show the rental term in years and a yearly price. For example, yearForRent
                // "3" gives "3年".
                if(data.getProxyType().equals("3")) {
                    mTvRentway.setVisibility(View.VISIBLE);
                    mTvRentway.setText(data.getYearForRent()+"年");
                    mTvMoney.setText(String.format("%s%s", data.getRent_money(), getString(R.string.pjm_ex_money_year)));
                }else {
                    if(!TextUtils.isEmpty(data.getRentType())) {
                        mTvRentway.setVisibility(View.VISIBLE);
                        // rentType "1", "2" and "3" choose month, day or hour wording. For
                        // example, rentType "1" with rent_money "1500" gives "1500元/" followed by
                        // the month string. Any other non-empty rentType makes the rent-way view
                        // visible but sets neither it nor the money text.
                        switch (data.getRentType()) {
                            case "1":
                                mTvRentway.setText(getString(R.string.month_rent));
                                mTvMoney.setText(String.format("%s元/%s", data.getRent_money(), getString(R.string.month)));
                                break;

                            case "2":
                                mTvRentway.setText(getString(R.string.day_rent));
                                mTvMoney.setText(String.format("%s元/%s", data.getRent_money(), getString(R.string.day)));
                                break;

                            case "3":
                                mTvRentway.setText(getString(R.string.hour_rent));
                                mTvMoney.setText(String.format("%s元/%s", data.getRent_money(), getString(R.string.hour)));
                                break;
                            default:
                                break;
                        }
                    }else {
                        // With no rentType the rent-way view is not made visible, and the price
                        // falls back to a per-month suffix.
                        mTvMoney.setText(data.getRent_money() + "元/月");
                    }

                }
            } else {
                mTvMoney.setText(String.format("%s万元", data.getSell_money()));
            }

            // This block runs after the proxyType and isApply blocks, so its save-button
            // visibility wins. Only the list entry keeps the button and shows the project contact;
            // every other entry hides the button and shows the address plus the listing's own
            // contact and phone instead.
            if (!TextUtils.isEmpty(action) && action.equals(ACTION_LIST)) {
                mTvLinkman.setText(data.getProjectUserName());
                mTvPhone.setText(data.getProjectUserPhone());
                mSave.setVisibility(View.VISIBLE);
            } else {
                mTvAddressll.setVisibility(View.VISIBLE);
                // Project name and applicant address are joined with no separator between them.
                mTvAddress.setText(data.getProject_name() + data.getApplyUserAddress());
                mSave.setVisibility(View.GONE);
                mTvLinkman.setText(data.getContacts_id());
                mTvPhone.setText(data.getPhone_number());
            }

            mTvBody.setText(data.getDescribe());


            // Images are replaced only when isHaveImg is "1" and a list is present. Otherwise both
            // the grid and imagesData keep whatever they held before.
            if(data.getIsHaveImg().equals("1") && data.getImages() != null) {
                imagesData = data.getImages();
                adapter.clearData();
                adapter.setData(data.getImages());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showApplyData(ProxyMineApplyModelBean data) {
        // Closes the screen 2000 ms after the apply reply arrives, using a Handler tied to the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
