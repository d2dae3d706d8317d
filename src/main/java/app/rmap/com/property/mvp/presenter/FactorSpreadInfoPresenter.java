/*
 * Fetches one item by id through a model that was given this presenter, and passes the result to
 * the attached view in loadDataSuccess. The request is sent only while a view is attached.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.FactorSpreadInfoContract;
import app.rmap.com.property.mvp.model.FactorSpreadInfoModel;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoModelBean;

public class FactorSpreadInfoPresenter extends BasePresenter<FactorSpreadInfoContract.View> implements FactorSpreadInfoContract.Presenter {
    private FactorSpreadInfoModel model = new FactorSpreadInfoModel(this);

    public FactorSpreadInfoPresenter() {
    }

    @Override
    public void loadDataSuccess(FactorSpreadInfoModelBean data) {
        if (isViewAttached()) {
            getView().showData(data);
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
        }
    }

    @Override
    public void loadData(String id) {
        if (isViewAttached()) {
            model.loadData(id);
        }
    }
}
