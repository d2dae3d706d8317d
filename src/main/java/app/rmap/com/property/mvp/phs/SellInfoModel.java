/*
 * Sends the listing request. loadData builds an ApiStore.getSellInfo service from the shared
 * Retrofit instance and enqueues getInfo(id), so the callback later receives the raw body
 * asynchronously.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class SellInfoModel {
    SellInfoPresenter iPresenter;

    public SellInfoModel(SellInfoPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(Callback<ResponseBody> callback,String id) {

        ApiStore.getSellInfo service = HttpClient.getInstance().getRetrofit().create(ApiStore.getSellInfo.class);
        Call<ResponseBody> call = service.getInfo(id);
        call.enqueue(callback);
    }
}
