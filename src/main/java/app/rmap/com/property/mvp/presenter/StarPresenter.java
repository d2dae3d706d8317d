/*
 * Requests data for a token, serial, room and file type. StarModel receives an anonymous Retrofit
 * callback built here, so the raw ResponseBody is parsed in this presenter rather than in the
 * model. A non-null body is turned by GsonUtil into a ResponseObjectBean of StarModleBean and
 * passed to loadStarDataSuccess. A null body, an IOException while reading, or a transport failure
 * each end in loadDataFailure, which only hides the progress indicator.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.StarContract;
import app.rmap.com.property.mvp.model.StarModel;
import app.rmap.com.property.mvp.model.bean.StarModleBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarPresenter extends BasePresenter<StarContract.View> implements StarContract.Presenter {
    private StarModel model;

    public StarPresenter() {
        // The model is built without a presenter reference, so results return only through the
        // callback given to loadStarData.
        model = new StarModel();
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();

        }
    }

    @Override
    public void loadStarDataSuccess(ResponseObjectBean<StarModleBean> starModleBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // isSuccess picks between normal and error content, and the server message is shown in
            // a dialog in both cases.
            if (starModleBean.isSuccess()) {
                getView().showStarData(starModleBean.getContent());
                getView().showComFragmentDialog(starModleBean.getMessage());
            } else {
                getView().showStarErrData(starModleBean.getContent());
                getView().showComFragmentDialog(starModleBean.getMessage());
            }
        }
    }

    @Override
    public void loadStarData(String token, String serial, String room, String fileType) {
        if (isViewAttached()) {

            getView().showProgress();
            model.loadStarData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean baseBean = null;
                    // Retrofit leaves body null for unsuccessful HTTP responses, so that case is
                    // routed to the failure path.
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        // string() reads the whole body and may throw IOException; that is caught
                        // below and treated as failure.
                        baseBean = GsonUtil.fromJsonObject(response.body().string(), StarModleBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadStarDataSuccess(baseBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();


                }
            }, token, serial, room, fileType);
        }
    }
}
