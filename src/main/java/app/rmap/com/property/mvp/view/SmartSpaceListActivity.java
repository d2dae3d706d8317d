/*
 * Lists the smart spaces of the current project in a scrolling list that supports pull-to-refresh
 * and load-more. Once the views and listeners are set up, startPresenter asks the presenter for
 * the first page. The refresh and load-more gestures ask again, each with its own HttpClient mode,
 * and every request passes the project id held by SessionHelper. The presenter answers through
 * showData, refreshData or loadMoreData and ends a gesture through one of the finish methods.
 * Tapping a row opens SmartSpaceActivity with that row's bean.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.SmartSpaceListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.SmartSpaceListContract;
import app.rmap.com.property.mvp.model.bean.SmartSpaceListModelBean;
import app.rmap.com.property.mvp.presenter.SmartSpaceListPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SmartSpaceListActivity extends BaseActivity<SmartSpaceListContract.View, SmartSpaceListPresenter> implements SmartSpaceListContract.View,  View.OnClickListener{
    public static final String TAG = "SmartSpaceListActivity";
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_smartspacelist);
    }
    @Override
    public void initView() {
        // Looks up the views that initData and initListener dereference, so this has to run before
        // both of them.
        toolbar=findViewById(R.id.toolbar);
        mRv_body=findViewById(R.id.rv_body);
        mRefreshLayout = findViewById(R.id.refreshLayout);
    }
    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter=new SmartSpaceListAdapter(this);
        mRv_body.setAdapter(adapter);
        // Draws dividers in the gray_cc color between the rows of the list.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(
                this, 1, 2, ContextCompat.getColor(this, R.color.gray_cc)));
    }

    @Override
    public void initListener() {
        // Registers this activity as the left-button listener, so back-arrow clicks reach onClick,
        // which finishes on the left container id.
        toolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setMiddleText(getString(R.string.smart_space)).setLeftListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                Intent intent=new Intent();
                intent.setClass(SmartSpaceListActivity.this,SmartSpaceActivity.class);
                 // The cast picks the putExtra overload for the bean's type, and
                 // SmartSpaceActivity has to read it back under the key data.
                 intent.putExtra("data",(SmartSpaceListModelBean) data);
                startActivity(intent);
            }
        });
        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down asks for the list again in REFRESH_DATA mode; the refresh spinner
                // stays until finishRefreshing calls finishRefresh.
                mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A pull-up asks for the next page in LOAD_MORE_DATA mode; the footer stays busy
                // until finishLoadMore or finishLoadMoreWithNoMoreData is called.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA,SessionHelper.getInstance().getProjectId());

            }
        });
    }

    @Override
    public SmartSpaceListPresenter createPresenter() {
        return new SmartSpaceListPresenter();
    }

    @Override
    public void startPresenter() {
        // First load, in SHOW_DATA mode, made while no refresh or load-more gesture is in
        // progress.
        mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getProjectId());
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the toolbar's left container is handled; clicks from any other view are
            // ignored.
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }
    @Override
    public void showData(List<SmartSpaceListModelBean> bean) {
        // Replaces the adapter's rows with this list and redraws the whole list.
        adapter.clearData();
        adapter.setData(bean);
        adapter.notifyDataSetChanged();
    }
    //刷新数据
    @Override
    public void refreshData(List<SmartSpaceListModelBean> bean) {
        // A null list leaves both the rows and the no-more-data state unchanged.
        if (bean != null) {
            // Clears an earlier end-of-data mark so that load-more works again after a fresh first
            // page.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(bean);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void loadMoreData(List<SmartSpaceListModelBean> bean) {
        if (bean != null) {
            // Does not call clearData, unlike showData and refreshData, so rows already shown are
            // not removed before the new page is passed in.
            adapter.setData(bean);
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
        // Ends the load-more gesture and marks the end of the data, which blocks further load-more
        // until refreshData resets the mark.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
    @Override
    public int getDataSize() {
        // Row count currently held by the adapter, exposed to the presenter through the contract.
        return adapter.getItemCount();
    }
    /**
     * Set in initView and initData by direct lookups, not by a binding class.
     */
    OkToolBar toolbar;
    RecyclerView mRv_body;
    SmartSpaceListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    RefreshLayout mRefreshLayout;
}
