/*
 * Runs the start-up screen's login sequence. loadLoginData checks a saved boolean flag: if it is
 * set, two saved strings are sent through LoginModel, and if not, the view goes straight to
 * aotuMainActivityOfUnLogin. A successful login answer leads to loadUserData. The user record it
 * parses is written into the session by the model, followed by an optional DMVPhoneModel login and
 * then aotuMainActivity. Separately, loadServiceUsers stores a service user list in SessionHelper,
 * and loadData only schedules a delayed navigation. Failures along the way hide the view's
 * progress.
 */
package app.rmap.com.property.mvp.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.OpenPageContract;
import app.rmap.com.property.mvp.login.LoginModel;
import app.rmap.com.property.mvp.model.bean.LoginModelBean;
import app.rmap.com.property.mvp.model.bean.ServiceUsers;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;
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

public class OpenPagePresenter extends BasePresenter<OpenPageContract.View>
        implements OpenPageContract.Presenter{

    /**
     * Serves every request here: login, user data and service users.
     */
    private LoginModel model = new LoginModel();

    @Override
    public void loadDataSuccess(ResponseBean responseBean) {
        if (isViewAttached()) {
            // On an unsuccessful answer, the server's message is shown and the sequence stops. The
            // user data step runs only after a success.
            if (!responseBean.isSuccess()) {
                getView().showComFragmentDialog(responseBean.getMessage());
                return;
            }
            loadUserData();
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String token) {
        if (isViewAttached()) {
            // new Handler() binds to the calling thread's Looper, so this has to be called on a
            // thread that has one. The navigation runs after 500 ms.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    //跳转到主界面
                    getView().aotuMainActivityOfUnLogin();
                }

            }, 500);
        }
    }

    @Override
    public void loadServiceUsers(String id) {
        if (isViewAttached()) {
            model.loadServiceUsersData(new Callback<ServiceUsers>() {
                @Override
                public void onResponse(Call<ServiceUsers> call,
                                       Response<ServiceUsers> response) {
                    List<ServiceUsers> modelBeanList = (List<ServiceUsers>) response.body();
                    // The body is handed on as it is. loadServiceUsersDataSuccess then ignores a
                    // null result.
                    loadServiceUsersDataSuccess(modelBeanList);
                }

                @Override
                public void onFailure(Call<ServiceUsers> call, Throwable t) {
                    t.printStackTrace();
                    loadDataFailure();
                }
            }, id);
        }
    }

    @Override
    public void loadServiceUsersDataSuccess(List<ServiceUsers> dataList) {
        // A null list leaves whatever service user list the session already holds in place.
        if (dataList != null) {
            SessionHelper.getInstance().setServiceUsersList(dataList);
        }
    }

    @Override
    public void loadUserDataSuccess(ResponseObjectBean<LoginModelBean> responseObjectBean) {
        if (isViewAttached()) {
            // An unsuccessful user-data answer falls back to the not-logged-in path instead of
            // showing an error.
            if (!responseObjectBean.isSuccess()) {
                getView().aotuMainActivityOfUnLogin();
                return;
            }
            // The session has to be filled first, because the check below and the phone login read
            // the token and phone number back from SessionHelper.
            model.setSessionHelperLoginInfo(responseObjectBean.getContent());

            // The DMVPhoneModel login is attempted only when the session holds a non-empty token.
            // Its outcome is reported only by a short Toast, and the navigation below does not
            // wait for it.
            if (!TextUtils.isEmpty(SessionHelper.getInstance().getXimoToken())) {
                DMVPhoneModel.loginVPhoneServer(SessionHelper.getInstance().getEmpPhone(),
                        SessionHelper.getInstance().getXimoToken(), 1, MyApplication.getAppContext(),
                        new DMModelCallBack.DMCallback() {
                            @Override
                            public void setResult(int state, DMException exception) {
                                if (exception == null) {
                                    Toast.makeText(MyApplication.getAppContext(), "音频登录成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyApplication.getAppContext(), "音频登录失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }

            // Reached whether or not the phone login was attempted.
            getView().aotuMainActivity();
        }
    }

    @Override
    public void loadUserData() {
        if (isViewAttached()) {
            model.loadUserData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<LoginModelBean> responseObjectBean = null;
                    // A missing body counts as failure before parsing, so string() is never called
                    // on a null body.
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        // ResponseBody.string() consumes the body, so it is read once and handed
                        // straight to the parser.
                        responseObjectBean = GsonUtil.fromJsonObject(response.body().string(), LoginModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadUserDataSuccess(responseObjectBean);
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
    public void loadLoginData() {
        if (isViewAttached()) {
            // The saved boolean under key "1" decides between logging in with the strings saved
            // under "2" and "3" and going straight to the not-logged-in path.
            if (SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getBoolean("1")) {
                model.loadData(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBean responseBean = null;
                        if (response.body() == null) {
                            loadDataFailure();
                            return;
                        }
                        try {
                            responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                            loadDataFailure();
                            return;
                        }
                        // The login answer goes to loadDataSuccess, which moves on to loadUserData
                        // only when the answer reports success.
                        loadDataSuccess(responseBean);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        loadDataFailure();
                        t.printStackTrace();
                    }
                }, SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getString("2"),
                        SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getString("3"));
            } else {
                getView().aotuMainActivityOfUnLogin();
            }
        }
    }
}
