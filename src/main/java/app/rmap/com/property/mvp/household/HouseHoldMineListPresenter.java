/*
 * Fetches the project's household list 20 items at a time and hands each page to the list view.
 * loadData sets the shared start position from the request type, requests from that position, and
 * parses the reply body into beans. loadDataSuccess then routes the content by request type, while
 * loadDataFailure stops both indicators. If a load-more request fails, restoreStart puts the start
 * position back so the next load-more asks for the same page.
 */
package app.rmap.com.property.mvp.household;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.HouseHoldMineListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseHoldMineListPresenter extends BasePresenter<HouseHoldMineListContract.View> implements HouseHoldMineListContract.Presenter {

    private HouseholdModel model = new HouseholdModel();

    @Override
    public void loadDataSuccess(int request_type, List<HouseHoldMineListModelBean> data) {
        if (isViewAttached()) {
            if (request_type == HttpClient.SHOW_DATA) {
                getView().showData(data);
                getView().finishRefreshing();
            } else if (request_type == HttpClient.REFRESH_DATA) {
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
            // loadDataFailure takes no request type, so it stops both indicators.
            getView().finishRefreshing();
            getView().finishLoadMore();
        }
    }

    /**
     * Start position of the last page requested: SHOW_DATA and REFRESH_DATA reset it to 0, and
     * each load-more adds 20.
     */
    private int start;

    @Override
    public void loadData(final int request_type, String id) {
        final int previous = start;
        if (isViewAttached()) {
            if (request_type == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (request_type == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (request_type == HttpClient.LOAD_MORE_DATA) {
                // When fewer items are shown than start plus 20, the last page was short, so no
                // request is made. For example, start 0 with 15 items stops here, while start 0
                // with 20 items moves start to 20.
                if (getView().getDataSize() < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    start = start + 20;
                }
            }
        }
        final int requested = start;
        model.loadData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean<HouseHoldMineListModelBean> responseBean = null;
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        responseBean = GsonUtil.fromJsonArray(body.string(), HouseHoldMineListModelBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The body was missing or could not be read, so this is treated as a failure, which
                // finishes the refresh or load-more indicator.
                if (responseBean == null) {
                    restoreStart(request_type, previous, requested);
                    loadDataFailure();
                    return;
                }
                loadDataSuccess(request_type, responseBean.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                restoreStart(request_type, previous, requested);
                loadDataFailure();
            }
        }, id, String.valueOf(start), String.valueOf(20));
    }

    /**
     * Example: with start at 20, a load-more moves it to 40, and if that call fails, start returns
     * to 20. If a refresh has meanwhile set start to 0, it no longer equals 40 and is left alone.
     */
    private void restoreStart(int request_type, int previous, int requested) {
        if (request_type == HttpClient.LOAD_MORE_DATA && start == requested) {
            start = previous;
        }
    }

}
