/*
 * Builds one Retrofit call per request from the HttpClient singleton's Retrofit instance, using
 * one ApiStore interface per endpoint, and enqueues it so the caller's callback gets the raw
 * ResponseBody. Nothing here parses or checks the result; callers handle that in their callbacks.
 */
package app.rmap.com.property.mvp.user;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class UserInfoModel {
    /**
     * Sex and phone share the updateUserInfo endpoint: the new value goes in the first argument
     * and null in the second.
     */
    public void updateSexInfo(Callback callback, String key) {
        Call<ResponseBody> loadCall = HttpClient.getInstance().getRetrofit().create(ApiStore.updateUserInfo.class).getInfo(key, null);
        loadCall.enqueue(callback);
    }

    /**
     * Same endpoint with the arguments swapped, so only the phone value is sent and the sex slot
     * is null.
     */
    public void updatePhoneInfo(Callback callback, String key) {
        Call<ResponseBody> loadCall = HttpClient.getInstance().getRetrofit().create(ApiStore.updateUserInfo.class).getInfo(null, key);
        loadCall.enqueue(callback);
    }

    /**
     * Takes no arguments; the whole list payload is parsed by the caller.
     */
    public void loadAllListData(Callback<ResponseBody> callback) {
        Call<ResponseBody> loadCall = HttpClient.getInstance().getRetrofit().create(ApiStore.loadAllListData.class).getInfo();
        loadCall.enqueue(callback);
    }

    public void updateUserInfoData(Callback<ResponseBody> callback, String LTD, String LGTD, String Addr, String name, String id, String type, String carType, String petType, Integer requestType, String pathUrl) {
        // All ten values go straight to the endpoint in order, with no checks or defaults added
        // here.
        Call<ResponseBody> loadCall = HttpClient.getInstance().getRetrofit().create(ApiStore.updateUserInfoData.class).getInfo(LTD, LGTD, Addr, name, id, type, carType, petType, requestType, pathUrl);
        loadCall.enqueue(callback);
    }

    /**
     * enqueue returns at once; the callback runs when the request ends.
     */
    public void loadUserInfoData(Callback<ResponseBody> callback, String EmpId) {
        Call<ResponseBody> loadCall = HttpClient.getInstance().getRetrofit().create(ApiStore.loadUserInfoData.class).getInfo(EmpId);
        loadCall.enqueue(callback);
    }

}
