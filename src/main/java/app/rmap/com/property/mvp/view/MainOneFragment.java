/*
 * Renders a home screen with an auto-rotating banner, the newest announcement, a limit figure, a
 * weather panel and links to list screens and a web page. onCreateView inflates the layout and
 * keeps its root in view, and initView then looks up each widget from that root. When the shared
 * SessionHelper flag is set, onStart clears it, hides the entry rows and calls startPresenter,
 * which asks the presenter for four kinds of data keyed by the session's project id and city. The
 * show methods put that data on screen, and the banner page count they store decides whether the
 * carousel turns on its own across onResume and onPause.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseFragment;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.holder.LocalUrlImageHolderView;
import app.rmap.com.property.mvp.ann.AnnInfoActivity;
import app.rmap.com.property.mvp.ann.AnnInfoListActivity;
import app.rmap.com.property.mvp.contract.MainOneFragmentContract;
import app.rmap.com.property.mvp.main.BannerBean;
import app.rmap.com.property.mvp.model.bean.AnnInfoListModelBean;
import app.rmap.com.property.mvp.model.bean.LimitBean;
import app.rmap.com.property.mvp.model.bean.WeatherBean;
import app.rmap.com.property.mvp.presenter.MainOneFragmentPresenter;
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MainOneFragment extends BaseFragment<MainOneFragmentContract.View, MainOneFragmentPresenter> implements MainOneFragmentContract.View, View.OnClickListener {
    /*********************************************常量/变量定义****************************************************/
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores the two strings that onCreate reads back.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "MainOneFragment";
    /**
     * Number of banner pages from the last non-null banner list. It stays 0 until data arrives, so
     * the carousel never auto-turns before then.
     */
    private int bannerTopSize;

    /*********************************************控件定义********************************************************/
    TextView mLimit;
    TextView mLimitHint;
    TextView mTemperature;
    TextView mWeek;
    TextView mWeatherText;
    ImageView mWeatherImage;
    RefreshLayout mRefreshLayout;
    LinearLayout mWeatherll;
    private ConvenientBanner mConvenientBanner;
    private LinearLayout mList1_ll_more;
    private LinearLayout mList1_1_ll;
    private TextView mList1_1_tv_title;
    private TextView mList1_1_tv_time;
    private TextView mList1_1_iv_stick;
    private LinearLayout mList3_ll_more;
    private LinearLayout mList3_1_ll;
    private TextView mList3_1_tv_title;
    private ShapedImageView mList3_1_iv_1;
    private TextView mList3_1_tv_time;
    private LinearLayout mList3_2_ll;
    private TextView mList3_2_tv_title;
    private ShapedImageView mList3_2_iv_1;
    private TextView mList3_2_tv_time;
    private LinearLayout mList3_3_ll;
    private TextView mList3_3_tv_title;
    private ShapedImageView mList3_3_iv_1;
    private TextView mList3_3_tv_time;
    private LinearLayout mList4_ll_more;
    private ImageView mList4_1;
    private ImageView mGif;
    private ImageView mGifBig;

    /**
     * Copies of the two argument strings. They stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Receiver for onButtonPressed. onDetach sets it to null, which turns that method into a
     * no-op.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Root of the inflated layout. initView resolves every widget through it, so onCreateView must
     * run before initView.
     */
    private View view;

    /*********************************************初始化方法******************************************************/
    @Override
    public void initData() {

    }

    public MainOneFragment() {
        // Required empty public constructor
    }

    /*********************************************生命周期********************************************************/
    public static MainOneFragment newInstance(String param1, String param2) {
        // Stores the parameters as arguments rather than fields, because Android restores a
        // fragment's arguments when it recreates the fragment.
        MainOneFragment fragment = new MainOneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when the public constructor is used directly, both params
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_main_one, container, false);
        // The layout is inflated unattached (false) and returned, so the fragment manager adds it
        // to the container itself.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before the reload, so each time it is set only one onStart
        // refetches. Later restarts reuse what is already shown.
        if (SessionHelper.getInstance().isOneRefresh()) {
            SessionHelper.getInstance().setIsOneRefresh(false);
            // Hides the announcement row and the three lower rows first, so old entries stay
            // hidden unless the new data shows them again. An empty announcement list leaves its
            // row hidden.
            clearInfo();
            startPresenter();
            ((MainActivity) getActivity()).setMiddleText(SessionHelper.getInstance().getProjectName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning resumes every 2000 ms only when there are at least two pages. With 0 or 1
        // page the carousel stays still.
        if (!mConvenientBanner.isTurning() & bannerTopSize > 1) {
            mConvenientBanner.startTurning(2000);
        }
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer-driven page turns while the fragment is not in the foreground. onResume
        // restarts them.
        if (mConvenientBanner.isTurning()) {
            mConvenientBanner.stopTurning();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**************************************************初始化控件*********************************************/
    @Override
    public void initView() {
        // These lookups all go through the root saved in onCreateView. Any id missing from
        // fragment_main_one gives null and fails later when initListener sets a listener on it.
        mConvenientBanner = view.findViewById(R.id.convenientBanner);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mList1_ll_more = view.findViewById(R.id.list1_ll_more);
        mList1_1_ll = view.findViewById(R.id.list1_1_ll);
        mList1_1_tv_title = view.findViewById(R.id.list1_1_tv_title);
        mList1_1_iv_stick = view.findViewById(R.id.list1_1_iv_stick);
        mList1_1_tv_time = view.findViewById(R.id.list1_1_tv_time);
        mList3_ll_more = view.findViewById(R.id.list3_ll_more);

        mList3_1_ll = view.findViewById(R.id.list3_1_ll);
        mList3_1_tv_title = view.findViewById(R.id.list3_1_tv_title);
        mList3_1_tv_time = view.findViewById(R.id.list3_1_tv_time);
        mList3_1_iv_1 = view.findViewById(R.id.list3_1_iv_1);

        mList3_2_ll = view.findViewById(R.id.list3_2_ll);
        mList3_2_tv_title = view.findViewById(R.id.list3_2_tv_title);
        mList3_2_tv_time = view.findViewById(R.id.list3_2_tv_time);
        mList3_2_iv_1 = view.findViewById(R.id.list3_2_iv_1);

        mList3_3_ll = view.findViewById(R.id.list3_3_ll);
        mList3_3_tv_title = view.findViewById(R.id.list3_3_tv_title);
        mList3_3_tv_time = view.findViewById(R.id.list3_3_tv_time);
        mList3_3_iv_1 = view.findViewById(R.id.list3_3_iv_1);

        mList4_ll_more = view.findViewById(R.id.list4_ll_more);
        mList4_1 = view.findViewById(R.id.list4_1);
        mGif = (ImageView) view.findViewById(R.id.m_gif);
        mGifBig = (ImageView) view.findViewById(R.id.m_gif_big);
        // Both image views get their own looping XML animation, started once here when the views
        // are set up.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.main_one);
        mGif.startAnimation(animation);
        Animation animationGif = AnimationUtils.loadAnimation(getContext(), R.anim.main_one_big);
        mGifBig.startAnimation(animationGif);

        // The switch has only a default branch, so every project id loads the same map image into
        // the fourth-section image.
        switch (SessionHelper.getInstance().getProjectId()) {
            default:
                Glide.with(getContext()).load(R.drawable.infor_map_img).into(mList4_1);
                break;
        }

    }

    /***************************************初始化监听器*********************************************************/
    @Override
    public void initListener() {
        // The announcement container and its title share one handler. Both resolve to the same tag
        // in onClick.
        mList1_ll_more.setOnClickListener(this);
        mList1_1_ll.setOnClickListener(this);
        mList1_1_tv_title.setOnClickListener(this);
        mList3_ll_more.setOnClickListener(this);
        mList3_1_ll.setOnClickListener(this);
        mList3_2_ll.setOnClickListener(this);
        mList3_3_ll.setOnClickListener(this);
        mList4_ll_more.setOnClickListener(this);
        mList4_1.setOnClickListener(this);
        // A pull-to-refresh reruns all four loads. showBannerData ends the refresh indicator.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startPresenter();
            }
        });

    }

    @Override
    public MainOneFragmentPresenter createPresenter() {
        return new MainOneFragmentPresenter();
    }

    @Override
    public void startPresenter() {
        // The first three loads use the session's project id and the last two use its city. The
        // banner load also passes the fixed string "4".
        mPresenter.loadBannerData(SessionHelper.getInstance().getProjectId(), String.valueOf(4));
        mPresenter.loadAnnData(SessionHelper.getInstance().getProjectId());
        mPresenter.loadLimitData(SessionHelper.getInstance().getProjectCity());
        mPresenter.loadWeatherData(SessionHelper.getInstance().getProjectCity());
    }

    @Override
    public void onButtonPressed(Uri uri) {
        // Forwards only while a listener is attached. After onDetach it does nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void clearInfo() {
        // Hides only the rows that data callbacks can fill. The section headers and their more
        // links stay visible.
        mList1_1_ll.setVisibility(View.GONE);
        mList1_1_tv_title.setVisibility(View.GONE);
        mList3_1_ll.setVisibility(View.GONE);
        mList3_2_ll.setVisibility(View.GONE);
        mList3_3_ll.setVisibility(View.GONE);
    }

    /**************************************************加载外部方法*******************************************/

    @Override
    public void showLimitData(LimitBean data) {
        // Reveals the hint label and writes the limit number. Nothing hides it again in this
        // class.
        mLimitHint.setVisibility(View.VISIBLE);
        mLimit.setText(data.getLimitNumber());
    }

    @Override
    public void showWeatherData(WeatherBean data) {
        // A null result leaves the weather panel as it was, hidden or showing earlier data.
        if (data != null) {
            mWeatherll.setVisibility(View.VISIBLE);
            mTemperature.setText(data.getReporttime());
            mWeek.setText(data.getWeek());
            mWeatherText.setText(data.getWeather());
            // Maps the two-digit code string to an icon whose name gives a condition and a number.
            // For example "07" loads icon_rain_07, and any code not listed, including an empty
            // one, falls back to the "00" sun icon.
            switch (data.getWeatherCode()) {
                case "00":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_sun_00));
                    break;
                case "01":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_cloudy_01));
                    break;
                case "02":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_cloudy_02));
                    break;
                case "03":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_shower_03));
                    break;
                case "04":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_thundershower_04));
                    break;
                case "05":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_thundershower_05));
                    break;
                case "06":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_sleet_06));
                    break;
                case "07":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_07));
                    break;
                case "08":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_08));
                    break;
                case "09":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_09));
                    break;
                case "10":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_10));
                    break;
                case "11":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_11));
                    break;
                case "12":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_12));
                    break;
                case "13":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_snow_13));
                    break;
                case "14":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_snow_14));
                    break;
                case "15":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_snow_15));
                    break;
                case "16":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_snow_16));
                    break;
                case "17":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_snow_17));
                    break;
                case "18":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_fog_18));
                    break;
                case "19":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_icerain_19));
                    break;
                case "20":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_storm_20));
                    break;
                case "21":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_21));
                    break;
                case "22":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_22));
                    break;
                case "23":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_23));
                    break;
                case "24":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_24));
                    break;
                case "25":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_rain_25));
                    break;
                case "26":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_snow_26));
                    break;
                case "27":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_snow_27));
                    break;
                case "28":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_snow_28));
                    break;
                case "29":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_storm_29));
                    break;
                case "30":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_storm_30));
                    break;
                case "31":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_storm_31));
                    break;
                case "32":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_storm_32));
                    break;
                case "33":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_tornado_33));
                    break;
                case "34":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_snow_34));
                    break;
                case "35":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_fog_35));
                    break;
                // This case is "53", not "36", yet it loads icon_fog_36. The code values and the
                // icon names do not always match.
                case "53":
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_fog_36));
                    break;
                default:
                    mWeatherImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_sun_00));
                    break;
            }
        }
    }

    /*********************************************加载外部方法*****************************************************/
    @Override
    public void showBannerData(List<BannerBean> data) {
        // bannerTopSize changes only for a non-null list, so a null result keeps the previous
        // count and pages.
        if (data != null) {
            bannerTopSize = data.size();
            // The holder creator builds a LocalUrlImageHolderView for each page, and the library
            // binds the BannerBean objects to those holders.
            mConvenientBanner.setPages(new CBViewHolderCreator<LocalUrlImageHolderView>() {
                                           @Override
                                           public LocalUrlImageHolderView createHolder() {
                                               return new LocalUrlImageHolderView();
                                           }
                                       }, data
            );
            // For example, 3 pages get the two-state dot indicator, manual swiping and
            // auto-turning. 1 page gets neither swiping nor auto-turning, and 0 pages get no
            // turning either.
            if (bannerTopSize > 1) {
                mConvenientBanner.setPageIndicator(new int[]{R.mipmap.icon_carousel_nor, R.mipmap.icon_carousel_sel}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                mConvenientBanner.setManualPageable(true);
            } else {
                mConvenientBanner.setManualPageable(false);
            }

            // Checking isTurning avoids starting the timer twice when a reload finds it already
            // running.
            if (!mConvenientBanner.isTurning() & bannerTopSize > 1) {
                mConvenientBanner.startTurning(2000);
            }
        }
        // Runs even when data is null. This is the only call in this class that ends the
        // pull-to-refresh indicator.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showAnnData(List<AnnInfoListModelBean> data) {
        // Only the first entry is shown. A list with more entries still shows one row, and an
        // empty list leaves the row as clearInfo left it.
        if (data.size() > 0) {
            mList1_1_ll.setVisibility(View.VISIBLE);
            mList1_1_tv_title.setVisibility(View.VISIBLE);
            // The primary key is stored on the row as its tag. onClick later casts it to int and
            // treats 0 as "nothing to open".
            mList1_1_ll.setTag(data.get(0).getPrimaryKey());
            mList1_1_tv_title.setText(data.get(0).getAdAnnoName());
            mList1_1_tv_time.setText(data.get(0).getAdAnnoTime());
            // "1" marks a pinned entry and shows the pin marker. Any other value uses INVISIBLE
            // rather than GONE, so the row keeps its layout width.
            if (data.get(0).getAdAnnoTop().equals("1")) {
                mList1_1_iv_stick.setVisibility(View.VISIBLE);
            } else {
                mList1_1_iv_stick.setVisibility(View.INVISIBLE);
            }
        }
    }

    /*******************************************************方法***************************************/
    @Override
    public void onClick(View view) {
        // A new Intent is built on each click. Only the more-link cases use it, and the other
        // cases build their own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.list1_ll_more://物业公告
                intent.setClass(getContext(), AnnInfoListActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.list1_1_ll:
            case R.id.list1_1_tv_title:
                // The tag is cast to int and converted with String.valueOf. A tag of 42 opens the
                // detail screen with id "42", while 0 opens nothing.
                if ((int) mList1_1_ll.getTag() != 0) {
                    gotoAnnInfo(String.valueOf(mList1_1_ll.getTag()));
                }
                break;
            case R.id.list3_ll_more://要素公示
                intent.setClass(getContext(), FactorSpreadInfoListActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.list3_1_ll:
                // Each of the three lower rows opens the same detail screen, using the id stored
                // in its own tag.
                if ((int) mList3_1_ll.getTag() != 0) {
                    gotoFactorSpreadInfo(String.valueOf(mList3_1_ll.getTag()));
                }
                break;
            case R.id.list3_2_ll:
                if ((int) mList3_2_ll.getTag() != 0) {
                    gotoFactorSpreadInfo(String.valueOf(mList3_2_ll.getTag()));
                }
                break;
            case R.id.list3_3_ll:
                if ((int) mList3_3_ll.getTag() != 0) {
                    gotoFactorSpreadInfo(String.valueOf(mList3_3_ll.getTag()));
                }
                break;
            case R.id.list4_ll_more:
            case R.id.list4_1://周边信息
                // Opens the web screen with a fixed address under "url" and a localized title
                // under "title".
                Intent intentWeb = new Intent();
                intentWeb.setClass(getContext(), WebActivity.class);
                intentWeb.putExtra("url", "http://map.baidu.com/mobile/webapp/index/index/");
                intentWeb.putExtra("title", getString(R.string.peripheral_information));
                getActivity().startActivity(intentWeb);
                break;
        }
    }

    /**
     * Every detail opener passes the id as a string extra under "id" and starts the activity from
     * the host activity.
     */
    private void gotoAnnInfo(String id) {
        Intent intent = new Intent();
        intent.setClass(getContext(), AnnInfoActivity.class);
        intent.putExtra("id", id);
        getActivity().startActivity(intent);
    }

    private void gotoProSpreadInfo(String id) {
        Intent intent = new Intent();
        intent.setClass(getContext(), ProSpreadInfoActivity.class);
        intent.putExtra("id", id);
        getActivity().startActivity(intent);
    }

    private void gotoFactorSpreadInfo(String id) {
        Intent intent = new Intent();
        intent.setClass(getContext(), FactorSpreadInfoActivity.class);
        intent.putExtra("id", id);
        getActivity().startActivity(intent);
    }
}
