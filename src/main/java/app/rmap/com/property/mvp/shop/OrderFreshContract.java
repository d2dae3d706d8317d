/*
 * Defines the two sides of the fresh-order screen. The view's show methods display results. The
 * presenter's load methods start requests, and its loadXxxSuccess methods receive the parsed
 * responses and pass each one to the matching show method.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.data.shop.AddressBean;
import app.rmap.com.property.data.shop.AliPayBean;
import app.rmap.com.property.data.shop.CartBean;
import app.rmap.com.property.data.shop.OrderAddBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface OrderFreshContract {
    interface View extends BaseContractView{
        void showData(ResponseBean bean);
        void showCartData(ResponseArrayBean<CartBean> bean);
        void showAddressData(ResponseObjectBean<AddressBean> bean);
        void showAddOrderData(OrderAddBean bean);
        void showAlipayData(AliPayBean bean);
    }

    interface Presenter extends BaseContractPresenter{
        void loadDataSuccess(ResponseBean bean);
        void loadCartDataSuccess(ResponseArrayBean<CartBean> bean);
        void loadAddressDataSuccess(ResponseObjectBean<AddressBean> bean);
        /**
         * Receives the whole response wrapper, while showAddOrderData gets only the OrderAddBean
         * inside it, so the presenter has to check success before handing content to the view.
         */
        void loadAddOrderDataSuccess (ResponseObjectBean<OrderAddBean> bean);
        void loadAlipayDataSuccess(ResponseObjectBean<AliPayBean> bean);
        void loadData(String cartId,String msg);
        void loadCartData(String user_id);
        void loadAddressData();
        void loadAddOrderData(String cartIds ,String addressId,String payType,String msg);
        void loadAliPayData(String orderId);
    }
}
