/*
 * Fetches a project's complaint list in pages of 20 and routes each result to the view by request
 * type. The field start holds the offset of the page last asked for, and loadData and its callback
 * share it. Show and refresh reset start to 0, and load more moves it on by 20 only when the view
 * holds a full page at the old offset. A missing or unreadable body goes through onFailure, which
 * undoes a load-more advance so the same page can be asked for again.
 */
package app.rmap.com.property.mvp.complain;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.ComplainMineListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainMineListPresenter extends BasePresenter<ComplainMineListContract.View> implements ComplainMineListContract.Presenter{

    private ComplainModel model = new ComplainModel();
    private int start;

    @Override
    public void loadDataSuccess(int requestType, List<ComplainMineListModelBean> data) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(data);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(data);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(data);
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadDataFailure() {

        if (isViewAttached()) {

        }
    }

    @Override
    public void loadData(final int requestType, String proId) {
        // Kept so that onFailure can tell whether this call advanced start and restore it.
        final int previousStart = start;
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // page size is 20
                if (getView().getDataSize() < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    start += 20;
                }
            }
        }
        model.loadData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean<ComplainMineListModelBean> bean = null;
                try {
                    if (response.body() != null) {
                        bean = GsonUtil.fromJsonArray(response.body().string(), ComplainMineListModelBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    // Routed through onFailure so that the offset rollback also applies to empty
                    // or unreadable bodies.
                    onFailure(call, new IOException("Empty or unreadable response body"));
                    return;
                }
                loadDataSuccess(requestType, bean.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Example: previousStart 20 was advanced to 40 and the request failed, so start
                // returns to 20. If a refresh has since reset start to 0, start is left alone.
                if (requestType == HttpClient.LOAD_MORE_DATA && start == previousStart + 20) {
                    start = previousStart;
                }
                loadDataFailure();
            }
        }, proId
                , String.valueOf(start), String.valueOf(20));
    }
}
