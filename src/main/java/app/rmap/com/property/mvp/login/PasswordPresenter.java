/*
 * Runs a password change: updatePassword shows progress, asks PasswordModel to send both
 * passwords, and parses the reply into a ResponseBean. A parsed reply goes to
 * loadPasswordDataSuccess. A missing or unreadable body, or a network failure, goes to
 * loadDataFailure. Both paths hide progress and first check that the view is still attached, since
 * the reply comes back after the request was queued.
 */
package app.rmap.com.property.mvp.login;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;
import app.rmap.com.property.utils.SharedPrefsWrapper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordPresenter extends BasePresenter<PasswordContract.View> implements PasswordContract.Presenter {

    private PasswordModel model;

    public PasswordPresenter() {
        model = new PasswordModel();
    }

    @Override
    public void loadPasswordDataSuccess(ResponseBean bean, String newpwd) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (bean.isSuccess()) {
                // The new password is stored under key "3" only on success, and before any dialog
                // shows. The server message is shown whether or not the change succeeded.
                SharedPrefsWrapper.getInstance().getDefaultSharedInstance().setString("3",newpwd);
            }
            getView().showComFragmentDialog(bean.getMessage());
            if (bean.isSuccess()) {
                getView().loadPasswordDataSuccess();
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
    public void updatePassword(String oldpwd, final String newpwd) {
     // With no attached view, no request is sent.
     if (isViewAttached()) {
         getView().showProgress();

  model.updatePasswordInfo (new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean bean = null;
                try {
                    // Retrofit leaves body null for non-2xx replies, so those replies also end in
                    // the failure path below, with no message shown.
                    if (response.body() != null) {
                        bean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // no usable body: treat like a failed request
                if (bean == null) {
                    loadDataFailure();
                    return;
                }
                loadPasswordDataSuccess(bean,newpwd);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadDataFailure();
            }
        }, oldpwd, newpwd);
     }
    }
}
