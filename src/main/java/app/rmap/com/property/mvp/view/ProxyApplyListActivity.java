/*
 * Shows the current user's proxy applications as a paged list and opens a detail screen for a
 * tapped entry. The screen sets up the toolbar, RecyclerView and pull-to-refresh layout, then asks
 * the presenter for the first page for the session's project. Pull-down and pull-up send the same
 * request, each tagged with a different HttpClient mode constant. The presenter answers through
 * the contract callbacks, which replace or extend the adapter's data, toggle the empty placeholder
 * and end the refresh or load-more animation. initData must run before initListener, because the
 * listeners are attached to the adapter that initData creates.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ProxyApplyListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.ProxyApplyListContract;
import app.rmap.com.property.mvp.model.bean.ProxyApplyListModelBean;
import app.rmap.com.property.mvp.presenter.ProxyApplyListPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @类名:ProxyApplyListActivity
 * @类介绍:我的代办列表
 */
public class ProxyApplyListActivity extends BaseActivity<ProxyApplyListContract.View, ProxyApplyListPresenter>
        implements ProxyApplyListContract.View, View.OnClickListener {
    public static final String TAG = "ProxyApplyListActivity";
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    OkToolBar toolbar;
    LinearLayout mContentNotData;
    LinearLayoutManager linearLayoutManager;
    /**
     * Created in initData; it holds the list rows and is what getDataSize counts.
     */
    ProxyApplyListAdapter adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_proxyapplylist);
    }

    @Override
    public void initView() {
        toolbar = (OkToolBar) findViewById(R.id.toolbar);
        mRv_body = (RecyclerView) findViewById(R.id.rv_body);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mContentNotData = (LinearLayout) findViewById(R.id.content_not_data);
    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new ProxyApplyListAdapter(this);
        mRv_body.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //头部部分
        toolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.proxy_count))
                .setLeftListener(this);

        // Tapping a row opens ProxyApplyMineActivity with the row's id and ACTION_MINE, so the
        // detail screen shows the applicant's own contact and the review status badge instead of
        // the project contact.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                ProxyApplyListModelBean bean = (ProxyApplyListModelBean) data;
                Intent i = new Intent();
                i.setClass(ProxyApplyListActivity.this, ProxyApplyMineActivity.class);
                i.putExtra(ProxyApplyMineActivity.TAG_ID, bean.getId());
                i.putExtra(ProxyApplyMineActivity.TAG_ACTION, ProxyApplyMineActivity.ACTION_MINE);
                startActivity(i);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The project id is read from the session at the moment of the gesture, so a
                // project change made after the screen opened is used by the next refresh.
                mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Paging request; the contract offers loadMoreData plus finishLoadMore and
                // finishLoadMoreWithNoMoreData for the response.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
    }

    @Override
    public ProxyApplyListPresenter createPresenter() {
        return new ProxyApplyListPresenter();
    }

    @Override
    public void startPresenter() {
        // Initial load on entry, told apart from refresh and paging only by the mode constant sent
        // with the project id.
        mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getProjectId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar's left container is the only view routed here, through
            // setLeftListener(this); any other id falls through and does nothing.
            case R.id.header_layout_leftview_container: //返回
                finish();
                break;

        }
    }

    /**
     * 显示默认数据
     */
    @Override
    public void showData(List<ProxyApplyListModelBean> showData) {
        // The placeholder shows for an empty or null list. For example, a list of 0 items shows
        // the placeholder and still clears the adapter, while null shows the placeholder and
        // leaves the previous rows in place.
        if (showData != null && showData.size() > 0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if (showData != null) {
            adapter.clearData();
            adapter.setData(showData);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData(List<ProxyApplyListModelBean> refreshData) {
        if (refreshData != null && refreshData.size() > 0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if (refreshData != null) {
            // Resets the no-more-data flag that finishLoadMoreWithNoMoreData may have set, so
            // pull-up paging works again after a fresh first page.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(refreshData);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMoreData(List<ProxyApplyListModelBean> loadMoreData) {
        // Null leaves the list untouched, and unlike the other two data callbacks this one never
        // changes the placeholder's visibility.
        if (loadMoreData != null) {
            adapter.setData(loadMoreData);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭刷新
     */
    @Override
    public void finishRefreshing() {
        mRefreshLayout.finishRefresh();

    }

    /**
     * 结束加载更多
     */
    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 结束加载更多，并标记没有更多的数据
     */
    @Override
    public void finishLoadMoreWithNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 返回当前列表的数据条数
     */
    @Override
    public int getDataSize() {
        // Reports the adapter's current row count through the view contract.
        return adapter.getItemCount();
    }

}
