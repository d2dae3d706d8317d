/*
 * Drives a password-reset screen. It loads the project list, then the houses of a chosen project,
 * and submits the phone, the code and the new password pair. The project and house lookups go
 * through the address model and the reset goes through its own model. Each uses a Retrofit
 * callback that parses the body with GsonUtil and calls the matching success method. Transport and
 * read failures go to loadDataFailure, which only hides progress. Lookup replies that report
 * failure show nothing, while a refused reset shows the server's message.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ForgetPwdContract;
import app.rmap.com.property.mvp.house.AddAddressModel;
import app.rmap.com.property.mvp.model.ForgetPwdModel;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {
    private ForgetPwdModel model = new ForgetPwdModel();
    /**
     * Used only for the project and house lookups; the password change goes through model.
     */
    private AddAddressModel mAddAddressModel = new AddAddressModel();

    public ForgetPwdPresenter() {
    }

    @Override
    public void loadProjectDataSuccess(ResponseArrayBean<RegisterProjectModelBean> data) {
        if (isViewAttached()) {
            // A reply that reports failure is dropped without any view feedback.
            if (data.isSuccess()) {
                getView().showProjectData(data.getContent());
            }
        }
    }

    @Override
    public void loadHouseDataSuccess(ResponseArrayBean<RegisterHouseModelBean> data) {
        if (isViewAttached()) {
            if (data.isSuccess()) {
                getView().showHouseData(data.getContent());
            }
        }
    }

    @Override
    public void loadForgetPwdDataSuccess(ResponseBean data) {
        if (isViewAttached()) {
            // Progress is hidden before branching because loadForgetPwdData showed it for this
            // request.
            getView().hideProgress();
            if (data.isSuccess()) {
                getView().showUserData();
            } else {
                // The server's message is shown when the reset is refused.
                getView().showComFragmentDialog(data.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void loadData() {
        if (isViewAttached()) {
            // No progress is shown for this lookup, yet a failure still calls hideProgress through
            // loadDataFailure.
            mAddAddressModel.loadProjectData(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<RegisterProjectModelBean> bean = null;
                    try {
                        bean = GsonUtil.fromJsonArray(response.body().string(), RegisterProjectModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadProjectDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            });
        }
    }

    @Override
    public void loadHouseData(String projectId) {
        if (isViewAttached()) {
            // projectId selects which project's houses are listed.
            mAddAddressModel.loadHouseData(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<RegisterHouseModelBean> bean = null;
                    try {
                        bean = GsonUtil.fromJsonArray(response.body().string(), RegisterHouseModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadHouseDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, projectId);
        }
    }

    @Override
    public void loadForgetPwdData(String phone, String code, String password, String confirmPassword) {
        if (isViewAttached()) {
            getView().showProgress();
            // Arguments are sent in the order phone, code, password, confirmPassword.
            model.putPassword(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean bean = null;
                    try {
                        // The plain fromJson result is cast to ResponseBean, because only the
                        // success flag and the message are read.
                        bean = (ResponseBean) GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadForgetPwdDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, phone, code, password, confirmPassword);
        }
    }
}
