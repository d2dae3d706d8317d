/*
 * Shows a paged list of QR code records for the current session's project, filtered by a fixed
 * status, with pull-to-refresh, load-more and a tap-through to a detail screen. initListener uses
 * the toolbar found in initView and the adapter built in initData, so those two must run before
 * it. startPresenter asks QRCodeListPresenter for the first page. The presenter answers through
 * showData, refreshData or loadMoreData, then calls one of the finish methods to stop the refresh
 * layout's spinner. The presenter reads getDataSize to decide whether another page may exist.
 */
package app.rmap.com.property.mvp.visit;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.QRCodeListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.QRCodeListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class QRCodeListActivity
        extends BaseActivity<QRCodeListContract.View, QRCodeListPresenter>
        implements QRCodeListContract.View, View.OnClickListener {

    public static final String TAG = "QRCodeListActivity";

    OkToolBar toolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    LinearLayoutManager linearLayoutManager;
    QRCodeListAdapter adapter;

    /**
     * Status filter sent as qrCodeStatus with every list request: the first load, each refresh and
     * each load-more.
     */
    public static final String STATUS = "2";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_qrcodelist);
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
        adapter = new QRCodeListAdapter(this);
        mRv_body.setAdapter(adapter);
        // Vertical divider between rows, using the com_padding dimension and the gray_cc color.
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelSize(R.dimen.com_padding), ContextCompat.getColor(this, R.color.gray_cc)));
    }

    @Override
    public void initListener() {

        // Passing this as the left listener routes the back button to onClick, which closes the
        // screen.
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.qrcode_history_list))
                .setLeftListener(this);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                Intent intent=new Intent();
                intent.setClass(QRCodeListActivity.this,QRCodeDetailActivity.class);
                // The cast expects the adapter to pass the tapped row's QRCodeListModelBean as
                // data; QRCodeDetailActivity receives it under the key "data".
                intent.putExtra("data", (QRCodeListModelBean) data);
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh makes the presenter reset its paging offset to 0 before requesting.
                mPresenter.loadData(HttpClient.REFRESH_DATA,STATUS, SessionHelper.getInstance().getProjectId());
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter may answer with finishLoadMoreWithNoMoreData and send no request
                // if the list holds fewer rows than the next page would start at.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA,STATUS, SessionHelper.getInstance().getProjectId());
            }
        });

    }

    @Override
    public QRCodeListPresenter createPresenter() {
        return new QRCodeListPresenter();
    }

    @Override
    public void startPresenter() {
        mPresenter.loadData(HttpClient.SHOW_DATA, STATUS, SessionHelper.getInstance().getProjectId());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the toolbar's left container closes the activity; other clicks are ignored.
        if (id == R.id.header_layout_leftview_container){
            finish();
        }
    }

    @Override
    public void showData(List<QRCodeListModelBean> contents) {
        adapter.clearData();
        adapter.setData(contents);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(List<QRCodeListModelBean> contents) {
        // Clears the no-more-data state that finishLoadMoreWithNoMoreData may have set, so
        // load-more works again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        adapter.clearData();
        adapter.setData(contents);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(List<QRCodeListModelBean> contents) {
        // Unlike showData and refreshData, this does not call clearData. The presenter's load-more
        // check compares this item count against its page offset, so the count is expected to grow
        // with each page.
        adapter.setData(contents);
        adapter.notifyDataSetChanged();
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
        // Read by the presenter before a load-more to judge whether the last page came back full.
        return adapter.getItemCount();
    }
}
