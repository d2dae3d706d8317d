/*
 * Requests one page of carport listings through getPopertyListCar on the HttpClient singleton and
 * reports to the presenter given at construction. Note that prop_id comes second here, and all the
 * strings are forwarded in the order received. The body returns with the caller's requestType to
 * loadDataSuccess, and transport failures go to loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ProxyTwoFragmentModelBean;
import app.rmap.com.property.mvp.presenter.ProxyTwoFragmentPresenter;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProxyTwoFragmentModel {

    ProxyTwoFragmentPresenter iPresenter;

    public ProxyTwoFragmentModel(ProxyTwoFragmentPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(int requestType, String user_id,String prop_id, String carport, String status, String layer, String page, String count) {
        HttpClient.getInstance().getPopertyListCar(new Callback<ProxyTwoFragmentModelBean>() {
            @Override
            public void onResponse(Call<ProxyTwoFragmentModelBean> call, Response<ProxyTwoFragmentModelBean> response) {
                // The body is cast to a raw List. A null body, as Retrofit gives for an
                // unsuccessful status, casts to null and is handed on as null.
                List list=(List) response.body();
                // requestType is passed back untouched, so the presenter can match the page to the
                // call that requested it.
                iPresenter.loadDataSuccess(requestType,list);
            }

            @Override
            public void onFailure(Call<ProxyTwoFragmentModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        }, user_id,prop_id,carport,status,layer,page,count);
    }
}
