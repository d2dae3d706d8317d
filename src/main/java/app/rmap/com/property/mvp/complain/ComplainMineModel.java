/*
 * Requests one complaint's details by id through a Retrofit service created from the shared
 * HttpClient, and enqueues the call so the result arrives asynchronously in the given callback.
 */
package app.rmap.com.property.mvp.complain;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Callback;

public class ComplainMineModel {
    ComplainMinePresenter iPresenter;
    public ComplainMineModel(ComplainMinePresenter iPresenter){
        this.iPresenter=iPresenter;
    }
    public void loadData(Callback callback, String id){
        ApiStore.getApplyComplainMine apiStore = HttpClient.getInstance().getRetrofit().create(ApiStore.getApplyComplainMine.class);
        apiStore.getInfo(id).enqueue(callback);
    }
}
