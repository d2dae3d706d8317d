/*
 * Wraps the complaint endpoints: one overload submits a new complaint's fields, and the other
 * fetches one page of a project's complaints. Both create the Retrofit service from the shared
 * HttpClient and enqueue the call, so results arrive asynchronously in the callback.
 */
package app.rmap.com.property.mvp.complain;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class ComplainModel {
    public void loadData(Callback callback, String title, String type, String proId, String houseNo, String description, String contactName, String contactPhone){
        ApiStore.postApplyComplain apiStore = HttpClient.getInstance().getRetrofit().create(ApiStore.postApplyComplain.class);
        apiStore.getInfo(title,type,proId,houseNo,description,contactName,contactPhone).enqueue(callback);
    }
    /**
     * start is the page offset and offset receives the page size; the list presenter passes "20".
     */
    public void loadData(Callback<ResponseBody> callback, String proId, String start, String offset){
        ApiStore.getComplainMineList apiStore = HttpClient.getInstance().getRetrofit().create(ApiStore.getComplainMineList.class);
        apiStore.getInfo(proId,start,offset).enqueue(callback);
    }
}
