/*
 * Issues two asynchronous requests and reports both to the presenter given at construction.
 * loadData fetches the full list through HttpClient.getPostAll and passes the body on as a raw
 * List. loadOpenData builds an ApiStore.loadOpenData proxy, sends token, address, equipmentId and
 * operation, and passes the ResponeBean to loadOpenDataSuccess. Both requests share
 * loadDataFailure, so the presenter cannot tell which one failed.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.MainModelBean;
import app.rmap.com.property.mvp.model.bean.ResponeBean;
import app.rmap.com.property.mvp.presenter.MainPresenter;
import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainModel {
    MainPresenter iPresenter;

    public MainModel(MainPresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     */
    public void loadData() {
        //链接到接口
        HttpClient.getInstance().getPostAll(new Callback<MainModelBean>() {
            @Override
            public void onResponse(Call<MainModelBean> call, Response<MainModelBean> response) {
                // The cast needs the decoded MainModelBean to be a List; a null body from a
                // non-2xx reply casts to null.
                List body = (List) response.body();
                iPresenter.loadDataSuccess(body);
            }

            @Override
            public void onFailure(Call<MainModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        });
    }

    /**
     * 数据开启
     * @param token
     * @param address
     * @param equipmentId
     * @param operation
     */
    public void loadOpenData(String token, String address, String equipmentId, String operation) {
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.loadOpenData.class)
                .getInfo(token,address,equipmentId,operation)
                .enqueue(new Callback<ResponeBean>() {
                    @Override
                    public void onResponse(Call<ResponeBean> call, Response<ResponeBean> response) {
                        // A non-2xx status leaves this body null, and null is still passed to
                        // loadOpenDataSuccess.
                        ResponeBean body = response.body();
                        iPresenter.loadOpenDataSuccess(body);
                    }

                    @Override
                    public void onFailure(Call<ResponeBean> call, Throwable t) {
                        iPresenter.loadDataFailure();
                    }
                });
    }
}
