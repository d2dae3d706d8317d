/*
 * Drives loading and paging for NewsListContract.View. loadData picks an offset from the mode and
 * asks NewsListModel for 20 rows from that offset. It parses the JSON body into NewsListModelBean
 * items and routes them through loadDataSuccess to the view method that matches the mode. A failed
 * load-more rolls the offset back so the same page can be requested again.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.NewsListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListPresenter extends BasePresenter<NewsListContract.View>  implements NewsListContract.Presenter {
    private NewsListModel model;
    /**
     * Offset of the most recently requested page; it starts at 0 and moves in steps of 20.
     */
    private int  start;

    public  NewsListPresenter(){
        model =new NewsListModel(NewsListPresenter.this);
    }

    @Override
    public void loadDataSuccess(int type, List<NewsListModelBean> beans) {
        if(isViewAttached()){
            if (type == HttpClient.SHOW_DATA) {
                getView().showData(beans);
                getView().finishRefreshing();
            } else if (type == HttpClient.REFRESH_DATA) {
                getView().refreshData(beans);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(beans);
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if(isViewAttached()){


        }
    }

    @Override
    public void loadData(int type, String id) {
        // Saved so that a failed load-more can restore the offset it replaced.
        final int prevStart = start;
        // If no view is attached, the offset is left as it is and the request is still sent.
        if(isViewAttached()){
            if (type == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (type == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (type == HttpClient.LOAD_MORE_DATA) {
               // Example: with 20 rows shown and start at 0, 20 >= 20, so the next request starts
               // at 20. With 35 rows and start at 20, 35 < 40, so the last page was short and
               // loading stops without a request.
               if(getView().getDataSize() >= start + 20){
                   start += 20;
               }else{
                   getView().finishLoadMoreWithNoMoreData();
                   return;
               }
            }
        }
        // Captured so the callbacks can tell whether a later loadData has moved start since this
        // request; if it has, the rollback is skipped.
        final int offset = start;
        model.loadData(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                ResponseArrayBean res = null;
                                try {
                                    // A null body, or an IOException while reading it, leaves res
                                    // null and takes the failure path.
                                    if (response.body() != null) {
                                        res = GsonUtil.fromJsonArray(response.body().string(), NewsListModelBean.class);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (res == null) {
                                    if (type == HttpClient.LOAD_MORE_DATA && start == offset) {
                                        start = prevStart;
                                    }
                                    loadDataFailure();
                                    return;
                                }
                                // loadDataSuccess does nothing if the view detached while the
                                // request was in flight.
                                loadDataSuccess(type, res.getContent());
                            }
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                if (type == HttpClient.LOAD_MORE_DATA && start == offset) {
                                    start = prevStart;
                                }
                                loadDataFailure();
                            }
                        }, String.valueOf(start), String.valueOf(20));
    }
}
