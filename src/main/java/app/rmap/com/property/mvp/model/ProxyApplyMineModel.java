/*
 * Requests a record set through HttpClient.getProxyApply, sending only the token. The decoded bean
 * goes to the presenter given at construction, or a failure is signalled without its cause.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ProxyApplyMineModelBean;
import app.rmap.com.property.mvp.presenter.ProxyApplyMinePresenter;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：代理业务-我发起的申请列表
 */
public class ProxyApplyMineModel {

    ProxyApplyMinePresenter iPresenter;

    public ProxyApplyMineModel(ProxyApplyMinePresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     */
    public void loadData(String token){
        //链接到接口
        HttpClient.getInstance().getProxyApply(new Callback<ProxyApplyMineModelBean>() {
            @Override
            public void onResponse(Call<ProxyApplyMineModelBean> call, Response<ProxyApplyMineModelBean> response) {
                // A non-2xx reply yields a null body, which still reaches loadDataSuccess.
                ProxyApplyMineModelBean body = response.body();
                iPresenter.loadDataSuccess(body);
            }

            @Override
            public void onFailure(Call<ProxyApplyMineModelBean> call, Throwable t) {
                // Covers network and decoding errors, and the Throwable is not passed on.
                iPresenter.loadDataFailure();
            }
        },token);
    }
}
