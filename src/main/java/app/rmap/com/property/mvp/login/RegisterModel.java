/*
 * Issues the registration-related network calls through HttpClient's Retrofit instance.
 * loadHEADOwner handles its own reply and reports to the RegisterPresenter given at construction,
 * using loadHEADOwnerSuccess or loadDataFailure. The other three methods enqueue a callback
 * supplied by the caller, so parsing their replies is left to RegisterPresenter. Every call is
 * asynchronous, and results arrive on the Retrofit callback.
 */
package app.rmap.com.property.mvp.login;

import app.rmap.com.property.mvp.model.bean.RegisterHeadOwnerModelBean;
import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.utils.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterModel {
    public static final String TAG = "RegisterModel";

    RegisterPresenter iPresenter;//绑定逻辑层


    public RegisterModel(RegisterPresenter mPresenter) {
        this.iPresenter = mPresenter;
    }

    public void loadHEADOwner(String projectappid, String buildno, String unitno) {
        HttpClient.getInstance().headOwnerName(new Callback<RegisterHeadOwnerModelBean>() {

            @Override
            public void onResponse(Call<RegisterHeadOwnerModelBean> call, Response<RegisterHeadOwnerModelBean> response) {
                // Retrofit's body() is null for a non-2xx reply; the error body is then parsed
                // into the same bean so that a server message can still reach the presenter.
                RegisterHeadOwnerModelBean h = response.body();
                if (h == null) {
                    Gson gson = new Gson();
                    try {
                        // The error body stream can be read only once; if the read fails, h stays
                        // null and the failure path below is taken.
                        h = gson.fromJson(response.errorBody().string(), RegisterHeadOwnerModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A parsed bean is passed on whatever its code, and loadHEADOwnerSuccess decides
                // whether it means success.
                if (h != null) {
                    iPresenter.loadHEADOwnerSuccess(h);
                } else {
                    iPresenter.loadDataFailure();
                }
                Log.d(TAG, response.toString());
            }

            @Override
            public void onFailure(Call<RegisterHeadOwnerModelBean> call, Throwable t) {
                // Network-level failures such as no connection or a timeout only hide progress,
                // with no message shown.
                iPresenter.loadDataFailure();
                Log.d(TAG, t.toString());
            }
        }, projectappid, buildno, unitno);
    }

    public void loadRegisterData(Callback<ResponseBody> callback, String username, String password1, String password2, String
            telphone, String scannercode, String empname, String hostname) {

        // A service proxy for ApiStore.getRegister is created on every call and the request is
        // enqueued asynchronously.
        HttpClient.getInstance().getRetrofit().create(ApiStore.getRegister.class).getInfo(username, password1, password2, telphone,
              scannercode, empname, hostname

        ).enqueue(callback);
    }

    public void loadRegisterHouseData(Callback<ResponseBody> callback, String cityno, String projectid, String districtid, String onlyhouseid,
                                      String onlyhouseno, String housenick, String phone) {

        HttpClient.getInstance().getRetrofit().create(ApiStore.loadRegisterHouseData.class).getInfo(cityno, projectid, districtid, onlyhouseid,
                onlyhouseno, housenick, phone
        ).enqueue(callback);
    }


    public void loadRemoveHouseRegisterData(Callback<ResponseBody> callback) {

        HttpClient.getInstance().getRetrofit().create(ApiStore.loadRemoveRegisterHouseData.class).getInfo(
        ).enqueue(callback);
    }


}
