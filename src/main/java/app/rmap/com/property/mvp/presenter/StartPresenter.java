/*
 * Loads a list through StartModel, which reports back via loadDataSuccess or loadDataFailure.
 * Progress is shown before the request and hidden on either outcome, while the view is attached.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.StartContract;
import app.rmap.com.property.mvp.model.StartModel;
import app.rmap.com.property.mvp.model.bean.StartModelBean;

import java.util.List;

public class StartPresenter extends BasePresenter<StartContract.View> implements StartContract.Presenter {
    private StartModel model;

    public StartPresenter() {
        model = new StartModel(this);
    }

    @Override
    public void loadDataSuccess(List<StartModelBean> list) {
        if (isViewAttached()) {
            // The list is handed to the view before the progress indicator is hidden.
            getView().showData(list);
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();

        }
    }

    @Override
    public void loadData() {
        if (isViewAttached()) {
            getView().showProgress();
            model.loadData();
        }
    }
}
