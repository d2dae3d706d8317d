/*
 * Fetches one page through HttpClient.getProxyApplyList, sending token, page and pageSize, and
 * reports to the presenter given at construction. Success is tagged with the caller's requestType.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ProxyApplyListModelBean;
import app.rmap.com.property.mvp.presenter.ProxyApplyListPresenter;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：代理业务-代理申请事件列表
 */
public class ProxyApplyListModel {

    ProxyApplyListPresenter iPresenter;

    public ProxyApplyListModel(ProxyApplyListPresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     */
    public void loadData(int requestType, String token, String page,String pageSize){
        //链接到接口
        HttpClient.getInstance().getProxyApplyList(new Callback<ProxyApplyListModelBean>() {
            @Override
            public void onResponse(Call<ProxyApplyListModelBean> call, Response<ProxyApplyListModelBean> response) {
                // The raw List cast needs the decoded ProxyApplyListModelBean to be a List
                // instance; a null body passes through as null. requestType goes back unchanged so
                // the presenter can match the reply.
                List body = (List) response.body();
                iPresenter.loadDataSuccess(requestType,body);
            }

            @Override
            public void onFailure(Call<ProxyApplyListModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },token,page,pageSize);
    }
}
