/*
 * Fetches the user's help requests page by page, 20 rows at a time, and sends each result to the
 * view method that matches the request type. The offset field start is kept across calls: a first
 * show or a refresh resets it to zero, a load-more advances it by 20, and a failed load-more rolls
 * it back. The request goes out through HelpModel without blocking. The callback turns the raw
 * body into beans before calling loadDataSuccess or loadDataFailure.
 */
package app.rmap.com.property.mvp.help;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.HelpMineListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpMineListPresenter extends BasePresenter<HelpMineListContract.View> implements HelpMineListContract.Presenter {

    private HelpModel model;

    /**
     * Offset of the page last requested: 0, 20, 40 and so on.
     */
    private int start;

    public HelpMineListPresenter() {
        model = new HelpModel();
    }

    @Override
    public void loadDataSuccess(final int requestType, List<HelpMineListModelBean> response) {
        if (isViewAttached()) {
            // A first show and a refresh both end the pull-down animation. Any other type is
            // treated as load-more.
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(response);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(response);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(response);
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            // The failing request's type is not passed in here, so both animations are stopped.
            getView().finishRefreshing();
            getView().finishLoadMore();
        }
    }

    @Override
    public void loadData(final int requestType, final String projectId) {
        // Saved so the failure callback can tell whether this call advanced the offset and undo
        // only that step.
        final int previousStart = start;
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                if (getView().getDataSize() < start + 20) {  //上一页未满则没有更多数据
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }

                // Example: with start 0 and 20 items shown, 20 is not below 20, so start becomes
                // 20. If that page brings 7 items the count is 27, and the next load-more sees 27
                // < 40 and stops.
                start = start + 20;
            }
        }

        model.getHelpMineList(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean responseObjectBean = null;
                // A missing body goes to onFailure, so a load-more offset is rolled back just as
                // for a network error.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                try {
                    responseObjectBean = GsonUtil.fromJsonArray(response.body().string(), HelpMineListModelBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A read error leaves the bean null, and null is still passed on as the list. On
                // show or refresh the view then keeps its items but shows the empty-state layout.
                loadDataSuccess(requestType, responseObjectBean == null ? null : responseObjectBean.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Undo only the advance this call made. If start has moved on since, it is left
                // alone.
                if (requestType == HttpClient.LOAD_MORE_DATA && start == previousStart + 20) {
                    start = previousStart;
                }
                loadDataFailure();
            }
        }, projectId, String.valueOf(start), String.valueOf(20));

    }
}
