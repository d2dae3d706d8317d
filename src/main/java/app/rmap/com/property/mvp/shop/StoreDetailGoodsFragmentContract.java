/*
 * Declares the calls between the goods page and its presenter. Each load method starts a request
 * and has a matching Success method that receives the parsed reply and forwards it to the view's
 * show method. Add, remove and update therefore each end in the view reloading goods and cart.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.data.shop.CartBean;
import app.rmap.com.property.data.shop.GoodsBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;

public interface StoreDetailGoodsFragmentContract {


    interface View extends BaseContractView {

        void showData(ResponseArrayBean<GoodsBean> result);

        void showCartData(ResponseArrayBean<CartBean> result);

        void showAddCartData(ResponseBean result);

        void showDelCartData(ResponseBean result);

        void showUpdateCartData(ResponseBean result);
    }

    interface Presenter extends BaseContractPresenter {

        //加载商品数据
        void loadData(String storeId);

        void loadDataSuccess(ResponseArrayBean<GoodsBean> result);

        void loadCartData(String storeId);

        void loadCartDataSuccess(ResponseArrayBean<CartBean> result);

        //添加商品进购物车
        void loadAddCartData(String count,String goodsId);
        void loadAddCartDataSuccess(ResponseBean result);
        //从购物车减商品
        void loadDelCartData(String cart_id,String storeId);
        void loadDelCartDataSuccess(ResponseBean result);
        //更新购物车
        void loadUpdateCartData(String cart_id,String count);
        /**
         * count is the full new quantity, not a change: for example "4" after a plus at 3.
         */
        void loadUpdateCartDataSuccess(ResponseBean result);
    }
}
