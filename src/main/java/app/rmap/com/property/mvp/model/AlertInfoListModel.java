/*
 * Wraps two asynchronous requests: a paged fetch that sends the token with page number and size as
 * strings, and a clear request that sends only the token. Each builds its ApiStore proxy from the
 * HttpClient singleton's Retrofit and enqueues it, so the reply goes to the callback passed in.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.presenter.AlertInfoListPresenter;
import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class AlertInfoListModel {

    AlertInfoListPresenter iPresenter;

    public AlertInfoListModel(AlertInfoListPresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     * @param callback
     */
    public void loadData(Callback<ResponseBody> callback,String token,String pageNo,String pageSize){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.getAlertInfoList.class)
                .getInfo(token,pageNo,pageSize)
                .enqueue(callback);
    }

    /**
     * 清除未读预警信息
     * @param callback
     * @param token
     */
    public void loadClearData(Callback<ResponseBody> callback,String token){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.getAlertInfoClear.class)
                .getInfo(token)
                .enqueue(callback);
    }
}
