/*
 * Requests one page of house listings through getPopertyListHouse on the HttpClient singleton and
 * reports the outcome to the presenter supplied at construction. loadData forwards its filter and
 * paging strings unchanged and in order. The response body goes to loadDataSuccess with the
 * caller's requestType. A transport failure goes to loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ProxyOneFragmentModelBean;
import app.rmap.com.property.mvp.presenter.ProxyOneFragmentPresenter;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProxyOneFragmentModel {

    ProxyOneFragmentPresenter iPresenter;

    public ProxyOneFragmentModel(ProxyOneFragmentPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(int requestType, String user_id, String roomId, String charge, String status,String prop_id, String page, String count) {
        HttpClient.getInstance().getPopertyListHouse(new Callback<ProxyOneFragmentModelBean>() {
            @Override
            public void onResponse(Call<ProxyOneFragmentModelBean> call, Response<ProxyOneFragmentModelBean> response) {
                // The body is cast to a raw List. A null body, which Retrofit gives for an
                // unsuccessful status, casts to null, so the presenter receives null instead of a
                // list.
                List list=(List) response.body();
                // requestType is captured from loadData and passed back untouched, so the
                // presenter can match this page to the call that asked for it.
                iPresenter.loadDataSuccess(requestType,list);
            }

            @Override
            public void onFailure(Call<ProxyOneFragmentModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        }, user_id,roomId,charge,status,prop_id,page,count);
    }



}
