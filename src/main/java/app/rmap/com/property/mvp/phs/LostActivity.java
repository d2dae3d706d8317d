/*
 * Shows a paged list of lost-and-found entries with pull-to-refresh and load-more, backed by
 * LostPresenter. startPresenter asks for the first page (SHOW_DATA), pulling down asks for
 * REFRESH_DATA, and reaching the end asks for LOAD_MORE_DATA. The presenter answers through
 * showData, refreshData or loadMoreData, then ends the matching indicator. It reads the adapter's
 * row count through getDataSize to decide whether another page may exist. Tapping an entry opens
 * LostDetailActivity with the entry's primary key.
 */
package app.rmap.com.property.mvp.phs;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.LostAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.model.bean.LostModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LostActivity extends BaseActivity<LostContract.View, LostPresenter> implements LostContract.View, View.OnClickListener {

    public static final String TAG = "LostActivity";

    LinearLayoutManager linearLayoutManager;
    LostAdapter adapter;
    OkToolBar toolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initContentView(){
        setContentView(R.layout.activity_lost);
    }

    @Override
    public void initView() {
        // Views are looked up by hand here, so initView has to run before initData and
        // initListener dereference these fields.
        toolbar = (OkToolBar) findViewById(R.id.toolbar);
        mRv_body = (RecyclerView) findViewById(R.id.rv_body);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);

        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);
        adapter = new LostAdapter(this);
        mRv_body.setAdapter(adapter);
        // A MyRecyclerViewDivider in the gray_cc colour separates the rows.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.gray_cc)));
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.phs_lost_found))
                .setLeftListener(this);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The adapter must supply the clicked LostModelBean as the data object, or this
                // cast throws.
                LostModelBean bean = (LostModelBean) data;
                Intent intent = new Intent();
                intent.setClass(LostActivity.this, LostDetailActivity.class);
                // Concatenating with an empty string turns the key into the String extra that
                // LostDetailActivity reads with getStringExtra("id").
                intent.putExtra("id", "" + bean.getPrimaryKey());
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh makes the presenter reset its page offset to 0.
                mPresenter.loadData(HttpClient.REFRESH_DATA);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter may answer without a request, through
                // finishLoadMoreWithNoMoreData, when the last page was short.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA);
            }
        });
    }

    @Override
    public void startPresenter() {
        mPresenter.loadData(HttpClient.SHOW_DATA);
    }

    @Override
    public LostPresenter createPresenter() {
        return new LostPresenter();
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
    public void showData(List<LostModelBean> beans) {
        // clearData runs first, so earlier rows are discarded before the new list is set.
        adapter.clearData();
        adapter.setData(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(List<LostModelBean> beans) {
        // A null list leaves the current rows and the no-more-data state untouched. Otherwise the
        // no-more-data flag left by an earlier load-more is reset, so loading more works again.
        if (null != beans) {
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(beans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<LostModelBean> beans) {
        if (null != beans) {
            // No clearData here, unlike refreshData; a null list changes nothing.
            adapter.setData(beans);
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
        // Marks the list as exhausted, which blocks further load-more until refreshData calls
        // setNoMoreData(false).
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {

        // The presenter compares this count with its current offset plus 20 to decide whether
        // another page may exist.
        return adapter.getItemCount();
    }
}
