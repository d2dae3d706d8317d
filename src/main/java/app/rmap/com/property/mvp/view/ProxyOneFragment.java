/*
 * Shows a list of proxy entries filtered by type, household and rentType, with pull-to-refresh,
 * load-more and spacing between rows, and opens ProxyMineActivity when a row is tapped. The three
 * filters are set through public setters and read every time the presenter is asked to load,
 * together with a fixed "1" and the current project id. The first load uses the filter values held
 * when startPresenter runs, so the setters must be called before it, and later changes apply on
 * the next gesture. onCreateView stores the root view that initView searches, and initData creates
 * the adapter that initListener attaches to. showData and refreshData replace the rows, and
 * loadMoreData adds a page.
 */
package app.rmap.com.property.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ProxyOneFragmentAdapter;
import app.rmap.com.property.base.BaseFragment;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.ProxyOneFragmentContract;
import app.rmap.com.property.mvp.model.bean.ProxyOneFragmentModelBean;
import app.rmap.com.property.mvp.presenter.ProxyOneFragmentPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Use the {@link ProxyOneFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProxyOneFragment extends BaseFragment<ProxyOneFragmentContract.View, ProxyOneFragmentPresenter> implements ProxyOneFragmentContract.View, View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = ProxyOneFragment.class.getSimpleName();
    ProxyOneFragmentAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    RecyclerView mRv_body;

    RefreshLayout mRefreshLayout;

    /**
     * Filter values passed unchanged to every presenter request and null until their setters are
     * called.
     */
    String type;
    String household;
    String rentType;
    private String mParam1;
    private String mParam2;

    /**
     * Root view kept from onCreateView so that initView can look up its children.
     */
    private View view;

    public ProxyOneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor rather than
        // newInstance, so mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_proxy_one, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        mRv_body = (RecyclerView) view.findViewById(R.id.rv_body);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void initData() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRv_body.setLayoutManager(linearLayoutManager);

        adapter = new ProxyOneFragmentAdapter(getContext());
        mRv_body.setAdapter(adapter);

        // Adds a vertical divider in the theme background colour, with 20 passed as its size
        // argument, between rows.
        mRv_body.addItemDecoration(
                new MyRecyclerViewDivider(
                        getContext(),
                        LinearLayoutManager.VERTICAL,
                        20,
                        ContextCompat.getColor(getContext(), R.color.theme_background)));
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object itemData) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ProxyMineActivity.class);
                // The tapped bean's id goes with action "2", while ProxyMineListActivity sends
                // action "1" to a different screen.
                intent.putExtra("id", ((ProxyOneFragmentModelBean)itemData).getId());
                intent.putExtra("action","2");
                startActivity(intent);
            }
        });


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each gesture reads the filter fields at that moment, so a setter called after
                // the first load affects the next refresh or load-more.
                mPresenter.loadData(HttpClient.REFRESH_DATA, "1",  type, household, rentType, SessionHelper.getInstance().getProjectId());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, "1", type, household, rentType, SessionHelper.getInstance().getProjectId());
            }
        });

    }

    @Override
    public ProxyOneFragmentPresenter createPresenter() {
        return new ProxyOneFragmentPresenter();
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    @Override
    public void startPresenter() {
        // Initial load in SHOW_DATA mode, using whatever filter values the setters have stored by
        // now.
        mPresenter.loadData(HttpClient.SHOW_DATA, "1", type, household, rentType, SessionHelper.getInstance().getProjectId());
    }

    /**
     * Stores both parameters in the arguments Bundle, which the framework keeps when the fragment
     * is recreated, and onCreate reads them back.
     */
    public static ProxyOneFragment newInstance(String param1, String param2) {
        ProxyOneFragment fragment = new ProxyOneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showData(List<ProxyOneFragmentModelBean> data) {

            // Replaces every row with the delivered list, and unlike ProxyMineListActivity this
            // fragment has no empty-state view to toggle.
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(List<ProxyOneFragmentModelBean> data) {

        if (data!=null) {
            // Clears any earlier no-more-data state so that load-more works again after a refresh.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<ProxyOneFragmentModelBean> data) {
        if (data!=null) {
            // The page is passed to setData without clearData, so existing rows are not cleared
            // first.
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
        // Marks the list as having no further pages until refreshData clears the flag.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // Returns the adapter's current item count, which includes every page loaded since the
        // last clear.
        return adapter.getItemCount();
    }
}
