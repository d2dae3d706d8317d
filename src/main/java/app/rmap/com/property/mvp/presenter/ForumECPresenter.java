/*
 * Shows a progress indicator and asks a model that was given this presenter to load the list.
 * loadDataSuccess then passes the list to the view and hides progress, while loadDataFailure only
 * hides progress. Every view call is guarded by the attached check.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ForumECContract;
import app.rmap.com.property.mvp.model.ForumECModel;
import app.rmap.com.property.mvp.model.bean.ForumECModelBean;

import java.util.List;

public class ForumECPresenter extends BasePresenter<ForumECContract.View> implements ForumECContract.Presenter{
    private ForumECModel model=new ForumECModel(this);

    public ForumECPresenter(){
    }

    @Override
    public void loadDataSuccess(final List<ForumECModelBean> data) {
        if(isViewAttached()){
            getView().showData(data);
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataFailure() {
        if(isViewAttached()){
            getView().hideProgress();
        }
    }

    @Override
    public void loadData() {
        if(isViewAttached()){
            getView().showProgress();
            model.loadData();
        }
    }
}
