/*
 * Declares two exchanges keyed by a string id: a detail load, and an apply request that also takes
 * a process name, each with its own bean type passed from success method to view.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ProxyMineApplyModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineModelBean;

public interface ProxyMineContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(String id);

        void loadDataSuccess(ProxyMineModelBean data);

        void loadApplyData(String id, String processName);

        void loadApplyDataSuccess(ProxyMineApplyModelBean data);
    }

    interface View extends BaseContractView {
        void showData(ProxyMineModelBean data);

        void showApplyData(ProxyMineApplyModelBean data);

    }

}
