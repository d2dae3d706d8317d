/*
 * Shows the list of stores with pull-to-refresh and load-more, and opens a store's detail page
 * when a row is tapped. initView finds the views and initData builds the adapter. initListener
 * wires the toolbar, row clicks and refresh gestures, so it needs both earlier steps done. Each
 * gesture asks StoreListPresenter to load with a request type. The show, refresh and load-more
 * methods below fill the adapter, and the finish methods end the refresh layout's states.
 */
package app.rmap.com.property.mvp.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.data.shop.StoreListBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class StoreListActivity extends BaseActivity<StoreListContract.View, StoreListPresenter> implements StoreListContract.View, View.OnClickListener {


    public static final String TAG = "StoreListActivity";
    OkToolBar toolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayout mContentNotData;

    StoreListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Static entry point. It passes no extras, since the list loads in startPresenter.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, StoreListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.shop_storelist_activity);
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

        adapter = new StoreListAdapter(this);

        mRv_body.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initListener() {
        // setLeftListener(this) sends the left toolbar item's clicks to onClick, which finishes
        // the activity only for the view with id header_layout_leftview_container.
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.shop_yigou))
                .setLeftListener(this);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object model) {
                // StoreListAdapter passes its own StoreListBean as the model, so this cast holds.
                // The store id is passed on to the detail page.
                StoreListBean data = (StoreListBean) model;

                StoreDetailActivity.show(StoreListActivity.this, data.getId());
            }
        });


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData(HttpClient.REFRESH_DATA);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA);
            }
        });
    }

    @Override
    public StoreListPresenter createPresenter() {
        return new StoreListPresenter();
    }

    @Override
    public void startPresenter() {
        mPresenter.loadData(HttpClient.SHOW_DATA);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_layout_leftview_container) {
            finish();
        }
    }


    @Override
    public void showData(ResponseArrayBean<StoreListBean> responseBody) {
        // A null or empty answer leaves the current rows as they are instead of clearing them.
        if (responseBody != null && responseBody.getContent()!=null && responseBody.getContent().size()>0) {
            // clearData must come before setData, because setData appends. The adapter does not
            // notify itself, hence the explicit notifyDataSetChanged.
            adapter.clearData();
            adapter.setData(responseBody.getContent());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(ResponseArrayBean<StoreListBean> responseBody) {
        if (responseBody != null && responseBody.getContent()!=null && responseBody.getContent().size()>0) {
            // A refresh starts the list over, so the no-more-data state left by an earlier
            // load-more is lifted.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(responseBody.getContent());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(ResponseArrayBean<StoreListBean> data) {
        // Appends without clearing. Null content adds nothing, because setData swaps it for an
        // empty list.
        if (data != null) {
            adapter.setData(data.getContent());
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

    @Override
    public int getDataSize() {
        // Reports the rows held by the adapter, including every appended page.
        return adapter.getItemCount();
    }


}
