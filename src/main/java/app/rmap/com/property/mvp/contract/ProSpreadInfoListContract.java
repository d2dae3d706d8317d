/*
 * Declares a paged, keyword-searched list whose results, both in the success method and in every
 * view update, are one ProSpreadInfoListModelBean rather than a list of rows.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoListModelBean;

public interface ProSpreadInfoListContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String keyword);

        /**
         * Carries the same page number that loadData took, alongside the result.
         */
        void loadDataSuccess(int page, ProSpreadInfoListModelBean data);

    }

    interface View extends BaseContractView {
        void showData(ProSpreadInfoListModelBean data);

        void loadMoreData(ProSpreadInfoListModelBean data);

        void refreshData(ProSpreadInfoListModelBean data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();

    }

}
