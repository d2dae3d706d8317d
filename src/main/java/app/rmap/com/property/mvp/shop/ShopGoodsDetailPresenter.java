/*
 * Fetches one goods item through ShopModel using the session's shop token, parses the raw response
 * body into a ResponseObjectBean, and routes the outcome to the attached view. Progress is shown
 * when a request starts and hidden on success, unreadable body or error, as long as a view is
 * still attached.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.GoodsBean;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ShopGoodsDetailPresenter extends BasePresenter<ShopGoodsDetailContract.View>  implements ShopGoodsDetailContract.Presenter{
    private ShopModel model;
    public ShopGoodsDetailPresenter() {
        model = new ShopModel();
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<GoodsBean> bean) {
        // The view may be gone by the time the response arrives; then the result is dropped.
        if (isViewAttached()) {
            getView().hideProgress();
            // body could not be read
            if (bean == null) {
                return;
            }
            // A failed result reaches the user as a dialog with the server's message; only success
            // shows the item.
            if (bean.isSuccess())
                getView().showData(bean.getContent());
            else getView().showComFragmentDialog(bean.getMessage());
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
        // No view means no request and no progress indicator.
        if (!isViewAttached()) {
            return;
        }
        getView().showProgress();
        model.getGoodsDetail(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                ResponseObjectBean<GoodsBean> orderBeenResponseObjectBean = null;
                try {
                    // The body is read as a string in one go; if reading fails, null is passed on
                    // and loadDataSuccess hides progress without showing anything.
                    orderBeenResponseObjectBean = GsonUtil.fromJsonObject(value.string(), GoodsBean.class);
                } catch (IOException e) {
                    Log.e("解析异常", e.getMessage());
                }
                loadDataSuccess(orderBeenResponseObjectBean);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("其他异常", e.getMessage());
                // Network or stream errors only hide progress; no message is shown to the user.
                loadDataFailure();
            }

            @Override
            public void onComplete() {

            }
        },SessionHelper.getInstance().getShopToken(), id);
    }
}
