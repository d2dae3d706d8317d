/*
 * Declares both sides of the bill-history screen. The View shows or appends lists, ends refresh
 * and load-more, and opens payment. The Presenter loads bills and runs the invoice and payment
 * requests, reporting back through matching success methods.
 */
package app.rmap.com.property.mvp.fee;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.fee.data.FeeHistoryListBean;
import app.rmap.com.property.net.ResponseBean;

import java.util.List;

/**
 * Description:账单历史列表契约接口类
 */
public interface FeeHouseDetailHistoryListContract {
    interface View extends BaseContractView {

        void showData(List<FeeHistoryListBean> data);

        void showConfirm();

        void showConfirmInvoice();

        void showApplyInvoice();

        void refreshData(List<FeeHistoryListBean> data);

        void loadMoreData(List<FeeHistoryListBean> data);

        void finishRefreshing();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();

        /**
         * 展示订单信息字符串数据
         */
        void showOrderStringAboutAli(ResponseBean responseBean);
    }

    interface Presenter extends BaseContractPresenter {

        /**
         * tag selects replace or append handling. The activity passes HttpClient.SHOW_DATA,
         * REFRESH_DATA or LOAD_MORE_DATA, the house id as path, and either null or a picked month
         * as accountDate.
         */
        void loadData(int tag, String path, String page, String limit,String accountDate);

        void loadConfirmData(String path);

        void loadConfirmInvoiceData(String path);

        void loadApplyInvoiceData(String path);

        void loadDataSuccess(int tag, List<FeeHistoryListBean> data);

        void loadConfirmSuccess(ResponseBean responseBean);

        void loadConfirmInvoiceSuccess(ResponseBean responseBean);

        void loadApplyInvoiceSuccess(ResponseBean responseBean);

        /**
         * 去调用获取订单信息的string字符串
         */
        void getOrderStringAboutAliData(String feeId);
        /**
         * 获取订单信息字符串成功
         */
        void getOrderStringAboutAliSuccess(ResponseBean responseBean);
    }
}
