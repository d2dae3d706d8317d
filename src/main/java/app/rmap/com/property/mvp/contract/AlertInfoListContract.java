/*
 * Declares the presenter and view for a paged, keyword-searched alert list whose entries can be
 * cleared by id. Each presenter request has a success method for its result, and the view splits a
 * first fill, a refresh and an appended page into separate calls.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.AlertInfoClearModelBean;
import app.rmap.com.property.mvp.model.bean.AlertInfoListModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.List;

public interface AlertInfoListContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(int page, String keyword);

        void loadDataSuccess(int page, List<AlertInfoListModelBean> data);

        void loadClearData(String id);

        /**
         * Takes the whole response wrapper, while loadDataSuccess takes an unwrapped list.
         */
        void loadClearDataSuccess(ResponseObjectBean<AlertInfoClearModelBean> json);
    }

    interface View extends BaseContractView {
        void showData(List<AlertInfoListModelBean> data);

        void loadMoreData(List<AlertInfoListModelBean> data);

        void refreshData(List<AlertInfoListModelBean> data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();

    }

}
