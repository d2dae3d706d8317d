/*
 * Requests service-type data for a project through the shared Retrofit client; the call is
 * enqueued, and the caller's Callback receives the result asynchronously.
 */
package app.rmap.com.property.mvp.classify;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Callback;

public class ClassifyModel {

    public void loadTypeData(Callback callback, String projectId, String type, String time) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getServerTypeData.class).getInfo(projectId, type, time).enqueue(callback);
    }
}
