/*
 * Declares an exchange whose presenter loads service users by project, login data and user data,
 * each result going to its own success method, and whose view offers exactly two calls: one for a
 * logged-in user and one for a user who is not.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.LoginModelBean;
import app.rmap.com.property.mvp.model.bean.ServiceUsers;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.List;

public interface OpenPageContract {

    interface Presenter extends BaseContractPresenter {

        void loadServiceUsers(String projectId);

        void loadServiceUsersDataSuccess(List<ServiceUsers> data);

        void loadData(String projectId);

        void loadLoginData();

        void loadDataSuccess(ResponseBean json);

        void loadUserData();

        void loadUserDataSuccess(ResponseObjectBean<LoginModelBean> json);
    }

    /**
     * Declares no data display methods, only the two calls below.
     */
    interface View extends BaseContractView {

        void aotuMainActivityOfUnLogin();

        void aotuMainActivity();
    }

}
