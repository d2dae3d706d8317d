/*
 * Shows the complaint entries returned for the session's project id as a paged list with
 * pull-to-refresh and load-more, and opens a detail screen for a tapped item. initView binds the
 * views and initData attaches a vertical LinearLayoutManager and the adapter. initListener needs
 * both the toolbar and the adapter to be set already. Requests go to ComplainMineListPresenter
 * with a request type and the project id. The presenter answers through showData, refreshData or
 * loadMoreData, stops the matching indicator through the finish methods, and reads getDataSize to
 * decide whether another page can exist.
 */
package app.rmap.com.property.mvp.complain;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.ComplainMineListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.ComplainMineListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 投诉建议申请列表
 *
 */

public class ComplainMineListActivity extends BaseActivity<ComplainMineListContract.View, ComplainMineListPresenter>
        implements ComplainMineListContract.View, View.OnClickListener {
    public static final String TAG = "ComplainMineListActivity";
    OkToolBar toolbar;
    LinearLayoutManager linearLayoutManager;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    ComplainMineListAdapter adapter;
    /**
     * Empty-state placeholder, made visible when a first load or a refresh gives a null or empty
     * list.
     */
    LinearLayout mContentNotData;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_complainminelist);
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
        // Registers the toolbar as the action bar, so getSupportActionBar() in initListener hands
        // it back to toolbar.init.
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new ComplainMineListAdapter(this);
        mRv_body.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The left image acts as a back button: this activity is its listener, and onClick
        // finishes when the clicked id is the left container.
        toolbar.init(getSupportActionBar()).setLeftImage(R.drawable.btn_return_nor).setMiddleText(getString(R.string.complainminlist_title)).setLeftListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object itemBean) {
                Intent intent = new Intent();
                intent.setClass(ComplainMineListActivity.this,ComplainMineActivity.class);
                // The cast relies on the adapter passing ComplainMineListModelBean items, and the
                // id is sent under the extra key "id".
                intent.putExtra("id",((ComplainMineListModelBean)itemBean).getId());
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh makes the presenter reset its offset to 0 and reload the first page.
                mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId());
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The presenter may end this at once with no-more-data, and send no request, when
                // the list holds fewer items than a full page at the current offset.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
    }

    @Override
    public ComplainMineListPresenter createPresenter() {
        return new ComplainMineListPresenter();
    }

    @Override
    public void startPresenter() {
        // First load once the presenter exists; its result arrives in showData.
        mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getProjectId());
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
    public void showData(List<ComplainMineListModelBean> data) {
        // A null list shows the placeholder but leaves the adapter untouched, so earlier items
        // stay; an empty list shows the placeholder and clears them.
        if (null != data&& data.size() > 0){
            mContentNotData.setVisibility(View.GONE);
        }else {
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if (null != data) {
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(List<ComplainMineListModelBean> data) {
        if (null != data&& data.size() > 0){
            mContentNotData.setVisibility(View.GONE);
        }else {
            mContentNotData.setVisibility(View.VISIBLE);
        }
        if (null != data) {
            // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData, since the list
            // starts over from the first page.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<ComplainMineListModelBean> data) {
        if (null != data) {
            // There is no clearData here, so the page is handed over on top of the current items,
            // and the placeholder keeps its state.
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
        // The presenter compares this count with its offset plus 20 to judge whether the last page
        // was full.
        return adapter.getItemCount();
    }
}
