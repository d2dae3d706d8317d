/*
 * Creates the getQRCodeList service from the shared Retrofit instance and enqueues one
 * asynchronous request with the paging offset, page size and filters; the raw reply goes to the
 * caller's callback.
 */
package app.rmap.com.property.mvp.visit;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;

public class QRCodeListModel {

    public void loadData(Callback<ResponseBody> callback, String start, String limit,String qrCodeStatus,String modelIds) {
        Retrofit retrofit = HttpClient.getInstance().getRetrofit();
        ApiStore.getQRCodeList request = retrofit.create(ApiStore.getQRCodeList.class);
        request.getInfo(start, limit, qrCodeStatus, modelIds).enqueue(callback);
    }

}
