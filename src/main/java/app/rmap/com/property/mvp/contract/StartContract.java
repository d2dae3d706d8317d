/*
 * Declares a load that takes no parameters; the resulting list of start beans goes back to the
 * presenter and is then shown by the view in one call.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.StartModelBean;

import java.util.List;

public interface StartContract {

    interface View extends BaseContractView {
        void showData(List<StartModelBean> data);
    }

    interface Presenter extends BaseContractPresenter {
        void loadData();
        void loadDataSuccess(List<StartModelBean> data);
    }
}
