/*
 * Screen that lists the current user's help requests for the session's project and lets the user
 * open one. The activity builds the list and refresh widgets, then asks HelpMineListPresenter for
 * the first page. The presenter answers through showData, refreshData or loadMoreData, then calls
 * one of the finish methods to stop the pull-to-refresh or load-more animation. Pull-down and
 * pull-up gestures call the presenter's loadData again with a request type. The presenter reads
 * getDataSize to decide whether another page can exist.
 */
package app.rmap.com.property.mvp.help;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.HelpMineListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.HelpMineListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Info:我的求助界面
 */
public class HelpMineListActivity extends BaseActivity<HelpMineListContract.View, HelpMineListPresenter> implements HelpMineListContract.View, View.OnClickListener {
    public static final String TAG = "HelpMineListActivity";

    /**
     * Looked up in initView and null until then, so initData and initListener depend on initView
     * having run first.
     */
    OkToolBar toolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayout mContentNotData;

    /**
     * Created in initData. Its item count is what getDataSize reports to the presenter for paging.
     */
    HelpMineListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_helpminelist);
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
        linearLayoutManager = new LinearLayoutManager(this);  //默认VERTICAL垂直列表
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new HelpMineListAdapter(this);
        mRv_body.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The left icon's click comes back to onClick, which closes the screen.
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.helpminlist_title))
                .setLeftListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object data) {
                // The item data is cast to the list bean, and only its id travels to the detail
                // screen, under the "id" extra.
                HelpMineListModelBean listBean = (HelpMineListModelBean) data;
                Intent intent = new Intent();
                intent.setClass(HelpMineListActivity.this, HelpMineActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down makes the presenter restart from offset zero, using the project id
                // held in the session.
                mPresenter.loadData(HttpClient.REFRESH_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A pull-up asks the presenter for the next page. The presenter may end the
                // gesture at once with no-more-data if the last page was short.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, SessionHelper.getInstance().getProjectId());
            }
        });
    }

    @Override
    public HelpMineListPresenter createPresenter() {
        return new HelpMineListPresenter();
    }

    @Override
    public void startPresenter() {
        // First load, sent as SHOW_DATA so the result goes through showData.
        mPresenter.loadData(HttpClient.SHOW_DATA, SessionHelper.getInstance().getProjectId());
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's left container id is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }

    @Override
    public void showData(List<HelpMineListModelBean> data) {
        // The empty-state layout shows when the list is null or has no items: zero rows shows it,
        // one row hides it.
        if (data != null && data.size() > 0)
            mContentNotData.setVisibility(View.GONE);
        else
            mContentNotData.setVisibility(View.VISIBLE);

        // A null list, which the presenter passes on when parsing failed, leaves the adapter's
        // current items in place. Only a non-null list replaces them.
        if (data != null) {
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(List<HelpMineListModelBean> data) {
        if (data != null && data.size() > 0)
            mContentNotData.setVisibility(View.GONE);
        else
            mContentNotData.setVisibility(View.VISIBLE);
        if (data != null) {
            mRefreshLayout.setNoMoreData(false);//如果之前加载完成则此次刷新重置其状态
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<HelpMineListModelBean> data) {
        // Unlike showData and refreshData, this does not call clearData, so the page goes to the
        // adapter on top of what it already holds. The empty-state view is not touched here.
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

    /**
     * The presenter calls this instead of sending a request when the last page was short. It stops
     * the load-more animation and marks the list as ended until refreshData resets that flag.
     */
    @Override
    public void finishLoadMoreWithNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // The presenter compares this count with its offset plus the page size of 20 to decide
        // whether another page can exist.
        return adapter.getItemCount();
    }
}
