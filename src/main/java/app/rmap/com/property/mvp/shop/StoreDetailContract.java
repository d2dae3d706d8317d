/*
 * Pairs the store-detail screen with its presenter. The presenter loads a store by id and
 * loadStoreDataSuccess takes the wrapped reply, while the view receives a plain StoreBean through
 * showStoreData.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.data.shop.StoreBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface StoreDetailContract {


    interface View extends BaseContractView {

        void showStoreData(StoreBean data);
    }

    interface Presenter extends BaseContractPresenter {
        //加载门店数据
        void loadStoreData(String storeId);

        void loadStoreDataSuccess(ResponseObjectBean<StoreBean> result);

    }
}
