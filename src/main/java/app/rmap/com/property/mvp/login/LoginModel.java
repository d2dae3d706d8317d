/*
 * Wraps the login, current-user and service-user HTTP calls. Each is built from the shared
 * HttpClient Retrofit instance and enqueued, so the caller's Callback gets the result
 * asynchronously. It also stores a logged-in user into SessionHelper. It keeps no state of its
 * own, so one instance can serve repeated requests.
 */
package app.rmap.com.property.mvp.login;

import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.LoginModelBean;
import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Callback;

public class LoginModel {

    public void loadData(Callback callback, String phone, String pwd) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getLogin.class)
                .getInfo(phone, pwd)
                .enqueue(callback);
    }

    public void loadUserData(Callback callback) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getLoginUser.class)
                .getInfo()
                .enqueue(callback);
    }


    public void setSessionHelperLoginInfo(LoginModelBean loginModelBean) {
        SessionHelper.getInstance().setLoginInfo(loginModelBean);
    }

    public void loadServiceUsersData(Callback callback, String projectId) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getServiceUser.class)
                .getInfo(projectId)
                .enqueue(callback);
    }

}
