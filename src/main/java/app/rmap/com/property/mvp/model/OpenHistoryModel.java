/*
 * Sends token, address, equipmentId and operation to the ApiStore.getOpenHistory endpoint through
 * the HttpClient singleton's Retrofit and enqueues the call. The raw reply body reaches the
 * caller's callback, and nothing is kept between calls.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class OpenHistoryModel {

    /**
     * 获取数据
     */
    public void loadData(Callback<ResponseBody> callback,String token,String address,String equipmentId,String operation){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.getOpenHistory.class)
                .getInfo(token,address,equipmentId,operation)
                .enqueue(callback);
    }

}
