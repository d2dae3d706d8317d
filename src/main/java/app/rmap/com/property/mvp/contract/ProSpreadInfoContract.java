/*
 * Declares a detail exchange: the presenter loads one record by string id, and the same
 * ProSpreadInfoModelBean type flows to its success method and to the view.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoModelBean;

public interface ProSpreadInfoContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(String id);

        void loadDataSuccess(ProSpreadInfoModelBean data);

    }

    interface View extends BaseContractView {
        void showData(ProSpreadInfoModelBean data);

    }

}
