/*
 * MVP contract for the QR code list. The presenter drives the View methods, and the activity calls
 * the Presenter methods. The loading argument is one of HttpClient's SHOW_DATA, REFRESH_DATA or
 * LOAD_MORE_DATA codes, and it selects how results reach the view.
 */
package app.rmap.com.property.mvp.visit;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.QRCodeListModelBean;

import java.util.List;

public interface QRCodeListContract {
    interface  View extends BaseContractView {
        void showData(List<QRCodeListModelBean> contents);
        void refreshData(List<QRCodeListModelBean> contents);
        void loadMoreData(List<QRCodeListModelBean> contents);
        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();
        int getDataSize();
    }

    interface Presenter extends BaseContractPresenter {
        void loadData(int loading, String status, String projectId);
        void loadDataSuccess(int loading, List<QRCodeListModelBean> contents);
    }
}
