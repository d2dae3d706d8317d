/*
 * Loads pages of smart space listings for prop_id through getSmartSpaceList on the HttpClient
 * singleton and reports to the presenter given at construction. The caller's requestType is echoed
 * back with the body to loadDataSuccess. Transport failures go to loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.SmartSpaceListModelBean;
import app.rmap.com.property.mvp.presenter.SmartSpaceListPresenter;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartSpaceListModel {

    SmartSpaceListPresenter iPresenter;

    public SmartSpaceListModel(SmartSpaceListPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(int requestType, String prop_id, String page, String count) {
        HttpClient.getInstance().getSmartSpaceList(new Callback<SmartSpaceListModelBean>() {
            @Override
            public void onResponse(Call<SmartSpaceListModelBean> call, Response<SmartSpaceListModelBean> response) {
                // The body is cast to a raw List. A null body, as Retrofit gives for an
                // unsuccessful status, casts to null and reaches loadDataSuccess as null.
                List list=(List) response.body();
                iPresenter.loadDataSuccess(requestType,list);
            }

            @Override
            public void onFailure(Call<SmartSpaceListModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        }, prop_id,page,count);
    }
}
