/*
 * Loads pages of a shop list and cancels orders through the HttpClient singleton, reporting to the
 * presenter given at construction. loadData passes user, proxy and paging strings to
 * getShopMineList and hands the body back with the caller's requestType. loadAuditData sends an
 * order id to cancelOrder. When the body is null it falls back to the error body parsed as
 * ResponeBean, and it calls loadAuditDataSuccess only with a non-null bean. Both methods use the
 * shared loadDataFailure, so that call alone does not show which request failed.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ResponeBean;
import app.rmap.com.property.mvp.model.bean.ShopMineListModelBean;
import app.rmap.com.property.mvp.presenter.ShopMineListPresenter;
import app.rmap.com.property.net.HttpClient;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopMineListModel {

    ShopMineListPresenter iPresenter;

    public ShopMineListModel(ShopMineListPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(int requestType, String user_id, String proxy_id, String page, String count) {
        HttpClient.getInstance().getShopMineList(new Callback<ShopMineListModelBean>() {
            @Override
            public void onResponse(Call<ShopMineListModelBean> call, Response<ShopMineListModelBean> response) {
                // The body is cast to a raw List. A null body casts to null and reaches
                // loadDataSuccess unchanged, because this path has no error-body fallback.
                List list=(List) response.body();
                iPresenter.loadDataSuccess(requestType,list);
            }

            @Override
            public void onFailure(Call<ShopMineListModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        }, user_id,proxy_id,page,count);
    }

    /**
     * Sends order_id to cancelOrder. The reply, not a list, is reported through
     * loadAuditDataSuccess.
     */
    public void loadAuditData(String order_id) {
        HttpClient.getInstance().cancelOrder(new Callback<ResponeBean>() {
            @Override
            public void onResponse(Call<ResponeBean> call, Response<ResponeBean> response) {
                ResponeBean mBean=response.body();
                // A null body from an unsuccessful status is replaced by the error body parsed as
                // ResponeBean, so an error reply with the same JSON shape still reaches
                // loadAuditDataSuccess.
                if(mBean==null){
                    Gson gson=new Gson();
                    try {
                        String json = response.errorBody().string();
                        mBean=gson.fromJson(json, ResponeBean.class);
                    } catch (IOException | JsonSyntaxException e) {
                        // If reading or parsing fails, the request counts as failed.
                        e.printStackTrace();
                    }
                }
                // A failed read or parse leaves mBean null and ends in loadDataFailure, the same
                // callback that list loading uses.
                if(mBean==null){
                    iPresenter.loadDataFailure();
                    return;
                }
                iPresenter.loadAuditDataSuccess(mBean);



            }

            @Override
            public void onFailure(Call<ResponeBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },order_id);
    }
}
