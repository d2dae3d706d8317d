/*
 * Runs two independent requests and reports to the presenter given at construction. loadData sends
 * the token to HttpClient.getProxyMine and passes the bean to loadDataSuccess. loadApplyData sends
 * the token, a phone number and the house name to HttpClient.getProxyApplyMine, and passes the
 * bean to loadApplyDataSuccess; the house name is read from the SessionHelper singleton when the
 * request is built, so the session must hold it first. Both share loadDataFailure, so a failure
 * does not say which request it came from.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.ProxyMineApplyModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineModelBean;
import app.rmap.com.property.mvp.presenter.ProxyMinePresenter;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：代理业务我的总信息
 */
public class ProxyMineModel {

    ProxyMinePresenter iPresenter;

    public ProxyMineModel(ProxyMinePresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     */
    public void loadData(String token){
        //链接到接口
        HttpClient.getInstance().getProxyMine(new Callback<ProxyMineModelBean>() {
            @Override
            public void onResponse(Call<ProxyMineModelBean> call, Response<ProxyMineModelBean> response) {
                // Null for a non-2xx status, and still passed to loadDataSuccess.
                ProxyMineModelBean body = response.body();
                iPresenter.loadDataSuccess(body);
            }

            @Override
            public void onFailure(Call<ProxyMineModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },token);
    }
    /**
     * 我的代理申请信息
     */
    public void loadApplyData(String token,String weChatUPhoneno){
        //链接到接口
        HttpClient.getInstance().getProxyApplyMine(new Callback<ProxyMineApplyModelBean>() {
            @Override
            public void onResponse(Call<ProxyMineApplyModelBean> call, Response<ProxyMineApplyModelBean> response) {
                // A non-2xx reply leaves this null, and it still reaches loadApplyDataSuccess.
                ProxyMineApplyModelBean body = response.body();
                iPresenter.loadApplyDataSuccess(body);
            }
            @Override
            public void onFailure(Call<ProxyMineApplyModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },token,weChatUPhoneno, SessionHelper.getInstance().getHouseName());
    }
}
