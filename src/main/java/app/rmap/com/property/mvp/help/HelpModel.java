/*
 * Thin wrapper that creates a Retrofit service from an ApiStore interface through the shared
 * HttpClient and enqueues the call. Each method therefore returns at once, and the given callback
 * receives the response later.
 */
package app.rmap.com.property.mvp.help;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * info:help request model
 */
public class HelpModel {

    public void loadData(Callback<ResponseBody> callback, String psw, String title, String projectId, String houseId, String type, String ownerName, String ownerPhone) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.postApplyHelp.class).getInfo(psw, title, projectId, houseId, type, ownerName, ownerPhone).enqueue(callback);
    }

    /**
     * HelpMineListPresenter passes the project id, the offset and the page size, in that order, as
     * these three strings.
     */
    public void getHelpMineList(Callback<ResponseBody> callback, String s, String st, String p) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getHelpMineList.class).getInfo(s, st, p).enqueue(callback);
    }

    public void getApplyHelpMine(Callback callback, String id) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getApplyHelpMine.class).getInfo(id).enqueue(callback);
    }
}
