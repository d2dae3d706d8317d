/*
 * Saves a forum post through ForumModel and uploads its pictures through MultimediaModel for the
 * attached view. loadData shows progress, parses the JSON body with GsonUtil and passes it to
 * loadDataSuccess. That method shows a success dialog and hands the saved post to the view, or
 * shows the server's message. A missing body, a read error or a network failure only hides
 * progress. loadImage sends the multipart parts; when no typed body arrives, it parses the error
 * body as ImagesBean instead.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.forum.data.ForumModel;
import app.rmap.com.property.mvp.forum.data.MeApplyModelBean;
import app.rmap.com.property.mvp.model.MultimediaModel;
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

public class ForumPostApplyPresenter extends BasePresenter<ForumPostApplyContract.View> implements ForumPostApplyContract.Presenter {

    private MultimediaModel mMultimediaModel;
    private ForumModel model;

    public ForumPostApplyPresenter() {
        mMultimediaModel = new MultimediaModel();
        model=new ForumModel();
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<MeApplyModelBean> data) {
        if (isViewAttached()) {
            getView().hideProgress();
            // The dialog comes first, then showData. In the activity, showData starts the picture
            // upload and closes the screen.
            if (data.isSuccess()) {
                // 添加成功
                getView().showComFragmentDialog("保存成功");
                getView().showData(data.getContent());
            } else {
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
    public void loadData(String id, String themeId,String draftFlag, String content,String releaseFlag,String isHaveImage) {
        if (isViewAttached()) {
            getView().showProgress();
            model.addPost(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<MeApplyModelBean> data = null;
                    // The body is checked before it is read, because it is null when the server
                    // returns nothing usable.
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        data = GsonUtil.fromJsonObject(response.body().string(), MeApplyModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (data == null) {
                        loadDataFailure();
                        return;
                    }

                    loadDataSuccess(data);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, java.lang.Throwable t) {
                    loadDataFailure();
                }
            },id,themeId,draftFlag,content,releaseFlag,isHaveImage);
        }
    }

    /**
     * 上传图片
     */
    @Override
    public void loadImage(Map<String, RequestBody> params, RequestBody module, RequestBody fileName, RequestBody type) {
        if (isViewAttached()) {
            mMultimediaModel.loadImages(new Callback<ImagesBean>() {
                @Override
                public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {
                    // Retrofit leaves body() null for responses that are not successful. The error
                    // body is then parsed so a server error payload still arrives; if reading it
                    // fails, data stays null.
                    ImagesBean data = response.body();
                    if (data == null) {
                        Gson gson = new Gson();
                        try {
                            data = gson.fromJson(response.errorBody().string(), ImagesBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    loadImagesDataSuccess(data);
                }

                @Override
                public void onFailure(Call<ImagesBean> call, java.lang.Throwable t) {
                    loadDataFailure();
                }
            }, params, module, fileName,type);
        }
    }

    @Override
    public void loadImagesDataSuccess(ImagesBean data) {
        isViewAttached();
    }
}
