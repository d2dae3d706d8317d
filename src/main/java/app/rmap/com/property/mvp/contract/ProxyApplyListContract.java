/*
 * Declares a paged, keyword-searched list of ProxyApplyListModelBean rows, with view calls for a
 * first fill, a refresh, an appended page and ending each loading state.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ProxyApplyListModelBean;

import java.util.List;

public interface ProxyApplyListContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String keyword);

        /**
         * Gets the page number along with the rows, matching the page given to loadData.
         */
        void loadDataSuccess(int page, List<ProxyApplyListModelBean> data);

    }

    interface View extends BaseContractView {
        void showData(List<ProxyApplyListModelBean> data);

        void loadMoreData(List<ProxyApplyListModelBean> data);

        void refreshData(List<ProxyApplyListModelBean> data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();

    }

}
