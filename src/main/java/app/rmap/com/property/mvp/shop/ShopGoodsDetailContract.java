/*
 * Pairs the goods detail screen with its presenter: the view only receives a loaded item through
 * showData, while the presenter starts a load by id and handles the parsed response.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.data.shop.GoodsBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface ShopGoodsDetailContract {
    interface View extends BaseContractView {
        void showData(GoodsBean data);
    }

    interface Presenter extends BaseContractPresenter{


        void loadDataSuccess(ResponseObjectBean<GoodsBean> orderBeenResponseObjectBean);

        void loadData(String id);


    }
}
