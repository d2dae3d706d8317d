/*
 * Runs the goods page's network calls through ShopModel with the session's shop token and turns
 * each reply into a view callback. The goods and cart reads parse the body as a JSON array and
 * pass the result on even when it is null because the body was missing or unreadable, so the view
 * decides what empty means. Cart writes show progress first. They then pass a parsed ResponseBean
 * on, or on a missing or unreadable body hide the progress through loadDataFailure. Every request
 * and every callback to the view first checks that a view is attached.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.CartBean;
import app.rmap.com.property.data.shop.GoodsBean;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreDetailGoodsFragmentPresenter extends BasePresenter<StoreDetailGoodsFragmentContract.View> implements StoreDetailGoodsFragmentContract.Presenter {

    /**
     * One model serves every request made here.
     */
    private ShopModel model=new ShopModel();
    private int start;

    @Override
    public void loadDataSuccess(ResponseArrayBean<GoodsBean> result) {
        // A null result is forwarded as well; showData ignores it.
        if(isViewAttached()){
            getView().showData(result);
        }
    }

    @Override
    public void loadCartDataSuccess(ResponseArrayBean<CartBean> result) {
        if(isViewAttached()){
            getView().showCartData(result);
        }
    }

    @Override
    public void loadAddCartDataSuccess(ResponseBean result) {
        if(isViewAttached()){
            // isSuccess decides the path: true lets the view reload, false hides progress and
            // shows the server's message in a dialog.
            if (result.isSuccess()){
                getView().showAddCartData(result);
            }  else {
                getView().hideProgress();
                getView().showComFragmentDialog(result.getMessage());
            }

        }
    }

    @Override
    public void loadDelCartDataSuccess(ResponseBean result) {
        if(isViewAttached()){
            if (result.isSuccess()){
                getView().showDelCartData(result);
            }  else {
                getView().hideProgress();
                getView().showComFragmentDialog(result.getMessage());
            }

        }
    }

    @Override
    public void loadUpdateCartDataSuccess(ResponseBean result) {
        if(isViewAttached()){
            if (result.isSuccess()){
                getView().showUpdateCartData(result);
            }  else {
                getView().hideProgress();
                getView().showComFragmentDialog(result.getMessage());
            }

        }
    }

    /**
     * Shared by every failure path; it only hides progress and leaves lists and totals as they
     * were.
     */
    @Override
    public void loadDataFailure() {
        if(isViewAttached()){
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String storeId) {
        // Nothing is requested without an attached view, and replies that arrive after detach are
        // dropped by loadDataSuccess.
        if(isViewAttached()){
            model.getGoodsList(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    ResponseArrayBean<GoodsBean> data=null;
                    try {
                        // body().string() reads the whole reply at once; an IOException leaves
                        // data null, which loadDataSuccess still forwards.
                        data=response.body()==null ? null : GsonUtil.fromJsonArray(response.body().string(), GoodsBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常",String.valueOf(e.getMessage()));
                    }

                    loadDataSuccess(data);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("其他异常",String.valueOf(t.getMessage()));
                    // A network failure only hides progress; no goods reach the view.
                    loadDataFailure();
                }
            },SessionHelper.getInstance().getShopToken(),storeId);
        }
    }

    @Override
    public void loadCartData(String storeId) {
        if(isViewAttached()){
            model.getCartList(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<CartBean> data = null;
                    try {
                        // A null or unreadable cart body reaches showCartData as null, which shows
                        // ¥ 0 and disables paying.
                        data = response.body() == null ? null : GsonUtil.fromJsonArray(response.body().string(), CartBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常",String.valueOf(e.getMessage()));
                    }

                    loadCartDataSuccess(data);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("其他异常",String.valueOf(t.getMessage()));
                    loadDataFailure();
                }
            },SessionHelper.getInstance().getShopToken(),storeId);
        }
    }

    @Override
    public void loadAddCartData(String count, String goodsId) {
        if(isViewAttached()){
            // The progress shown here is hidden by showCartData after the reload, or by the
            // failure paths below.
            getView().showProgress();
            model.addCart(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean data = null;
                    // A missing body is treated as failure, unlike in the reads, so this path
                    // never hands the view a null ResponseBean.
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        data = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常",String.valueOf(e.getMessage()));
                        loadDataFailure();
                        return;
                    }

                    loadAddCartDataSuccess(data);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("其他异常",String.valueOf(t.getMessage()));
                    loadDataFailure();
                }
            },SessionHelper.getInstance().getShopToken(),count,goodsId);
        }
    }

    @Override
    public void loadDelCartData(String cartId, String storeId) {
        if(isViewAttached()){
            getView().showProgress();
            // Same flow as loadAddCartData, sending the cart line id and the second id the goods
            // page passes.
            model.delCart(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean data = null;
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        data = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常",String.valueOf(e.getMessage()));
                        loadDataFailure();
                        return;
                    }
                    loadDelCartDataSuccess(data);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("其他异常",String.valueOf(t.getMessage()));
                    loadDataFailure();
                }
            },SessionHelper.getInstance().getShopToken(),cartId,storeId);
        }
    }

    @Override
    public void loadUpdateCartData(String cartId, String count) {
        if(isViewAttached()){
            getView().showProgress();
            // Same flow as loadAddCartData, sending the cart line id with the new total count as a
            // string.
            model.updateCart(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean data = null;
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        data = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常",String.valueOf(e.getMessage()));
                        loadDataFailure();
                        return;
                    }
                    loadUpdateCartDataSuccess(data);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("其他异常",String.valueOf(t.getMessage()));
                    loadDataFailure();
                }
            },SessionHelper.getInstance().getShopToken(),cartId,count);
        }
    }
}
