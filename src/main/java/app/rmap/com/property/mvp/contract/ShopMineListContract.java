/*
 * Declares a paged list filtered by keyword and status whose rows can each be sent for audit by
 * id. The audit result reaches the view as the whole ResponeBean, while list results reach it as
 * plain lists.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ResponeBean;
import app.rmap.com.property.mvp.model.bean.ShopMineListModelBean;

import java.util.List;

public interface ShopMineListContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String keyword, String status);

        void loadDataSuccess(int page, List<ShopMineListModelBean> data);

        void loadAuditData(String id);

        void loadAuditDataSuccess(ResponeBean json);
    }

    interface View extends BaseContractView {
        void showData(List<ShopMineListModelBean> data);

        void loadMoreData(List<ShopMineListModelBean> data);

        void refreshData(List<ShopMineListModelBean> data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        /**
         * Returns how many rows the view currently holds.
         */
        int getDataSize();

        void showAuditData(ResponeBean data);
    }

}
