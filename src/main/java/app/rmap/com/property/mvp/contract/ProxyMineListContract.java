/*
 * Declares a paged, keyword-searched list of ProxyMineListModelBean rows, with view calls for a
 * first fill, a refresh, an appended page and ending each loading state.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ProxyMineListModelBean;

import java.util.List;

public interface ProxyMineListContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String keyword);

        void loadDataSuccess(int page, List<ProxyMineListModelBean> data);

    }

    interface View extends BaseContractView {
        void showData(List<ProxyMineListModelBean> data);

        void loadMoreData(List<ProxyMineListModelBean> data);

        void refreshData(List<ProxyMineListModelBean> data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        /**
         * The one view method here that returns a value: the number of rows now held.
         */
        int getDataSize();

    }

}
