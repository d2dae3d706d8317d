/*
 * Shows a scrolling list of entries for one category passed in the launching Intent, with
 * pull-to-refresh and load-more handled through AlertInfoListPresenter. initContentView reads the
 * category and derives a code list from it, initView and initData wire the RecyclerView and
 * adapter, and startPresenter asks the presenter for the first page and for the clear request. The
 * presenter then calls back into showData, refreshData or loadMoreData, which each flatten grouped
 * results into one row list, and into the finish methods to stop the refresh control's spinners.
 */
package app.rmap.com.property.mvp.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.adapter.AlertInfoListAdapter;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.contract.AlertInfoListContract;
import app.rmap.com.property.mvp.model.bean.AlertInfoListModelBean;
import app.rmap.com.property.mvp.presenter.AlertInfoListPresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AlertInfoListActivity extends BaseActivity<AlertInfoListContract.View, AlertInfoListPresenter> implements AlertInfoListContract.View, View.OnClickListener {

    public static final String TAG = "AlertInfoListActivity";
    /**
     * Intent extra key for the category string read in initContentView.
     */
    public static final String TAG_TYPE = "type";
    OkToolBar toolbar;
    RecyclerView mRv_body;//列表
    RefreshLayout mRefreshLayout;//刷新控件

    String type;//类别 apply_repair申请维修 apply_complain申请投诉 apply_help求助帮助
    //apply_house 申请入住  proxy_house 代理房屋 apply_fee 账单调整 proxy_carport 车位代理
    //apply_space 申请场地 proxy_shop 店铺代理 apply_dec 装修申请 thirdannounce 第三方通告
    String clearType;
    AlertInfoListAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_alertinfolist);
        // type is null when the extra is absent, and every load call in this class is skipped
        // then.
        type = getIntent().getStringExtra(TAG_TYPE);
        // Each known category maps to one or two codes, each followed by a comma, e.g. proxy_house
        // gives "6,9,"; an unknown category leaves clearType null, and that null is still passed
        // to loadClearData in startPresenter.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "apply_repair"://申请维修
                    clearType = "1,";
                    break;
                case "apply_help"://申请帮助
                    clearType = "3,";
                    break;
                case "apply_complain"://申请投诉
                    clearType = "4,";
                    break;
                case "apply_house"://添加房屋
                    clearType = "2,";
                    break;
                case "apply_space"://申请场地
                    clearType = "5,";
                    break;
                case "proxy_house"://房屋代理
                    clearType = "6,9,";
                    break;
                case "proxy_carport"://车位代理
                    clearType = "7,10,";
                    break;
                case "proxy_shop"://店铺代理
                    clearType = "11,12,";
                    break;
                case "thirdannounce"://第三方通告
                    clearType = "14,";
                    break;
                case "apply_dec"://装修申请
                    clearType = "15,";
                    break;
                case "apply_fee"://费用异常调整
                    clearType = "16,";
                    break;
            }
        }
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
        adapter = new AlertInfoListAdapter(this);
        mRv_body.setAdapter(adapter);
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, 1, 1, ContextCompat.getColor(this, R.color.gray_cc)));
    }

    @Override
    public void initListener() {
        // The toolbar's left listener is this activity, whose onClick finishes on the back
        // container id.
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.alert_title))
                .setLeftListener(this);
        // Both gestures send the same category with a different HttpClient mode constant, and both
        // are ignored when no category was given.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(type))
                    mPresenter.loadData(HttpClient.REFRESH_DATA, type);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(type))
                    mPresenter.loadData(HttpClient.LOAD_MORE_DATA, type);
            }
        });
    }

    @Override
    public AlertInfoListPresenter createPresenter() {
        return new AlertInfoListPresenter();
    }

    @Override
    public void startPresenter() {
        // Uses type and clearType set in initContentView; the first load uses SHOW_DATA, a mode
        // distinct from the refresh and load-more ones.
        if (!TextUtils.isEmpty(type)) {
            mPresenter.loadData(HttpClient.SHOW_DATA, type);
            mPresenter.loadClearData(clearType);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_layout_leftview_container) {
            finish();
        }
    }

    @Override
    public void showData(List<AlertInfoListModelBean> data) {
        // Rows are rebuilt from scratch: for each group, an entity carrying only the group's time
        // goes before the group's own entries, so groups of 2 and 3 entries give 7 rows (1+2+1+3).
        // A null list leaves the adapter empty.
        adapter.clearData();
        List<AlertInfoListModelBean.DatasEntity> datas = new ArrayList<>();
        if (data != null) {
            for (AlertInfoListModelBean alertInfoListModelBean : data) {
                AlertInfoListModelBean.DatasEntity datasEntity = new AlertInfoListModelBean.DatasEntity();
                datasEntity.setTime(alertInfoListModelBean.getTime());
                datas.add(datasEntity);
                // Each group's getDatas must be non-null, since addAll throws NullPointerException
                // on a null collection.
                datas.addAll(alertInfoListModelBean.getDatas());
            }
        }
        adapter.setData(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(List<AlertInfoListModelBean> date) {
        adapter.clearData();
        List<AlertInfoListModelBean.DatasEntity> datas = new ArrayList<>();
        if (date != null) {
            for (AlertInfoListModelBean alertInfoListModelBean : date) {
                AlertInfoListModelBean.DatasEntity datasEntity = new AlertInfoListModelBean.DatasEntity();
                datasEntity.setTime(alertInfoListModelBean.getTime());
                datas.add(datasEntity);
                datas.addAll(alertInfoListModelBean.getDatas());
            }
        }
        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData, since a refresh
        // starts the paging over.
        mRefreshLayout.setNoMoreData(false);
        adapter.setData(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(List<AlertInfoListModelBean> date) {
        // Same flattening as showData, but the adapter is not cleared first;
        // AlertInfoListAdapter.setData decides whether these rows are appended or replace the
        // current ones.
        List<AlertInfoListModelBean.DatasEntity> datas = new ArrayList<>();
        for (AlertInfoListModelBean alertInfoListModelBean : date) {
            AlertInfoListModelBean.DatasEntity datasEntity = new AlertInfoListModelBean.DatasEntity();
            datasEntity.setTime(alertInfoListModelBean.getTime());
            datas.add(datasEntity);
            datas.addAll(alertInfoListModelBean.getDatas());
        }
        adapter.setData(datas);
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
        // Stops the load-more spinner and marks the list exhausted until refreshData resets it.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getDataSize() {
        // Counts adapter rows, so the time rows are counted along with the real entries.
        return adapter.getItemCount();
    }
}
