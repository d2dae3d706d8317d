/*
 * Issues the request behind PhsPresenter. getPhs builds an ApiStore.getPhs service from the shared
 * Retrofit instance and enqueues getInfo(), so the given callback runs asynchronously with the raw
 * response body.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class PhsModel {
    PhsPresenter iPresenter;

    public PhsModel(PhsPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(Callback<ResponseBody> callback, String postName) {

    }

    public void getPhs(Callback callback) {

        ApiStore.getPhs service = HttpClient.getInstance().getRetrofit().create(ApiStore.getPhs.class);
        Call<ResponseBody> call = service.getInfo();
        call.enqueue(callback);
    }
}
