/*
 * Declares a lookup that takes a QR code, a record id and a trust id, with two view outcomes,
 * showData and showErrData, that both receive the same QRCodeReviewModelBean type.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.QRCodeReviewModelBean;

public interface QRCodeReviewContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(String qrCode, String recordId, String trustId);

        void loadDataSuccess(QRCodeReviewModelBean data);

    }

    interface View extends BaseContractView {
        void showData(QRCodeReviewModelBean data);

        void showErrData(QRCodeReviewModelBean data);

    }

}
