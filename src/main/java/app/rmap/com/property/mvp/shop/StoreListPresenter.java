/*
 * Fetches the store list page by page for an attached view. loadData sets the page number from the
 * load type and requests that page through the model with the shop session token. It parses the
 * JSON body into a response bean, and loadDataSuccess routes it to the view method matching the
 * same load type. The page counter persists across calls, so refresh and load-more share it.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.data.shop.StoreListBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 店铺列表p层
 */

public class StoreListPresenter extends BasePresenter<StoreListContract.View> implements StoreListContract.Presenter {
    private ShopModel model;
    /**
     * One-based page number sent with the next request; reset to 1 on show or refresh, advanced by
     * load-more.
     */
    private int start;
    public StoreListPresenter() {
        this.model = new ShopModel();
    }

    @Override
    public void loadDataSuccess(int loadType,ResponseArrayBean<StoreListBean> data) {
        if (this.isViewAttached()) {
            // Show and refresh both end the pull-to-refresh indicator; any other load type is
            // handled as load-more.
            if(loadType== HttpClient.SHOW_DATA){
                this.getView().showData(data);
                this.getView().finishRefreshing();
            }else if(loadType== HttpClient.REFRESH_DATA){
                this.getView().refreshData(data);
                this.getView().finishRefreshing();
            }else{
                this.getView().loadMoreData(data);
                this.getView().finishLoadMore();
            }

        }
    }

    public void loadDataFailure() {
        this.isViewAttached();
    }

    public void loadData(int loadType) {
        if (this.isViewAttached()) {
            if(loadType== HttpClient.SHOW_DATA){
                start = 1;
            }else if(loadType== HttpClient.REFRESH_DATA){
                start = 1;
            }else if(loadType== HttpClient.LOAD_MORE_DATA){
                // 每页20条
                if(this.getView().getDataSize()<start*20){
                    this.getView().finishLoadMore();//没有更多时
                    return;
                }
                start++;
            }
            model.getStoreList(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Stays null when the body is missing or reading it throws, and that null is
                    // still passed on to the view.
                    ResponseArrayBean<StoreListBean> data = null;
                    try {
                        if (response.body() != null) {
                            data= GsonUtil.fromJsonArray(response.body().string(),StoreListBean.class);
                        }
                    } catch (IOException e) {
                        Log.e("解析异常",String.valueOf(e.getMessage()));
                    }
                    loadDataSuccess(loadType,data);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("其他异常",String.valueOf(t.getMessage()));
                    loadDataFailure();
                }
            }, SessionHelper.getInstance().getShopToken(), start);
        }
    }

}
