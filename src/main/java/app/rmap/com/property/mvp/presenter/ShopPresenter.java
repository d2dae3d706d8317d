/*
 * Mediates between a shop-listing view and ShopModel. loadData shows a progress indicator and
 * hands the query to the model, which reports back through loadDataSuccess or loadDataFailure on
 * this presenter. Every view call is guarded by isViewAttached, so a result that arrives after the
 * view detaches is dropped.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ShopContract;
import app.rmap.com.property.mvp.model.ShopModel;
import app.rmap.com.property.mvp.model.bean.ShopModelBean;

public class ShopPresenter extends BasePresenter<ShopContract.View> implements ShopContract.Presenter {
    private ShopModel model;

    public ShopPresenter() {
        model = new ShopModel(this);
    }

    @Override
    public void loadDataSuccess(ShopModelBean modelBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // Only code 200 counts as success. Both branches show the server message in a dialog,
            // and either way the progress indicator is hidden first.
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
    public void loadData(String keyword, Integer page, String sortBy, Integer pageSize, String categoryCode, String area) {
        if (isViewAttached()) {
            getView().showProgress();
            model.loadData(keyword, page, sortBy, pageSize, categoryCode, area);
        }
    }
}
