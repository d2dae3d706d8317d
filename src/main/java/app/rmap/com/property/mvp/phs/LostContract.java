/*
 * Defines the list screen's contract: the presenter loads a page for a request type (first show,
 * refresh or load more) and reports the beans back with that same type. The view has one update
 * method per type, calls that end the refresh and load-more indicators, and getDataSize to report
 * how many rows it displays.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.LostModelBean;

import java.util.List;

public interface LostContract {


    interface View extends BaseContractView {

        void showData(List<LostModelBean> beans);
        void refreshData(List<LostModelBean> beans);
        void loadMoreData(List<LostModelBean> beans);
        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();

        int getDataSize();

    }

    interface Presenter extends BaseContractPresenter {

        /**
         * The presenter compares requestType with HttpClient.SHOW_DATA, REFRESH_DATA and
         * LOAD_MORE_DATA.
         */
        void loadData(int requestType);
        void loadDataSuccess(int requestType, List<LostModelBean> beans);

    }

}
