/*
 * Loads store reviews page by page and hands each result to the attached view. loadData picks the
 * page number, keeps it in start, then asks ShopModel for that page. The callback parses the body
 * and passes it to loadDataSuccess, which calls showData, refreshData or loadMoreData by request
 * type and ends the matching refresh or load-more state. Each of the three public methods returns
 * at once when no view is attached.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.data.shop.StarBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 门店详情评价
 */
public class StoreDetailStarFragmentPresenter  extends BasePresenter<StoreDetailStarFragmentContract.View>
        implements StoreDetailStarFragmentContract.Presenter {

    private ShopModel model = new ShopModel();

    /**
     * Page number of the last request, starting at 1. Show and refresh reset it to 1, and
     * load-more moves it.
     */
    private int start;

    @Override
    public void loadDataSuccess(int type, ResponseArrayBean<StarBean> responseBody) {
        if (!isViewAttached()) {
            return;
        }
        if (type == HttpClient.SHOW_DATA) {
            getView().showData(responseBody);
            getView().finishRefreshing();
        } else if (type == HttpClient.REFRESH_DATA) {
            getView().refreshData(responseBody);
            getView().finishRefreshing();
        } else {
            getView().loadMoreData(responseBody);
            getView().finishLoadMore();
        }
    }


    @Override
    public void loadDataFailure() {
        if (!isViewAttached()) {
            return;
        }

    }

    @Override
    public void loadData(final int requestType, String store_id) {
        if (!isViewAttached()) {
            return;
        }

        if (requestType == HttpClient.SHOW_DATA) {
            start=1;
        }else if (requestType==HttpClient.REFRESH_DATA){
            start=1;
        }else if (requestType==HttpClient.LOAD_MORE_DATA){
            // 每页20条，当前数据不足一整页说明已无更多
            if (getView().getDataSize()<start*20){
                getView().finishLoadMore();
                return;
            }else {
                start++;
            }

        }



        model.getStarList(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                ResponseArrayBean<StarBean> gsonToResponse = null;
                try {
                    // A null body, or an IOException while reading it, yields null. That null is
                    // still passed on, so the view's finish call runs.
                    gsonToResponse = response.body() == null ? null : GsonUtil.fromJsonArray(response.body().string(),StarBean.class);
                } catch (IOException e) {
                    Log.e("解析异常", String.valueOf(e.getMessage()));
                }
                loadDataSuccess(requestType, gsonToResponse);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                Log.e("其他异常", String.valueOf(e.getMessage()));
                if (requestType == HttpClient.LOAD_MORE_DATA) {
                    // Undoes the increment from loadData, so the next load-more asks for the same
                    // page again.
                    start--;
                    if (isViewAttached()) {
                        getView().finishLoadMore();
                    }
                }
                loadDataFailure();
            }
        },SessionHelper.getInstance().getShopToken(),store_id, start);

    }
}
