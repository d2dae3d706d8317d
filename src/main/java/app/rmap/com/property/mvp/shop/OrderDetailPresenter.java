/*
 * Fetches one shop order by id and passes it to the order-detail view. loadData shows a progress
 * indicator and calls the model with the shop token and id. onNext parses the body into a response
 * bean and calls loadDataSuccess, while read or network failures call loadDataFailure. Both
 * outcomes hide the progress indicator, and each view call first checks that the view is still
 * attached.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.OrderBean;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 订单详情
 */

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    private ShopModel model = new ShopModel();

    @Override
    public void loadDataSuccess(ResponseObjectBean<OrderBean> bean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // A response flagged as unsuccessful shows its server message in a dialog instead of
            // the order.
            if (bean.isSuccess()) {
                getView().showData(bean.getContent());
            } else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String id) {
        // When no view is attached, nothing is requested and no progress indicator is shown.
        if (isViewAttached()) {
            getView().showProgress();
            model.getOrderDetail(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // This stays null if reading the body throws; the failure path is taken instead.
                    ResponseObjectBean<OrderBean> bean = null;
                    try {
                        bean = GsonUtil.fromJsonObject(responseBody.string(), OrderBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常", String.valueOf(e.getMessage()));
                        // A read failure here is handled directly rather than through onError;
                        // both paths end in loadDataFailure.
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(bean);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("其他异常", String.valueOf(e.getMessage()));
                    loadDataFailure();
                }

                @Override
                public void onComplete() {

                }
            }, SessionHelper.getInstance().getShopToken(), id);
        }
    }
}
