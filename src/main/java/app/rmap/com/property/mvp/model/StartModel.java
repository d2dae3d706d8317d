/*
 * Calls getPostAll on the HttpClient singleton, which takes no parameters here, and reports to the
 * presenter given at construction. The body goes to loadDataSuccess, and transport failures go to
 * loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.StartModelBean;
import app.rmap.com.property.mvp.presenter.StartPresenter;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartModel {

    StartPresenter iPresenter;

    public StartModel(StartPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData() {
        HttpClient.getInstance().getPostAll(new Callback<StartModelBean>() {
            @Override
            public void onResponse(Call<StartModelBean> call, Response<StartModelBean> response) {
                // The body is cast to a raw List. A null body, as Retrofit gives for an
                // unsuccessful status, casts to null and reaches the presenter as null.
                List list=(List) response.body();
                iPresenter.loadDataSuccess(list);
            }
            @Override
            public void onFailure(Call<StartModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        });
    }
}
