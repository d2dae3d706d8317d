/*
 * Declares a detail exchange that loads one record by string id and passes the same
 * ProxyApplyMineModelBean to the success method and the view.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ProxyApplyMineModelBean;

public interface ProxyApplyMineContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(String id);

        void loadDataSuccess(ProxyApplyMineModelBean data);

    }

    interface View extends BaseContractView {
        void showData(ProxyApplyMineModelBean data);

    }

}
