/*
 * Pages alert records for a project twenty at a time and sends each page to the attached view as a
 * first show, a refresh or an appended load-more. loadData sets the offset in start and calls the
 * model with a Retrofit callback. That callback parses the body with GsonUtil and then calls
 * loadDataSuccess or loadDataFailure. start is the only state shared between a request and its
 * callback, so a failed load-more moves it back by 20. loadClearData sends a clear request for one
 * alert id and passes the parsed result, which may be null, to loadClearDataSuccess.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.AlertInfoListContract;
import app.rmap.com.property.mvp.model.AlertInfoListModel;
import app.rmap.com.property.mvp.model.bean.AlertInfoClearModelBean;
import app.rmap.com.property.mvp.model.bean.AlertInfoListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertInfoListPresenter extends BasePresenter<AlertInfoListContract.View> implements AlertInfoListContract.Presenter {
    /**
     * The model is handed this presenter when it is built, but the requests below still supply
     * their own callbacks.
     */
    private AlertInfoListModel model = new AlertInfoListModel(this);
    /**
     * Row offset of the most recently requested page. It moves in steps of 20 to match the page
     * size sent to the model, and show and refresh reset it to 0.
     */
    private int start;

    public AlertInfoListPresenter() {
    }

    @Override
    public void loadDataSuccess(final int requestType, List<AlertInfoListModelBean> data) {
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
            getView().finishRefreshing();
            getView().finishLoadMore();
        }
    }

    @Override
    public void loadData(final int requestType, String projectId) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // Load-more goes ahead only if the view already holds a full page beyond the
                // current offset. For example, start 20 with 40 rows gives 40 >= 40, so start
                // becomes 40. With 35 rows the last page was short, so no request is sent.
                if (getView().getDataSize() >= start + 20) {
                    start = start + 20;
                } else {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }
            }
        }
        // This call sits outside the attached check, so it runs with the current start whether or
        // not a view is attached. The arguments are the offset and the page size 20, both as
        // strings, then the project id. The callbacks reach the view only through methods that
        // check attachment.
        model.loadData(new Callback<ResponseBody>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean<AlertInfoListModelBean> bean = null;
                try {
                    if (response.body() != null) {
                        bean = GsonUtil.fromJsonArray(response.body().string(), AlertInfoListModelBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A missing body, a read error and a null parse all end up here. Undoing the
                // 20-step means the next load-more asks for the same page again instead of
                // skipping it.
                if (bean == null) {
                    if (requestType == HttpClient.LOAD_MORE_DATA) {
                        start = start - 20;
                    }
                    loadDataFailure();
                    return;
                }
                loadDataSuccess(requestType, bean.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (requestType == HttpClient.LOAD_MORE_DATA) {
                    start = start - 20;
                }
                loadDataFailure();
            }
        }, String.valueOf(start), String.valueOf(20), projectId);
    }

    @Override
    public void loadClearDataSuccess(ResponseObjectBean<AlertInfoClearModelBean> data) {
    }

    @Override
    public void loadClearData(final String alertId) {
        if (isViewAttached()) {
            model.loadClearData(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<AlertInfoClearModelBean> bean = null;
                    try {
                        if (response.body() != null) {
                            bean = GsonUtil.fromJsonObject(response.body().string(), AlertInfoClearModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // bean is null when the body was absent or unreadable, and it is passed on
                    // unchanged.
                    loadClearDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures reuse the list failure path, which only stops the refresh
                    // and load-more indicators.
                    loadDataFailure();
                }
            }, alertId);
        }
    }
}
