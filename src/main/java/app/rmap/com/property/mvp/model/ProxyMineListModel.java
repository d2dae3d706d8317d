/*
 * Fetches one page through HttpClient.getProxyMineList with token, page and pageSize, and reports
 * to the presenter given at construction. Success is tagged with the caller's requestType, and the
 * cause is dropped on failure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ProxyMineListModelBean;
import app.rmap.com.property.mvp.presenter.ProxyMineListPresenter;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：代理业务-我的代理列表
 */
public class ProxyMineListModel {

    ProxyMineListPresenter iPresenter;

    public ProxyMineListModel(ProxyMineListPresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     */
    public void loadData(int requestType, String token, String page,String pageSize){
        //链接到接口
        HttpClient.getInstance().getProxyMineList(new Callback<ProxyMineListModelBean>() {
            @Override
            public void onResponse(Call<ProxyMineListModelBean> call, Response<ProxyMineListModelBean> response) {
                // The raw List cast requires the decoded ProxyMineListModelBean to be a List
                // instance; a null body casts to null and is still passed on.
                List body = (List) response.body();
                iPresenter.loadDataSuccess(requestType,body);
            }

            @Override
            public void onFailure(Call<ProxyMineListModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },token,page,pageSize);
    }
}
