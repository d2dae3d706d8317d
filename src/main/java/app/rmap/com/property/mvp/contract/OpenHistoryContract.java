/*
 * Declares a paged history list filtered by a start time and an end time, both passed as strings,
 * with view calls for a first fill, a refresh, an appended page and ending each loading state.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.OpenHistoryModelBean;

import java.util.List;

public interface OpenHistoryContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String startTime, String endTime);

        void loadDataSuccess(int page, List<OpenHistoryModelBean> data);

    }

    interface View extends BaseContractView {
        void showData(List<OpenHistoryModelBean> data);

        void loadMoreData(List<OpenHistoryModelBean> data);

        void refreshData(List<OpenHistoryModelBean> data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        /**
         * Returns the count of rows the view currently holds.
         */
        int getDataSize();

    }

}
