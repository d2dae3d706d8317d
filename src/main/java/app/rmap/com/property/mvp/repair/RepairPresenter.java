/*
 * Drives a repair request screen: it submits the repair form and uploads images, video and voice,
 * then reports the results to an attached view. Form submission shows progress, passes a Retrofit
 * callback to RepairModel, parses the raw body into a ResponseObjectBean of IdBean and routes it
 * to loadDataSuccess or loadDataFailure. Media uploads go through MultimediaModel, and each one
 * parses either the success body or the error body into an ImagesBean before passing it to its own
 * result method. The form result methods run after the request completes, so they recheck that the
 * view is still attached.
 */
package app.rmap.com.property.mvp.repair;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.MultimediaModel;
import app.rmap.com.property.mvp.model.bean.IdBean;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairPresenter extends BasePresenter<RepairContract.View>
        implements RepairContract.Presenter {


    private RepairModel model;
    /**
     * Shared by the three upload methods; each call passes its own callback, so no result state is
     * kept in this field.
     */
    private MultimediaModel mMultimediaModel;

    public RepairPresenter() {
        model = new RepairModel();
        mMultimediaModel = new MultimediaModel();
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<IdBean> content) {
        // The response can arrive after the view has detached; in that case the result is dropped,
        // including hiding the progress indicator.
        if (isViewAttached()) {
            getView().hideProgress();
            // The server message is shown in both branches. A rejected request also switches the
            // view to its error state, and an accepted one passes the IdBean to showData.
            if (!content.isSuccess()) {
                getView().showComFragmentDialog(content.getMessage());
                getView().showErrData();
            } else {
                getView().showComFragmentDialog(content.getMessage());
                getView().showData(content.getContent());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    /**
     * Needs an attached view; without one, nothing is sent and no progress appears. All ten form
     * values go to RepairModel unchanged, in the order listed after the callback.
     */
    @Override
    public void loadData(String token, String serviceNo, String mobile, String address, String realName,
                         String areaId, String appointmentDate, String time, String maintenanceType,
                         String description) {
        if (isViewAttached()) {
            getView().showProgress();
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Stays null when the body is missing or reading it throws. That null sends
                    // control to the failure path below, which only hides progress.
                    ResponseObjectBean<IdBean> content = null;
                    try {
                        if (response.body() != null) {
                            // string() reads the response stream once, so the body cannot be
                            // parsed a second time.
                            content = GsonUtil.fromJsonObject(response.body().string(), IdBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (content == null) {
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(content);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, token, serviceNo, mobile, address, realName, areaId, appointmentDate, time,
                    maintenanceType, description);
        }
    }

    @Override
    public void loadImage(Map<String, RequestBody> bodyMap, RequestBody token, RequestBody serviceNo,
                          RequestBody type) {
        if (isViewAttached()) {
            mMultimediaModel.loadImages(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {
                    // Retrofit leaves body() null for a non-2xx response. The error body is then
                    // parsed with a plain Gson instance, so a server error in the same JSON shape
                    // still reaches loadImagesDataSuccess.
                    ImagesBean imagesBeans = response.body();
                    if (imagesBeans == null) {
                        Gson gson = new Gson();
                        try {
                            imagesBeans = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    loadImagesDataSuccess(imagesBeans);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, Throwable t) {
                    // A network or conversion failure uses the form's failure path, which hides
                    // progress.
                    loadDataFailure();
                }
            }, bodyMap, token, serviceNo, type);
        }
    }

    @Override
    public void loadImagesDataSuccess(ImagesBean content) {
        isViewAttached();
    }

    @Override
    public void loadVideo(Map<String, RequestBody> videoList, RequestBody token, RequestBody serviceNo, RequestBody type) {
        if (isViewAttached()) {
            mMultimediaModel.loadVideo(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {
                    // Uses the same body-or-error-body parsing as loadImage, here for the video
                    // upload result.
                    ImagesBean imagesBeans = response.body();
                    if (imagesBeans == null) {
                        Gson gson = new Gson();
                        try {
                            imagesBeans = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    loadVideosDataSuccess(imagesBeans);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, Throwable t) {
                    loadDataFailure();
                }
            }, videoList, token, serviceNo, type);
        }
    }

    @Override
    public void loadVideosDataSuccess(ImagesBean content) {
        isViewAttached();
    }

    @Override
    public void loadVoice(Map<String, RequestBody> voice, RequestBody token, RequestBody serviceNo, RequestBody type) {
        if (isViewAttached()) {
            mMultimediaModel.loadVoice(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {
                    // Uses the same body-or-error-body parsing as loadImage, here for the voice
                    // upload result.
                    ImagesBean imagesBeans = response.body();
                    if (imagesBeans == null) {
                        Gson gson = new Gson();
                        try {
                            imagesBeans = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    loadVoicesDataSuccess(imagesBeans);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, Throwable t) {
                    loadDataFailure();
                }
            }, voice, token, serviceNo, type);
        }
    }

    @Override
    public void loadVoicesDataSuccess(ImagesBean content) {

    }
}
