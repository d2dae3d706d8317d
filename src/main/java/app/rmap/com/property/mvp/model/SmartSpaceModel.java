/*
 * Posts a smart space application through postApplySpace on the HttpClient singleton and reports
 * to the presenter given at construction. The reply body is used when present. When it is null,
 * the error body parsed as SmartSpaceModelBean is used instead, and the result goes to
 * loadDataSuccess. Only transport failures reach loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.SmartSpaceModelBean;
import app.rmap.com.property.mvp.presenter.SmartSpacePresenter;
import app.rmap.com.property.net.HttpClient;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartSpaceModel {

    SmartSpacePresenter iPresenter;

    public SmartSpaceModel(SmartSpacePresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    /**
     * The seven strings are passed to postApplySpace by position, so their order here must match
     * that method's parameters.
     */
    public void loadData(String uid, String token, String space_id, String space_num, String person_id, String base_url, String img_path) {
        HttpClient.getInstance().postApplySpace(new Callback<SmartSpaceModelBean>() {
            @Override
            public void onResponse(Call<SmartSpaceModelBean> call, Response<SmartSpaceModelBean> response) {
                SmartSpaceModelBean mBean=response.body();
                // Retrofit leaves body() null for an unsuccessful status, so the error body's JSON
                // is parsed instead.
                if(mBean==null){
                    Gson gson=new Gson();
                    try {
                        String json = response.errorBody().string();
                        mBean=gson.fromJson(json, SmartSpaceModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This runs for both successful and unsuccessful statuses. mBean is null if
                // reading the error body threw IOException.
                iPresenter.loadDataSuccess(mBean);
            }

            @Override
            public void onFailure(Call<SmartSpaceModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        }, uid,token,space_id,space_num,person_id,base_url,img_path);
    }

}
