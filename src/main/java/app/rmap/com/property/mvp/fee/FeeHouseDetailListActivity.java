/*
 * Lists the fees of one house, which is passed to show as an Intent extra. BaseActivity hooks set
 * the layout and read houseId, find the views, attach the adapter and divider, and then wire the
 * toolbar, item clicks, pull-to-refresh and load-more. The refresh, load-more and startup hooks
 * call the presenter's loadData with houseId and a HttpClient request type. The presenter answers
 * through the View methods here, which replace, refresh or append adapter rows and end indicators;
 * getDataSize gives it the row count it pages against. Paying starts by asking the presenter for
 * an order string, which opens YjfPayActivity; onActivityResult and a successful payment reload
 * the list.
 */
package app.rmap.com.property.mvp.fee;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.fee.data.FeeInfoBean;
import app.rmap.com.property.mvp.shop.YjfPayActivity;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.utils.alipay.PayResult;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

public class FeeHouseDetailListActivity extends BaseActivity<FeeHouseDetailListContract.View, FeeHouseDetailListPresenter> implements FeeHouseDetailListContract.View, View.OnClickListener {

    public static final String TAG = "FeeHouseListActivity";

    /**
     * The "houseId" key must match the one read in initContentView.
     */
    public static void show(Context context, String houseId){
        Intent intent = new Intent(context, FeeHouseDetailListActivity.class);
        intent.putExtra("houseId",houseId);
        context.startActivity(intent);
    }

    OkToolBar toolbar;
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;

    FeeHouseDetailListAdapter adapter;

    String houseId;

    @Override
    public void initContentView() {
        setContentView(R.layout.feehousedetaillist_activity);
        // getStringExtra yields null when the extra is absent, and that null is then passed on to
        // every loadData call.
        houseId = getIntent().getStringExtra("houseId");
    }

    @Override
    public void initView() {
        toolbar = (OkToolBar) findViewById(R.id.toolbar);
        mRv_body= (RecyclerView) findViewById(R.id.rv_body);
        mRefreshLayout= (RefreshLayout) findViewById(R.id.refreshLayout);
    }

    LinearLayoutManager linearLayoutManager;

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);

        adapter = new FeeHouseDetailListAdapter(this);
        mRv_body.setAdapter(adapter);

        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.gray_cc)));

    }

    @Override
    public void initListener() {
        // Only the left container gets a listener here, and onClick finishes the activity for it.
        toolbar
                .init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.fee_title_housedetaillist))
                .setLeftListener(this)
        ;

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The adapter must pass a FeeInfoBean as data, or this cast throws.
                FeeInfoBean feeInfoBean = (FeeInfoBean)data;

                FeeDetailActivity.show(FeeHouseDetailListActivity.this, feeInfoBean.getId());
            }
        });

        adapter.setOnButtonClickListener(new OnRecyclerViewButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position, Object data, int buttonId) {
                FeeInfoBean feeInfoBean = (FeeInfoBean)data;

                if(feeInfoBean.getConfirmPayStatus().equals("2") && feeInfoBean.getIsInvoice().equals("2")) {

                    feeInfoBean.getInvoiceStatus().equals("1");

                }else if(feeInfoBean.getConfirmPayStatus().equals("1")){
                    // A fee whose confirmPayStatus is "1" has its payment order string requested
                    // by its id.
                    getOrderString(feeInfoBean.getId());
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from offset 0; the presenter ends the spinner through
                // finishRefreshing.
                mPresenter.loadData(HttpClient.REFRESH_DATA, houseId);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The presenter may decline with finishLoadMoreWithNoMoreData when fewer rows are
                // shown than a full page.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, houseId);
            }
        });

    }

    @Override
    public FeeHouseDetailListPresenter createPresenter() {
        return new FeeHouseDetailListPresenter();
    }

    @Override
    public void startPresenter() {
        // Initial SHOW_DATA load; also reused to reload after confirmation, a successful payment
        // and any activity result.
        mPresenter.loadData(HttpClient.SHOW_DATA, houseId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
            case R.id.header_layout_rightview_container:
                // Opens the history list for the same house.
                FeeHouseDetailHistoryListActivity.show(this, houseId);
                break;
        }

    }

    @Override
    public void showData(List<FeeInfoBean> data) {
        // Cleared first so the list shows only this response.
        adapter.clearData();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showConfirm(){
        //更新数据
        startPresenter();
    }

    @Override
    public void refreshData(List<FeeInfoBean> data) {
        // A null list leaves the current rows and the no-more-data state untouched.
        if(data != null) {
            // Clears a no-more-data state set by an earlier load-more, so load-more works again
            // after a refresh.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<FeeInfoBean> data) {
        if(data != null) {
            // Not cleared first, unlike showData and refreshData.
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
        // The presenter compares this count with offset plus 20 to decide whether another page
        // exists.
        return adapter.getItemCount();
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Handles SDK_PAY_FLAG messages whose obj is a Map<String, String> payment result. The
     * no-argument Handler binds to the looper of the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showComFragmentDialog("支付成功 ");

                        // Reloads the list and gives the caller result code 2302.
                        startPresenter();
                        setResult(2302);
                    } else {
                        // For any other status, the result's memo is shown.
                        showComFragmentDialog(payResult.getMemo());
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    public void getOrderString(String item_id)  {
        // The presenter shows progress and, on a successful response, calls back
        // showOrderStringAboutAli.
        mPresenter.getOrderStringAboutAliData(item_id);
    }

    @Override
    public void showOrderStringAboutAli(ResponseBean responseBean) {
        confirmData(responseBean);
    }

    public void confirmData(ResponseBean responseBean){
        // The response message is passed as the order string for YjfPayActivity.
        YjfPayActivity.show(this, "云缴费", responseBean.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads whatever the request or result code, so returning from any activity started for
        // a result refreshes the fees.
        startPresenter();
    }
}
