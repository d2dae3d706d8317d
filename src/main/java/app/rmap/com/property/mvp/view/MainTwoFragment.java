/*
 * Runs the second home tab: a grid of service shortcuts, a rotating top banner, and up to three
 * rows for the user's latest repair, complaint or help requests. The presenter from
 * createPresenter loads data through loadData and answers through showData for the request rows
 * and showBannerTopData for the banner. Pull-to-refresh and a one-shot session flag checked in
 * onStart start the same reload. Banner rotation follows the lifecycle, starting in onResume and
 * stopping in onPause, and depends on bannerTopSize set by showBannerTopData. Each shortcut click
 * goes through onClick, which checks the session's house state and the community's enabled feature
 * codes before opening a screen, and expects the host activity to be MainActivity.
 */
package app.rmap.com.property.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseFragment;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.holder.LocalUrlImageHolderView;
import app.rmap.com.property.mvp.complain.ComplainActivity;
import app.rmap.com.property.mvp.complain.ComplainMineActivity;
import app.rmap.com.property.mvp.contract.MainTwoFragmentContract;
import app.rmap.com.property.mvp.decoration.DecApplyActivity;
import app.rmap.com.property.mvp.fee.FeeHouseDetailListActivity;
import app.rmap.com.property.mvp.help.HelpActivity;
import app.rmap.com.property.mvp.help.HelpMineActivity;
import app.rmap.com.property.mvp.household.HouseholdActivity;
import app.rmap.com.property.mvp.main.BannerBean;
import app.rmap.com.property.mvp.model.bean.MainTwoFragmentModelBean;
import app.rmap.com.property.mvp.presenter.MainTwoFragmentPresenter;
import app.rmap.com.property.mvp.repair.RepairActivity;
import app.rmap.com.property.mvp.repair.RepairMineActivity;
import app.rmap.com.property.mvp.shop.StoreListActivity;
import app.rmap.com.property.mvp.visit.QRCodeActivity;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Serves as the MVP view for its presenter and as the one click handler for all ten shortcut
 * tiles, which initListener registers with this instance.
 */
public class MainTwoFragment extends BaseFragment<MainTwoFragmentContract.View, MainTwoFragmentPresenter> implements MainTwoFragmentContract.View, View.OnClickListener {

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "MainTwoFragment";
    TextView mTvRepair;//报修
    TextView mTvHelp;//求助
    TextView mTvComplain;//投诉
    TextView mTvPay;//物业缴费
    TextView mTvQrcode;//通行码
    TextView mTvPropertyManaged;//代缴物业
    TextView mTvHousekeeping;//家政
    TextView mTvDec;//装修申报
    ConvenientBanner mConvenientBanner;
    /**
     * Number of banner pages from the last non-null banner list. It stays 0 until banner data
     * arrives, so onResume starts no rotation before then; rotation needs more than one page.
     */
    private int bannerTopSize;
    RefreshLayout mRefreshLayout;
    private String mParam1;
    private String mParam2;
    /**
     * Optional host callback used by onButtonPressed; onDetach sets it to null so the fragment
     * keeps no reference to a detached activity.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Root view inflated in onCreateView and used as the ButterKnife binding target.
     */
    private View view;
    //最新消息布局
    LinearLayout m1NewLl, m2NewLl, m3NewLl;
    //图标
    ImageView m1TypeImage, m2TypeImage, m3TypeImage;
    //申办类型
    TextView m1Type, m2Type, m3Type;
    //门牌号码
    TextView m1Address, m2Address, m3Address;
    //时间
    TextView m1Time, m2Time, m3Time;
    //状态
    TextView m1Status, m2Status, m3Status;
    /**
     * Shop and smart-space tiles; their clicks go to onClick like the others, but there they pass
     * only the house checks and no feature code.
     */
    TextView mTvShop;
    TextView mTvSmartSpace;

