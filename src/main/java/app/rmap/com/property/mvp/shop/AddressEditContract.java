/*
 * Pairs the address editor's view and presenter: the presenter saves an address from its id and
 * three text fields, and the view is given the server's ResponseBean.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.net.ResponseBean;

public interface AddressEditContract {

    interface Presenter extends BaseContractPresenter {

        void loadDataSuccess(ResponseBean content);

        void loadData(String id, String trueName, String areaInfo, String telephone);
    }

    interface View extends BaseContractView {
        void showData(ResponseBean content);
    }
}
