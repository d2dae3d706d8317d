/*
 * Requests one page of shop listings through getPopertyListShop on the HttpClient singleton and
 * reports to the presenter given at construction. The star, shop_id, status, prop_id and paging
 * strings are forwarded by position. The reply body returns with the caller's requestType to
 * loadDataSuccess, and transport failures go to loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ProxyThreeFragmentModelBean;
import app.rmap.com.property.mvp.presenter.ProxyThreeFragmentPresenter;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProxyThreeFragmentModel {

    ProxyThreeFragmentPresenter iPresenter;

    public ProxyThreeFragmentModel(ProxyThreeFragmentPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(int requestType, String user_id, String star, String shop_id, String status,String prop_id, String page, String count) {
        HttpClient.getInstance().getPopertyListShop(new Callback<ProxyThreeFragmentModelBean>() {
            @Override
            public void onResponse(Call<ProxyThreeFragmentModelBean> call, Response<ProxyThreeFragmentModelBean> response) {
                // The body is cast to a raw List. A null body from an unsuccessful status casts to
                // null and reaches loadDataSuccess as null, because this path has no error-body
                // fallback.
                List list=(List) response.body();
                // requestType is echoed back unchanged, so the presenter can tell which call this
                // page answers.
                iPresenter.loadDataSuccess(requestType,list);
            }

            @Override
            public void onFailure(Call<ProxyThreeFragmentModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        }, user_id,star,shop_id,status,prop_id,page,count);
    }
}
