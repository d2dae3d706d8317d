/*
 * Sends an order's star ratings and comment through ShopModel and passes the reply back to the
 * view. loadStarData shows progress and subscribes to the request. onNext parses the body and
 * routes it to loadStarDataSuccess. Parse and network errors go to loadDataFailure. Each path
 * touches the view only while it is attached.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.OrderBean;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ShopStarPresenter extends BasePresenter<ShopStarContract.View> implements  ShopStarContract.Presenter{

    /**
     * One model per presenter, reused for every submission.
     */
    private ShopModel model=new ShopModel();
    @Override
    public void loadDataFailure() {
        // Hides the progress indicator only, with no message to the user.
        if(isViewAttached()){
            getView().hideProgress();
        }
    }

    @Override
    public void loadStarDataSuccess(ResponseBean rb) {
        if(isViewAttached()){
            // A reply that parses but reports failure shows its server message in a dialog, and
            // the screen stays open.
            if(rb.isSuccess()) {
                getView().showStarData(rb);
            }else getView().showComFragmentDialog(rb.getMessage());
        }
    }

    @Override
    public void loadStarData(String orderId,String starField,int serVenderStar,int qualityStar,int trafficStar) {
        // If no view is attached, no request is sent at all.
        if(isViewAttached()){
            getView().showProgress();
            model.addShopStar(new Observer<ResponseBody>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody value) {
                    ResponseObjectBean rb;
                    try {
                        // Reading the body as text and parsing it can fail with IOException;
                        // parsing produces a ResponseObjectBean carrying OrderBean data.
                        rb = GsonUtil.fromJsonObject(value.string(), OrderBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常",String.valueOf(e.getMessage()));
                        // The early return keeps a failed parse from also reaching
                        // loadStarDataSuccess.
                        loadDataFailure();
                        return;
                    }
                    loadStarDataSuccess(rb);
                }

                @Override
                public void onError(Throwable e) {
                    // Network or stream errors end here and only clear the progress indicator.
                    Log.e("其他异常",String.valueOf(e.getMessage()));
                    loadDataFailure();
                }

                @Override
                public void onComplete() {

                }
            },SessionHelper.getInstance().getShopToken(),orderId,starField,serVenderStar,qualityStar,trafficStar);

        }
    }
}
