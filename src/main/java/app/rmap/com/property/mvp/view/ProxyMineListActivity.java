/*
 * Shows the current project's own proxy entries in a list that supports pull-to-refresh and
 * load-more, and opens a detail screen when a row is tapped. initView looks up the views, initData
 * sets the toolbar as action bar and creates the layout manager and adapter, and initListener
 * wires the toolbar, row clicks and refresh gestures, so initListener relies on both earlier
 * steps. Each presenter request carries a mode constant (show, refresh or load more) and the
 * project id read from SessionHelper at that moment. The showData, refreshData and loadMoreData
 * callbacks update the adapter, and the finish methods stop the refresh layout's indicators.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ProxyMineListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.ProxyMineListContract;
import app.rmap.com.property.mvp.model.bean.ProxyMineListModelBean;
import app.rmap.com.property.mvp.presenter.ProxyMineListPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProxyMineListActivity extends BaseActivity<ProxyMineListContract.View, ProxyMineListPresenter>
        implements ProxyMineListContract.View, View.OnClickListener {

    public static final String TAG = "ProxyMineListActivity";

    /**
     * showData and refreshData call clearData before setData, while loadMoreData calls setData
     * alone, so the way rows are replaced or added depends on which callback delivers them.
     */
    ProxyMineListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    OkToolBar toolbar;

    RecyclerView mRv_body;

    RefreshLayout mRefreshLayout;

    /**
     * Placeholder shown instead of the list when a first load or a refresh delivers null or an
     * empty list.
     */
    LinearLayout mContentNotData;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_proxyminelist);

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
        // initListener passes getSupportActionBar() to toolbar.init, so this call must run before
        // initListener.
        setSupportActionBar(toolbar);
        //设置RecyclerView 布局

        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);

        adapter = new ProxyMineListAdapter(this);
        mRv_body.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        // Both header sides use this activity as their listener, and onClick tells them apart by
        // the left and right header container ids.
        toolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.percenter_proxy_apply))
                .setLeftListener(this)
                .setRightText(getString(R.string.proxy_count))
                .setRightListener(this);



        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object itemData) {
                Intent intent = new Intent();
                intent.setClass(ProxyMineListActivity.this, ProxyMine2Activity.class);
                // The tapped bean's id goes to ProxyMine2Activity with action "1", whereas
                // ProxyOneFragment sends action "2" to ProxyMineActivity.
                intent.putExtra("id", ((ProxyMineListModelBean)itemData).getId());
                intent.putExtra("action", "1");
                startActivity(intent);
            }
        });


       mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(RefreshLayout refreshLayout) {
               // The project id is read again on each gesture, so a change in SessionHelper
               // applies to the next refresh or load-more.
               mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId());
           }
       });
       mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
           @Override
           public void onLoadMore(RefreshLayout refreshLayout) {
               mPresenter.loadData(HttpClient.LOAD_MORE_DATA, SessionHelper.getInstance().getProjectId());
           }
       });
    }

    @Override
    public ProxyMineListPresenter createPresenter() {
        return new ProxyMineListPresenter();
    }

    @Override
    public void startPresenter() {
        // The initial load uses SHOW_DATA, while the two gestures above use REFRESH_DATA and
        // LOAD_MORE_DATA.
        mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getProjectId());
    }


    @Override
    public void onClick(View v) {
        // Only the two header container ids are handled, and any other id does nothing.
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.header_layout_rightview_container:
                Intent intent = new Intent();
                intent.setClass(this, ProxyApplyListActivity.class);
                startActivity(intent);
                break;

        }
    }


    @Override
    public void showData(List<ProxyMineListModelBean> data) {

        // For example, a list of 3 items hides the placeholder, while null or a list of 0 items
        // shows it.
        if (data != null && data.size() > 0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }

        // A null list still shows the placeholder but leaves the adapter's existing rows
        // unchanged.
        if (data != null) {
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(List<ProxyMineListModelBean> data) {
        if (data != null && data.size() > 0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }

        if (data != null) {
            // Clears any earlier finishLoadMoreWithNoMoreData state so that load-more works again
            // after a refresh.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<ProxyMineListModelBean> data) {
        // A page is passed to the adapter without clearData, and the empty-state view is left as
        // it is.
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
        mRefreshLayout.finishLoadMoreWithNoMoreData();

    }


    /**
     * Returns the adapter's current item count.
     */
    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }
}
