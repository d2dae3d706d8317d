/*
 * Declares the two halves of the add-address screen: the presenter starts loads and receives
 * parsed responses, and the view shows data and opens or hides the picker dialogs.
 */
package app.rmap.com.property.mvp.house;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;
import app.rmap.com.property.mvp.model.bean.AddAddressModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.ArrayList;
import java.util.List;

public interface AddAddressContract {
    /**
     * The load methods start requests; the Success methods take the parsed response wrappers that
     * those requests produce.
     */
    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(AddAddressModelBean content);
        void loadProjectDataSuccess(ResponseArrayBean<RegisterProjectModelBean> content);
        void loadHouseDataSuccess(ResponseArrayBean<RegisterHouseModelBean> content);
        void loadAddAddressDataSuccess(ResponseObjectBean<AddAddressModelBean> content);
        void loadData();
        void loadHouseData(String id);
        /**
         * The activity passes the owner name, the project id and the house id, in that order.
         */
        void loadAddAddressData(String name,String project,String number);
    }
    interface View extends BaseContractView {
        void showData(AddAddressModelBean content);
        void showProjectData(List<RegisterProjectModelBean> content);
        void showHouseData(List<RegisterHouseModelBean> content);
        /**
         * The action_request_type value is handed back in the dialog callback so the view knows
         * which level was picked.
         */
        void showRadioOneFragmentDialog(ArrayList<String> mParamList, int action_request_type, String title);
        void hideRadioOneFragmentDialog();
        void showAddressData(AddAddressModelBean content);
        void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean bean, int action_request_type, String title);
        void hideRadioTwoFragmentDialog();
    }
}
