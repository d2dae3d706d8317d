/*
 * Shows the current project's household list in a RecyclerView with pull-to-refresh and load-more,
 * and opens a detail screen for a tapped item. Setup runs through the base class hooks: views are
 * found, the adapter and action bar are set, listeners are attached, and startPresenter asks for
 * the first page. Each gesture calls the presenter's loadData with a request type and the session
 * project id. The presenter answers through showData, refreshData or loadMoreData, plus a finish
 * method that stops the indicator, and it uses getDataSize to judge whether another page can
 * exist.
 */
package app.rmap.com.property.mvp.household;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.HouseHoldMineListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.HouseHoldMineListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HouseHoldMineListActivity extends BaseActivity<HouseHoldMineListContract.View, HouseHoldMineListPresenter>
        implements HouseHoldMineListContract.View, View.OnClickListener {
    public static final String TAG = HouseHoldMineListActivity.class.getSimpleName();
    OkToolBar toolbar;
    RecyclerView mRv_body;
    LinearLayout mContentNotData;
    RefreshLayout mRefreshLayout;

    HouseHoldMineListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_householdminelist);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        mRv_body = findViewById(R.id.rv_body);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mContentNotData = findViewById(R.id.content_not_data);
    }

    @Override
    public void initData() {
        // initListener passes this action bar to toolbar.init and registers its click listener on
        // the adapter created below, so this setup must come first.
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new HouseHoldMineListAdapter(this);
        mRv_body.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.household_mine_list))
                .setLeftListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(android.view.View itemView, int position, Object item) {
                Intent intent = new Intent();
                intent.setClass(HouseHoldMineListActivity.this, HouseHoldMineActivity.class);
                // The item is cast to HouseHoldMineListModelBean, and its id travels under the
                // "id" extra to HouseHoldMineActivity.
                intent.putExtra("id", ((HouseHoldMineListModelBean) item).getId());
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh and load-more send different request types so the presenter can reset or
                // advance its start position and route the result to refreshData or loadMoreData.
                mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId());
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
    }

    @Override
    public HouseHoldMineListPresenter createPresenter() {
        return new HouseHoldMineListPresenter();
    }

    @Override
    public void startPresenter() {
        // The first load uses SHOW_DATA, which the presenter answers with showData.
        mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getProjectId());
    }

    @Override
    public void onClick(android.view.View v) {
        // The toolbar's left listener is this activity, so a tap on the left container closes the
        // screen, and other views are ignored.
        if (v.getId() == R.id.header_layout_leftview_container) {
            this.finish();
        }
    }

    @Override
    public void showData(List<HouseHoldMineListModelBean> data) {
        // The empty view shows for a null or empty list, and a null list leaves the adapter's
        // items as they were.
        if (data != null && data.size() > 0) {
            mContentNotData.setVisibility(android.view.View.GONE);
        } else {
            mContentNotData.setVisibility(android.view.View.VISIBLE);
        }
        if (data != null) {
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(List<HouseHoldMineListModelBean> data) {
        if (data != null && data.size() > 0) {
            mContentNotData.setVisibility(android.view.View.GONE);
        } else {
            mContentNotData.setVisibility(android.view.View.VISIBLE);
        }
        if (data != null) {
            // A refresh restarts paging, so this clears any no-more-data state set by an earlier
            // load-more.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<HouseHoldMineListModelBean> data) {
        // Unlike the other two paths, this one does not call clearData and does not change the
        // empty view.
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
    public void finishLoadMore(){
        mRefreshLayout.finishLoadMore();
    }
    @Override
    public void finishLoadMoreWithNoMoreData(){
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // The presenter compares this count with its start position plus 20 to decide whether to
        // ask for another page.
        return adapter.getItemCount();
    }


}
