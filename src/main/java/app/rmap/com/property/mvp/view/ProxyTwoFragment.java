/*
 * Shows one filtered list in a pull-to-refresh RecyclerView and pages it through a presenter. The
 * filters type, household and rentType are set from outside through the setters. Each loadData
 * call sends them with the fixed argument "2" and the session's project id, and its first argument
 * picks initial show, refresh or load-more. Results return through showData, refreshData or
 * loadMoreData, and the finish methods stop the refresh layout's indicators. initView, initData
 * and initListener build on each other and must run in that order.
 */
package app.rmap.com.property.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ProxyTwoFragmentAdapter;
import app.rmap.com.property.base.BaseFragment;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.ProxyTwoFragmentContract;
import app.rmap.com.property.mvp.model.bean.ProxyTwoFragmentModelBean;
import app.rmap.com.property.mvp.presenter.ProxyTwoFragmentPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProxyTwoFragment extends BaseFragment<ProxyTwoFragmentContract.View, ProxyTwoFragmentPresenter> implements ProxyTwoFragmentContract.View, View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private final static String TAG = "ProxyTwoFragment";
    private String mParam1;
    private String mParam2;
    LinearLayoutManager linearLayoutManager;
    ProxyTwoFragmentAdapter adapter;
    private View view;

    /**
     * Filter values read at each load. Each is null until its setter runs, and a load started
     * before that sends null.
     */
    String type;
    String household;
    String rentType;


    RefreshLayout mRefreshLayout;
    RecyclerView mRv_body;
    /**
     * Optional interaction callback. onButtonPressed forwards only while it is non-null, and
     * onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only for fragments built through newInstance; otherwise mParam1 and
        // mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_proxy_two, container, false);
        // Only the root view is stored; the list and the refresh layout are found from it in
        // initView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        // Needs view from onCreateView. initData and initListener dereference these two fields, so
        // this must run first.
        mRv_body = view.findViewById(R.id.rv_body);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void initData() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRv_body.setLayoutManager(linearLayoutManager);
        // The adapter created here backs the click listener, every data callback and getDataSize,
        // so initData must run before any of them.
        adapter = new ProxyTwoFragmentAdapter(getContext());
        mRv_body.setAdapter(adapter);
        // Row separator built from the vertical orientation, the value 20 and the theme background
        // color.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 20, ContextCompat.getColor(getContext(), R.color.theme_background)));
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, Object data) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ProxyMineActivity.class);
                intent.putExtra("id", ((ProxyTwoFragmentModelBean)data).getId());
                intent.putExtra("action", "2");
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Filter fields are read when the pull happens, so a setter called in between
                // affects the next request.
                mPresenter.loadData(HttpClient.REFRESH_DATA, "2", type, household, rentType, SessionHelper.getInstance().getProjectId());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, "2", type, household, rentType, SessionHelper.getInstance().getProjectId());
            }
        });
    }

    @Override
    public ProxyTwoFragmentPresenter createPresenter() {
        return new ProxyTwoFragmentPresenter();
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public void setRentType(String rentType){
        this.rentType = rentType;
    }

    @Override
    public void startPresenter() {
        // First load with SHOW_DATA. It uses mPresenter, so createPresenter must already have
        // supplied it.
        mPresenter.loadData(HttpClient.SHOW_DATA, "2", type, household, rentType, SessionHelper.getInstance().getProjectId());
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the callback so the fragment holds no listener once detached.
        mListener = null;
    }

    public static ProxyTwoFragment newInstance(String param1, String param2) {
        ProxyTwoFragment fragment = new ProxyTwoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void showData(List<ProxyTwoFragmentModelBean> data) {
        adapter.clearData();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(List<ProxyTwoFragmentModelBean> data) {
        // A null page leaves the list as it is. Otherwise the no-more-data flag is reset before
        // replacing the rows, so load-more is enabled again after finishLoadMoreWithNoMoreData.
        if (data != null) {
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<ProxyTwoFragmentModelBean> data) {
        // No clearData here, unlike refreshData, so the new page goes to setData on top of the
        // current rows; null is ignored.
        if (data != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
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
        // Ends the load-more indicator and keeps load-more off until refreshData resets the flag.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // Reports the adapter's row count back through the contract.
        return adapter.getItemCount();
    }



    @Override
    public void onClick(View view) {

    }
}
