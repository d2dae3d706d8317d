/*
 * Pages the list from ProxyMineListModel for an attached view, 20 rows at a time, with the
 * caller's conditions sent unchanged. loadData picks the offset for a show, refresh or load-more
 * request. loadDataSuccess sends the list to showData, refreshData or loadMoreData and closes the
 * matching indicator. Both methods share the start offset.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProxyMineListContract;
import app.rmap.com.property.mvp.model.ProxyMineListModel;
import app.rmap.com.property.mvp.model.bean.ProxyMineListModelBean;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

public class ProxyMineListPresenter extends BasePresenter<ProxyMineListContract.View> implements ProxyMineListContract.Presenter {
    private ProxyMineListModel model;
    /**
     * Offset of the most recent page request; show and refresh set it back to 0.
     */
    private int start;

    public ProxyMineListPresenter() {

        model = new ProxyMineListModel(this);
    }

    @Override
    public void loadDataSuccess(int type, List<ProxyMineListModelBean> list) {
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
    public void loadDataFailure() {
        if (isViewAttached()) {

        }
    }

    @Override
    public void loadData(int type, String conditions) {
        if (isViewAttached()) {
            if (type == HttpClient.SHOW_DATA) {
                start = 0;
                model.loadData(type, conditions, String.valueOf(start), String.valueOf(20));
            } else if (type == HttpClient.REFRESH_DATA) {
                start = 0;
                model.loadData(type, conditions, String.valueOf(start), String.valueOf(20));
            } else if (type == HttpClient.LOAD_MORE_DATA) {
                // With start 20 and 40 rows in the view, 40 >= 40, so offset 40 is requested. With
                // 35 rows, loading stops and no more data is reported.
                if (getView().getDataSize() >= (start + 20)) {
                    start = start + 20;
                    model.loadData(type, conditions, String.valueOf(start), String.valueOf(20));
                } else {
                    getView().finishLoadMoreWithNoMoreData();
                }
            }

        }
    }
}
