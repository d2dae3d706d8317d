/*
 * Declares a detail exchange in which the presenter loads one record by its string id and gets
 * back the same bean type that the view then shows.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoModelBean;

public interface FactorSpreadInfoContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(String id);

        void loadDataSuccess(FactorSpreadInfoModelBean data);
    }

    interface View extends BaseContractView {
        void showData(FactorSpreadInfoModelBean data);

    }

}
