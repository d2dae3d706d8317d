/*
 * Declares a single load taking seven strings, among them page, start and end time, and keyword,
 * with showData and showErrData both taking SmartSpaceModelBean.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.SmartSpaceModelBean;

public interface SmartSpaceContract {

    interface Presenter extends BaseContractPresenter {
        /**
         * Here page is a String, unlike the int page in the list contracts.
         */
        void loadData(String id, String name, String roomName, String page, String startTime, String endTime, String keyword);

        void loadDataSuccess(SmartSpaceModelBean data);

    }

    interface View extends BaseContractView {
        void showData(SmartSpaceModelBean data);

        void showErrData(SmartSpaceModelBean data);

    }

}
