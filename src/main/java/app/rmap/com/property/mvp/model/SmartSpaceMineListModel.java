/*
 * Loads pages of smart space entries for uid through getSmartSpaceMineList on the HttpClient
 * singleton and reports to the presenter given at construction. The body returns with the caller's
 * requestType to loadDataSuccess, and transport failures go to loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.SmartSpaceMineListModelBean;
import app.rmap.com.property.mvp.presenter.SmartSpaceMineListPresenter;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartSpaceMineListModel {

    SmartSpaceMineListPresenter iPresenter;

    public SmartSpaceMineListModel(SmartSpaceMineListPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(int requestType, String uid, String page, String count) {
        HttpClient.getInstance().getSmartSpaceMineList(new Callback<SmartSpaceMineListModelBean>() {
            @Override
            public void onResponse(Call<SmartSpaceMineListModelBean> call, Response<SmartSpaceMineListModelBean> response) {
                // The body is cast to a raw List. A null body from an unsuccessful status casts to
                // null and is passed on, because this path has no error-body fallback.
                List list=(List) response.body();
                // requestType is echoed back unchanged, so the presenter can match the page to its
                // request.
                iPresenter.loadDataSuccess(requestType,list);
            }

            @Override
            public void onFailure(Call<SmartSpaceMineListModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        }, uid,page,count);
    }
}
