/*
 * Posts shop query parameters through postApplyShop on the HttpClient singleton and reports to the
 * presenter given at construction. The reply body is used when present. When it is null, the error
 * body parsed as ShopModelBean is used instead, and either one reaches loadDataSuccess. A failed
 * read or parse and any transport failure reach loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ShopModelBean;
import app.rmap.com.property.mvp.presenter.ShopPresenter;
import app.rmap.com.property.net.HttpClient;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopModel {
    ShopPresenter iPresenter;

    public ShopModel(ShopPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    /**
     * num and state are boxed Integers passed as they are, so a null is forwarded to HttpClient
     * rather than rejected here. The other parameters are strings.
     */
    public void loadData(String page, Integer num, String sort, Integer state, String prop_id,String shop_id) {
        HttpClient.getInstance().postApplyShop(new Callback<ShopModelBean>() {
            @Override
            public void onResponse(Call<ShopModelBean> call, Response<ShopModelBean> response) {
                ShopModelBean sBean=response.body();
                // Retrofit gives a null body for an unsuccessful status. Parsing the error body
                // lets an error reply of the same shape still count as a result.
                if(sBean==null){
                    Gson gson=new Gson();
                    try {
                        String json = response.errorBody().string();
                        sBean=gson.fromJson(json, ShopModelBean.class);
                    } catch (IOException | JsonParseException e) {
                        // If reading or parsing fails, the request counts as failed.
                        e.printStackTrace();
                    }
                }
                // sBean is null here only when the error body could not be read or parsed.
                if(sBean==null){
                    iPresenter.loadDataFailure();
                    return;
                }
                iPresenter.loadDataSuccess(sBean);
            }

            @Override
            public void onFailure(Call<ShopModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        }, page,num,sort,state,prop_id,shop_id);
    }

}
