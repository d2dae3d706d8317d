/*
 * Declares the contract for a screen keyed by a house id: the presenter loads by that id and hands
 * the resulting bean back, which the view shows as data or as an error.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.SmartSpaceMineModelBean;

public interface SmartSpaceMineContract {

    interface View extends BaseContractView {
        void showData(SmartSpaceMineModelBean bean);
        void showErrData(SmartSpaceMineModelBean bean);
    }


    interface Presenter extends BaseContractPresenter {
        void loadData(String houseId);
        void loadDataSuccess(SmartSpaceMineModelBean bean);
    }
}
