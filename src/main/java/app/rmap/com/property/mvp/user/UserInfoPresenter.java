/*
 * Handles profile edits for sex, phone and avatar icon. Each update shows progress, sends the
 * request through UserInfoModel or, for the icon, MultimediaModel, then parses the body into a
 * ResponseBean. Any null result from a null body, an IOException, a parse returning null or a
 * network failure goes to loadDataFailure, which only hides progress. On success the new value is
 * written to the SessionHelper singleton before the view is told, so screens reading the session
 * see the new value.
 */
package app.rmap.com.property.mvp.user;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.MultimediaModel;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {


    private UserInfoModel model;
    /**
     * Only the icon upload uses this model; sex and phone go through model.
     */
    private MultimediaModel mMultimediaModel;

    public UserInfoPresenter() {
        model = new UserInfoModel();
        mMultimediaModel = new MultimediaModel();
    }

    @Override
    public void loadSexDataSuccess(ResponseBean bean, String key) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (bean.isSuccess()) {
                // The value stored is the key that was sent, not a value from the response, and it
                // is stored only after the server reports success.
                SessionHelper.getInstance().setEmpSex(key);
                getView().updateSexDataSuccess();
            }
            // The message dialog appears for both success and failure, unlike the icon path, which
            // shows nothing on failure.
            getView().showComFragmentDialog(bean.getMessage());
        }
    }

    @Override
    public void loadPhoneDataSuccess(ResponseBean bean, String key) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (bean.isSuccess()) {
                SessionHelper.getInstance().setEmpPhone(key);
                getView().updatePhoneDataSuccess();
            }
            getView().showComFragmentDialog(bean.getMessage());
        }
    }

    @Override
    public void loadIconDataSuccess(ResponseBean bean) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (bean.isSuccess()) {
                // The response message field is stored as the new icon, so on success it must
                // carry the icon value rather than display text.
                SessionHelper.getInstance().setEmpIcon(bean.getMessage());
                getView().updateIconDataSuccess(bean);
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
    public void updateSexData(String key) {
        if (isViewAttached()) {
            getView().showProgress();
            model.updateSexInfo(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean responseBean = null;
                    // A null body and a read error both leave responseBean null, so the one check
                    // after the try covers both, and also a parse that returns null.
                    try {
                        if (response.body() != null) {
                            responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseBean == null) {
                        loadDataFailure();
                        return;
                    }

                    // key is the method argument captured by the callback, so the value saved to
                    // the session is the one sent in this request.
                    loadSexDataSuccess(responseBean, key);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, key);
        }
    }

    @Override
    public void updatePhoneData(String key) {
        if (isViewAttached()) {
            getView().showProgress();
            model.updatePhoneInfo(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean responseBean = null;
                    try {
                        if (response.body() != null) {
                            responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Same null check as the sex update: a null body, a read error or a null parse
                    // all end in loadDataFailure.
                    if (responseBean == null) {
                        loadDataFailure();
                        return;
                    }

                    // A later updatePhoneData call has its own captured key, so each callback
                    // saves its own value.
                    loadPhoneDataSuccess(responseBean, key);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, key);
        }
    }

    @Override
    public void updateIconData(String filePath) {
        if (isViewAttached()) {
            getView().showProgress();
            // The file is not checked here; a bad path shows up only when the request body is
            // written.
            File file = new File(filePath);
            // The part is sent under form field "img" with file name "0" and type image/png,
            // whatever the file's real format.
            MultipartBody.Part part = MultipartBody.Part.createFormData("img", "0", RequestBody.create(MediaType.parse("image/png"), file));
            mMultimediaModel.loadIcon(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean responseBean = null;
                    try {
                        if (response.body() != null) {
                            responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // As in the other updates, any failed read or parse ends in loadDataFailure,
                    // which hides progress with no message.
                    if (responseBean == null) {
                        loadDataFailure();
                        return;
                    }

                    loadIconDataSuccess(responseBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, part);
        }
    }
}
