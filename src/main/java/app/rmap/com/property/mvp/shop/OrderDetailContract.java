/*
 * Pairs the order-detail screen with its presenter. The view receives a parsed order through
 * showData. The presenter loads an order by id and reports the parsed response through
 * loadDataSuccess.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.data.shop.OrderBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface OrderDetailContract {

    interface View extends BaseContractView {

        void showData(OrderBean bean);

    }

    interface Presenter extends BaseContractPresenter {

        void loadDataSuccess(ResponseObjectBean<OrderBean> bean);

        void loadData(String id);
    }

}
