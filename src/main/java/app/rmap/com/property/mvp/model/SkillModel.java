/*
 * Builds the ApiStore.getSkill service from the shared HttpClient Retrofit instance and queues a
 * getInfo call with prop_id, role and status. The caller's callback receives the raw ResponseBody.
 * The stored presenter is not used by loadData.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.phs.SkillPresenter;
import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class SkillModel {

    SkillPresenter iPresenter;

    public SkillModel(SkillPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(Callback<ResponseBody> callback,String prop_id,String role,String status) {
        ApiStore.getSkill retrofitService =HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getSkill.class);
        Call<ResponseBody> call = retrofitService.getInfo(prop_id,role,status);
        // enqueue runs the call asynchronously, so loadData returns before the callback fires.
        call.enqueue(callback);
    }
}
