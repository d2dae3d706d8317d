/*
 * Sends the news-list request through the shared HttpClient Retrofit instance and hands the
 * asynchronous result to the caller's callback.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class NewsListModel {
    NewsListPresenter iPresenter;
    public NewsListModel(NewsListPresenter iPresenter) {
        this.iPresenter = iPresenter;

    }
    /**
     * start is the row offset and count is the page size, both passed as strings; enqueue returns
     * at once and the callback runs later.
     */
    public void loadData(Callback<ResponseBody> callback, String start, String count) {
        HttpClient ds=HttpClient.getInstance();
        ds.getRetrofit().create(ApiStore.getNewsList.class).getInfo(start, count).enqueue(callback);
    }

}
