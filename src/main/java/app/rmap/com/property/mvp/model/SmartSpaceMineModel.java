/*
 * Requests smart space data for the given authorization through getApplySpaceMine on the
 * HttpClient singleton and reports to the presenter given at construction. A null body is replaced
 * by the error body parsed as SmartSpaceMineModelBean, and the result goes to loadDataSuccess.
 * Only transport failures reach loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.SmartSpaceMineModelBean;
import app.rmap.com.property.mvp.presenter.SmartSpaceMinePresenter;
import app.rmap.com.property.net.HttpClient;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartSpaceMineModel {

    SmartSpaceMinePresenter iPresenter;

    public SmartSpaceMineModel(SmartSpaceMinePresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(String authorization) {
        HttpClient.getInstance().getApplySpaceMine(new Callback<SmartSpaceMineModelBean>() {
            @Override
            public void onResponse(Call<SmartSpaceMineModelBean> call, Response<SmartSpaceMineModelBean> response) {
                SmartSpaceMineModelBean mBean=response.body();
                // Parsing the error body lets an unsuccessful reply with the same JSON shape reach
                // the presenter as a bean.
                if(mBean==null){
                    Gson gson=new Gson();
                    try {
                        String json = response.errorBody().string();
                        mBean=gson.fromJson(json, SmartSpaceMineModelBean.class);
                    } catch (IOException e) {
                        // If reading the error body throws IOException, mBean stays null.
                        e.printStackTrace();
                    }
                }
                // mBean is null here when the error body could not be read, and loadDataSuccess
                // receives that null.
                iPresenter.loadDataSuccess(mBean);
            }
            @Override
            public void onFailure(Call<SmartSpaceMineModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        },authorization);
    }
}
