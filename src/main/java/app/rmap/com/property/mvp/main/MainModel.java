/*
 * Each method sends one request to the backend and returns at once. It takes the shared Retrofit
 * instance from the HttpClient singleton, creates a proxy for the matching ApiStore interface,
 * calls its getInfo with the arguments passed in, and enqueues the call. The outcome then reaches
 * the caller's Callback asynchronously. No state is kept between calls, and decoding the reply is
 * left to whoever supplies the callback.
 */
package app.rmap.com.property.mvp.main;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Most methods take a raw Callback, so the reply type is fixed by the ApiStore interface and not
 * checked here. Only the unread-count request is typed to ResponseBody, and it sends no token.
 */
public class MainModel {

    /**
     * 首页广告轮播图
     * @param callback
     */
    public void loadBannerData(Callback callback,String type,String token){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.getBanner.class)
                .getInfo(type,token)
                .enqueue(callback);
    }

    /**
     * 限行车牌
     * @param callback
     */
    public void loadLimitData(Callback callback,String token){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.getLimit.class)
                .getInfo(token)
                .enqueue(callback);
    }

    /**
     * 实时气温
     * @param callback
     */
    public void loadWeatherData(Callback callback,String token){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.getWeather.class)
                .getInfo(token)
                .enqueue(callback);
    }

    /**
     * 新增申请事件
     * @param callback
     */
    public void loadNewApplyData(Callback callback,String token){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.getNewApply.class)
                .getInfo(token)
                .enqueue(callback);
    }

    /**
     * 通告信息列表
     * @param callback
     */
    public void loadAnnInfoList(Callback callback,String token,String page,String pageSize){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.getAnnInfoList.class)
                .getInfo(token,page,pageSize)
                .enqueue(callback);
    }

    /**
     * 未读消息数量
     * @param callback
     */
    public void loadUnReadMessagesData(Callback<ResponseBody> callback){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.getUnReadMessages.class)
                .getInfo()
                .enqueue(callback);
    }
}
