/*
 * Feeds a home screen with four independent requests: a limit record for a project, weather for a
 * city, banners for a position and project, and announcements. Each load method calls the model
 * with its own Retrofit callback that parses the body with GsonUtil. A missing body, a read error
 * or a null parse counts as failure; otherwise the matching success method is called. Success
 * methods show content only when the reply reports success. loadDataFailure changes nothing in the
 * view, so a failed request leaves that part of the screen as it was. The requests share no state.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.MainOneFragmentContract;
import app.rmap.com.property.mvp.main.BannerBean;
import app.rmap.com.property.mvp.main.MainModel;
import app.rmap.com.property.mvp.model.bean.AnnInfoListModelBean;
import app.rmap.com.property.mvp.model.bean.LimitBean;
import app.rmap.com.property.mvp.model.bean.WeatherBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainOneFragmentPresenter extends BasePresenter<MainOneFragmentContract.View> implements MainOneFragmentContract.Presenter {
    /**
     * One model serves all four requests, and the presenter keeps no other state.
     */
    private MainModel model = new MainModel();

    public MainOneFragmentPresenter() {
    }

    @Override
    public void loadDataLimitSuccess(ResponseObjectBean<LimitBean> data) {
        if (isViewAttached()) {
            // A reply that parsed but reports failure is ignored, just like a transport failure.
            if (data.isSuccess()) {
                getView().showLimitData(data.getContent());
            }
        }
    }

    @Override
    public void loadDataWeatherSuccess(ResponseObjectBean<WeatherBean> data) {
        if (isViewAttached()) {
            if (data.isSuccess()) {
                getView().showWeatherData(data.getContent());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
        }
    }

    @Override
    public void loadDataBannerSuccess(ResponseArrayBean<BannerBean> data) {
        if (isViewAttached()) {
            if (data.isSuccess()) {
                getView().showBannerData(data.getContent());
            }
        }
    }

    @Override
    public void loadAnnDataSuccess(ResponseArrayBean<AnnInfoListModelBean> data) {
        // Attachment and success are checked in one condition, with the same effect as the nested
        // checks in the other success methods.
        if (isViewAttached() && data.isSuccess()) {
            getView().showAnnData(data.getContent());
        }
    }

    @Override
    public void loadLimitData(String projectId) {
        if (isViewAttached()) {
            model.loadLimitData(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<LimitBean> bean = null;
                    try {
                        if (response.body() != null) {
                            bean = GsonUtil.fromJsonObject(response.body().string(), LimitBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Null here means the body was missing, could not be read, or GsonUtil
                    // returned null.
                    if (bean != null) {
                        loadDataLimitSuccess(bean);
                    } else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, projectId);
        }
    }

    @Override
    public void loadWeatherData(String city) {
        if (isViewAttached()) {
            model.loadWeatherData(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<WeatherBean> bean = null;
                    try {
                        if (response.body() != null) {
                            bean = GsonUtil.fromJsonObject(response.body().string(), WeatherBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bean != null) {
                        loadDataWeatherSuccess(bean);
                    } else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, city);
        }
    }

    @Override
    public void loadBannerData(String position, String projectId) {
        if (isViewAttached()) {
            model.loadBannerData(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<BannerBean> bean = null;
                    try {
                        if (response.body() != null) {
                            bean = GsonUtil.fromJsonArray(response.body().string(), BannerBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bean != null) {
                        loadDataBannerSuccess(bean);
                    } else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, position, projectId);
        }
    }

    @Override
    public void loadAnnData(String projectId) {
        // Unlike the other loads, this one is not guarded by isViewAttached, so it relies on
        // loadAnnDataSuccess to check attachment. The trailing "0" and "1" fill the positions that
        // AnnInfoListPresenter fills with the offset and the page size.
        model.loadAnnInfoList(new Callback<ResponseBody>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean<AnnInfoListModelBean> bean = null;
                try {
                    if (response.body() != null) {
                        bean = GsonUtil.fromJsonArray(response.body().string(), AnnInfoListModelBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    loadAnnDataSuccess(bean);
                } else {
                    loadDataFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadDataFailure();
            }
        }, projectId, "0", "1");
    }
}
