/*
 * Enqueues a request for one page of lost-and-found entries, given a start offset and a page size
 * as strings, through a Retrofit service from the shared HttpClient. The third query argument is
 * always null.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class LostModel {



    public void loadData(Callback<ResponseBody> callback, String start, String size) {
        final ApiStore.getLost apiService =
                HttpClient.getInstance().getRetrofit().create(ApiStore.getLost.class);
        Call<ResponseBody> call = null;
                call = apiService.getInfo(start, size,null);

        call.enqueue(callback);
    }


}
