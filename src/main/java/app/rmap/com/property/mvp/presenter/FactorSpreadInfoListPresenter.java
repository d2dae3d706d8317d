/*
 * Requests pages of twenty items for a project and forwards each result to the attached view as a
 * show, a refresh or an appended load-more. Instead of a callback, the request type is handed to
 * the model, which receives this presenter at construction. loadDataSuccess takes that same
 * request type to choose the view method.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.FactorSpreadInfoListContract;
import app.rmap.com.property.mvp.model.FactorSpreadInfoListModel;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoListModelBean;
import app.rmap.com.property.net.HttpClient;

public class FactorSpreadInfoListPresenter extends BasePresenter<FactorSpreadInfoListContract.View> implements FactorSpreadInfoListContract.Presenter {
    private FactorSpreadInfoListModel model = new FactorSpreadInfoListModel(this);
    /**
     * Offset sent with each request. It is 0 for show and refresh and grows by 20 with each
     * load-more.
     */
    private int start;

    public FactorSpreadInfoListPresenter() {
    }

    @Override
    public void loadDataSuccess(final int requestType, FactorSpreadInfoListModelBean data) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(data);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(data);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(data);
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
    public void loadData(int requestType, String projectId) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
                model.loadData(requestType, projectId, String.valueOf(start), String.valueOf(20));
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
                model.loadData(requestType, projectId, String.valueOf(start), String.valueOf(20));
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // For example, start 40 with 60 rows in the view sends offset 60. Fewer rows means
                // the last page was short, and the view is told there is no more data.
                if (getView().getDataSize() >= start + 20) {
                    start = start + 20;
                    model.loadData(requestType, projectId, String.valueOf(start), String.valueOf(20));
                } else {
                    getView().finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
