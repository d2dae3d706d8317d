/*
 * Builds Retrofit services from the shared HttpClient instance and enqueues one request per call,
 * delivering each result to the caller's callback. One overload posts feedback content and
 * contact; the other requests help info by id.
 */
package app.rmap.com.property.mvp.other;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class OtherModel {


    public void loadData(Callback callback, String content, String contact) {
        final ApiStore.postFeedback apiService =
                HttpClient.getInstance().getRetrofit().create(ApiStore.postFeedback.class);
        Call<ResponseBody> call = apiService.getInfo(content, contact);
        // enqueue returns at once; the callback runs later, when the call completes or fails.
        call.enqueue(callback);
    }

    public void loadData(Callback<ResponseBody> callback, String id) {
        final ApiStore.getMobileHelp apiService =
                HttpClient.getInstance().getRetrofit().create(ApiStore.getMobileHelp.class);
        Call<ResponseBody> call = apiService.getInfo(id);
        call.enqueue(callback);
    }
}
