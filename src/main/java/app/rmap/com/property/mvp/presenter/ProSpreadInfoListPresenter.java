/*
 * Pages through a list for a given id, 20 items per request. The work is done by a
 * ProSpreadInfoListModel built with this presenter, which reports back through loadDataSuccess and
 * loadDataFailure. loadData sets the start offset by request type before calling the model.
 * loadDataSuccess applies the returned bean to the view by the same request type.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProSpreadInfoListContract;
import app.rmap.com.property.mvp.model.ProSpreadInfoListModel;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoListModelBean;
import app.rmap.com.property.net.HttpClient;

public class ProSpreadInfoListPresenter extends BasePresenter<ProSpreadInfoListContract.View>
        implements ProSpreadInfoListContract.Presenter{

    /**
     * The model gets this presenter so that it can call loadDataSuccess with the request type it
     * was given.
     */
    private ProSpreadInfoListModel model = new ProSpreadInfoListModel(this);

    /**
     * Offset of the latest page requested. It is reset to 0 by show and refresh and stepped by 20
     * by load-more.
     */
    private int start;

    @Override
    public void loadDataSuccess(int requestType, ProSpreadInfoListModelBean modelBean) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(modelBean);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA){
                getView().refreshData(modelBean);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(modelBean);
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadDataFailure() {
        isViewAttached();
    }

    @Override
    public void loadData(int requestType,String id) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                this.start = 0;
                model.loadData(requestType,id, String.valueOf(this.start), String.valueOf(20));
            } else if (requestType == HttpClient.REFRESH_DATA){
                this.start = 0;
                model.loadData(requestType,id, String.valueOf(this.start), String.valueOf(20));
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // With start at 0, a view holding 20 items moves start to 20 and requests from
                // offset 20. A view holding 12 items is told there is no more data and nothing is
                // sent. Request types other than these three send nothing.
                if (getView().getDataSize() < this.start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    this.start += 20;
                    model.loadData(requestType,id, String.valueOf(this.start), String.valueOf(20));
                }
            }
        }
    }
}
