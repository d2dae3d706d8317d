/*
 * Defines the calls between the my-help list screen and its presenter. The view receives first,
 * refreshed and appended pages, gets signals that end the refresh and load-more animations, and
 * exposes its item count for paging.
 */
package app.rmap.com.property.mvp.help;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.HelpMineListModelBean;

import java.util.List;

public interface HelpMineListContract {

    interface View extends BaseContractView {

        void showData(List<HelpMineListModelBean> data);

        void refreshData(List<HelpMineListModelBean> data);

        void loadMoreData(List<HelpMineListModelBean> data);

        void finishRefreshing();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();

    }

    interface Presenter extends BaseContractPresenter {

        /**
         * requestType is compared against HttpClient's SHOW_DATA, REFRESH_DATA and LOAD_MORE_DATA.
         */
        void loadData(int requestType, String projectId);

        void loadDataSuccess(int requestType, List<HelpMineListModelBean> data);
    }
}
