/*
 * Runs the two-step login for LoginActivity and stores the result for the rest of the app.
 * loadData sends the credentials; on a successful ResponseBean it saves them and chains to
 * loadUserData. loadUserDataSuccess then fills SessionHelper, sets the refresh flags, calls
 * showData and starts the VPhone server login. An unparsable body or a failed request ends in
 * loadDataFailure, which only hides the progress. loadServiceUsersDataSuccess stores its list
 * without checking for an attached view.
 */
package app.rmap.com.property.mvp.login;

import android.widget.Toast;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.LoginModelBean;
import app.rmap.com.property.mvp.model.bean.ServiceUsers;
import app.rmap.com.property.mvp.model.bean.UserInfoBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;
import app.rmap.com.property.utils.Log;
import app.rmap.com.property.utils.MyApplication;
import app.rmap.com.property.utils.SharedPrefsWrapper;

import com.doormaster.vphone.exception.DMException;
import com.doormaster.vphone.inter.DMModelCallBack;
import com.doormaster.vphone.inter.DMVPhoneModel;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginModel model = new LoginModel();

    @Override
    public void loadDataSuccess(ResponseBean bean) {
        if (isViewAttached()) {
            // A rejected login shows the server's message, ends the progress started in loadData
            // and clears the password field; only an accepted login moves on to the user request.
            if (! bean.isSuccess()) {
                getView().showComFragmentDialog(bean.getMessage());
                getView().hideProgress();
                getView().showErrData();
            } else {
                // The progress from loadData stays up through this second request, and
                // loadUserDataSuccess or loadDataFailure hides it.
                loadUserData(); // 请求登录用户的信息
            }
        }
    }


    @Override
    public void loadUserDataSuccess(ResponseObjectBean<LoginModelBean> bean) {

        if (isViewAttached()) {
            if (! bean.isSuccess()) {
                // Every unsuccessful user response shows this same fixed message instead of the
                // server's text.
                getView().showComFragmentDialog("账户审核未通过");
            } else {
                LoginModelBean LoginModelBean = bean.getContent();
                // SessionHelper is filled before showData because the activity reads the project
                // id and user id from it there.
                model.setSessionHelperLoginInfo(LoginModelBean);
                SessionHelper.getInstance().setIsOneRefresh(true);
                SessionHelper.getInstance().setIsTwoRefresh(true);
                SessionHelper.getInstance().setIsThreeRefresh(true);
                SharedPrefsWrapper.getInstance().getDefaultSharedInstance().setBoolean("1",true);
                getView().showData(LoginModelBean);
                // This login starts after showData, which finishes the activity, so its result is
                // reported with application-context toasts rather than through the view.
                DMVPhoneModel.loginVPhoneServer(SessionHelper.getInstance().getEmpPhone(),
                        "YOUR_DM_CLIENT_ID",
                        "YOUR_DM_CLIENT_SECRET", 1, MyApplication.getAppContext(), new DMModelCallBack.DMCallback() {
                    @Override
                    public void setResult(int i, DMException e) {
                        if (e == null) {
                            Toast.makeText(MyApplication.getAppContext(), "音频登录成功", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(MyApplication.getAppContext(), "音频登录失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            // Runs for both outcomes, so the progress ends whether or not the account was
            // accepted.
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String phone, String pwd) {

        if (isViewAttached()) {
            getView().showProgress();
            // The body is read once as a string and parsed with GsonUtil; an IOException or an
            // empty body leaves bean null, which is handled like a network failure.
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean bean = null;

                    try {
                        if (response.body() != null) {
                            bean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bean == null) {
                        loadDataFailure();
                        return;
                    }
                    if (bean.isSuccess()) {
                        // Phone and password are saved under "2" and "3" only when the server
                        // accepted them, before loadDataSuccess chains to the user request.
                        SharedPrefsWrapper.getInstance().getDefaultSharedInstance().setString("2", phone);
                        SharedPrefsWrapper.getInstance().getDefaultSharedInstance().setString("3", pwd);
                    }
                    loadDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                    t.printStackTrace();
                }
            }, phone, pwd);
        }
    }


    @Override
    public void loadUserData() {
        if (isViewAttached()) {
            getView().showProgress();
            model.loadUserData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<LoginModelBean> bean = null;

                    try {
                        if (response.body() != null) {
                            // fromJsonObject parses the body with LoginModelBean as the content
                            // type, and the unchecked cast supplies the generic type.
                            bean = (ResponseObjectBean<LoginModelBean>) GsonUtil.fromJsonObject(response.body().string(), LoginModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadUserDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                    t.printStackTrace();
                }
            });
        }
    }


    @Override
    public void loadUserInfoDataSuccess(List<UserInfoBean> list) {
        if (isViewAttached() && list != null && list.size() > 0) {
            UserInfoBean info = list.get(0);
        }
    }

    @Override
    public void loadServiceUsersDataSuccess(List<ServiceUsers> list) {
        // A null body is ignored and leaves any earlier list in SessionHelper. Because there is no
        // view check, the list is stored even after LoginActivity has finished.
        if (list != null) {
            SessionHelper.getInstance().setServiceUsersList(list);
        }
    }


    @Override
    public void loadServiceUsers(String projectId) {
        if (isViewAttached()) {
            model.loadServiceUsersData(new Callback<ServiceUsers>() {

                @Override
                public void onResponse(Call<ServiceUsers> call, Response<ServiceUsers> response) {
                    List<ServiceUsers> bean = (List<ServiceUsers>)response.body();
                    loadServiceUsersDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ServiceUsers> call, Throwable t) {
                    Log.d("onFailure===","执行了数据请求错误");
                    // A failed service-user request only hides the progress through
                    // loadDataFailure; the completed login is not undone.
                    loadDataFailure();
                }
            }, projectId);
        }
    }
}
