/*
 * Loads one household record by id and sends star data, showing a progress indicator while each
 * request runs. Both loaders parse the reply body into a ResponseObjectBean. A missing or
 * unreadable body, or a network failure, only hides the progress through loadDataFailure, with no
 * message. A parsed reply goes to loadDataSuccess or loadStarDataSuccess, which use isSuccess to
 * pick the view's success or error method.
 */
package app.rmap.com.property.mvp.household;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.StarModel;
import app.rmap.com.property.mvp.model.bean.HouseHoldMineModelBean;
import app.rmap.com.property.mvp.model.bean.StarModleBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseHoldMinePresenter extends BasePresenter<HouseHoldMineContract.View> implements HouseHoldMineContract.Presenter {

    private HouseholdModel model = new HouseholdModel();
    private StarModel mStarModel = new StarModel();

    @Override
    public void loadDataSuccess(ResponseObjectBean<HouseHoldMineModelBean> response) {
        // The view may have been detached while the request ran, in which case the reply is
        // dropped.
        if (isViewAttached()) {
            getView().hideProgress();
            if (response.isSuccess()) {
                getView().showData(response.getContent());
            } else {
                // An unsuccessful response still passes its content to showErrData, and its
                // message is shown in a dialog.
                getView().showErrData(response.getContent());
                getView().showComFragmentDialog(response.getMessage());
            }
        }
    }

    @Override
    public void loadStarDataSuccess(ResponseObjectBean<StarModleBean> response) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (response.isSuccess()) {
                getView().showStarData(response.getContent());
                // Unlike loadDataSuccess, this shows the message in a dialog on success as well as
                // on failure.
                getView().showComFragmentDialog(response.getMessage());
            } else {
                getView().showStarErrData(response.getContent());
                getView().showComFragmentDialog(response.getMessage());
            }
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
        // With no attached view, neither the progress indicator nor the request is started, so the
        // view gets no callback.
        if (isViewAttached()) {
            getView().showProgress();
            model.loadHouseholdMine(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<HouseHoldMineModelBean> responseBean = null;
                    try {
                        // body() is checked for null before string() reads it, and a read error
                        // leaves responseBean null, which is handled below as a failure.
                        responseBean = response.body() == null ? null : GsonUtil.fromJsonObject(response.body().string(), HouseHoldMineModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseBean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(responseBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id);
        }
    }

    @Override
    public void loadStarData(String url_type, String goodsSkuId, String type) {
        if (isViewAttached()) {
            getView().showProgress();
            mStarModel.loadStarData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<StarModleBean> responseBean = null;
                    try {
                        responseBean = response.body() == null ? null : GsonUtil.fromJsonObject(response.body().string(), StarModleBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseBean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadStarDataSuccess(responseBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, url_type, goodsSkuId, type, "apply_house");
        }
    }
}
