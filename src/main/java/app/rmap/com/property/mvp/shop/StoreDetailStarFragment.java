/*
 * Shows a store's ratings: an overall score, three rows of five star check boxes, and a
 * refreshable list of StarBean reviews. Loads go through StoreDetailStarFragmentPresenter with
 * HttpClient.SHOW_DATA, REFRESH_DATA or LOAD_MORE_DATA and the store id read from the host
 * StoreDetailActivity. The presenter answers through showData, refreshData or loadMoreData and the
 * finish methods. initData must create the adapter before any of those callbacks or getDataSize
 * run, and the host must be a StoreDetailActivity, or the cast throws ClassCastException.
 */
package app.rmap.com.property.mvp.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseFragment;
import app.rmap.com.property.data.shop.StarBean;
import app.rmap.com.property.data.shop.StoreBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;

public class StoreDetailStarFragment extends BaseFragment<StoreDetailStarFragmentContract.View, StoreDetailStarFragmentPresenter>
    implements StoreDetailStarFragmentContract.View, View.OnClickListener {

    private View view;
    private static final String TAG = "StoreDetailStarFragment";

    /**
     * These are the Bundle keys under which newInstance stores its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.store_score)
    TextView storeScore;
    @BindView(R.id.des_star_1)
    CheckBox mDesStar1;
    @BindView(R.id.des_star_2)
    CheckBox mDesStar2;
    @BindView(R.id.des_star_3)
    CheckBox mDesStar3;
    @BindView(R.id.des_star_4)
    CheckBox mDesStar4;
    @BindView(R.id.des_star_5)
    CheckBox mDesStar5;
    @BindView(R.id.ship_star_1)
    CheckBox mShipStar1;
    @BindView(R.id.ship_star_2)
    CheckBox mShipStar2;
    @BindView(R.id.ship_star_3)
    CheckBox mShipStar3;
    @BindView(R.id.ship_star_4)
    CheckBox mShipStar4;
    @BindView(R.id.ship_star_5)
    CheckBox mShipStar5;
    @BindView(R.id.service_star_1)
    CheckBox mServiceStar1;
    @BindView(R.id.service_star_2)
    CheckBox mServiceStar2;
    @BindView(R.id.service_star_3)
    CheckBox mServiceStar3;
    @BindView(R.id.service_star_4)
    CheckBox mServiceStar4;
    @BindView(R.id.service_star_5)
    CheckBox mServiceStar5;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.m_body)
    RecyclerView mBody;



    /**
     * The adapter is created in initData and stays null until then.
     */
    StoreDetailStarFragmentAdapter starFragmentAdapter;

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here (false), because the fragment manager
        // adds it; ButterKnife then fills the @BindView fields.
        view = inflater.inflate(R.layout.shop_storedetailstar_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mBody.setLayoutManager(new LinearLayoutManager(getContext()));
        starFragmentAdapter = new StoreDetailStarFragmentAdapter(getContext());
        mBody.setAdapter(starFragmentAdapter);
    }

    public void initScore(StoreBean.StorePointScoreBean storePointScoreBean) {
        // With no score the overall text shows "0" and no stars are checked.
        if (storePointScoreBean == null) {
            // 初始化
            storeScore.setText("0");
            initDesStar(0);
            initShipStar(0);
            initServiceStar(0);
        } else {
            // 初始化
            storeScore.setText(String.format("%.1f", storePointScoreBean.getStore_evaluate()));
            // setScale(0, ROUND_DOWN) truncates: 3.8 checks 3 stars, 0.9 checks none, and values
            // of 5 or more check all five.
            initDesStar(storePointScoreBean.getDescription_evaluate().setScale(0, BigDecimal.ROUND_DOWN).intValue());
            initShipStar(storePointScoreBean.getShip_evaluate().setScale(0, BigDecimal.ROUND_DOWN).intValue());
            initServiceStar(storePointScoreBean.getService_evaluate().setScale(0, BigDecimal.ROUND_DOWN).intValue());
        }
    }

    public void initDesStar(int desStar) {
        // Boxes are only ever set checked here; boxes above desStar keep the state they already
        // had, and zero or a negative value changes nothing.
        if (desStar >= 1) mDesStar1.setChecked(true);
        if (desStar >= 2) mDesStar2.setChecked(true);
        if (desStar >= 3) mDesStar3.setChecked(true);
        if (desStar >= 4) mDesStar4.setChecked(true);
        if (desStar >= 5) mDesStar5.setChecked(true);
    }

    public void initShipStar(int shipStar) {
        if (shipStar >= 1) mShipStar1.setChecked(true);
        if (shipStar >= 2) mShipStar2.setChecked(true);
        if (shipStar >= 3) mShipStar3.setChecked(true);
        if (shipStar >= 4) mShipStar4.setChecked(true);
        if (shipStar >= 5) mShipStar5.setChecked(true);
    }

    public void initServiceStar(int serviceStar) {
        if (serviceStar >= 1) mServiceStar1.setChecked(true);
        if (serviceStar >= 2) mServiceStar2.setChecked(true);
        if (serviceStar >= 3) mServiceStar3.setChecked(true);
        if (serviceStar >= 4) mServiceStar4.setChecked(true);
        if (serviceStar >= 5) mServiceStar5.setChecked(true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {
        // A pull-down refresh asks for REFRESH_DATA; the result comes back through refreshData and
        // finishRefreshing.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The store id is read from the host activity on each call, so this needs the
                // fragment to still be attached to a StoreDetailActivity.
                mPresenter.loadData(HttpClient.REFRESH_DATA, ((StoreDetailActivity) getActivity()).storeId);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging asks for LOAD_MORE_DATA; the result comes back through loadMoreData and
                // either finishLoadMore or finishLoadMoreWithNoMoreData.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, ((StoreDetailActivity) getActivity()).storeId);
            }
        });
    }

    @Override
    public StoreDetailStarFragmentPresenter createPresenter() {
        return new StoreDetailStarFragmentPresenter();
    }

    @Override
    public void startPresenter() {
        // The first load uses SHOW_DATA, so its result comes back through showData.
        mPresenter.loadData(HttpClient.SHOW_DATA, ((StoreDetailActivity) getActivity()).storeId);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StoreDetailStarFragment.
     */
    public static StoreDetailStarFragment newInstance(String param1, String param2) {
        StoreDetailStarFragment fragment = new StoreDetailStarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showData(ResponseArrayBean<StarBean> responseBean) {
        if (responseBean != null) {
            // A null or empty result leaves the current list as it is instead of clearing it.
            if (responseBean.getContent() != null && responseBean.getContent().size() > 0) {
                starFragmentAdapter.clearData();
                starFragmentAdapter.setData(responseBean.getContent());
                starFragmentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshData(ResponseArrayBean<StarBean> responseBean) {
        if (responseBean != null) {
            if (responseBean.getContent() != null && responseBean.getContent().size() > 0) {
                // This turns loading more back on after an earlier finishLoadMoreWithNoMoreData
                // has switched it off.
                mRefreshLayout.setNoMoreData(false);
                starFragmentAdapter.clearData();
                starFragmentAdapter.setData(responseBean.getContent());
                starFragmentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadMoreData(ResponseArrayBean<StarBean> responseBean) {
        if (responseBean != null) {
            // The page is appended after the existing rows, and unlike showData and refreshData
            // there is no empty-content check before it goes to the adapter.
            starFragmentAdapter.setData(responseBean.getContent());
            starFragmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishRefreshing() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // This is the adapter's current row count; it depends on initData having created the
        // adapter.
        return starFragmentAdapter.getItemCount();
    }
}
