/*
 * Declares a paged list taking the same six parameters as the other two proxy tab contracts: page,
 * project, type, type id, start time and end time, but with ProxyThreeFragmentModelBean rows.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ProxyThreeFragmentModelBean;

import java.util.List;

public interface ProxyThreeFragmentContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String projectId, String type, String typeId, String startTime, String endTime);

        /**
         * Receives the page given to loadData together with the resulting rows.
         */
        void loadDataSuccess(int page, List<ProxyThreeFragmentModelBean> data);

    }

    interface View extends BaseContractView {
        void showData(List<ProxyThreeFragmentModelBean> data);

        void loadMoreData(List<ProxyThreeFragmentModelBean> data);

        void refreshData(List<ProxyThreeFragmentModelBean> data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();

    }

}
