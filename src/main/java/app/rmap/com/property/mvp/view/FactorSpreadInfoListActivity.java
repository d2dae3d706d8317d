/*
 * Shows a pull-to-refresh, load-more list of promotion entries and opens a detail screen for the
 * tapped one. Views are found in initView, the recycler and adapter are built in initData, and
 * initListener wires the toolbar, item clicks and refresh callbacks, so initData must run before
 * initListener because it creates the adapter. startPresenter asks the presenter for the first
 * page, and a pull or a scroll to the end requests a refresh or the next page, each for the
 * session's current project id. The presenter answers through showData, refreshData or
 * loadMoreData, which update the adapter and stop the matching indicator.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.FactorSpreadInfoListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.FactorSpreadInfoListContract;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoListModelBean;
import app.rmap.com.property.mvp.presenter.FactorSpreadInfoListPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FactorSpreadInfoListActivity extends BaseActivity<FactorSpreadInfoListContract.View, FactorSpreadInfoListPresenter> implements FactorSpreadInfoListContract.View, View.OnClickListener {
    public static final String TAG = "FactorSpreadInfoListActivity";

    OkToolBar toolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayoutManager linearLayoutManager;
    /**
     * Holds the list rows; showData and refreshData clear it before passing new rows, while
     * loadMoreData passes new rows without clearing first.
     */
    FactorSpreadInfoListAdapter adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_factorspreadinfolist);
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
        adapter = new FactorSpreadInfoListAdapter(this);
        mRv_body.setAdapter(adapter);
        // Adds a vertical divider of thickness 2 in the gray_cc color between rows.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this,LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this,R.color.gray_cc)));
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.business_promotion))
                .setLeftListener(this);
        // data is cast to ListEntity, so the adapter must pass that type; its primary key is sent
        // as a string extra named id for the detail screen to read.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                Intent intent = new Intent();
                intent.setClass(FactorSpreadInfoListActivity.this, FactorSpreadInfoActivity.class);
                intent.putExtra("id",String.valueOf(((FactorSpreadInfoListModelBean.ListEntity) data).getPrimaryKey()));
                startActivity(intent);

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each request reads the project id from the session singleton at the moment of
                // the pull, not once at screen start.
                mPresenter.loadData(HttpClient.REFRESH_DATA,SessionHelper.getInstance().getProjectId());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA,SessionHelper.getInstance().getProjectId());
            }
        });

    }

    @Override
    public FactorSpreadInfoListPresenter createPresenter() {
        return new FactorSpreadInfoListPresenter();
    }

    @Override
    public void startPresenter() {
        // Initial load, told apart from refresh and load-more requests by the SHOW_DATA mode.
        mPresenter.loadData(HttpClient.SHOW_DATA,SessionHelper.getInstance().getProjectId());

    }

    @Override
    public void onClick(View v) {
        // Only the left header container closes the screen; clicks with any other id are ignored.
        switch (v.getId()){
            case R.id.header_layout_leftview_container:finish();break;
        }
    }


    @Override
    public void showData(FactorSpreadInfoListModelBean body) {
        adapter.clearData();
        adapter.setData(body.getList());
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshData(FactorSpreadInfoListModelBean body) {
        // A null list leaves the current rows and the no-more-data flag untouched but still stops
        // the refresh indicator; a non-null list turns load-more back on before replacing the
        // rows.
        if(body.getList()!=null){
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(body.getList());
            adapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreData(FactorSpreadInfoListModelBean body) {
        // Rows are handed over without clearing, so earlier pages stay; the load-more indicator
        // stops whether or not a list came back.
        if(body.getList()!=null){
            adapter.setData(body.getList());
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
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        return adapter.getItemCount();
    }

}
