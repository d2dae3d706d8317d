/*
 * Relays main-screen data between the view and a MainModel, which is built with this presenter and
 * reports results back through the success and failure methods. loadData shows progress and starts
 * the model, and either loadDataSuccess or loadDataFailure hides it again. Every callback first
 * checks that a view is still attached, so results that arrive after the view has gone are
 * dropped.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.MainContract;
import app.rmap.com.property.mvp.model.MainModel;
import app.rmap.com.property.mvp.model.bean.MainModelBean;
import app.rmap.com.property.mvp.model.bean.ResponeBean;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter{

    /**
     * The model gets this presenter so that it can call back into loadDataSuccess,
     * loadOpenDataSuccess and loadDataFailure.
     */
    private MainModel model = new MainModel(this);

    @Override
    public void loadDataSuccess(List<MainModelBean> mMainModelBeanList) {
        if (isViewAttached()) {
            getView().showData(mMainModelBeanList);
            getView().hideProgress();
        }
    }

    @Override
    public void loadOpenDataSuccess(ResponeBean responeBean) {
        if (isViewAttached()) {
            getView().showOpenData(responeBean);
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

    @Override
    public void loadOpenData(String deviceId,String type,String lang,String openId) {
        if (isViewAttached()){
            model.loadOpenData(deviceId,type,lang,openId);
        }
    }
}