    public MainTwoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_main_two, container, false);
        // Binds the view fields to this root layout, so it has to run before any code that touches
        // those fields.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Consumes the session flag: clearing it before the reload means one refresh request
        // causes one reload, no matter how often the fragment restarts afterwards.
        if (SessionHelper.getInstance().isTwoRefresh()) {
            SessionHelper.getInstance().setIsTwoRefresh(false);
            mPresenter.loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotates the banner every 2000 ms only when it is idle and has more than one page; with 0
        // or 1 page nothing turns. Example: after three banners have loaded, coming back to this
        // screen resumes rotation.
        if (mConvenientBanner.isTurning() == false & bannerTopSize > 1) {
            mConvenientBanner.startTurning(2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops rotation while the fragment is not in the foreground; onResume starts it again.
        if (mConvenientBanner.isTurning()) {
            mConvenientBanner.stopTurning();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads the same data as the first load; showData later calls
        // finishRefresh to end the refresh indicator.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.loadData();
            }
        });
        // All ten tiles share this fragment as their listener, and onClick tells them apart by
        // view id.
        mTvRepair.setOnClickListener(this);
        mTvShop.setOnClickListener(this);
        mTvHelp.setOnClickListener(this);
        mTvComplain.setOnClickListener(this);
        mTvPay.setOnClickListener(this);
        mTvQrcode.setOnClickListener(this);
        mTvPropertyManaged.setOnClickListener(this);
        mTvHousekeeping.setOnClickListener(this);
        mTvSmartSpace.setOnClickListener(this);
        mTvDec.setOnClickListener(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public MainTwoFragmentPresenter createPresenter() {
        return new MainTwoFragmentPresenter();
    }

    @Override
    public void startPresenter() {
        // First load; the results come back through showData and showBannerTopData.
        mPresenter.loadData();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the uri it receives.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MainTwoFragment.
     */
    public static MainTwoFragment newInstance(String param1, String param2) {
        // Keeps both values in the arguments bundle rather than in fields, so onCreate reads them
        // from getArguments(), which the framework keeps when it recreates the fragment.
        MainTwoFragment fragment = new MainTwoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onButtonPressed(Uri uri) {
        // Does nothing when no listener is set, including after onDetach has cleared it.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void showData(List<MainTwoFragmentModelBean> list) {
        // Ends the pull-to-refresh animation first, so it stops even when the list is null or
        // empty.
        mRefreshLayout.finishRefresh();
        // Hides the rows that have no item: null or empty hides all three, one item hides rows 2
        // and 3, two items hide row 3. Three or more items hide nothing, and items past the third
        // are never shown.
        if (list == null) {
            m1NewLl.setVisibility(View.GONE);
            m2NewLl.setVisibility(View.GONE);
            m3NewLl.setVisibility(View.GONE);
        } else if (list.size() == 0) {
            m1NewLl.setVisibility(View.GONE);
            m2NewLl.setVisibility(View.GONE);
            m3NewLl.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            m2NewLl.setVisibility(View.GONE);
            m3NewLl.setVisibility(View.GONE);
        } else if (list.size() == 2) {
            m3NewLl.setVisibility(View.GONE);
        }
        // Row 1 shows list index 0. It is set visible again here because an earlier call with a
        // shorter list may have hidden it.
        if (list != null) {
            if (list.size() > 0) {
                MainTwoFragmentModelBean bean = list.get(0);
                m1NewLl.setVisibility(View.VISIBLE);
                // Declared final so the click listener below can capture it; the switch on request
                // type picks the screen it opens.
                final Intent intent = new Intent();
                switch (bean.getType()) {
                    // Repair items fill the two text views from house address and record date,
                    // while complaint and help items below put title and create time into the same
                    // views.
                    case "apply_repair":
                        m1Address.setText(bean.getHouse_address());
                        m1Time.setText(bean.getRecordDate());
                        m1Type.setText(getString(R.string.repair_latest));
                        Glide.with(this).load(R.drawable.icon_repair_small).into(m1TypeImage);
                        intent.setClass(getContext(), RepairMineActivity.class);
                        break;
                    case "apply_complain":
                        m1Address.setText(bean.getTitle());
                        m1Time.setText(bean.getCreateTime());
                        m1Type.setText(getString(R.string.complain_latest));
                        Glide.with(this).load(R.drawable.icon_complain_small).into(m1TypeImage);
                        intent.setClass(getContext(), ComplainMineActivity.class);
                        break;
                    case "apply_help":
                        m1Address.setText(bean.getTitle());
                        m1Time.setText(bean.getCreateTime());
                        m1Type.setText(getString(R.string.help_latest));
                        Glide.with(this).load(R.drawable.icon_help_small).into(m1TypeImage);
                        intent.setClass(getContext(), HelpMineActivity.class);
                        break;
                }
                // Each target screen gets the request's id under the same key "id".
                intent.putExtra("id", bean.getId());
                // Replaces any listener set by an earlier call, so tapping the row opens the item
                // it shows now.
                m1NewLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(intent);
                    }
                });
                // Maps the status code to a label, text color and background: "1" to status_apply,
                // "2" to status_underway, "3" to status_visit, "4" to begin_work, "5" to
                // please_star. Codes 2 to 4 share one text color but each has its own background
                // drawable.
                switch (bean.getStatus()) {
                    case "1":
                        m1Status.setText(getString(R.string.status_apply));
                        m1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_1));
                        m1Status.setBackgroundResource(R.drawable.status_1);
                        break;
                    case "2":
                        m1Status.setText(getString(R.string.status_underway));
                        m1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_234));
                        m1Status.setBackgroundResource(R.drawable.status_2);
                        break;
                    case "3":
                        m1Status.setText(getString(R.string.status_visit));
                        m1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_234));
                        m1Status.setBackgroundResource(R.drawable.status_3);
                        break;
                    case "4":
                        m1Status.setText(getString(R.string.begin_work));
                        m1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_234));
                        m1Status.setBackgroundResource(R.drawable.status_4);
                        break;
                    case "5":
                        m1Status.setText(getString(R.string.please_star));
                        m1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_5));
                        m1Status.setBackgroundResource(R.drawable.status_5);
                        break;
                    // Any status outside "1" to "5" lands here and shows the already_star label
                    // with the status_6 styling.
                    default:
                        m1Status.setText(getString(R.string.already_star));
                        m1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_6));
                        m1Status.setBackgroundResource(R.drawable.status_6);
                        break;
                }
            }
        }
        // Row 2 follows the same steps as row 1 with list index 1 and is filled only when at least
        // two items exist.
        if (list != null) {
            if (list.size() > 1) {
                MainTwoFragmentModelBean bean = list.get(1);
                m2NewLl.setVisibility(View.VISIBLE);
                // Captured by row 2's click listener, as in row 1.
                final Intent intent = new Intent();
                switch (bean.getType()) {
                    case "apply_repair":
                        m2Address.setText(bean.getHouse_address());
                        m2Time.setText(bean.getRecordDate());
                        m2Type.setText(getString(R.string.repair_latest));
                        Glide.with(this).load(R.drawable.icon_repair_small).into(m2TypeImage);
                        intent.setClass(getContext(), RepairMineActivity.class);
                        break;
                    case "apply_complain":
                        m2Address.setText(bean.getTitle());
                        m2Time.setText(bean.getCreateTime());
                        m2Type.setText(getString(R.string.complain_latest));
                        Glide.with(this).load(R.drawable.icon_complain_small).into(m2TypeImage);
                        intent.setClass(getContext(), ComplainMineActivity.class);
                        break;
                    case "apply_help":
                        m2Address.setText(bean.getTitle());
                        m2Time.setText(bean.getCreateTime());
                        m2Type.setText(getString(R.string.help_latest));
                        Glide.with(this).load(R.drawable.icon_help_small).into(m2TypeImage);
                        intent.setClass(getContext(), HelpMineActivity.class);
                        break;
                }
                intent.putExtra("id", bean.getId());
                // Replaces row 2's previous listener so it opens the item shown now.
                m2NewLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(intent);
                    }
                });
                switch (bean.getStatus()) {
                    case "1":
                        m2Status.setText(getString(R.string.status_apply));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_pink_light));
                        break;
                    case "2":
                        m2Status.setText(getString(R.string.status_underway));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_purple_light));
                        break;
                    case "3":
                        m2Status.setText(getString(R.string.status_visit));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_cyan_light));
                        break;
                    case "4":
                        m2Status.setText(getString(R.string.begin_repair));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_gold_light));
                        break;
                }
                // Applies the same status mapping as row 1, including the background drawable and
                // the default case.
                switch (bean.getStatus()) {
                    case "1":
                        m2Status.setText(getString(R.string.status_apply));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_1));
                        m2Status.setBackgroundResource(R.drawable.status_1);
                        break;
                    case "2":
                        m2Status.setText(getString(R.string.status_underway));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_234));
                        m2Status.setBackgroundResource(R.drawable.status_2);
                        break;
                    case "3":
                        m2Status.setText(getString(R.string.status_visit));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_234));
                        m2Status.setBackgroundResource(R.drawable.status_3);
                        break;
                    case "4":
                        m2Status.setText(getString(R.string.begin_work));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_234));
                        m2Status.setBackgroundResource(R.drawable.status_4);
                        break;
                    case "5":
                        m2Status.setText(getString(R.string.please_star));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_5));
                        m2Status.setBackgroundResource(R.drawable.status_5);
                        break;
                    default:
                        m2Status.setText(getString(R.string.already_star));
                        m2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_6));
                        m2Status.setBackgroundResource(R.drawable.status_6);
                        break;
                }

            }
        }
        // Row 3 uses list index 2 and is filled only when the list holds three or more items.
        if (list != null) {
            if (list.size() > 2) {
                MainTwoFragmentModelBean bean = list.get(2);
                m3NewLl.setVisibility(View.VISIBLE);
                // Captured by row 3's click listener; the type switch sets its target screen.
                final Intent intent = new Intent();
                switch (bean.getType()) {
                    case "apply_repair":
                        m3Address.setText(bean.getHouse_address());
                        m3Time.setText(bean.getRecordDate());
                        m3Type.setText(getString(R.string.repair_latest));
                        Glide.with(this).load(R.drawable.icon_repair_small).into(m3TypeImage);
                        intent.setClass(getContext(), RepairMineActivity.class);
                        break;
                    case "apply_complain":
                        m3Address.setText(bean.getTitle());
                        m3Time.setText(bean.getCreateTime());
                        m3Type.setText(getString(R.string.complain_latest));
                        Glide.with(this).load(R.drawable.icon_complain_small).into(m3TypeImage);
                        intent.setClass(getContext(), ComplainMineActivity.class);
                        break;
                    case "apply_help":
                        m3Address.setText(bean.getTitle());
                        m3Time.setText(bean.getCreateTime());
                        m3Type.setText(getString(R.string.help_latest));
                        Glide.with(this).load(R.drawable.icon_help_small).into(m3TypeImage);
                        intent.setClass(getContext(), HelpMineActivity.class);
                        break;
                }
                intent.putExtra("id", bean.getId());
                intent.putExtra("id", bean.getId());
                // Opens the screen chosen by type, passing this item's id.
                m3NewLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(intent);
                    }
                });
                switch (bean.getStatus()) {
                    case "1":
                        m3Status.setText(getString(R.string.status_apply));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_pink_light));
                        break;
                    case "2":
                        m3Status.setText(getString(R.string.status_underway));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_purple_light));
                        break;
                    case "3":
                        m3Status.setText(getString(R.string.status_visit));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_cyan_light));
                        break;
                    case "4":
                        m3Status.setText(getString(R.string.begin_repair));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_gold_light));
                        break;
                }
                // Same status mapping as rows 1 and 2, with the default covering every other code.
                switch (bean.getStatus()) {
                    case "1":
                        m3Status.setText(getString(R.string.status_apply));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_1));
                        m3Status.setBackgroundResource(R.drawable.status_1);
                        break;
                    case "2":
                        m3Status.setText(getString(R.string.status_underway));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_234));
                        m3Status.setBackgroundResource(R.drawable.status_2);
                        break;
                    case "3":
                        m3Status.setText(getString(R.string.status_visit));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_234));
                        m3Status.setBackgroundResource(R.drawable.status_3);
                        break;
                    case "4":
                        m3Status.setText(getString(R.string.begin_work));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_234));
                        m3Status.setBackgroundResource(R.drawable.status_4);
                        break;
                    case "5":
                        m3Status.setText(getString(R.string.please_star));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_5));
                        m3Status.setBackgroundResource(R.drawable.status_5);
                        break;
                    default:
                        m3Status.setText(getString(R.string.already_star));
                        m3Status.setTextColor(ContextCompat.getColor(getContext(), R.color.status_6));
                        m3Status.setBackgroundResource(R.drawable.status_6);
                        break;
                }

            }

        }

    }


    @Override
    public void showBannerTopData(List<BannerBean> list) {
        // A null list leaves the banner's pages and bannerTopSize as they were.
        if (list != null) {
            // Saved so that onResume can later decide whether to restart rotation.
            bannerTopSize = list.size();
            // The creator builds a new LocalUrlImageHolderView for each page.
            mConvenientBanner.setPages(
                    new CBViewHolderCreator<LocalUrlImageHolderView>() {
                        @Override
                        public LocalUrlImageHolderView createHolder() {
                            return new LocalUrlImageHolderView();
                        }
                    }, list);
            // More than one page gets a centered indicator with normal and selected icons and
            // allows swiping; one page or none turns manual paging off. Example: 3 banners get
            // dots, swiping and rotation, while 1 banner stays still.
            if (bannerTopSize > 1) {
                //设置指示器
                mConvenientBanner
                        .setPageIndicator(new int[]{R.mipmap.icon_carousel_nor, R.mipmap.icon_carousel_sel})
                        //设置指示器位置（左、中、右）
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                mConvenientBanner.setManualPageable(true);
            } else {
                mConvenientBanner.setManualPageable(false);//设置不能手动影响
            }
            // Starts the 2000 ms rotation at once when data arrives after onResume has already
            // run, since that check saw bannerTopSize still 0.
            if (mConvenientBanner.isTurning() == false && bannerTopSize > 1) {
                mConvenientBanner.startTurning(2000);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Each tile uses the same gate in order: when isVerifyHouse is true the host shows the
        // update-house dialog; otherwise a user without a house gets the not-house dialog; only
        // after both can a feature-code check run. The casts need the host activity to be
        // MainActivity, or a ClassCastException is thrown.
        switch (view.getId()) {
            case R.id.m_tv_repair://报修
                // Repair also needs the house methods to contain "0122". Without it a dialog says
                // the community has not enabled the feature, so RepairActivity opens only after
                // all three checks pass.
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else if (!SessionHelper.getInstance().getHouseMethods().contains("0122")) {
                    showComFragmentDialog("小区暂未开通此功能");
                } else {
                    Intent intent = new Intent(getContext(), RepairActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            // The shop needs only the two house checks and no feature code.
            case R.id.m_tv_shop://在线商城
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else {
                    StoreListActivity.show(getContext());
                }
                break;
            // Help needs code "0120" before HelpActivity opens.
            case R.id.m_tv_help://求助
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else if (!SessionHelper.getInstance().getHouseMethods().contains("0120")) {
                    showComFragmentDialog("小区暂未开通此功能");
                } else {
                    Intent intent = new Intent(getContext(), HelpActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            // Complaint needs code "0119" before ComplainActivity opens.
            case R.id.m_tv_complain://投诉
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else if (!SessionHelper.getInstance().getHouseMethods().contains("0119")) {
                    showComFragmentDialog("小区暂未开通此功能");
                } else {
                    Intent intent = new Intent(getContext(), ComplainActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            // Payment opens the fee list for the session's current house id and checks no feature
            // code.
            case R.id.m_tv_pay://物业缴费
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else {
                    FeeHouseDetailListActivity.show(getContext(), SessionHelper.getInstance().getHouseId());
                }
                break;
            // The pass code screen needs code "0135" and is started through the host activity.
            case R.id.m_tv_qrcode://通行码
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else if (!SessionHelper.getInstance().getHouseMethods().contains("0135")) {
                    showComFragmentDialog("小区暂未开通此功能");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), QRCodeActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            // Proxy property payment needs only the two house checks.
            case R.id.m_tv_property_managed://代缴物业
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else {
                    Intent intent = new Intent(getContext(), ProxyActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            // Housekeeping needs code "0121" before HouseholdActivity opens.
            case R.id.m_tv_housekeeping://家政
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else if (!SessionHelper.getInstance().getHouseMethods().contains("0121")) {
                    showComFragmentDialog("小区暂未开通此功能");
                } else {
                    Intent intent = new Intent(getContext(), HouseholdActivity.class);
                    getContext().startActivity(intent);
                }
                break;

            // Smart space needs only the two house checks.
            case R.id.m_tv_smart_space://智慧空间
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else {
                    Intent intent = new Intent(getContext(), SmartSpaceListActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            // Decoration declaration checks code "0139" inside a nested if under the else branch,
            // which gives the same order of checks as the else-if chains of the other tiles.
            case R.id.m_tv_dec://住房装修申报
                if (SessionHelper.getInstance().isVerifyHouse()) {
                    ((MainActivity) getActivity()).showUpdateHouseDialog();
                } else if (!SessionHelper.getInstance().isHaveHouse()) {
                    ((MainActivity) getActivity()).showNotHouseDialog();
                } else {
                    if (!SessionHelper.getInstance().getHouseMethods().contains("0139")) {
                        showComFragmentDialog("小区暂未开通此功能");
                    } else {
                        DecApplyActivity.show(getActivity());
                    }
                }
                break;
        }
    }
}
