/*
 * Loads one listing for the SellInfoContract view. loadData shows progress, asks SellInfoModel for
 * the listing by id, and routes the reply to loadDataSuccess, or to loadDataFailure on a network
 * failure. Both outcome methods end by hiding progress while a view is attached, so each shown
 * progress is matched by a hide unless the view detaches mid-call.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.SellInfoModelBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellInfoPresenter extends BasePresenter<SellInfoContract.View> implements SellInfoContract.Presenter {
    private SellInfoModel model;

    public SellInfoPresenter(){
        model =new SellInfoModel(this);
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<SellInfoModelBean> data) {
        if (isViewAttached()) {
            // showData runs only for a parsed response whose isSuccess() holds; other results just
            // end the progress.
            if (data != null && data.isSuccess()) {
                getView().showData(data.getContent());
            }
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String id) {
        // With no view attached nothing is requested and no progress is shown.
        if (isViewAttached()) {
            getView().showProgress();
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Stays null if there is no body or reading it throws. loadDataSuccess then only
                    // hides progress.
                    ResponseObjectBean<SellInfoModelBean> result = null;
                    try {
                        // The HTTP status is not checked here: any body, error or not, is parsed
                        // and judged by its own success flag.
                        if (response.body() != null) {
                            result = GsonUtil.fromJsonObject(response.body().string(), SellInfoModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    loadDataSuccess(result);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                    t.printStackTrace();
                }
            },id);
        }
    }
}
