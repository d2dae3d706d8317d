/*
 * Declares the contract for star data on an order. The presenter sends an employee id, order id,
 * handled flag and text content and receives the wrapped response, while the view is given the
 * unwrapped bean for the success or the error display.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.StarModleBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface StarContract {

    interface View extends BaseContractView {
        void showStarData(StarModleBean list);
        void showStarErrData(StarModleBean list);
    }

    interface Presenter extends BaseContractPresenter {
        void loadStarData(String userEmpId, String orderId, String isHandle, String content);
        void loadStarDataSuccess(ResponseObjectBean<StarModleBean> list);
    }
}
