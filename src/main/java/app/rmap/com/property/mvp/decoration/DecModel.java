/*
 * Sends the renovation requests: apply, detail and paged list. Each method builds the matching
 * ApiStore service from the shared HttpClient Retrofit instance and enqueues the call. Results
 * arrive later through the given callback, not as a return value.
 */
package app.rmap.com.property.mvp.decoration;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class DecModel {
  public static final String TAG = "DecModel";

  /**
   * 装修-申请
   */
  public void applyFitment(Callback<ResponseBody> callback, String room,
                          String title,
                          String type,
                          String remark,
                          String worker,
                          String workerPhone,
                          String planDate) {
    HttpClient.getInstance().getRetrofit().create(ApiStore.applyFitment.class)
        .getInfo(room, title, type, remark, worker, workerPhone, planDate).enqueue(callback);
  }
  /**
   * fitmentId selects the single record whose details the callback receives.
   */
  public void fitmentDetail(Callback<ResponseBody> callback, String fitmentId){
    HttpClient.getInstance().getRetrofit().create(ApiStore.fitmentDetail.class)
        .getInfo(fitmentId).enqueue(callback);
  }
  /**
   * index is the row offset and size the page length, both passed as strings.
   */
  public void fitmentList(Callback<ResponseBody> callback, String room, String index, String size){
    HttpClient.getInstance().getRetrofit().create(ApiStore.fitmentList.class)
        .getInfo(room,index,size).enqueue(callback);
  }
}
