/*
 * Pairs the visit QR-code screen with its presenter. The view receives a QRCodeModelBean on
 * success or on error, and the presenter takes the visitor's details in loadData and handles the
 * wrapped response in loadDataSuccess.
 */
package app.rmap.com.property.mvp.visit;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.QRCodeModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface QRCodeContract {
    interface View extends BaseContractView {
        void showData(QRCodeModelBean qrCodeModelBean);

        void showErrData(QRCodeModelBean qrCodeModelBean);
    }

    interface Presenter extends BaseContractPresenter {
        void loadData(String username, String sex, String phone, String starttime, String stoptime, String address);

        void loadDataSuccess(ResponseObjectBean<QRCodeModelBean> data);
    }
}
