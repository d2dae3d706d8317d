/*
 * Pairs the household screen's view callbacks with the presenter's actions. The view shows the
 * outcome of a request or the loaded type list, and the presenter starts the two requests and
 * receives their parsed results.
 */
package app.rmap.com.property.mvp.household;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.HouseholdTypeModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;

import java.util.List;

public interface HouseholdContract {
    interface View extends BaseContractView {
        void showData();

        void showErrData();

        /**
         * Receives the type list whose entries the activity turns into the radio dialog.
         */
        void showTypeData(List<HouseholdTypeModelBean> content);
    }

    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(ResponseBean response);

        void loadTypeDataSuccess(ResponseArrayBean<HouseholdTypeModelBean> response);

        void loadData(String begintime, String endtime, String contact, String phone, String address, String projectId, String content, String typeId);

        void loadTypeData();
    }
}
