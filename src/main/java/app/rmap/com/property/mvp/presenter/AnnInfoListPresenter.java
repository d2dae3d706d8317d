/*
 * Pages a project's announcements twenty at a time and gives each page to the attached view as a
 * first show, a refresh or an appended load-more. loadData sets the offset and calls the model
 * with a Retrofit callback. That callback parses the body into a ResponseArrayBean and calls
 * loadDataSuccess. A read error is sent through the same onFailure path as a transport failure.
 * That path undoes the load-more step and ends every indicator, including the progress view.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.ann.AnnInfoListContract;
import app.rmap.com.property.mvp.ann.AnnModel;
import app.rmap.com.property.mvp.model.bean.AnnInfoListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnInfoListPresenter extends BasePresenter<AnnInfoListContract.View> implements AnnInfoListContract.Presenter {
    private AnnModel model = new AnnModel();
    /**
     * Offset of the current page, kept in steps of 20 and moved back after a failed load-more.
     */
    private int start;

    public AnnInfoListPresenter() {
    }

    @Override
    public void loadDataSuccess(final int requestType, List<AnnInfoListModelBean> data) {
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
            // Progress is hidden after every successful branch, just as loadDataFailure hides it.
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().finishRefreshing();
            getView().finishLoadMore();
            getView().hideProgress();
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
                // For example, start 0 with 20 rows shown moves start to 20. With 15 rows the view
                // received a short page, so load-more ends without a request.
                if (getView().getDataSize() >= start + 20) {
                    start = start + 20;
                } else {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }
            }
            // The project id comes first, then the offset and the page size 20, both as strings.
            model.loadAnnInfoList(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<AnnInfoListModelBean> bean = null;
                    try {
                        bean = GsonUtil.fromJsonArray(response.body().string(), AnnInfoListModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Calling onFailure directly reuses its rollback of start and its
                        // indicator cleanup.
                        onFailure(call, e);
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
            }, projectId, String.valueOf(start), String.valueOf(20));
        }
    }
}
