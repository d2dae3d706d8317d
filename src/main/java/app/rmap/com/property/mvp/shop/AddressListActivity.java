/*
 * Lists the user's shop delivery addresses with pull-to-refresh and load-more. The initial,
 * refresh and load-more requests all go through AddressListPresenter.loadData with a HttpClient
 * mode constant. The presenter answers through showData, refreshData or loadMoreData, and through
 * the finish callbacks that stop the refresh layout's indicators. initData and initListener use
 * the views found with findViewById in initView, so they depend on running after it.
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
import app.rmap.com.property.data.shop.AddressBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AddressListActivity extends BaseActivity<AddressListContract.View, AddressListPresenter> implements
        AddressListContract.View, View.OnClickListener {
    public static final String TAG = "AddressListActivity";
    OkToolBar toolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayout mContentNotData;
    AddressListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Starts the list without waiting for a result.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shop_address_list_activity);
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
        // The adapter starts empty; rows appear only once a response reaches showData or
        // refreshData.
        adapter = new AddressListAdapter(this);
        mRv_body.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText("收货地址")
                .setLeftListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {

            }
        });
        // Pulling down requests the list again in REFRESH_DATA mode, and scrolling to the end
        // requests the next part in LOAD_MORE_DATA mode.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.loadData(HttpClient.REFRESH_DATA);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA);
            }
        });
    }

    @Override
    public AddressListPresenter createPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public void startPresenter() {
        // The first load, once the presenter exists, uses SHOW_DATA, a mode separate from refresh
        // and load-more.
        mPresenter.loadData(HttpClient.SHOW_DATA);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }

    @Override
    public void showData(ResponseArrayBean<AddressBean> content) {
        // A null or empty reply leaves the current rows in place. Otherwise the list is replaced,
        // which needs clearData first because setData appends.
        if (content == null || content.getContent() == null || content.getContent().size() <= 0) {
            return;
        }

        adapter.clearData();
        adapter.setData(content.getContent());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(ResponseArrayBean<AddressBean> content) {
        if (content == null || content.getContent() == null || content.getContent().size() <= 0) {
            return;
        }
        // A refresh turns load-more back on after finishLoadMoreWithNoMoreData has switched it
        // off. An empty refresh returns before this line, so the flag stays as it was.
        mRefreshLayout.setNoMoreData(false);
        adapter.clearData();
        adapter.setData(content.getContent());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(ResponseArrayBean<AddressBean> content) {
        // New rows are appended to the existing ones, and setData treats a null list inside the
        // reply as empty. For example, 10 rows plus a null page stays at 10.
        if (content == null) {
            return;
        }
        adapter.setData(content.getContent());
        adapter.notifyDataSetChanged();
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
        // Reports the adapter's row count through the view contract.
        return adapter.getItemCount();
    }

}
