/*
 * Sends three HTTP requests without blocking through the shared Retrofit instance and hands each
 * raw response body to the caller's callback.
 */
package app.rmap.com.property.mvp.house;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class AddAddressModel {
    public void loadProjectData(Callback<ResponseBody> callback){
        // Each call builds the service interface from HttpClient's Retrofit; enqueue returns at
        // once, and on Android Retrofit runs the callback on the main thread by default.
        Call<ResponseBody> call= HttpClient.getInstance().getRetrofit().create(ApiStore.getProject.class).getInfo();
        call.enqueue(callback);
    }
    public void loadHouseData(Callback<ResponseBody> callback,String id){
        Call<ResponseBody> call= HttpClient.getInstance().getRetrofit().create(ApiStore.getHouse.class).getInfo(id);
        call.enqueue(callback);
    }
    public void loadPostAddress(Callback<ResponseBody> callback,String name,String project ,String number){
        Call<ResponseBody> call= HttpClient.getInstance().getRetrofit().create(ApiStore.postAddress.class).getInfo(name,project,number);
        call.enqueue(callback);
    }
}
