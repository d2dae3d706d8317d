/*
 * Loads a paged address list from the shop service and sends each page to the view according to
 * the request type. loadData sets the page counter, calls the model with the shop token and that
 * page, parses the body in onNext and passes it to loadDataSuccess, while failures go through
 * onError. SHOW_DATA and REFRESH_DATA both restart at page 1; LOAD_MORE_DATA moves ahead one page
 * and steps back if the request fails.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.AddressBean;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 地址列表详情
 */

public class AddressListPresenter extends BasePresenter<AddressListContract.View> implements AddressListContract.Presenter {

    /**
     * One-based number of the page last requested; loadData and the observer callbacks both read
     * and change it.
     */
    private int start;
    private ShopModel model = new ShopModel();

    @Override
    public void loadDataSuccess(int requestType, ResponseArrayBean<AddressBean> bean) {
        if (isViewAttached()) {
            // Show and refresh both end the pull-to-refresh state. Any other request type is
            // treated as load-more and ends the load-more state instead.
            if ((requestType == HttpClient.SHOW_DATA)) {
                getView().showData(bean);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(bean);
                getView().finishRefreshing();

            } else {
                getView().loadMoreData(bean);
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadDataFailure() {
        isViewAttached();
    }

    @Override
    public void loadData(final int requestType) {
        if (isViewAttached()) {
            if ((requestType == HttpClient.SHOW_DATA)) {
                start = 1;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 1;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // Worked example: after the first page, start is 1. With 20 rows shown, 20 < 20 is
                // false, so start becomes 2 and page 2 is fetched. If page 2 brings 15 rows, the
                // next attempt sees 35 < 40 and stops without sending a request.
                int dataSize = getView().getDataSize();
                // 20 条一页，不足一页说明没有更多数据
                if (dataSize < start * 20) {
                    getView().finishLoadMore();
                    return;
                }
                start++;
            }
            model.getAddressList(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // If reading the body throws, the request is handled as an error and
                    // loadDataSuccess is not called.
                    ResponseArrayBean<AddressBean> bean = null;
                    try {
                        bean = GsonUtil.fromJsonArray(responseBody.string(), AddressBean.class);
                    } catch (IOException e) {
                        Log.e("解析异常", String.valueOf(e.getMessage()));
                        // Going through onError here also rolls back start for a load-more
                        // request.
                        onError(e);
                        return;
                    }
                    loadDataSuccess(requestType, bean);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("其他异常", String.valueOf(e.getMessage()));
                    if (requestType == HttpClient.LOAD_MORE_DATA) {
                        // Undoes the increment made before this load-more request, so a retry asks
                        // for the same page again.
                        start--;
                        if (isViewAttached()) {
                            getView().finishLoadMore();
                        }
                    }
                    loadDataFailure();
                }

                @Override
                public void onComplete() {

                }
            }, SessionHelper.getInstance().getShopToken(), start);
        }
    }
}
