/*
 * Declares the MVP pair for the news list: the view methods the presenter drives after each load,
 * and the presenter's load entry point and its success callback.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.NewsListModelBean;

import java.util.List;

public interface NewsListContract {
    interface View extends BaseContractView {
        void showData(List<NewsListModelBean> beans);
        void refreshData(List<NewsListModelBean> beans);
        void loadMoreData(List<NewsListModelBean> beans);
        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();
        int  getDataSize();

    }

    interface Presenter extends BaseContractPresenter {
        /**
         * type selects the load mode from HttpClient's SHOW_DATA, REFRESH_DATA or LOAD_MORE_DATA
         * constants.
         */
        void loadData(int type, String id);
        void loadDataSuccess(int type, List<NewsListModelBean> beans);

    }
}
