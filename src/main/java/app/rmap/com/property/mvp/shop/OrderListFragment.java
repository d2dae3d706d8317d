/*
 * Shows one status's order list in a RecyclerView with pull-to-refresh and load-more. The status,
 * and an int later passed to ShopStarActivity, come from the arguments set by newInstance.
 * startPresenter, refresh and load-more all call the presenter's loadData with the same status but
 * a different mode, and results come back through showData, refreshData or loadMoreData plus the
 * finish methods. Row buttons act on the order status. Alipay runs on a worker thread and reports
 * back through mHandler, which reloads the list after a successful payment.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.constant.Config;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseFragment;
import app.rmap.com.property.data.shop.AliPayBean;
import app.rmap.com.property.data.shop.OrderBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.alipay.PayResult;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Map;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class OrderListFragment extends BaseFragment<OrderListFragmentContract.View, OrderListFragmentPresenter>
        implements OrderListFragmentContract.View {
    private static final String TAG="OrderListFragment";

    @BindView(R.id.right_body)
    RecyclerView mRightBody;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * status is sent with every loadData call, and result is handed to ShopStarActivity. Both are
     * read from the arguments in initData, so they are unset before it runs.
     */
    String status;
    int result;
    OrderListFragmentAdapter adapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private View view;


    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. The
     * pay thread's message is therefore handled there, where the dialog and the reload can touch
     * views.
     */
    private Handler mHandler = new Handler() {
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

                        // A successful payment fetches the whole list again in SHOW_DATA mode.
                        startPresenter();
                    } else {
                        showComFragmentDialog(payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void initView() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.shop_orderlist_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mRightBody.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderListFragmentAdapter(getContext());
        mRightBody.setAdapter(adapter);

        // Arguments come from newInstance. A fragment created without them would make
        // getArguments() return null here.
        status=getArguments().getString(ARG_PARAM1);
        result=getArguments().getInt(ARG_PARAM2);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                OrderBean bean= (OrderBean) object;
                OrderDetailActivity.show(getContext(),bean.getId());
            }
        });

        adapter.setOnButtonClickListener(new OnRecyclerViewButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position, Object object, int type) {
                OrderBean bean= (OrderBean) object;
                // The button's effect depends on the order status. Status 0 does nothing, 10
                // requests Alipay order info, 20 and 30 both send a confirm request, and 40 opens
                // ShopStarActivity. Any other status is ignored, and the type argument is not
                // read.
                switch (bean.getOrder_status()){
                    case 0:
                        break;
                    case 10:
                        mPresenter.loadAliPayData(bean.getId());
                        break;
                    case 20:
                    case 30:
                        mPresenter.loadConfirmData(bean.getId());
                        break;
                    case 40:
                        // Only the first gcs entry's store is used, so get(0) throws when the
                        // order has no entries.
                        OrderBean.GcsBean.GoodsBean.GoodsStoreBean g_bean = bean.getGcs().get(0).getGoods().getGoods_store();
                        // Without a store logo an empty string is passed. Otherwise the URL is
                        // SHOP_IMAGE_URL, then the logo path, then its name; for example, path a/
                        // and name b.png give SHOP_IMAGE_URL + a/b.png.
                        String logo=g_bean.getStore_logo()==null?"":Config.SHOP_IMAGE_URL+g_bean.getStore_logo().getPath()+g_bean.getStore_logo().getName();
                        ShopStarActivity.show(getActivity(),
                                logo,
                                bean.getGcs().get(0).getGoods().getGoods_store().getStore_name(),
                                bean.getId(),
                                result);

                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadData(HttpClient.REFRESH_DATA,status);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadData(HttpClient.LOAD_MORE_DATA,status);
            }
        });
    }

    @Override
    public OrderListFragmentPresenter createPresenter() {
        return new OrderListFragmentPresenter();
    }

    @Override
    public void startPresenter() {
        // Full reload in SHOW_DATA mode, also triggered after a confirm succeeds and after a
        // successful payment.
        mPresenter.loadData(HttpClient.SHOW_DATA,status);
    }

    public static OrderListFragment newInstance(String param1, int param2) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showConfirmData(ResponseBean bean) {
        // The response content is not read; a confirm simply reloads the whole list.
        startPresenter();
    }

    @Override
    public void showData(ResponseArrayBean<OrderBean> arrayBean) {
        // A non-empty page replaces the rows; an empty or missing one clears them, so no earlier
        // orders stay visible.
        if (arrayBean!=null&&arrayBean.getContent()!=null&&arrayBean.getContent().size()>0){
            adapter.clearData();
            adapter.setData(arrayBean.getContent());
            adapter.notifyDataSetChanged();
        }else{
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(ResponseArrayBean<OrderBean> arrayBean) {
        // Unlike showData, an empty refresh leaves the current rows untouched. A non-empty one
        // also resets the no-more-data flag, so load-more works again after the list had ended.
        if (arrayBean!=null&&arrayBean.getContent()!=null&&arrayBean.getContent().size()>0){
            mRefreshLayout.setNoMoreData(false);
            adapter.clearData();
            adapter.setData(arrayBean.getContent());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMoreData(ResponseArrayBean<OrderBean> arrayBean) {
        if(arrayBean!=null){
            // Calls setData without clearing first, unlike showData and refreshData.
            adapter.setData(arrayBean.getContent());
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
    public void showAlipayData(AliPayBean bean) {
        final String orderInfo = bean.getOrderString();   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the payment flow ends and returns its outcome as a map of
                // strings.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The map travels in msg.obj under SDK_PAY_FLAG, the only what value handleMessage
                // acts on.
                mHandler.sendMessage(msg);
            }
        };
        // 支付在后台线程执行，结果交给 mHandler
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
