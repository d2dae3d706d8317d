/*
 * Contract between the address list screen and its presenter. The presenter loads in a numbered
 * mode and reports back with the same mode. The view offers one handler for each kind of result,
 * plus calls that end the refresh and load-more indicators.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.data.shop.AddressBean;
import app.rmap.com.property.net.ResponseArrayBean;

public interface AddressListContract {

    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(int type,ResponseArrayBean<AddressBean> content);

        void loadData(int type);
    }

    interface View extends BaseContractView {
        void showData(ResponseArrayBean<AddressBean> content);


        void refreshData(ResponseArrayBean<AddressBean> content);

        void loadMoreData(ResponseArrayBean<AddressBean> content);

        void finishRefreshing();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();

        /**
         * The number of rows currently shown in the list.
         */
        int getDataSize();

    }

}
