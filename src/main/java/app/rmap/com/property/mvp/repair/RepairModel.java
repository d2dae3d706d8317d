/*
 * Builds a Retrofit service for each repair endpoint through the shared HttpClient and enqueues
 * the call asynchronously, so results arrive only through the given callback.
 */
package app.rmap.com.property.mvp.repair;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class RepairModel {
    /**
     * Submits a new repair request; every field, including media URLs and audio length, passes
     * through as a string in this order.
     */
    public void loadData(Callback<ResponseBody> callback, String assetNumber, String iamgeUrlString, String videoUrlString, String audioUrlString, String audioTime, String description, String projectId, String userId, String userName,String contacts) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.postApplyRepair.class).getInfo(assetNumber, iamgeUrlString,
                videoUrlString, audioUrlString, audioTime,description,projectId,userId, userName,contacts).enqueue(callback);
    }

    /**
     * start and pageSize are the paging offset and row count as strings, for example 20 and 20 for
     * the second page.
     */
    public void loadRepairMineListData(Callback<ResponseBody> callback, String projectId,String start,String pageSize) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getRepairMineList.class).getInfo(projectId, start, pageSize).enqueue(callback);
    }

    public void getRepairMine(Callback callback,String id) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.getRepairMine.class).getInfo(id).enqueue(callback);
    }
    public void loadAuditData(Callback callback, String id, String content) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.repairAudit.class).getInfo(id, content).enqueue(callback);
    }
}
