/*
 * Shows the property promotion list for the current project in a RecyclerView with pull-to-refresh
 * and load-more. The activity builds the views and the adapter, then asks the presenter to load
 * data in one of three HttpClient modes, always passing the project id from SessionHelper. The
 * presenter answers through the contract callbacks: showData and refreshData replace the adapter's
 * rows, loadMoreData hands over a further page, and each callback ends the matching refresh or
 * load-more animation. Tapping a row opens the detail screen for that row's key.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ProSpreadInfoListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.ProSpreadInfoListContract;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoListModelBean;
import app.rmap.com.property.mvp.presenter.ProSpreadInfoListPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 物业推广列表
 */
public class ProSpreadInfoListActivity extends BaseActivity<ProSpreadInfoListContract.View, ProSpreadInfoListPresenter> implements ProSpreadInfoListContract.View, View.OnClickListener {

    public static final String TAG = ProSpreadInfoListActivity.class.getSimpleName();

    /**
     * These views and the adapter are filled in by initView and initData and then shared by every
     * later callback, so those two must run before anything else touches them.
     */
    OkToolBar toolbar;
    RecyclerView mRv_body;
    LinearLayoutManager linearLayoutManager;
    RefreshLayout mRefreshLayout;
    ProSpreadInfoListAdapter adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_prospreadinfolist);
    }

    @Override
    public void initView() {

        toolbar = (OkToolBar) findViewById(R.id.toolbar);
        mRv_body = (RecyclerView) findViewById(R.id.rv_body);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

    }

    @Override
    public void initData() {

        // The toolbar has to become the support action bar here, because initListener passes
        // getSupportActionBar to the toolbar's init.
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        // This is the only adapter instance; the click listener, the data callbacks and
        // getDataSize all work on it.
        adapter = new ProSpreadInfoListAdapter(this);
        mRv_body.setAdapter(adapter);
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, 1, 2,
                ContextCompat.getColor(this, R.color.gray_cc)));

    }

    @Override
    public void initListener() {

        // This uses toolbar from initView and adapter from initData, so it must run after both.
        toolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setMiddleText(getString(R.string.property_promotion))
                .setLeftListener(this);

        // 给列表设置监听器
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {

                Intent intent = new Intent();
                intent.setClass(ProSpreadInfoListActivity.this, ProSpreadInfoActivity.class);
                // The row object is cast to ListEntity and its primary key is sent as a String
                // extra named id, so a key of 42 arrives as "42".
                intent.putExtra("id", String.valueOf(((ProSpreadInfoListModelBean.ListEntity) object).getPrimaryKey()));
                startActivity(intent);

            }
        });

        // 设置刷新加载
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // A pull asks for the first page again, and the reply comes back through
                // refreshData.
                mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId()); // 请求网络数据

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // A pull-up asks for the next page, and the reply comes back through loadMoreData.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, SessionHelper.getInstance().getProjectId());  // 请求网络数据

            }
        });

    }

    @Override
    public ProSpreadInfoListPresenter createPresenter() {
        return new ProSpreadInfoListPresenter();
    }

    @Override
    public void startPresenter() {

        // The first load uses SHOW_DATA, and its reply arrives in showData.
        mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getProjectId());  // 显示网络数据

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Only the toolbar's left container closes the screen; any other id is ignored.
            case R.id.header_layout_leftview_container: {
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void showData(ProSpreadInfoListModelBean proSpreadInfoListModelBean) {

        // The rows are cleared and replaced, then the refresh header is stopped in case this load
        // was started by a pull.
        adapter.clearData();
        adapter.setData(proSpreadInfoListModelBean.getList());
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();

    }

    @Override
    public void refreshData(ProSpreadInfoListModelBean proSpreadInfoListModelBean) {

        // A null list keeps the current rows, but the refresh indicator below is still stopped.
        if (proSpreadInfoListModelBean.getList() != null) {
            // Clearing the no-more-data flag lets load-more work again after an earlier page ran
            // out.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(proSpreadInfoListModelBean.getList());
            adapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishRefresh();

    }

    @Override
    public void loadMoreData(ProSpreadInfoListModelBean proSpreadInfoListModelBean) {

        // Unlike refreshData, this does not call clearData, so the adapter gets the next page
        // without its current rows being removed first.
        if (proSpreadInfoListModelBean.getList() != null) {
            adapter.setData(proSpreadInfoListModelBean.getList());
            adapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();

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

        // This ends loading and marks the list as exhausted; only refreshData's
        // setNoMoreData(false) turns loading back on.
        mRefreshLayout.finishLoadMoreWithNoMoreData();

    }

    @Override
    public int getDataSize() {

        // The count comes straight from the adapter, so it reflects whatever showData, refreshData
        // and loadMoreData last put there.
        return adapter.getItemCount();

    }

}
