/*
 * Contract for the announcement list: the presenter loads in a given mode for a project, and the
 * view is told to replace, refresh or append rows and to end the refresh or load-more indicators.
 */
package app.rmap.com.property.mvp.ann;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.AnnInfoListModelBean;

import java.util.List;

public interface AnnInfoListContract {
    interface View extends BaseContractView {
        void showData(List<AnnInfoListModelBean> list);

        void refreshData(List<AnnInfoListModelBean> list);

        void loadMoreData(List<AnnInfoListModelBean> list);

        void finishRefreshing();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();
    }

    interface Presenter extends BaseContractPresenter {
        /**
         * The list screen passes HttpClient.SHOW_DATA, REFRESH_DATA or LOAD_MORE_DATA as loadMode.
         */
        void loadData(int loadMode, String projectId);

        void loadDataSuccess(int loadMode, List<AnnInfoListModelBean> data);
    }
}
