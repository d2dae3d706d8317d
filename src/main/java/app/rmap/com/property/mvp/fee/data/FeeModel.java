/*
 * Wraps each remote fee call behind one method. Each method asks the shared HttpClient instance
 * for its Retrofit object, builds a proxy for one ApiStore interface, calls that interface's
 * getInfo with the caller's arguments in the same order, and enqueues the call. None of the
 * methods block or return a result. The response, or the failure, goes only to the Callback the
 * caller passes. Callback and Call are raw types, so the caller must cast the response body to the
 * bean it expects. The class holds no state, so its methods can be called in any order.
 */
package app.rmap.com.property.mvp.fee.data;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Call;
import retrofit2.Callback;

public class FeeModel {
    public static final String TAG = "HouseModel";


    /**
     * Sends the six arguments to ApiStore.addMeter.getInfo by position, so swapping two String
     * arguments, for example money and meterDigital, still compiles but sends wrong values. The
     * same positional rule holds for every method below.
     */
    public void addMeter(Callback callback, String code,String money,String meterDigital,
                         String token, String time ,String sign) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.addMeter.class)
                .getInfo(code,money,meterDigital,token,time,sign);
        // enqueue returns at once and Retrofit runs the request in the background. The caller
        // learns the outcome only through callback.onResponse or callback.onFailure.
        info.enqueue(callback);
    }

    public void getFee(Callback callback, String code) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getFee.class)
                .getInfo(code);
        info.enqueue(callback);
    }

    public void getFeeListFromBuilding(Callback callback, String token) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getFeeListFromBuilding.class)
                .getInfo(token);
        info.enqueue(callback);
    }

    public void getFeeListFromHouse(Callback callback, String building, String floor, String token, String time) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getFeeListFromHouse.class)
                .getInfo(building,floor,token,time);
        info.enqueue(callback);
    }

    public void getFeeListFromHouseSearch(Callback callback, String code, String token, String time, String sign) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getFeeListFromHouseSearch.class)
                .getInfo(code,token,time,sign);
        info.enqueue(callback);
    }

    public void getFeeListByHouse(Callback callback, String houseCode, String token, String time) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getFeeListByHouse.class)
                .getInfo(houseCode,token,time);
        info.enqueue(callback);
    }

    public void feeConfirm(Callback callback, String id) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.feeConfirm.class)
                .getInfo(id);
        info.enqueue(callback);
    }

    public void feeConfirmInvoice(Callback callback, String id) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.feeConfirmInvoice.class)
                .getInfo(id);
        info.enqueue(callback);
    }

    public void feeApplyInvoice(Callback callback, String id) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.feeApplyInvoice.class)
                .getInfo(id);
        info.enqueue(callback);
    }

    /**
     * The six strings go straight through to ApiStore.getFeeHistory.getInfo. No paging values are
     * checked or defaulted here, so a null curpage or num is sent as given.
     */
    public void getFeeHistory(Callback callback, String token, String time, String num, String curpage, String ptype,
                              String sign) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getFeeHistory.class)
                .getInfo(token,time,num,curpage,ptype,sign);
        info.enqueue(callback);
    }

    /**
     * Unlike most methods here, these last two take only an access token and pass nothing else to
     * their ApiStore interfaces.
     */
    public void getOrderStringAboutAli(Callback callback, String accessToken) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getOrderStringAboutAli.class)
                .getInfo(accessToken);
        info.enqueue(callback);
    }

    public void getOrderStringAboutYjf(Callback callback, String accessToken) {
        Call info = HttpClient.getInstance().getRetrofit()
                .create(ApiStore.getOrderStringAboutYjf.class)
                .getInfo(accessToken);
        info.enqueue(callback);
    }
}
