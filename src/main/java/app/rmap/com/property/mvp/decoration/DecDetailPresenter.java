/*
 * Loads one renovation record through DecModel and hands the outcome to the attached view.
 * loadDetailDecData starts the request. Its callback parses the body with GsonUtil and then calls
 * loadDetailDecDataSuccess or loadDataFailure.
 */
package app.rmap.com.property.mvp.decoration;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DecDetailPresenter extends BasePresenter<DecDetailContract.View> implements DecDetailContract.Presenter {
  private DecModel mDecModel = new DecModel();

  @Override
  public void loadDetailDecDataSuccess(ResponseObjectBean<DecInfoBean> data) {
    // Responses arriving after the view has detached are dropped. A parsed reply whose success
    // flag is false shows its message in a dialog instead of the record.
    if (isViewAttached()){
      if (data.isSuccess()){
        getView().showDetailDecData(data.getContent());
      }else {
        getView().showComFragmentDialog(data.getMessage());
      }
    }
  }

  @Override
  public void loadDataFailure() {
    if (isViewAttached()){
      getView().hideProgress();
    }
  }

  @Override
  public void loadDetailDecData(String clientid) {
    if (isViewAttached()){
      mDecModel.fitmentDetail(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          ResponseObjectBean<DecInfoBean> result = null;
          // An HTTP error status or an empty body skips parsing entirely and goes to the failure
          // path.
          if (!response.isSuccessful() || response.body() == null) {
            loadDataFailure();
            return;
          }
          try {
            // string() reads the whole body; an IOException while reading counts as a failure.
            result = GsonUtil.fromJsonObject(response.body().string(), DecInfoBean.class);
          }catch (IOException e) {
            e.printStackTrace();
            loadDataFailure();
            return;
          }

          loadDetailDecDataSuccess(result);
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          // Network errors end the same way as bad responses, by hiding the progress indicator.
          loadDataFailure();
          t.printStackTrace();
        }
      },clientid);
    }
  }
}
