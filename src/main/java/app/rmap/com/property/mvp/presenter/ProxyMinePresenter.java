/*
 * Loads a user's ProxyMineModelBean and sends an apply request for a user and apply id, both
 * through ProxyMineModel. The apply request shows a progress indicator that loadApplyDataSuccess
 * or loadDataFailure hides. The plain load shows none, though a failure still calls hideProgress.
 * Calls made while no view is attached do nothing.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProxyMineContract;
import app.rmap.com.property.mvp.model.ProxyMineModel;
import app.rmap.com.property.mvp.model.bean.ProxyMineApplyModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineModelBean;

public class ProxyMinePresenter extends BasePresenter<ProxyMineContract.View> implements ProxyMineContract.Presenter {
    private ProxyMineModel model;

    public ProxyMinePresenter() {

        model = new ProxyMineModel(this);
    }

    @Override
    public void loadDataSuccess(ProxyMineModelBean bean) {
        if (isViewAttached()) {
            getView().showData(bean);
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String userId) {
        if (isViewAttached()) {
            model.loadData(userId);
        }
    }

    @Override
    public void loadApplyData(String userId, String applyId) {
        if (isViewAttached()) {
            getView().showProgress();

            model.loadApplyData(userId, applyId);
        }
    }

    @Override
    public void loadApplyDataSuccess(ProxyMineApplyModelBean bean) {
        if (isViewAttached()) {
            getView().hideProgress();

            // Both outcomes show the server's message in a dialog; only code 200 also passes the
            // bean to showApplyData.
            if (bean.getCode() == 200) {
                getView().showComFragmentDialog(bean.getMessage());

                getView().showApplyData(bean);
            } else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }
}
