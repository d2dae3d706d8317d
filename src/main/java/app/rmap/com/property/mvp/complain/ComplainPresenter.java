/*
 * Submits a new complaint and uploads image, video and voice attachments. loadData adds the
 * session's project and house ids to the caller's fields, shows progress, and parses the reply
 * into an id bean. The bean's success flag selects between showing the message and returned id, or
 * the error data and message. The three upload methods follow one pattern: send the parts through
 * MultimediaModel, take the typed body or, when it is null, parse the error body into the same
 * bean, and hand the result to a per-kind handler. Transport failures on every request end in
 * loadDataFailure, which hides the progress.
 */
package app.rmap.com.property.mvp.complain;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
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

public class ComplainPresenter extends BasePresenter<ComplainContract.View> implements ComplainContract.Presenter {

    private ComplainModel model = new ComplainModel();
    /**
     * Sends the three kinds of multipart upload.
     */
    private MultimediaModel mMultimediaModel = new MultimediaModel();
    @Override
    public void loadDataSuccess(ResponseObjectBean<IdBean> data) {
        if (isViewAttached()) {
            // Progress is hidden first, in both branches, before any dialog is shown.
            getView().hideProgress();
            if (data.isSuccess()){
                getView().showComFragmentDialog(data.getMessage());
                getView().showData(data.getContent());
            }else {
                getView().showErrData(data.getContent());
                getView().showComFragmentDialog(data.getMessage());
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
    public void loadData(String title, String type, String description, String contactName, String contactPhone) {
        if (isViewAttached()) {
            getView().showProgress();
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<IdBean> bean = null;
                    try {
                        // The body is read once as a string and parsed as a JSON object wrapping
                        // an IdBean.
                        bean = GsonUtil.fromJsonObject(response.body().string(), IdBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable body only hides the progress; no dialog or error data is
                        // shown.
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, title, type, SessionHelper.getInstance().getProjectId(),SessionHelper.getInstance().getHouseId(), description, contactName, contactPhone);
        }
    }



    @Override
    public void loadImage(Map<String, RequestBody> bodyMap,RequestBody id, RequestBody remark, RequestBody isShare) {

        if (isViewAttached()) {
            mMultimediaModel.loadImages(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {

                    ImagesBean bean = response.body();
                    // Retrofit leaves body() null for a non-2xx response, so the error body is
                    // parsed as an ImagesBean to keep the server's reply.
                    if (bean == null) {
                        Gson gson = new Gson();
                        try {
                            bean = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // 料也读取不到
                        }
                    }

                    // bean may still be null here if the error body could not be read.
                    loadImagesDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, Throwable t) {
                    // A transport failure goes through loadDataFailure and hides the shared
                    // progress indicator.
                    loadDataFailure();
                }
            }, bodyMap,id,remark,isShare);
        }
    }

    @Override
    public void loadImagesDataSuccess(ImagesBean data) {

        if (isViewAttached()) {
        }
    }

    @Override
    public void loadVideo(Map<String, RequestBody> bodyMap,RequestBody id, RequestBody remark, RequestBody isShare) {

        if (isViewAttached()) {
            // Same flow as loadImage, using MultimediaModel.loadVideo and ending in
            // loadVideosDataSuccess.
            mMultimediaModel.loadVideo(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {

                    ImagesBean bean = response.body();
                    // A non-2xx reply is read from the error body, as for images.
                    if (bean == null) {
                        Gson gson = new Gson();
                        try {
                            bean = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // 料也读取不到
                        }
                    }

                    loadVideosDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, Throwable t) {
                    loadDataFailure();
                }
            }, bodyMap,id,remark,isShare);
        }
    }

    @Override
    public void loadVideosDataSuccess(ImagesBean data) {

        if (isViewAttached()) {
        }
    }

    @Override
    public void loadVoice(Map<String, RequestBody> bodyMap,RequestBody id, RequestBody remark, RequestBody isShare) {
        if (isViewAttached()) {
            // Same flow again for voice, through MultimediaModel.loadVoice and
            // loadVoicesDataSuccess.
            mMultimediaModel.loadVoice(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {

                    ImagesBean bean = response.body();
                    if (bean == null) {
                        Gson gson = new Gson();
                        try {
                            bean = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // 料也读取不到
                        }
                    }

                    // The bean passed on may be null when neither body could be read.
                    loadVoicesDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, Throwable t) {
                    loadDataFailure();
                }
            }, bodyMap,id,remark,isShare);
        }
    }

    @Override
    public void loadVoicesDataSuccess(ImagesBean data) {

    }
}
