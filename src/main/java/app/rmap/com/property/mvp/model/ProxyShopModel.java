/*
 * Sends a shop form and uploads images through the HttpClient singleton, reporting each outcome to
 * the presenter given at construction. loadData forwards its fifteen strings to postProxyShop by
 * position, so their order must match that method's parameters. loadImages sends its RequestBody
 * values to uploadImgs. Both calls report transport errors through the shared loadDataFailure, but
 * each reports success through its own presenter method.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.ProxyShopModelBean;
import app.rmap.com.property.mvp.presenter.ProxyShopPresenter;
import app.rmap.com.property.net.HttpClient;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProxyShopModel {

    ProxyShopPresenter iPresenter;

    public ProxyShopModel(ProxyShopPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(String uid, String token, String shop_title, String order_price, String order_policy, String shop_desc, String all_price, String day_price, String contact, String people_num, String img_path, String contact_tel, String rent_price, String leave_date, String prop_id) {
        HttpClient.getInstance().postProxyShop(new Callback<ProxyShopModelBean>() {
            @Override
            public void onResponse(Call<ProxyShopModelBean> call, Response<ProxyShopModelBean> response) {
                // A null body, as Retrofit gives for an unsuccessful status, is passed on
                // unchanged, because this path has no error-body fallback.
                ProxyShopModelBean mBean = response.body();
                iPresenter.loadDataSuccess(mBean);
            }
            @Override
            public void onFailure(Call<ProxyShopModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        }, uid,token,shop_title,order_price, order_policy,shop_desc, all_price, day_price,contact,people_num,
                img_path,contact_tel, rent_price, leave_date,prop_id);
    }



    /**
     * imgs and the three RequestBody values go to uploadImgs exactly as received. Nothing is built
     * or checked here.
     */
    public void loadImages(Map<String,RequestBody> imgs,RequestBody authorization,RequestBody timestamp,RequestBody token){
        HttpClient.getInstance().uploadImgs(new Callback<ImagesBean>() {
            @Override
            public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {
                ImagesBean mBean=response.body();
                // Retrofit leaves body() null for an unsuccessful status. In that case the error
                // body's JSON is parsed into ImagesBean, so an error reply of the same shape still
                // reaches the presenter as a bean.
                if(mBean==null){
                    Gson gson=new Gson();
                    try {
                        String json = response.errorBody().string();
                        mBean=gson.fromJson(json, ImagesBean.class);
                    } catch (IOException e) {
                        // When reading the error body throws IOException, mBean stays null.
                        e.printStackTrace();
                    }
                }
                // This success callback runs for both successful and unsuccessful statuses. It
                // receives null when neither the body nor the error body yielded a bean.
                iPresenter.loadImagesDataSuccess(mBean);
            }

            @Override
            public void onFailure(Call<ImagesBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        }, imgs,authorization,timestamp,token);
    }
}
