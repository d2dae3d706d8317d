/*
 * Drives the fresh-order screen by sending shop requests through a ShopModel, parsing each raw
 * JSON body with GsonUtil and passing the result to the attached view. Every request carries the
 * shop token, read from SessionHelper at the moment of the call. Two requests use Retrofit
 * callbacks (cart update and cart list); address, add order and Alipay use RxJava observers. Each
 * ends in its matching loadXxxSuccess method or in loadDataFailure. Every entry point and every
 * result handler first checks isViewAttached, so results that arrive after the view detaches are
 * dropped.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.AddressBean;
import app.rmap.com.property.data.shop.AliPayBean;
import app.rmap.com.property.data.shop.CartBean;
import app.rmap.com.property.data.shop.OrderAddBean;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFreshPresenter extends BasePresenter<OrderFreshContract.View>
        implements OrderFreshContract.Presenter{

    /**
     * Created once in the constructor and reused for all requests. The model performs the calls;
     * this class only parses and dispatches.
     */
    private ShopModel model;
    public OrderFreshPresenter(){
        model=new ShopModel();
    }

    @Override
    public void loadDataSuccess(ResponseBean bean) {
        if (isViewAttached()){
            // The server message is shown in a dialog in both branches; a successful response also
            // hands the bean to the view first.
            if (bean.isSuccess()){
                getView().showData(bean);
                getView().showComFragmentDialog(bean.getMessage());
            }else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }

    @Override
    public void loadCartDataSuccess(ResponseArrayBean<CartBean> bean) {
        if (isViewAttached()){
            getView().showCartData(bean);
        }
    }

    @Override
    public void loadAddressDataSuccess(ResponseObjectBean<AddressBean> bean) {
        if (isViewAttached()){
            getView().showAddressData(bean);
        }
    }

    @Override
    public void loadAddOrderDataSuccess(ResponseObjectBean<OrderAddBean> bean) {
        if (isViewAttached()){
            // On success only the unwrapped content reaches the view. In either branch the
            // progress shown by loadAddOrderData is hidden afterwards.
            if (bean.isSuccess()){
                getView().showAddOrderData(bean.getContent());
            }else {
                getView().showComFragmentDialog(bean.getMessage());
            }
            getView().hideProgress();
        }
    }

    @Override
    public void loadAlipayDataSuccess(ResponseObjectBean<AliPayBean> bean) {
        if (isViewAttached()){
            // Same shape as the add-order handler; the progress shown by loadAliPayData is hidden
            // in both branches.
            if (bean.isSuccess()){
                getView().showAlipayData(bean.getContent());
            }else {
                getView().showComFragmentDialog(bean.getMessage());
            }
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()){
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String cartId,String msg) {
        if (isViewAttached()){
            getView().showProgress();
            model.updateCart(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean bean=null;
                    // A missing body is treated as failure before any parsing; Retrofit leaves
                    // body() null for non-2xx replies.
                    if (response.body()==null){
                        loadDataFailure();
                        return;
                    }
                    try {
                        // string() reads the whole body. If reading throws, the exception is only
                        // logged and bean stays null, which the check below sends to
                        // loadDataFailure.
                        bean=GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常",String.valueOf(e.getMessage()));
                    }
                    if (bean!=null){
                        loadDataSuccess(bean);
                    }else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("其他异常",String.valueOf(t.getMessage()));
                    loadDataFailure();
                }
            }, SessionHelper.getInstance().getShopToken(),cartId,msg);
        }
    }

    @Override
    public void loadCartData(String user_id) {
        if (isViewAttached()){
            model.getCartList(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean bean=null;
                    if (response.body()==null){
                        loadDataFailure();
                        return;
                    }
                    try {
                        // Parsed as an array response of CartBean. If reading throws, bean stays
                        // null and is still passed to loadCartDataSuccess, which forwards it to
                        // the view.
                        bean=GsonUtil.fromJsonArray(response.body().string(), CartBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常",String.valueOf(e.getMessage()));
                    }
                    loadCartDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("其他异常",String.valueOf(t.getMessage()));
                    loadDataFailure();
                }
            }, SessionHelper.getInstance().getShopToken(),user_id);
        }
    }

    @Override
    public void loadAddressData() {
        if (isViewAttached()){
            model.getAddress(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) { }

                @Override
                public void onNext(ResponseBody body) {
                    // No null-body check is needed on this path because RxJava never delivers null
                    // to onNext. A read failure leaves bean null, and the else branch reports
                    // failure.
                    ResponseObjectBean bean=null;
                    try {
                        bean=GsonUtil.fromJsonObject(body.string(), AddressBean.class);
                    } catch (IOException e) { Log.e("解析异常",String.valueOf(e.getMessage())); }
                    if (bean!=null){
                        loadAddressDataSuccess(bean);
                    }else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("其他异常",String.valueOf(e.getMessage()));
                    loadDataFailure();
                }

                @Override
                public void onComplete() { }
            }, SessionHelper.getInstance().getShopToken());
        }
    }

    @Override
    public void loadAddOrderData(String cartIds, String addressId, String payType,String msg) {
        if (isViewAttached()){
            // Progress shown here is hidden by loadAddOrderDataSuccess or loadDataFailure,
            // whichever the response reaches.
            getView().showProgress();
            model.addOrder(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) { }

                @Override
                public void onNext(ResponseBody body) {
                    ResponseObjectBean bean=null;
                    try {
                        bean=GsonUtil.fromJsonObject(body.string(), OrderAddBean.class);
                    } catch (IOException e) { Log.e("解析异常",String.valueOf(e.getMessage())); }
                    if (bean!=null){
                        loadAddOrderDataSuccess(bean);
                    }else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("其他异常",String.valueOf(e.getMessage()));
                    loadDataFailure();
                }

                @Override
                public void onComplete() { }
            }, SessionHelper.getInstance().getShopToken(),cartIds,addressId,payType,msg);
        }
    }

    @Override
    public void loadAliPayData(String orderId) {
        if (isViewAttached()){
            // Hidden again by loadAlipayDataSuccess or loadDataFailure.
            getView().showProgress();
            model.getShopAboutAliPay(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) { }

                @Override
                public void onNext(ResponseBody body) {
                    ResponseObjectBean bean=null;
                    try {
                        bean=GsonUtil.fromJsonObject(body.string(), AliPayBean.class);
                    } catch (IOException e) { Log.e("解析异常",String.valueOf(e.getMessage())); }
                    if (bean!=null){
                        loadAlipayDataSuccess(bean);
                    }else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("其他异常",String.valueOf(e.getMessage()));
                    loadDataFailure();
                }

                @Override
                public void onComplete() { }
            }, SessionHelper.getInstance().getShopToken(),orderId);
        }
    }
}
