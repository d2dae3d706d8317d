/*
 * Shows the current project's repair records in a list with pull-to-refresh and load-more, and
 * opens a record's detail screen on tap. BaseActivity drives the setup hooks, and startPresenter
 * asks RepairMineListPresenter for the first page. The presenter answers through showData,
 * refreshData or loadMoreData, then calls a finish method that stops the refresh layout's
 * indicator. It also reads getDataSize to decide whether another page can exist, and returning
 * from the detail screen reloads the first page.
 */
package app.rmap.com.property.mvp.repair;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.RepairMineListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.RepairMineListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的报修列表页
 *
 */
public class RepairMineListActivity extends BaseActivity<RepairMineListContract.View, RepairMineListPresenter> implements RepairMineListContract.View, View.OnClickListener {
    public static final String TAG = "RepairMineListActivity";

    OkToolBar toolbar;
    RecyclerView mRv_body;
    LinearLayout mContentNotData;
    RefreshLayout mRefreshLayout;
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds the rows shown; its item count is what the presenter pages against, so changing what
     * it holds changes what the next load-more requests.
     */
    RepairMineListAdapter adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_repairminelist);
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
        // initListener relies on both the support action bar set here and the adapter created
        // below.
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        // 设置排列方式
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new RepairMineListAdapter(RepairMineListActivity.this);
        mRv_body.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.repair_mine_list))
                .setLeftListener(this);

        // Opens the detail screen for the tapped record, passing its id under the extra key id.
        // The item is cast to RepairMineListModelBean, so the adapter must hand those beans to
        // this listener.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                Intent intent = new Intent();
                intent.setClass(RepairMineListActivity.this,RepairMineActivity.class);
                intent.putExtra("id",((RepairMineListModelBean) item).getId());
                startActivityForResult(intent,100);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets paging to offset 0 in the presenter and replaces the rows through
                // refreshData.
                mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter may answer with finishLoadMoreWithNoMoreData and send no request
                // when fewer rows than a full page set are shown.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
    }

    @Override
    public RepairMineListPresenter createPresenter() {
        return new RepairMineListPresenter();
    }

    @Override
    public void startPresenter() {
        // SHOW_DATA also restarts paging at offset 0.
        mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getProjectId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar's left button got this activity as its listener in initListener; a click
            // on its container closes the screen.
            case R.id.header_layout_leftview_container:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(List<RepairMineListModelBean> data) {
        // The empty placeholder shows for null or empty data; a null list still leaves the
        // adapter's current rows untouched.
        if (data != null && data.size() > 0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }

        if(data != null) {
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(List<RepairMineListModelBean> data) {
        if (data != null && data.size() > 0) {
            mContentNotData.setVisibility(View.GONE);
        } else {
            mContentNotData.setVisibility(View.VISIBLE);
        }

        if(data != null) {
            // Clearing the no-more-data state lets load-more work again after an earlier short
            // page; showData does not do this.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<RepairMineListModelBean> data) {
        // Adds the page without clearing first, unlike showData and refreshData, and leaves the
        // placeholder as it was.
        if(data != null) {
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

    @Override
    public int getDataSize() {
        // With pages of 20, a count below start plus 20 tells the presenter that no further page
        // exists.
        return adapter.getItemCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return, whatever the request or result code, reloads the first page from the
        // server.
        startPresenter();
    }
}
