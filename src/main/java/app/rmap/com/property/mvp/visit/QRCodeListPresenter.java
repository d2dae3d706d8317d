/*
 * Loads the QR code list for the view in pages of 20, keeping the current offset in start. A first
 * load or refresh resets the offset to 0. A load-more advances it only when the view already holds
 * a full page at the current offset. Each reply is parsed into a ResponseArrayBean and dispatched
 * by loading code. A failed or unparsable reply undoes the load-more advance and stops the
 * spinners.
 */
package app.rmap.com.property.mvp.visit;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.QRCodeListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeListPresenter extends BasePresenter<QRCodeListContract.View> implements QRCodeListContract.Presenter {

    private QRCodeListModel model = new QRCodeListModel();
    /**
     * Offset of the most recently requested page; moves in steps of 20 to match the page size sent
     * with each request.
     */
    private int start;

    @Override
    public void loadDataSuccess(int loading, List<QRCodeListModelBean> contents) {
        if (isViewAttached()) {
            if (loading == HttpClient.SHOW_DATA) {
                getView().showData(contents);
                getView().finishRefreshing();
            } else if (loading == HttpClient.REFRESH_DATA) {
                getView().refreshData(contents);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(contents);
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            // Both spinners are stopped because the failure path does not know which kind of load
            // was running.
            getView().finishRefreshing();
            getView().finishLoadMore();
        }
    }

    @Override
    public void loadData(final int loading,String qrCodeStatus,String modelIds) {
        if (isViewAttached()) {
            if (loading == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (loading == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (loading == HttpClient.LOAD_MORE_DATA) {
                // Example: start is 0 and the view holds 20 rows, so 20 < 20 is false, start
                // becomes 20 and offset 20 is requested. With only 15 rows, 15 < 20, so no more
                // data is signalled and no request is sent.
                if (getView().getDataSize() < (start + 20)) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }
                start += 20;
            }
        }
        // The offset is turned into a string here, after the update above, so the request uses the
        // new value.
        model.loadData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean<QRCodeListModelBean> bean = null;
                try {
                    if (response.body() != null) {
                        bean = GsonUtil.fromJsonArray(response.body().string(), QRCodeListModelBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    if (loading == HttpClient.LOAD_MORE_DATA) {
                        // Undoes the advance so the next load-more asks for the same offset again.
                        start -= 20;
                    }
                    loadDataFailure();
                    return;
                }
                loadDataSuccess(loading, bean.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (loading == HttpClient.LOAD_MORE_DATA) {
                    start -= 20;
                }
                loadDataFailure();
            }
        }, String.valueOf((start)), String.valueOf(20), qrCodeStatus, modelIds);
    }
}
