/*
 * Fetches a store's details through ShopModel.getStoreDetail, parses the body with GsonUtil into a
 * ResponseObjectBean<StoreBean> and hands the result to the attached view. If the success flag is
 * set, the view gets showStoreData; otherwise it shows the server message in a dialog. A missing
 * or unreadable body, or a network failure, ends in loadDataFailure, which does nothing visible.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.data.shop.StoreBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreDetailPresenter extends BasePresenter<StoreDetailContract.View> implements StoreDetailContract.Presenter {

    private ShopModel model = new ShopModel();


    @Override
    public void loadStoreDataSuccess(ResponseObjectBean<StoreBean> responseBean) {
        // This check runs when the response arrives, which can be after the view has detached.
        if (isViewAttached()) {
            if (responseBean.isSuccess()) {
                getView().showStoreData(responseBean.getContent());
            } else {
                getView().showComFragmentDialog(responseBean.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
        }
    }

    @Override
    public void loadStoreData(String storeId) {
        // When no view is attached, no request is sent and no callback follows.
        if (isViewAttached()) {
            model.getStoreDetail(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<StoreBean> responseBean = null;
                    try {
                        // Retrofit gives a null body for non-2xx responses, so those leave
                        // responseBean null and end in loadDataFailure.
                        if (response.body() != null) {
                            responseBean = GsonUtil.fromJsonObject(response.body().string(), StoreBean.class);
                        }
                    } catch (IOException e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // before logging.
                        Log.e("解析异常", String.valueOf(e.getMessage()));
                    }
                    // a body that could not be read is treated as a failed load
                    if (responseBean != null) {
                        loadStoreDataSuccess(responseBean);
                    } else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network or conversion failure the result is only logged and handed to
                    // loadDataFailure.
                    Log.e("其他异常", String.valueOf(t.getMessage()));
                    loadDataFailure();
                }
            }, storeId);
        }
    }
}
