/*
 * Shows a house's bill history as a paged list that supports pull-to-refresh and load-more. A
 * header shows the date and total of the topmost fully visible bill. The BaseActivity hooks build
 * the views and wire the adapter and listeners, and then startPresenter asks for the first page.
 * The presenter answers through the Contract.View callbacks, which replace or append adapter data
 * and end the refresh or load-more animation. The optional month filter is kept in accountDate,
 * which the date picker, refresh and load-more paths all share. Each row's button sends a pay,
 * invoice-apply or invoice-confirm request, and a successful confirm or invoice action reloads the
 * list from the start.
 */
package app.rmap.com.property.mvp.fee;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.fee.data.FeeHistoryListBean;
import app.rmap.com.property.mvp.shop.YjfPayActivity;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.MyRecyclerViewDivider;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;
import app.rmap.com.property.widget.Picker.PickerTimeUtil;
import app.rmap.com.property.widget.Picker.PickerUtil;

import cn.qqtheme.framework.picker.DatePicker;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description:账单历史列表页面
 */
public class FeeHouseDetailHistoryListActivity extends BaseActivity<FeeHouseDetailHistoryListContract.View, FeeHouseDetailHistoryListPresenter> implements FeeHouseDetailHistoryListContract.View, View.OnClickListener {
    public static final String TAG = "FeeHouseListActivity";
    RecyclerView mRv_body;
    RefreshLayout mRefreshLayout;
    OkToolBar toolbar;


    FeeHouseDetailHistoryListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Id of the house whose bills are listed. It is read from the "houseId" extra, so the activity
     * must be started through show or with that extra set.
     */
    String houseId;
    TextView mDate;
    TextView mMoney;
    LinearLayout mTopLl;
    /**
     * Month filter string from PickerTimeUtil, or null for no filter. Load-more sends it so that
     * extra pages stay in the picked month, while pull-to-refresh and startPresenter clear it.
     */
    String accountDate;


    public static void show(Context context, String houseId) {
        Intent intent = new Intent(context, FeeHouseDetailHistoryListActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.feehousedetailhistorylist_activity);
        houseId = getIntent().getStringExtra("houseId");
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        mRv_body = findViewById(R.id.rv_body);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mDate = findViewById(R.id.date);
        mMoney = findViewById(R.id.money);
        mTopLl = findViewById(R.id.top_ll);
    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        linearLayoutManager = new LinearLayoutManager(this);
        mRv_body.setLayoutManager(linearLayoutManager);

        adapter = new FeeHouseDetailHistoryListAdapter(this);
        mRv_body.setAdapter(adapter);


        //加入分割线
        mRv_body.addItemDecoration(new MyRecyclerViewDivider(this,
                LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.gray_cc)));


