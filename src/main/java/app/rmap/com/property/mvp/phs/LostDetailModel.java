/*
 * Enqueues the request for one lost-and-found entry by id, using a Retrofit service built from the
 * shared HttpClient, and hands the response to the given callback.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class LostDetailModel {


    LostDetailPresenter iPresenter;

    public LostDetailModel(LostDetailPresenter iPresenter){
        this.iPresenter = iPresenter;
    }

    /**
     * Returns at once; the callback runs later on completion or failure.
     */
    public void loadData(Callback<ResponseBody> callback, String id) {
        final ApiStore.getApplyLostDetail apiService =
                HttpClient.getInstance().getRetrofit().create(ApiStore.getApplyLostDetail.class);
        Call<ResponseBody> call = apiService.getInfo(id);
        call.enqueue(callback);
    }


}
