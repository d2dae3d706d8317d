/*
 * Drives a paged list view in pages of 20. loadData chooses the offset from the mode and asks
 * SmartSpaceListModel for a page. The model calls loadDataSuccess back with the same mode, so the
 * result is routed to show, refresh or append and the matching refresh or load-more indicator is
 * finished. The start field is shared by these calls and holds the offset of the last requested
 * page.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.SmartSpaceListContract;
import app.rmap.com.property.mvp.model.SmartSpaceListModel;
import app.rmap.com.property.mvp.model.bean.SmartSpaceListModelBean;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

public class SmartSpaceListPresenter extends BasePresenter<SmartSpaceListContract.View> implements SmartSpaceListContract.Presenter {
    private SmartSpaceListModel model;

    /**
     * Offset of the most recently requested page: show and refresh reset it to 0, and each
     * accepted load-more adds 20.
     */
    private int start;

    public SmartSpaceListPresenter() {
        model = new SmartSpaceListModel(this);
    }

    @Override
    public void loadDataSuccess(int mode, List<SmartSpaceListModelBean> list) {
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
                    // Example: after the first page (start 0) with 20 items shown, 20 >= 20, so
                    // start becomes 20 and offset 20 is requested. With only 13 items shown, 13 <
                    // 20, so paging ends instead.
                    start = start + 20;
                    model.loadData(mode, label, String.valueOf(start), String.valueOf(20));
                } else {
                    getView().finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
