/*
 * Forwards a detail request for an id to ProSpreadInfoModel, which is built with this presenter
 * and answers through loadDataSuccess or loadDataFailure. The loaded bean is shown only while a
 * view is attached.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProSpreadInfoContract;
import app.rmap.com.property.mvp.model.ProSpreadInfoModel;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoModelBean;

public class ProSpreadInfoPresenter extends BasePresenter<ProSpreadInfoContract.View>
        implements ProSpreadInfoContract.Presenter{

    private ProSpreadInfoModel model = new ProSpreadInfoModel(this);

    @Override
    public void loadDataSuccess(ProSpreadInfoModelBean modelBean) {
        if (isViewAttached()) {
            getView().showData(modelBean);
        }
    }

    @Override
    public void loadDataFailure() {
        isViewAttached();
    }

    @Override
    public void loadData(String id) {
        if (isViewAttached()) {
            model.loadData(id);
        }
    }
}
