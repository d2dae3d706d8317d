/*
 * Requests pages of 20 rows from ProxyTwoFragmentModel, sending project, user, two type values and
 * a property type as filters each time. loadData resets the offset for show and refresh, and
 * advances it for load more only when the view already holds every row up to the next page.
 * loadDataSuccess forwards the list to showData, refreshData or loadMoreData and ends the matching
 * indicator. Nothing runs while no view is attached.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProxyTwoFragmentContract;
import app.rmap.com.property.mvp.model.ProxyTwoFragmentModel;
import app.rmap.com.property.mvp.model.bean.ProxyTwoFragmentModelBean;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

public class ProxyTwoFragmentPresenter extends BasePresenter<ProxyTwoFragmentContract.View> implements ProxyTwoFragmentContract.Presenter {
    private ProxyTwoFragmentModel model;
    /**
     * Offset of the latest page request, shared by loadData calls.
     */
    private int start;

    public ProxyTwoFragmentPresenter() {
        model = new ProxyTwoFragmentModel(this);
    }

    @Override
    public void loadDataSuccess(int type, List<ProxyTwoFragmentModelBean> list) {
        if (isViewAttached()) {
            if (type == HttpClient.SHOW_DATA) {
                // SHOW_DATA and REFRESH_DATA both end the refresh indicator; every other type ends
                // load more.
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
    public void loadData(int type, String projectId, String userId, String brideType, String operateType, String wyType) {
        if (isViewAttached()) {
            if (type == HttpClient.SHOW_DATA) {
                start = 0;
                model.loadData(type, String.valueOf(start), String.valueOf(20), projectId, userId, brideType, operateType, wyType);
            } else if (type == HttpClient.REFRESH_DATA) {
                start = 0;
                model.loadData(type, String.valueOf(start), String.valueOf(20), projectId, userId, brideType, operateType, wyType);
            } else if (type == HttpClient.LOAD_MORE_DATA) {
                // With start 20 and 40 rows, offset 40 comes next. With 25 rows, the view hears
                // there is no more data.
                if (getView().getDataSize() >= (start + 20)) {
                    start = start + 20;
                    model.loadData(type, String.valueOf(start), String.valueOf(20), projectId, userId, brideType, operateType, wyType);
                } else {
                    getView().finishLoadMoreWithNoMoreData();
                }
            }

        }
    }
}
