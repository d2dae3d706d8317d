/*
 * Loads one detail record through HttpClient.getProSpreadInfo with only the token. The decoded
 * bean goes to the presenter given at construction, or a failure is signalled.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ProSpreadInfoModelBean;
import app.rmap.com.property.mvp.presenter.ProSpreadInfoPresenter;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：详情页
 */
public class ProSpreadInfoModel {

    ProSpreadInfoPresenter iPresenter;

    public ProSpreadInfoModel(ProSpreadInfoPresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     * @param token
     */
    public void loadData(String token){
        //链接到接口
        HttpClient.getInstance().getProSpreadInfo(new Callback<ProSpreadInfoModelBean>() {
            @Override
            public void onResponse(Call<ProSpreadInfoModelBean> call, Response<ProSpreadInfoModelBean> response) {
                // On a non-2xx status Retrofit leaves body() null, and that null still goes to
                // loadDataSuccess.
                ProSpreadInfoModelBean body = response.body();
                iPresenter.loadDataSuccess(body);
            }

            @Override
            public void onFailure(Call<ProSpreadInfoModelBean> call, Throwable t) {
                // The Throwable is dropped, so the presenter gets no cause.
                iPresenter.loadDataFailure();
            }
        },token);
    }
}
