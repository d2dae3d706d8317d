/*
 * Pages through lost-and-found entries for LostActivity in steps of 20, keeping the current offset
 * in start. loadData resets start to 0 for a first show or a refresh. For load-more it advances
 * start by 20 only when the view already holds at least start + 20 rows; otherwise it tells the
 * view there is no more data and sends nothing. The reply is parsed as a ResponseArrayBean and
 * passed, with the same request type, to loadDataSuccess, which picks the matching view update. A
 * failed load-more step is rolled back.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.LostModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LostPresenter extends BasePresenter<LostContract.View> implements LostContract.Presenter {

    private LostModel model;
    /**
     * Offset of the last requested page; loadData sets it, and the failure callback may roll it
     * back.
     */
    private int start;

    public LostPresenter() {
        this.model = new LostModel();
    }

    @Override
    public void loadDataSuccess(final int requestType, List<LostModelBean> beans) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(beans);
                // Each branch ends the indicator that matches the request kind; any type other
                // than SHOW_DATA or REFRESH_DATA is handled as load-more.
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(beans);
                getView().finishRefreshing();
            } else{
                getView().loadMoreData(beans);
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
    public void loadData(final int requestType) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // Example: after the first page, start is 0. If the view shows 20 rows, 20 < 20 is
                // false, so start becomes 20 and the next page is requested. If it shows 13 rows,
                // the last page was short, so no request is made.
                if (getView().getDataSize() < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    start = start + 20;
                }
            }
        }

        // Sends the offset decided above and the fixed page size 20, both as strings.
        model.loadData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean<LostModelBean> bean = null;
                try {
                    if (response.body() != null) {
                        bean = GsonUtil.fromJsonArray(response.body().string(), LostModelBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    // A missing or unparseable body goes through onFailure with a null Throwable,
                    // so the load-more rollback lives in one place.
                    onFailure(call, null);
                    return;
                }

                loadDataSuccess(requestType, bean.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (requestType == HttpClient.LOAD_MORE_DATA) {
                    // Undoes the +20 from loadData so the next load-more asks for the same page
                    // again; for example, a failed step to 20 returns start to 0.
                    start = start - 20;
                }
                loadDataFailure();

            }
        }, String.valueOf(start), String.valueOf(20));


    }
}
