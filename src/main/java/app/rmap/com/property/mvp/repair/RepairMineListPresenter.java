/*
 * Fetches the project's repair records in pages of 20 and routes each result to the list view by
 * request type. start holds the offset of the last page asked for: first load and refresh reset it
 * to 0, and load-more advances it by 20 only when the view already holds a full set of rows. A
 * failed load-more rolls start back, so the same page is asked for again.
 */
package app.rmap.com.property.mvp.repair;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.RepairMineListModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 该页面的Presenter层
 *
 */
public class RepairMineListPresenter extends BasePresenter<RepairMineListContract.View> implements RepairMineListContract.Presenter {

    private RepairModel model;

    /**
     * Offset of the most recently requested page, kept across calls.
     */
    private int start;

    public RepairMineListPresenter() {
        model = new RepairModel();
    }

    @Override
    public void loadDataSuccess(int requestType, List<RepairMineListModelBean> data) {
        if (isViewAttached()) {
            // First load and refresh both stop the refresh indicator; any other type is handled as
            // load-more.
            if(requestType == HttpClient.SHOW_DATA){
                getView().showData(data);
                //刷新完成
                getView().finishRefreshing();
            }else if(requestType == HttpClient.REFRESH_DATA){
                getView().refreshData(data);
                //刷新完成
                getView().finishRefreshing();
            }else{
                getView().loadMoreData(data);
                //加载更多完成
                getView().finishLoadMore();
            }
        }
    }

    @Override
    public void loadDataFailure() {
        isViewAttached();
    }

    @Override
    public void loadData(final int requestType, String projectId) {
        // Saved so that a failed load-more can undo the advance. When the view is detached, start
        // stays as it is and the request is still sent with it.
        final int previousStart = start;
        if(isViewAttached()){
            if(requestType == HttpClient.SHOW_DATA){
                start = 0;
            }else if(requestType == HttpClient.REFRESH_DATA){
                start = 0;
            }else if(requestType == HttpClient.LOAD_MORE_DATA){
                // Example: with start 0 and 20 rows shown, 20 < 20 is false, so start becomes 20
                // and offset 20 is fetched; with 15 rows shown the check is true and no request
                // goes out.
                if(getView().getDataSize() < start + 20){
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }else{
                    start = start + 20;
                }
            }
        }

        final int requestedStart = start;
        model.loadRepairMineListData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();

                ResponseArrayBean bean = null;
                try {
                    if (body != null) {
                        bean = GsonUtil.fromJsonArray(body.string(), RepairMineListModelBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A null body or a read failure goes down the failure path with a null throwable.
                if (bean == null) {
                    onFailure(call, null);
                    return;
                }
                loadDataSuccess(requestType,bean.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(requestType == HttpClient.LOAD_MORE_DATA){
                    // Restores the previous offset only if start still equals the value this
                    // request used, so a newer request's offset is not overwritten.
                    if(start == requestedStart){
                        start = previousStart;
                    }
                    if(isViewAttached()){
                        getView().finishLoadMore();
                    }
                }
                loadDataFailure();
            }
        }, projectId,String.valueOf(start),String.valueOf(20));
    }
}
