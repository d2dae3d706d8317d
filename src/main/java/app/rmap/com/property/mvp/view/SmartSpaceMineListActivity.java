/*
 * Lists the user's smart-space bookings for the project in a scrolling list with pull-to-refresh,
 * load-more and an empty-state placeholder. startPresenter asks for the first page, and the
 * refresh and load-more gestures ask again in their own HttpClient modes, each time with the
 * project id from SessionHelper. The presenter answers through showData, refreshData or
 * loadMoreData, which update the adapter and the placeholder, and ends gestures through the finish
 * methods. Tapping a row passes only the booking id to SmartSpaceMineActivity, which loads the
 * details itself.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.SmartSpaceMineListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.SmartSpaceMineListContract;
import app.rmap.com.property.mvp.model.bean.SmartSpaceMineListModelBean;
import app.rmap.com.property.mvp.presenter.SmartSpaceMineListPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的预约智慧空间列表
 */
public class SmartSpaceMineListActivity extends BaseActivity<SmartSpaceMineListContract.View, SmartSpaceMineListPresenter> implements SmartSpaceMineListContract.View, View.OnClickListener{
    public static final String TAG = "SmartSpaceMineListActivity";
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_smartspaceminelist);
    }

    @Override
    public void initView() {
        // These lookups must run before initData and initListener, which use the fields.
        toolbar=findViewById(R.id.toolbar);
        mRv_body=findViewById(R.id.rv_body);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Placeholder layout shown in place of an empty list.
        mContentNotData = findViewById(R.id.content_not_data);
    }
    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter=new SmartSpaceMineListAdapter(this);
        mRv_body.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setMiddleText(getString(R.string.smart_space_mine)).setLeftListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                Intent intent=new Intent();
                intent.setClass(SmartSpaceMineListActivity.this,SmartSpaceMineActivity.class);
                // Sends the id string under TAG_ID rather than the bean, and the detail screen
                // skips loading when it receives null.
                intent.putExtra(SmartSpaceMineActivity.TAG_ID,((SmartSpaceMineListModelBean) data).getId());
                startActivity(intent);
            }
        });
        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads in REFRESH_DATA mode; the spinner stays until
                // finishRefreshing calls finishRefresh.
                mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A pull-up asks for the next page in LOAD_MORE_DATA mode; the footer stays busy
                // until one of the load-more finish methods is called.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA,SessionHelper.getInstance().getProjectId());

            }
        });

    }

    @Override
    public SmartSpaceMineListPresenter createPresenter() {
        return new SmartSpaceMineListPresenter();
    }

    @Override
    public void startPresenter() {
        // First load, in SHOW_DATA mode, made without any gesture in progress.
        mPresenter.loadData(HttpClient.SHOW_DATA,SessionHelper.getInstance().getProjectId());
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the toolbar's left container finishes the screen; other views are ignored.
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }
    @Override
    public void showData(List<SmartSpaceMineListModelBean> bean) {
        // The placeholder is visible for a null or zero-size list and hidden once at least one row
        // arrives; an empty list shows it and still clears the adapter below.
        if(bean!=null && bean.size()>0){
            mContentNotData.setVisibility(View.GONE);
        }else{
            mContentNotData.setVisibility(View.VISIBLE);
        }
        // A null list shows the placeholder but leaves the old rows in the adapter.
        if(bean!=null){
            adapter.clearData();
            adapter.setData(bean);
            adapter.notifyDataSetChanged();
        }
    }
    //刷新数据
    @Override
    public void refreshData(List<SmartSpaceMineListModelBean> bean) {
        // Same placeholder rule as showData, applied to a refreshed first page.
        if(bean!=null && bean.size()>0){
            mContentNotData.setVisibility(View.GONE);
        }else{
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if (bean != null) {
            // Clears an earlier end-of-data mark so that load-more works again.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(bean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<SmartSpaceMineListModelBean> bean) {
        // Neither clears the adapter nor touches the placeholder, and a null page changes nothing.
        if (bean != null) {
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
        // Ends the load-more gesture and marks the end of the data, blocking load-more until
        // refreshData resets the mark.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
    @Override
    public int getDataSize() {
        // Adapter row count, exposed to the presenter through the contract.
        return adapter.getItemCount();
    }
    OkToolBar toolbar;
    RecyclerView mRv_body;
    SmartSpaceMineListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    RefreshLayout mRefreshLayout;
    /**
     * Set in initView; its visibility is switched by showData and refreshData.
     */
    LinearLayout mContentNotData;

}
