/*
 * Submits a new help request and uploads its attached image, video and voice files. loadData adds
 * the project and house ids from SessionHelper, sends the form through HelpModel and parses
 * whichever body came back, so a server error reply can still be shown. Each of the three upload
 * methods goes through MultimediaModel and parses the reply into an ImagesBean before handing it
 * to its own success method. Progress is shown only for the form submit, and loadDataFailure hides
 * it.
 */
package app.rmap.com.property.mvp.help;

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

public class HelpPresenter extends BasePresenter<HelpContract.View> implements HelpContract.Presenter {

    private HelpModel model;
    private MultimediaModel mMultimediaModel;

    public HelpPresenter() {
        model = new HelpModel();
        mMultimediaModel = new MultimediaModel();
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<IdBean> responseObjectBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // On success the server message is shown in a dialog before the returned id is passed
            // to showData.
            if (responseObjectBean.isSuccess()) {
                getView().showComFragmentDialog(responseObjectBean.getMessage());
                getView().showData(responseObjectBean.getContent());
            } else {
                getView().showErrData(responseObjectBean.getContent());//此处如果失败由于根据错误结构返回数据，错误结果直接显示text在此处弹出错误框
                getView().showComFragmentDialog(responseObjectBean.getMessage());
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
    public void loadData(String psw, String title, String type, String ownerName, String ownerPhone) {
        if (isViewAttached()) {
            getView().showProgress();
            // The model takes the session's project and house ids between title and type, matching
            // its parameter order.
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean responseObjectBean = null;
                    try {
                        // When there is no success body, the error body is read instead, so the
                        // server's error JSON still reaches the failure branch of loadDataSuccess.
                        ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                        responseObjectBean = GsonUtil.fromJsonObject(body.string(), IdBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A reply that cannot be read ends in loadDataFailure, which only hides the
                    // progress indicator.
                    if (responseObjectBean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(responseObjectBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, psw, title, SessionHelper.getInstance().getProjectId(), SessionHelper.getInstance().getHouseId(), type, ownerName, ownerPhone);
        }
    }

    @Override
    public void loadImage(Map<String, RequestBody> filetFileBodyMap, RequestBody psw, RequestBody type, RequestBody id) {
        if (isViewAttached()) {
            mMultimediaModel.loadImages(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {
                    // With no success body, the error body is decoded with a plain Gson into the
                    // same bean type. The success handler thus gets the server's reply either way,
                    // or null if reading it failed.
                    ImagesBean imagesBean = response.body();
                    if (imagesBean == null) {
                        Gson gson = new Gson();
                        try {
                            imagesBean = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    loadImagesDataSuccess(imagesBean);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, Throwable t) {
                    // A network failure goes through the same loadDataFailure as the form submit,
                    // which hides the progress indicator.
                    loadDataFailure();
                }
            }, filetFileBodyMap, psw, type, id);
        }
    }

    @Override
    public void loadImagesDataSuccess(ImagesBean imagesBean) {
        if (isViewAttached()) {

        }
    }

    @Override
    public void loadVideo(Map<String, RequestBody> filetFileBodyMap, RequestBody psw, RequestBody type, RequestBody id) {
        if (isViewAttached()) {
            // Same flow as loadImage, but through the video upload call and ending in
            // loadVideosDataSuccess.
            mMultimediaModel.loadVideo(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {
                    ImagesBean imagesBean = response.body();
                    if (imagesBean == null) {
                        Gson gson = new Gson();
                        try {
                            imagesBean = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    loadVideosDataSuccess(imagesBean);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, Throwable t) {
                    loadDataFailure();
                }
            }, filetFileBodyMap, psw, type, id);
        }
    }

    @Override
    public void loadVideosDataSuccess(ImagesBean imagesBean) {
        if (isViewAttached()) {

        }
    }


    @Override
    public void loadVoice(Map<String, RequestBody> filetFileBodyMap, RequestBody psw, RequestBody type, RequestBody id) {
        if (isViewAttached()) {
            // Same flow as loadImage, through the voice upload call, ending in
            // loadVoicesDataSuccess.
            mMultimediaModel.loadVoice(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {
                    ImagesBean imagesBean = response.body();
                    if (imagesBean == null) {
                        Gson gson = new Gson();
                        try {
                            imagesBean = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    loadVoicesDataSuccess(imagesBean);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, Throwable t) {
                    loadDataFailure();
                }
            }, filetFileBodyMap, psw, type, id);
        }
    }

    @Override
    public void loadVoicesDataSuccess(ImagesBean imagesBean) {
    }
}
