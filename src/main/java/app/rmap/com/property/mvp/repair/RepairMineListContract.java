/*
 * Declares the calls between the repair list screen and its presenter for first load,
 * pull-to-refresh and paged load-more.
 */
package app.rmap.com.property.mvp.repair;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.RepairMineListModelBean;

import java.util.List;

/**
 * 约定该页面的View层与Presenter层的接口
 *
 */
public interface RepairMineListContract {
    interface View extends BaseContractView {
        /**
         * 显示页面数据的接口
         */
        void showData(List<RepairMineListModelBean> data);

        /**
         *刷新
         */
        void refreshData(List<RepairMineListModelBean> data);

        /**
         *加载更多
         */
        void loadMoreData(List<RepairMineListModelBean> data);

        /**
         * These stop the refresh or load-more indicator; the no-more-data variant also marks the
         * list as having no further pages.
         */
        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();

        /**
         * Number of rows now shown, which the presenter uses as its paging bound.
         */
        int getDataSize();
    }

    interface Presenter extends BaseContractPresenter {
        /**
         * 加载页面数据
         */
        void loadDataSuccess(int requestType, List<RepairMineListModelBean> data);

        void loadData(int requestType, String projectId);
    }
}
