/*
 * Declares a paged list filtered by project, type, type id and a time range, all strings, whose
 * rows are ProxyTwoFragmentModelBean.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ProxyTwoFragmentModelBean;

import java.util.List;

public interface ProxyTwoFragmentContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String projectId, String type, String typeId, String startTime, String endTime);

        /**
         * Receives the page number given to loadData along with the rows.
         */
        void loadDataSuccess(int page, List<ProxyTwoFragmentModelBean> data);

    }

    interface View extends BaseContractView {
        void showData(List<ProxyTwoFragmentModelBean> data);

        void loadMoreData(List<ProxyTwoFragmentModelBean> data);

        void refreshData(List<ProxyTwoFragmentModelBean> data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        /**
         * Reports the row count currently held by the view.
         */
        int getDataSize();

    }

}
