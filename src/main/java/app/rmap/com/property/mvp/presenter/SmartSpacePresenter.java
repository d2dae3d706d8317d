/*
 * Runs a filtered, sorted search through SmartSpaceModel. loadData shows progress and passes
 * labels, code, paging, order, key and area to the model unchanged. The model reports back via
 * loadDataSuccess or loadDataFailure, and both hide the progress indicator while the view is
 * attached.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.SmartSpaceContract;
import app.rmap.com.property.mvp.model.SmartSpaceModel;
import app.rmap.com.property.mvp.model.bean.SmartSpaceModelBean;

public class SmartSpacePresenter extends BasePresenter<SmartSpaceContract.View> implements SmartSpaceContract.Presenter {
    private SmartSpaceModel model;

    public SmartSpacePresenter() {
        model = new SmartSpaceModel(this);
    }

    @Override
    public void loadDataSuccess(SmartSpaceModelBean modelBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // A code of 200 means success, and the message dialog appears before the data is
            // shown. Any other code shows the error data and then the message.
            if (modelBean.getCode() == 200) {
                getView().showComFragmentDialog(modelBean.getMessage());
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
            getView().hideProgress();

        }
    }

    @Override
    public void loadData(String labels, String wuyuanCode, String start, String size, String orderType, String key, String area) {
        if (isViewAttached()) {
            getView().showProgress();
            model.loadData(labels, wuyuanCode, start, size, orderType, key, area);
        }
    }
}
