/*
 * Queues an ApiStore.addStar getInfo call, built from the shared HttpClient Retrofit instance,
 * with uid, token, postId and status. The reply is delivered to the caller's callback.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Call;
import retrofit2.Callback;

public class StarModel {


    /**
     * callback and call are raw types, so the response type is not checked at compile time. The
     * class holds no state.
     */
    public void loadStarData(Callback callback, String uid, String token, String postId, String status) {
        ApiStore.addStar retrofitService =HttpClient.getInstance().getRetrofit()
                .create(ApiStore.addStar.class);
        Call call = retrofitService.getInfo(uid,token,postId,status);
        call.enqueue(callback);
    }
}
