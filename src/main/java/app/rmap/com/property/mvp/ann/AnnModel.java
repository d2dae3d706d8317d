/*
 * Sends the announcement list and detail requests through the shared Retrofit instance, creating
 * the ApiStore interface on each call and enqueuing asynchronously, so the caller's raw Callback
 * gets the result.
 */
package app.rmap.com.property.mvp.ann;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Callback;

public class AnnModel {
    public void loadAnnInfoList(Callback callback, String projectID, String type, String time) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getAnnInfoList.class).getInfo(projectID, type, time).enqueue(callback);
    }

    public void loadAnnInfoDetail(Callback callback, String id) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getAnnInfo.class).getInfo(id).enqueue(callback);
    }
}
