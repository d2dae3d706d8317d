/*
 * Declares a paged, keyword-searched list in which every result and view update passes one
 * FactorSpreadInfoListModelBean rather than a java.util.List of rows.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoListModelBean;

public interface FactorSpreadInfoListContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String keyword);

        void loadDataSuccess(int page, FactorSpreadInfoListModelBean data);
    }

    interface View extends BaseContractView {
        void showData(FactorSpreadInfoListModelBean data);

        void loadMoreData(FactorSpreadInfoListModelBean data);

        void refreshData(FactorSpreadInfoListModelBean data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        /**
         * The only view method here that returns a value, reporting how many rows the view
         * currently holds.
         */
        int getDataSize();

    }

}
