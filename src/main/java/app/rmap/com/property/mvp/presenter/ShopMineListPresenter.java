/*
 * Pages a shop's list of ShopMineListModelBean rows in blocks of 20 through ShopMineListModel, and
 * also sends an audit request of a given type. List loading resets or advances the start offset
 * and routes results to the show, refresh or load-more view methods, ending the matching
 * indicator. The audit request shows a progress indicator that loadAuditDataSuccess hides.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ShopMineListContract;
import app.rmap.com.property.mvp.model.ShopMineListModel;
import app.rmap.com.property.mvp.model.bean.ResponeBean;
import app.rmap.com.property.mvp.model.bean.ShopMineListModelBean;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

public class ShopMineListPresenter extends BasePresenter<ShopMineListContract.View> implements ShopMineListContract.Presenter {
    private ShopMineListModel model;
    /**
     * Offset of the last list page requested; audit calls leave it unchanged.
     */
    private int start;

    public ShopMineListPresenter() {

        model = new ShopMineListModel(this);
    }

    @Override
    public void loadDataSuccess(int type, List<ShopMineListModelBean> list) {
        if (isViewAttached()) {
            if (type == HttpClient.SHOW_DATA) {
                getView().showData(list);
                getView().finishRefreshing();
            } else if (type == HttpClient.REFRESH_DATA) {
                getView().refreshData(list);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(list);
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadAuditDataSuccess(ResponeBean bean) {
        if (isViewAttached()) {
            getView().hideProgress();

            // Both branches show the server message; only code 200 forwards the bean to
            // showAuditData.
            if (bean.getCode() == 200) {
                getView().showComFragmentDialog(bean.getMessage());

                getView().showAuditData(bean);
            } else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {

        }
    }

    @Override
    public void loadData(int type, String shopId, String conditions) {
        if (isViewAttached()) {
            if (type == HttpClient.SHOW_DATA) {
                start = 0;
                // The model takes the shop id and conditions before the offset and size strings.
                model.loadData(type, shopId, conditions, String.valueOf(start), String.valueOf(20));
            } else if (type == HttpClient.REFRESH_DATA) {
                start = 0;
                model.loadData(type, shopId, conditions, String.valueOf(start), String.valueOf(20));
            } else if (type == HttpClient.LOAD_MORE_DATA) {
                // With start 0 and 20 rows, the next request uses offset 20. With 7 rows, loading
                // ends because there is no more data.
                if (getView().getDataSize() >= (start + 20)) {
                    start = start + 20;
                    model.loadData(type, shopId, conditions, String.valueOf(start), String.valueOf(20));
                } else {
                    getView().finishLoadMoreWithNoMoreData();
                }
            }

        }
    }

    @Override
    public void loadAuditData(String type) {
        if (isViewAttached()) {
            getView().showProgress();

            model.loadAuditData(type);
        }
    }
}
