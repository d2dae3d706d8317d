/*
 * Sends a review request of user id, review type and message through QRCodeReviewModel while a
 * progress indicator is shown, then reports the result in a dialog. loadDataSuccess hides the
 * indicator and splits on code 200. loadDataFailure hides it and shows a fixed message.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.QRCodeReviewContract;
import app.rmap.com.property.mvp.model.QRCodeReviewModel;
import app.rmap.com.property.mvp.model.bean.QRCodeReviewModelBean;

public class QRCodeReviewPresenter extends BasePresenter<QRCodeReviewContract.View> implements QRCodeReviewContract.Presenter {
    private QRCodeReviewModel model;

    public QRCodeReviewPresenter() {
        model = new QRCodeReviewModel(this);
    }

    @Override
    public void loadDataSuccess(QRCodeReviewModelBean responeBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // Code 200 goes to showData and any other code to showErrData. The server's message is
            // shown in both cases, after the data call.
            if (responeBean.getCode() == 200) {
                getView().showData(responeBean);

                getView().showComFragmentDialog(responeBean.getMessage());
            } else {
                getView().showErrData(responeBean);

                getView().showComFragmentDialog(responeBean.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();

            getView().showComFragmentDialog("开门失败");
        }
    }

    @Override
    public void loadData(String userId, String reviewTypes, String msg) {
        if (isViewAttached()) {
            getView().showProgress();

            model.loadData(userId, reviewTypes, msg);
        }
    }
}