        mRv_body.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // State 0 is the idle state, so the header updates once scrolling settles rather
                // than on every frame. If no row is fully visible the position is -1,
                // getDataByPosition returns null, and the header keeps its old text.
                if (newState == 0) {
                    int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                    FeeHistoryListBean data = adapter.getDataByPosition(first);

                    if (data != null) {
                        mDate.setText(data.getDate());
                        // With a total of "120.50" the header reads "总支出  ￥120.50".
                        mMoney.setText(String.format("总支出  ￥%s", data.getTotal()));
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.fee_title_housedetailhistorylist))
                .setLeftListener(this);


        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object obj) {

                // The adapter passes the row's bean as obj, so the cast holds, and the detail
                // screen receives that bill's id.
                FeeDetailActivity.show(FeeHouseDetailHistoryListActivity.this, ((FeeHistoryListBean) obj).getId());
            }
        });
        adapter.setOnButtonClickListener(new OnRecyclerViewButtonClickListener() {
            @Override
            public void onButtonClick(View itemView, int position, Object listener, int tag) {

                FeeHistoryListBean bean = (FeeHistoryListBean) listener;
                // These checks mirror the adapter's status branches so the action matches the
                // label. "2"/"2" with invoice status "1" confirms receipt, and other "2"/"2" rows
                // do nothing because their button is invisible. Pay status "1" starts payment, and
                // every other row applies for an invoice. Changing one side without the other
                // would pair a label with the wrong action.
                if (bean.getConfirmPayStatus().equals("2") && bean.getIsInvoice().equals("2")) {
                    if (bean.getInvoiceStatus().equals("1")) {
                        mPresenter.loadConfirmInvoiceData(bean.getId());
                    }
                } else if (bean.getConfirmPayStatus().equals("1")) {
                    //跳支付
                    getOrderString(bean.getId());
                } else {
                    mPresenter.loadApplyInvoiceData(bean.getId());//申请发票
                }

            }


        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the filter means a pulled refresh always returns to the unfiltered
                // list, even after a month was picked.
                accountDate = null;
                mPresenter.loadData(HttpClient.REFRESH_DATA, houseId, null, null, null);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passes the current filter so that appended pages match the list already shown,
                // with page and limit passed as null.
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA, houseId, null, null, accountDate);
            }
        });

        mTopLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtil.getDatePicker(FeeHouseDetailHistoryListActivity.this, new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        String date = PickerTimeUtil.getDate(year, month);
                        // Stored before loading so that later load-more calls continue with this
                        // month. The reload uses REFRESH_DATA, so the results replace the list.
                        accountDate = date;
                        mPresenter.loadData(HttpClient.REFRESH_DATA, houseId, null, null, date);
                    }
                }).show();
            }
        });
    }


    //去获取订单信息字符串
    public void getOrderString(String id) {
        // The presenter replies through showOrderStringAboutAli, which opens the payment screen.
        mPresenter.getOrderStringAboutAliData(id);
    }

    //获取订单信息字符串，然后跳转支付页面
    @Override
    public void showOrderStringAboutAli(ResponseBean responseBean) {
        confirmData(responseBean);

    }

    public void confirmData(ResponseBean responseBean) {
        // The response message is the order string handed to the payment screen together with its
        // title.
        YjfPayActivity.show(this, "云缴费", responseBean.getMessage());

    }


    @Override
    public FeeHouseDetailHistoryListPresenter createPresenter() {
        return new FeeHouseDetailHistoryListPresenter();
    }

    @Override
    public void startPresenter() {
        // Resets the filter and loads with SHOW_DATA. The confirm, invoice and activity-result
        // callbacks all reuse this, so each one returns the list to its unfiltered first page.
        accountDate = null;
        mPresenter.loadData(HttpClient.SHOW_DATA, houseId, null, null, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container://返回按钮
                finish();
                break;
        }
    }


    @Override
    public void showData(List<FeeHistoryListBean> data) {
        // A null list leaves the current rows untouched, and an empty list clears them but keeps
        // the old header text.
        if (data != null) {
            if (data.size() > 0) {
                mDate.setText(data.get(0).getDate());
                mMoney.setText(String.format("总支出  ￥%s", data.get(0).getTotal()));
            }
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showConfirm() {//重新初始化一遍
        startPresenter();
    }

    @Override
    public void showConfirmInvoice() {
        startPresenter();

    }

    @Override
    public void showApplyInvoice() {
        startPresenter();
    }

    @Override
    public void refreshData(List<FeeHistoryListBean> data) {
        if (data != null) {
            if (data.size() > 0) {
                mDate.setText(data.get(0).getDate());
                mMoney.setText(String.format("总支出  ￥%s", data.get(0).getTotal()));
            }
            // Re-enables load-more, which finishLoadMoreWithNoMoreData may have switched off for
            // the previous result set.
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(List<FeeHistoryListBean> data) {
        if (data != null) {
            // setData appends without clearing, so new pages follow the existing rows and the
            // header is not changed.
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
        return adapter.getItemCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code.
        startPresenter();


    }
}
