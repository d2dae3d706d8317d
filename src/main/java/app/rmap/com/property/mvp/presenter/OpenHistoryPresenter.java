/*
 * Pages through an open history list for a project and a device type, 20 records per request.
 * loadData first adjusts the shared start offset from the request type and then asks
 * OpenHistoryModel for that page. The callback parses the body with GsonUtil, and loadDataSuccess
 * applies the page to the view according to the same request type. A failed request undoes the
 * offset step of a load-more.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.OpenHistoryContract;
import app.rmap.com.property.mvp.model.OpenHistoryModel;
import app.rmap.com.property.mvp.model.bean.OpenHistoryModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenHistoryPresenter extends BasePresenter<OpenHistoryContract.View>
        implements OpenHistoryContract.Presenter {

    /**
     * Offset of the most recently requested page. It is reset to 0 by show and refresh and stepped
     * by 20 by load-more.
     */
    private int start;

    private OpenHistoryModel model = new OpenHistoryModel();

    @Override
    public void loadDataSuccess(int requestType, List<OpenHistoryModelBean> mMainModelBeanList) {
        if (isViewAttached()) {
            // SHOW_DATA and REFRESH_DATA replace the list and end the refresh indicator. Any other
            // request type appends the page and ends load-more.
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(mMainModelBeanList);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(mMainModelBeanList);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(mMainModelBeanList);
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadDataFailure() {
        isViewAttached();
    }

    @Override
    public void loadData(int requestType, String projectId, String deviceType) {
        if (isViewAttached()) {
            // A load-more needs the view to hold at least start + 20 items. For example, with
            // start at 0, a view holding 20 items moves start to 20, while a view holding 15 items
            // gets finishLoadMoreWithNoMoreData and no request.
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                if (getView().getDataSize() < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    start += 20;
                }
            }
        }

        // projectId and deviceType are sent together with the offset and the page size of 20, both
        // as strings.
        model.loadData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                ResponseArrayBean<OpenHistoryModelBean> responseArrayBean = null;
                try {
                    responseArrayBean = GsonUtil.fromJsonArray(response.body().string(), OpenHistoryModelBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read error is passed to onFailure instead of loadDataFailure, so a
                    // load-more offset is also rolled back.
                    onFailure(call, e);
                    return;
                }
                loadDataSuccess(requestType, responseArrayBean.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only a load-more moved start forward, so only a load-more moves it back by 20.
                if (requestType == HttpClient.LOAD_MORE_DATA) {
                    start -= 20;
                }
                loadDataFailure();
            }
        }, projectId, deviceType, String.valueOf(start), String.valueOf(20));
    }
}
