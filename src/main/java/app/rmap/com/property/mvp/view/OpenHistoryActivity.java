/*
 * Shows the door-access open records of the current user as a list, with pull-to-refresh and
 * pull-up paging. The base activity drives the setup hooks. The fields that initView finds are
 * then used by initData and initListener, so those two need initView to have run first. Each
 * request passes a mode constant (show, refresh or load more) with the project and user ids from
 * SessionHelper to the presenter. The presenter answers through showData, refreshData or
 * loadMoreData and then ends the matching refresh-layout animation through the finish methods.
 */
package app.rmap.com.property.mvp.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.OpenHistoryAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.OpenHistoryContract;
import app.rmap.com.property.mvp.model.bean.OpenHistoryModelBean;
import app.rmap.com.property.mvp.presenter.OpenHistoryPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.widget.OkToolBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 门禁开门记录
 */
public class OpenHistoryActivity extends BaseActivity<OpenHistoryContract.View,OpenHistoryPresenter>
        implements OpenHistoryContract.View,View.OnClickListener{

    /**
     * 日志打印
     */
    public static final String TAG = "OpenHistoryActivity";

    /**
     * These views are found by id in initView, so they are null until it has run.
     */
    LinearLayoutManager linearLayoutManager;
    // 标题栏
    OkToolBar toolbar;
    // refresh
    RefreshLayout mRefreshLayout;
    // adapter
    OpenHistoryAdapter adapter;
    // RecyclerView
    RecyclerView mRv_body;
    /**
     * Placeholder that the show and refresh callbacks make visible when the list is empty.
     */
    LinearLayout mContentNotData;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_openhistory);
    }

    @Override
    public void initView() {
        /** 控件初始化 */
        toolbar =(OkToolBar) findViewById(R.id.toolbar);
        mRv_body =(RecyclerView) findViewById(R.id.rv_body);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mContentNotData = (LinearLayout)findViewById(R.id.content_not_data);
    }

    @Override
    public void initData() {
        /** 初始化标题栏 */
        setSupportActionBar(toolbar);

        /** 初始化recyclerview */
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);

        /** 将数据绑定在recyclerview上 */
        adapter = new OpenHistoryAdapter(this);
        mRv_body.setAdapter(adapter);
    }

    /**
     * The toolbar's left view reports clicks to onClick, which closes the screen.
     */
    @Override
    public void initListener() {
        /** 设置标题栏监听事件 */
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.con_list))
                .setLeftListener(this);
        /** 下拉刷新 */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                /** 当下拉刷新时，调用presenter进行网络请求刷新数据 */
                mPresenter.loadData(HttpClient.REFRESH_DATA,
                        SessionHelper.getInstance().getProjectId(),
                        SessionHelper.getInstance().getUserId());
            }
        });
        /** 上拉加载 */
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                /** 当上拉加载时，调用presenter进行网络请求加载数据 */
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA,
                        SessionHelper.getInstance().getProjectId(),
                        SessionHelper.getInstance().getUserId());
            }
        });
    }

    @Override
    public OpenHistoryPresenter createPresenter() {
        return new OpenHistoryPresenter();
    }

    @Override
    public void startPresenter() {
        // The first load uses SHOW_DATA, so its result arrives in showData and not in refreshData.
        mPresenter.loadData(HttpClient.SHOW_DATA,
                SessionHelper.getInstance().getProjectId(),
                SessionHelper.getInstance().getUserId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // This is the id of the toolbar's left container, the only view this screen registers
            // for clicks.
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }

    @Override
    public void showData(List<OpenHistoryModelBean> list) {
        // Both null and an empty list show the placeholder. Only a non-null list replaces the
        // adapter contents, so null keeps the old rows while an empty list clears them. For
        // example, 0 items hides the rows and shows the placeholder, and 5 items shows 5 rows with
        // no placeholder.
        if(list != null && list.size() > 0 ){
            mContentNotData.setVisibility(View.GONE);
        }else{
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if(list != null){
            adapter.clearData();
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(List<OpenHistoryModelBean> list) {
        if(list != null && list.size() > 0 ){
            mContentNotData.setVisibility(View.GONE);
        }else{
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if(list != null){
            // Resets the end-of-data state that finishLoadMoreWithNoMoreData set, so pulling up
            // works again after a refresh.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<OpenHistoryModelBean> list) {
        // Unlike the two callbacks above, this one does not clear the adapter and does not change
        // the placeholder. It only passes the new page to the adapter and redraws.
        if(list != null){
            adapter.setData(list);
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
        // Reports how many rows the adapter currently holds.
        return adapter.getItemCount();
    }
}
