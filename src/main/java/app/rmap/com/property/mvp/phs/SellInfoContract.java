/*
 * Defines the two sides of the listing screen. The presenter loads a listing by id and receives
 * its parsed response, and the view receives the listing content to show.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.SellInfoModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface SellInfoContract {
    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(ResponseObjectBean<SellInfoModelBean> data);
        void loadData(String id);
    }

    interface View extends BaseContractView {
        void showData(SellInfoModelBean data);
    }
}
