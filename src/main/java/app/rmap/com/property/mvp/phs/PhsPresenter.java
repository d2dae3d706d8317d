/*
 * Loads data for the PhsContract view through PhsModel and routes the outcome to the view.
 * loadData starts the request only while a view is attached. HTTP errors, empty bodies and network
 * failures end in loadDataFailure, while any readable body goes through loadDataSuccess. Both
 * outcome methods check the view again, so a view detached during the call receives nothing.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.PhsModelBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhsPresenter extends BasePresenter<PhsContract.View> implements PhsContract.Presenter {
    private PhsModel model;

    public PhsPresenter() {
        model = new PhsModel(this);
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<PhsModelBean> data) {
        if (isViewAttached()) {
            if (data != null && data.isSuccess()) {
                getView().showData(data.getContent());
            }
            // finishRefreshing runs even when data is null or not successful, so the refresh
            // indicator stops whenever a view is attached.
            getView().finishRefreshing();
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().finishRefreshing();
        }
    }

    @Override
    public void loadData() {
        if (isViewAttached()) {
            model.getPhs(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    ResponseObjectBean<PhsModelBean> result = null;
                    try {
                        // If reading the body throws, result stays null and loadDataSuccess only
                        // stops refreshing.
                        result = GsonUtil.fromJsonObject(response.body().string(), PhsModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    loadDataSuccess(result);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            });
        }
    }
}
