/*
 * Declares the paged household list view and presenter. A request type chooses whether a result
 * replaces or extends the list, and the view reports its item count and stops the refresh or
 * load-more indicators.
 */
package app.rmap.com.property.mvp.household;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.HouseHoldMineListModelBean;

import java.util.List;

public interface HouseHoldMineListContract {

    interface View extends BaseContractView {
        void showData(List<HouseHoldMineListModelBean> data);
        void refreshData(List<HouseHoldMineListModelBean> data);
        void loadMoreData(List<HouseHoldMineListModelBean> data);
        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();

        int getDataSize();
    }

    interface Presenter extends BaseContractPresenter {
        /**
         * request_type is the value given to loadData: SHOW_DATA and REFRESH_DATA each select
         * their own view method, and any other value is handled as load-more.
         */
        void loadDataSuccess(int request_type, List<HouseHoldMineListModelBean> response);
        void loadData(int request_type, String id);
    }
}
