/*
 * Defines the two sides of the login screen. View receives either the logged-in user or a
 * rejection. Presenter holds the request methods, each paired with a Success method that receives
 * its parsed result.
 */
package app.rmap.com.property.mvp.login;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.LoginModelBean;
import app.rmap.com.property.mvp.model.bean.ServiceUsers;
import app.rmap.com.property.mvp.model.bean.UserInfoBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.List;

public interface LoginContract {

    interface View extends BaseContractView {
        void showData(LoginModelBean LoginModelBean);
        void showErrData();
    }

    interface Presenter extends BaseContractPresenter {
        void loadUserDataSuccess(ResponseObjectBean<LoginModelBean> bean);
        void loadDataSuccess(ResponseBean bean);
        void loadData(String phone, String password);
        void loadUserData();
        void loadServiceUsersDataSuccess(List<ServiceUsers> list);
        void loadServiceUsers(String projectId);
        void loadUserInfoDataSuccess(List<UserInfoBean> list);
    }
}
