/*
 * Pairs the password-change screen with its presenter. The presenter takes the old and new
 * passwords and reports a successful change to the view through loadPasswordDataSuccess.
 */
package app.rmap.com.property.mvp.login;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.net.ResponseBean;

public interface PasswordContract {

    interface View extends BaseContractView {
 void  loadPasswordDataSuccess();
    }

    interface Presenter extends BaseContractPresenter {
    void updatePassword(String oldpwd,String newpwd);
    void loadPasswordDataSuccess( ResponseBean s,String newpwd);
    }



}
