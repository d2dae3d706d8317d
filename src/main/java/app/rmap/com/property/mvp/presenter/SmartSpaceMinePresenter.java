/*
 * Loads a single record for the given code through SmartSpaceMineModel, which calls
 * loadDataSuccess or loadDataFailure back on this presenter. Each view update happens only while
 * the view is attached, and no progress indicator is shown or hidden.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.SmartSpaceMineContract;
import app.rmap.com.property.mvp.model.SmartSpaceMineModel;
import app.rmap.com.property.mvp.model.bean.SmartSpaceMineModelBean;

public class SmartSpaceMinePresenter extends BasePresenter<SmartSpaceMineContract.View> implements SmartSpaceMineContract.Presenter {
    private SmartSpaceMineModel model;

    public SmartSpaceMinePresenter() {
        model = new SmartSpaceMineModel(this);
    }

    @Override
    public void loadDataSuccess(SmartSpaceMineModelBean modelBean) {
        if (isViewAttached()) {

            // Success here is a code of 0. Any other code shows the error data and pops up the
            // server message.
            if (modelBean.getCode() == 0) {
                getView().showData(modelBean);
            } else {
                getView().showErrData(modelBean);
                getView().showComFragmentDialog(modelBean.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {

        }
    }

    @Override
    public void loadData(String wuyuancode) {
        if (isViewAttached()) {
            model.loadData(wuyuancode);
        }
    }
}
