/*
 * Loads a screen's top banner and its list of new entries through two MainModel requests that
 * loadData starts one after the other, without waiting between them. Each callback parses the body
 * with GsonUtil and forwards the result to its own success method. That method updates its part of
 * the view only when a view is attached and the response reports success. Read errors and request
 * failures go to loadDataFailure.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.MainTwoFragmentContract;
import app.rmap.com.property.mvp.main.BannerBean;
import app.rmap.com.property.mvp.main.MainModel;
import app.rmap.com.property.mvp.model.bean.MainTwoFragmentModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainTwoFragmentPresenter extends BasePresenter<MainTwoFragmentContract.View>
        implements MainTwoFragmentContract.Presenter {

    /**
     * Supplies both the banner request and the new-entry request.
     */
    private MainModel mMainModel = new MainModel();

    @Override
    public void loadDataFailure() {
        isViewAttached();
    }

    @Override
    public void loadDataSuccess(ResponseArrayBean<MainTwoFragmentModelBean> bean) {
        if (isViewAttached()) {
            // An unsuccessful response leaves the list unchanged. No error is shown.
            if (bean.isSuccess()) {
                getView().showData(bean.getContent());
            }
        }
    }

    @Override
    public void loadDataTopBannerSuccess(ResponseArrayBean<BannerBean> responseArrayBean) {
        if (isViewAttached()) {
            // As with the list, only a successful banner response is passed to the view.
            if (responseArrayBean.isSuccess()) {
                getView().showBannerTopData(responseArrayBean.getContent());
            }
        }
    }

    @Override
    public void loadData() {
        if (isViewAttached()) {
            // The banner request uses the session's project id and the fixed type argument "5".
            mMainModel.loadBannerData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<BannerBean> responseArrayBean = null;
                    try {
                        // An IOException while reading the body ends this request through
                        // loadDataFailure, before the success method is reached.
                        responseArrayBean = GsonUtil.fromJsonArray(response.body().string(), BannerBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadDataTopBannerSuccess(responseArrayBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, SessionHelper.getInstance().getProjectId(), "5");
            // Neither request depends on the other. Each callback updates only its own part of the
            // view, so their results can be applied in either order.
            mMainModel.loadNewApplyData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<MainTwoFragmentModelBean> responseArrayBean = null;
                    try {
                        responseArrayBean = GsonUtil.fromJsonArray(response.body().string(), MainTwoFragmentModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(responseArrayBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, SessionHelper.getInstance().getProjectId());
        }
    }
}
