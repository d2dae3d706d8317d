/*
 * Pairs the fee-detail screen with its presenter. Each load or get request on Presenter has a
 * matching *Success method that the presenter calls with the parsed reply. That method then calls
 * the like-named show* method on View, or shows the server message when the reply reports failure.
 */
package app.rmap.com.property.mvp.fee;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.fee.data.FeeInfoBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface FeeDetailContract {
    interface View extends BaseContractView {
        void showDetailFeeData(FeeInfoBean bean);

        void showConfirm(ResponseBean bean);

        void showConfirmInvoice();

        void showApplyInvoice();

        /**
         * The bean's message holds the order string that the view passes on to the pay page.
         */
        void showOrderStringAboutAli(ResponseBean bean);
    }

    interface Presenter extends BaseContractPresenter {
        void loadDetailFeeData(String id);

        /**
         * Receives the reply with a FeeInfoBean as its content, parsed from the body of
         * loadDetailFeeData.
         */
        void loadDetailFeeDataSuccess(ResponseObjectBean<FeeInfoBean> bean);

        void loadConfirmData(String id);

        void loadConfirmSuccess(ResponseBean bean);

        void loadConfirmInvoiceData(String id);

        void loadConfirmInvoiceSuccess(ResponseBean bean);

        void loadApplyInvoiceData(String id);

        void loadApplyInvoiceSuccess(ResponseBean bean);

        void getOrderStringAboutAliData(String id);

        void getOrderStringAboutAliSuccess(ResponseBean bean);
    }
}
