/*
 * Declares a paged list contract. The presenter loads one page for a house and reports it back
 * with its page number. The view offers separate calls for a first show, a refresh and an append,
 * reports its current item count, and ends the refresh and load-more indicators, including a
 * no-more-data ending.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.SmartSpaceMineListModelBean;

import java.util.List;

public interface SmartSpaceMineListContract {

    interface View extends BaseContractView {
        void showData(List<SmartSpaceMineListModelBean> list);
        void refreshData(List<SmartSpaceMineListModelBean> list);
        void loadMoreData(List<SmartSpaceMineListModelBean> list);
        int getDataSize();
        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();
    }


    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String houseId);
        void loadDataSuccess(int page, List<SmartSpaceMineListModelBean> list);
    }
}
