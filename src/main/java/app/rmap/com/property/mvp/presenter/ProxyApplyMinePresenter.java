/*
 * Fetches one ProxyApplyMineModelBean for a user id through ProxyApplyMineModel and shows it on
 * the view when it arrives. The request and the result are both skipped while no view is attached.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProxyApplyMineContract;
import app.rmap.com.property.mvp.model.ProxyApplyMineModel;
import app.rmap.com.property.mvp.model.bean.ProxyApplyMineModelBean;

public class ProxyApplyMinePresenter extends BasePresenter<ProxyApplyMineContract.View> implements ProxyApplyMineContract.Presenter {
    private ProxyApplyMineModel model;

    public ProxyApplyMinePresenter() {
        // The model is given this presenter, which implements the success and failure callbacks.
        model = new ProxyApplyMineModel(this);
    }

    @Override
    public void loadDataSuccess(ProxyApplyMineModelBean bean) {
        if (isViewAttached()) {
            getView().showData(bean);
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {

        }
    }

    @Override
    public void loadData(String userId) {
        if (isViewAttached()) {
            model.loadData(userId);
        }
    }
}
