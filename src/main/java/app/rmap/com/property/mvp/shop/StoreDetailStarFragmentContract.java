package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.data.shop.StarBean;
import app.rmap.com.property.net.ResponseArrayBean;

/**
 * 门店详情评价
 */
public interface StoreDetailStarFragmentContract {

    /**
     * After a successful response, the presenter calls exactly one of showData, refreshData or
     * loadMoreData. It then calls finishRefreshing or finishLoadMore to match.
     */
    interface View extends BaseContractView {

        /**
         * 显示数据
         *
         * @param data 评价数据
         */
        void showData(ResponseArrayBean<StarBean> data);

        /**
         * 刷新数据
         *
         * @param data 评价数据
         */
        void refreshData(ResponseArrayBean<StarBean> data);

        /**
         * 加载更多数据
         *
         * @param data 评价数据
         */
        void loadMoreData(ResponseArrayBean<StarBean> data);

        /**
         * 完成刷新
         */
        void finishRefreshing();

        /**
         * 完成加载更多
         */
        void finishLoadMore();

        /**
         * 完成加载更多并提示已没更多数据
         */
        void finishLoadMoreWithNoMoreData();

        /**
         * 获取当前展示的数据数量
         *
         * @return 数据数量
         */
        int getDataSize();
    }

    /**
     * loadData uses getDataSize for paging. A load-more request is skipped when fewer items are
     * shown than 20 times the current page number.
     */
    interface Presenter extends BaseContractPresenter {

        /**
         * 获取数据
         *
         * @param requestType 请求类型
         * @param store_id    门店id
         */
        void loadData(final int requestType, String store_id);

        /**
         * 获取数据成功
         *
         * @param requestType  请求类型
         * @param responseBody 评价数据
         */
        void loadDataSuccess(final int requestType, ResponseArrayBean<StarBean> responseBody);
    }


}
