/*
 * Defines the MVP pair for the store list: the presenter fetches pages and hands each result to
 * the view according to its load type, then tells the view to stop its refresh or load-more
 * indicator.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.data.shop.StoreListBean;
import app.rmap.com.property.net.ResponseArrayBean;

/**
 * 店铺列表接口，视图view，p层presenter。（mvp模式）
 *
 */

public interface StoreListContract {
    interface View extends BaseContractView{
        void showData(ResponseArrayBean<StoreListBean> data);     //展示数据
        void refreshData(ResponseArrayBean<StoreListBean> data);
        void loadMoreData(ResponseArrayBean<StoreListBean> data);
        /**
         * Read by the presenter to decide whether another page can exist.
         */
        int getDataSize();
        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();
    }

    interface Presenter extends BaseContractPresenter {
        void loadData(int loadType);     //加载数据
        void loadDataSuccess(int loadType,ResponseArrayBean<StoreListBean> data);
    }

}
