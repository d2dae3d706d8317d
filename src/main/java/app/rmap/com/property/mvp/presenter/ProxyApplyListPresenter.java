/*
 * Pages a list for an attached view in blocks of 20 rows, passing the caller's conditions through
 * to ProxyApplyListModel. loadData turns a show, refresh or load-more request into an offset and
 * page size. loadDataSuccess hands the returned list to the matching view method and stops the
 * matching indicator. The start field carries the offset from one call to the next.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProxyApplyListContract;
import app.rmap.com.property.mvp.model.ProxyApplyListModel;
import app.rmap.com.property.mvp.model.bean.ProxyApplyListModelBean;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

public class ProxyApplyListPresenter extends BasePresenter<ProxyApplyListContract.View> implements ProxyApplyListContract.Presenter {
    private ProxyApplyListModel model;
    /**
     * Offset of the last page requested: 0 after show or refresh, then 20 more for each accepted
     * load more.
     */
    private int start;

    public ProxyApplyListPresenter() {
        model = new ProxyApplyListModel(this);
    }

    @Override
    public void loadDataSuccess(int type, List<ProxyApplyListModelBean> list) {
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
                // More rows are requested only if the view holds a full set. With start 0 and 20
                // rows, start becomes 20; with 13 rows, the view is told there is no more data.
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
