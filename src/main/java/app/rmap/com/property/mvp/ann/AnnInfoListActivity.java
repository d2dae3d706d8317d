/*
 * Lists the community announcements for the session's project, with pull-to-refresh and load-more.
 * Every request goes through the presenter with one of three HttpClient modes: SHOW_DATA at start,
 * REFRESH_DATA on pull and LOAD_MORE_DATA at the end of the list. The presenter answers through
 * showData, refreshData or loadMoreData, then ends the spinner through a finish method, and it can
 * read the current item count through getDataSize. Tapping a row opens AnnInfoActivity with that
 * row's key as its id.
 */
package app.rmap.com.property.mvp.ann;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.AnnInfoListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.AnnInfoListModelBean;
import app.rmap.com.property.mvp.presenter.AnnInfoListPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AnnInfoListActivity extends BaseActivity<AnnInfoListContract.View, AnnInfoListPresenter>
        implements AnnInfoListContract.View, View.OnClickListener {
    public static final String TAG = "AnnInfoListActivity";
    OkToolBar toolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayoutManager linearLayoutManager;
    AnnInfoListAdapter adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_anninfolist);
    }

    @Override
    public void initView() {
        toolbar = (OkToolBar) findViewById(R.id.toolbar);
        mRv_body = (RecyclerView) findViewById(R.id.rv_body);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        // The adapter must exist before initListener, which registers the item click listener on
        // it.
        adapter = new AnnInfoListAdapter(this);
        mRv_body.setAdapter(adapter);
        // Draws a gray_cc divider between rows of the vertical list.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.gray_cc)));

    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.community_bulletin))
                .setLeftListener(this);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object data) {
                // The cast assumes the adapter reports its rows as AnnInfoListModelBean.
                AnnInfoListModelBean itemData = (AnnInfoListModelBean) data;
                Intent intent = new Intent();
                intent.setClass(AnnInfoListActivity.this, AnnInfoActivity.class);
                // The key is sent as a String because AnnInfoActivity reads it with
                // getStringExtra; a numeric extra would come back null there, and no detail would
                // load.
                intent.putExtra("id", String.valueOf(itemData.getPrimaryKey()));
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The project id is read from the session on every gesture, so each refresh or
                // load-more uses the project that is current at that moment.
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
    public AnnInfoListPresenter createPresenter() {
        return new AnnInfoListPresenter();
    }

    @Override
    public void startPresenter() {
        // The first load uses SHOW_DATA, and its result arrives through showData.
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
    public void showData(List<AnnInfoListModelBean> list) {
        // Replaces the whole contents, whatever was shown before.
        adapter.clearData();
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(List<AnnInfoListModelBean> list) {
        // A null list keeps the old rows and the old no-more-data state. A non-null list clears
        // that state, so load-more works again after finishLoadMoreWithNoMoreData.
        if (list != null) {
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<AnnInfoListModelBean> list) {
        if (list != null) {
            // Unlike refreshData, the adapter is not cleared first, so the new page is added to
            // the rows already held.
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishRefreshing() {
        // The refresh layout's spinner keeps running until the presenter calls this or one of the
        // load-more finish methods.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        // Ends the load-more spinner and marks the list as exhausted; refreshData's
        // setNoMoreData(false) is the only place here that clears this mark.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }
}
