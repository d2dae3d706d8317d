/*
 * Declares a paged, keyword-searched list of SmartSpaceListModelBean rows, with view calls for a
 * first fill, a refresh, an appended page and ending each loading state.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.SmartSpaceListModelBean;

import java.util.List;

public interface SmartSpaceListContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String keyword);

        /**
         * Gets the page number passed to loadData together with the rows.
         */
        void loadDataSuccess(int page, List<SmartSpaceListModelBean> data);

    }

    interface View extends BaseContractView {
        void showData(List<SmartSpaceListModelBean> data);

        void loadMoreData(List<SmartSpaceListModelBean> data);

        void refreshData(List<SmartSpaceListModelBean> data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();

    }

}
