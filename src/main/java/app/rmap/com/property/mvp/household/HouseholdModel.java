/*
 * Wraps three network calls, each creating a Retrofit service from an ApiStore interface and
 * enqueuing it, so results reach the caller's callback asynchronously instead of being returned.
 * The first call posts a household request with the form fields in the order HouseholdPresenter
 * passes them.
 */
package app.rmap.com.property.mvp.household;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class HouseholdModel {
    public void loadData(Callback<ResponseBody> callback, String begintime, String endtime, String contact, String phone, String address, String projectId, String content, String typeId) {
        HttpClient.getInstance().getRetrofit().create(ApiStore.postApplyHouseHold.class).getInfo(begintime, endtime, contact, phone, address, projectId, content, typeId).enqueue(callback);
    }

    /**
     * 家政
     */
    public void loadData(Callback<ResponseBody> callback, String empId, String tabelCd, String status) {
        // This overload of loadData is told apart from the first by its three-string parameter
        // list.
        HttpClient.getInstance().getRetrofit().create(ApiStore.getHouseHoldMineList.class).getInfo(empId, tabelCd, status).enqueue(callback);
    }

    /**
     * 家政
     */
    public void loadHouseholdMine(Callback callback, String empId) {
        // Takes a raw Callback, so the caller decides how to read the body.
        HttpClient.getInstance().getRetrofit().create(ApiStore.getApplyHouseholdMine.class).getInfo(empId).enqueue(callback);
    }
}
