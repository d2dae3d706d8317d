/*
 * Same paged-list flow for the user's own entries, backed by SmartSpaceMineListModel. loadData
 * derives an offset from the mode and requests 20 rows, and the model answers through
 * loadDataSuccess with that mode so the view can show, refresh or append. The start field carries
 * the current offset between successive calls.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.SmartSpaceMineListContract;
import app.rmap.com.property.mvp.model.SmartSpaceMineListModel;
import app.rmap.com.property.mvp.model.bean.SmartSpaceMineListModelBean;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

public class SmartSpaceMineListPresenter extends BasePresenter<SmartSpaceMineListContract.View> implements SmartSpaceMineListContract.Presenter {
    private SmartSpaceMineListModel model;

    /**
     * Offset of the last page asked for: 0 after show or refresh, and raised by 20 for each
     * load-more that passes the size check.
     */
    private int start;

    public SmartSpaceMineListPresenter() {
        model = new SmartSpaceMineListModel(this);
    }

    @Override
    public void loadDataSuccess(int mode, List<SmartSpaceMineListModelBean> list) {
        if (isViewAttached()) {
            if (mode == HttpClient.SHOW_DATA) {
                getView().showData(list);
                getView().finishRefreshing();
            } else if (mode == HttpClient.REFRESH_DATA) {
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
    public void loadData(int mode, String label) {
        if (isViewAttached()) {
            if (mode == HttpClient.SHOW_DATA) {
                start = 0;
                model.loadData(mode, label, String.valueOf(start), String.valueOf(20));
            } else if (mode == HttpClient.REFRESH_DATA) {
                start = 0;
                model.loadData(mode, label, String.valueOf(start), String.valueOf(20));
            } else if (mode == HttpClient.LOAD_MORE_DATA) {
                // only request the next page when the current one was full
                if (getView().getDataSize() >= start + 20) {
                    // Traced: start 20 with 40 rows on screen gives 40 >= 40, so start moves to
                    // 40. With 35 rows, 35 < 40 and the view is told there is no more data.
                    start = start + 20;
                    model.loadData(mode, label, String.valueOf(start), String.valueOf(20));
                } else {
                    getView().finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
