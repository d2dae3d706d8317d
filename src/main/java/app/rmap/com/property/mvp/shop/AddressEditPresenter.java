/*
 * Saves an edited shop address through ShopModel using RxJava. loadData shows progress and
 * subscribes an Observer with the stored shop token, and the Observer parses the raw body into a
 * ResponseBean. Parsed results go to loadDataSuccess, while read errors and stream errors go to
 * loadDataFailure.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class AddressEditPresenter extends BasePresenter<AddressEditContract.View>
        implements AddressEditContract.Presenter {

    private ShopModel model;

    public AddressEditPresenter() {
        model = new ShopModel();
    }

    @Override
    public void loadDataSuccess(ResponseBean content) {
        // The view may have detached before the response arrives; in that case the result is
        // dropped.
        if (isViewAttached()) {
            // On success the view gets the bean first and then the message dialog, so
            // AddressEditActivity starts its delayed close before the dialog appears. A rejected
            // save shows only the message.
            if (content.isSuccess()) {
                getView().showData(content);
                getView().showComFragmentDialog(content.getMessage());
            } else {
                getView().showComFragmentDialog(content.getMessage());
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
    public void loadData(String id, String trueName, String areaInfo, String telephone) {
        if (isViewAttached()) {
            getView().showProgress();
            Observer<ResponseBody> observer = new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    ResponseBean content = null;
                    try {
                        // string() consumes the body. An IOException while reading it takes the
                        // failure path instead of passing a null bean on.
                        content = (ResponseBean) GsonUtil.fromJson(responseBody.string(), ResponseBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常", String.valueOf(e.getMessage()));
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(content);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("其他异常", String.valueOf(e.getMessage()));
                    loadDataFailure();
                }

                @Override
                public void onComplete() {

                }
            };
            // The shop token is read from SessionHelper at call time; the activity does not pass
            // it in.
            model.saveAddress(observer, SessionHelper.getInstance().getShopToken(), id, trueName, areaInfo, telephone);
        }
    }
}
