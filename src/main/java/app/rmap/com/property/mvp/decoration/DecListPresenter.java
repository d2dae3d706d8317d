/*
 * Pages renovation records 20 at a time for the list view. loadData sets the offset from the
 * request type and asks DecModel for that page. Its callback parses the array and passes the
 * content to loadDataSuccess, which picks the view method for the type.
 */
package app.rmap.com.property.mvp.decoration;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DecListPresenter extends BasePresenter<DecListContract.View> implements DecListContract.Presenter {

  /**
   * Offset of the most recently requested page: 0, 20, 40 and so on.
   */
  private int start;
  private DecModel mDecModel = new DecModel();

  @Override
  public void loadDataSuccess(int type, List<DecInfoBean> data) {
    if (isViewAttached()) {
      // SHOW_DATA and REFRESH_DATA both replace the rows and stop the refresh spinner; any other
      // type appends and stops the load-more spinner.
      if (type == HttpClient.SHOW_DATA) {
        getView().showData(data);
        getView().finishRefreshing();
      } else if (type == HttpClient.REFRESH_DATA) {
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
    isViewAttached();
  }

  @Override
  public void loadData(final int type, String roomId) {
    if (isViewAttached() && isViewAttached()) {
      if (type == HttpClient.SHOW_DATA) {
        start = 0;
      } else if (type == HttpClient.REFRESH_DATA) {
        start = 0;
      } else if (type == HttpClient.LOAD_MORE_DATA) {
        // With 20 rows and start 0, the check 20 < 20 fails, so start becomes 20 and rows 20 to 39
        // are requested. With 15 rows it passes, and load more ends without a request.
        if (getView().getDataSize() < (start + 20)) {
          getView().finishLoadMoreWithNoMoreData();
          return;
        }
        start += 20;
      }
      mDecModel.fitmentList(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          ResponseArrayBean<DecInfoBean> result = null;
          try {
            if (response.body() != null) {
              result = GsonUtil.fromJsonArray(response.body().string(), DecInfoBean.class);
            }
          }catch (IOException e) {
            e.printStackTrace();
          }
          // An empty body or a read error leaves result null. That case is routed through
          // onFailure so the offset rollback below also applies.
          if (result == null) {
            onFailure(call, null);
            return;
          }

          loadDataSuccess(type, result.getContent());
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          if (type == HttpClient.LOAD_MORE_DATA) {
            // Undoes the advance made before a failed load-more request, so the next attempt asks
            // for the same page.
            start -= 20;
          }
          loadDataFailure();
        }
      },roomId, String.valueOf(start), String.valueOf(20));
    }
  }
}
