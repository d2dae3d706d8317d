/*
 * Sets the contract between the registration screen and its presenter: View lists what the screen
 * must show, and Presenter lists the requests it can make and the Success methods that receive
 * their responses. RegisterActivity implements View and calls loadData, loadHouseData and
 * loadRegisterData on the presenter.
 */
package app.rmap.com.property.mvp.login;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.bean.FileBean;
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;
import app.rmap.com.property.mvp.model.bean.RegisterHeadOwnerModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.ArrayList;
import java.util.List;

public interface RegisterContract {
     /**
      * Covers data results (show...Data), layout switches (the two owner layouts and showUserData)
      * and dialog control; in RegisterActivity each show dialog method first calls its hide
      * counterpart to prepare the transaction.
      */
     interface View extends BaseContractView {
        void showData(RegisterModelBean data);
        void showProjectData(List<RegisterProjectModelBean> data);
        void showHouseData(List<RegisterHouseModelBean> data);
        void showRegisterHouseData(ResponseBean data);
        void showRemoveRegosterHouseData(ResponseBean data);
        void showRemoveRegosterHouseErrData(ResponseBean data);
        void showOwnerExRegisterLayout();
        void showOwnerNullRegisterLayout();
        void showUserData();

        void updateIconDataSuccess(FileBean data);
        void showRadioOneFragmentDialog(ArrayList<String> datas, int action, String title);
        void hideRadioOneFragmentDialog();
        void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean dataBean,int action,String title);
        void hideRadioTwoFragmentDialog();
    }

     /**
      * Requests are paired with Success methods that take the parsed response, e.g. loadHouseData
      * with loadHouseDataSuccess(ResponseArrayBean<RegisterHouseModelBean>).
      */
     interface Presenter extends BaseContractPresenter {
         void loadData();

         void loadDataSuccess(RegisterModelBean data);

         void loadProjectDataSuccess(ResponseArrayBean<RegisterProjectModelBean> data);

         void loadHouseData(String projectId);

         void loadHouseDataSuccess(ResponseArrayBean<RegisterHouseModelBean> data);
         void loadRegisterHouseData(String projectId,String buildingId,String unitId,String houseId,String empName,String username,String phone);

         void loadRegisterHouseDataSuccess(ResponseBean data);

         void loadRemoveRegisterHouse();

         void loadRemoveRegisterHouseDataSuccess(ResponseBean data);

         void loadHEADOwner(String projectId,String buildingId,String unitId);

         void loadHEADOwnerSuccess(RegisterHeadOwnerModelBean data);

         /**
          * RegisterActivity calls this after SMS verification with null empname, ownerName and
          * ownerCode, and passes username, password, type and phone by position, so the parameter
          * order must stay as declared.
          */
         void loadRegisterData(String empname, String username, String password, String type, String ownerName,String ownerCode, String phone);

         void loadRegisterDataSuccess(ResponseBean data);

         void updateIconData(String filePath);

         void loadIconDataSuccess(ResponseObjectBean<FileBean> data);
    }
}
