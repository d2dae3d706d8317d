/*
 * Links RegisterContract.View to three network models: RegisterModel for the owner check,
 * registration and house binding, AddAddressModel for the project and house lists, and
 * MultimediaModel for the image upload. Each load method sends an asynchronous request, parses the
 * raw ResponseBody with GsonUtil, and passes the result to the matching success method. On failure
 * it calls loadDataFailure, which hides progress. Every view call is guarded by isViewAttached,
 * because replies can arrive after the view has detached.
 */
package app.rmap.com.property.mvp.login;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.bean.FileBean;
import app.rmap.com.property.mvp.house.AddAddressModel;
import app.rmap.com.property.mvp.model.MultimediaModel;
import app.rmap.com.property.mvp.model.bean.RegisterHeadOwnerModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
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

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private RegisterModel model;
    private AddAddressModel mAddAddressModel;
    private MultimediaModel mMultimediaModel;

    /**
     * The RegisterModel is given this presenter so that its owner-check callback can call
     * loadHEADOwnerSuccess and loadDataFailure directly.
     */
    public RegisterPresenter() {
        model = new RegisterModel(this);
        mAddAddressModel = new AddAddressModel();
        mMultimediaModel = new MultimediaModel();
    }

    @Override
    public void loadDataSuccess(RegisterModelBean content) {
        if (isViewAttached()) {
            getView().showData(content);
        }
    }



    @Override
    public void loadProjectDataSuccess(ResponseArrayBean<RegisterProjectModelBean> content) {
        if (isViewAttached()) {
            // A reply that is not successful is dropped silently; loadData shows no progress, so
            // there is nothing to hide.
            if (content.isSuccess()) {
                getView().showProjectData(content.getContent());
            }

        }
    }

    @Override
    public void loadHouseDataSuccess(ResponseArrayBean<RegisterHouseModelBean> content) {
        if (isViewAttached()) {
            // loadHouseData has already hidden progress before calling this. Here progress is
            // shown again and hidden whether or not the reply is successful.
            getView().showProgress();
            if (content.isSuccess()) {
                getView().hideProgress();
                getView().showHouseData(content.getContent());
            } else {
                getView().hideProgress();
            }

        }
    }

    @Override
    public void loadHEADOwnerSuccess(RegisterHeadOwnerModelBean content) {
        if (isViewAttached()) {
            getView().hideProgress();

            // The code is compared as the string "200". An isHaveOwner of "1" selects the
            // owner-exists layout and any other value selects the no-owner layout; a code other
            // than 200 shows the server's message instead.
            if (content.getCode().equals(String.valueOf(200))) {
                if (content.getIsHaveOwner().equals("1")) {//有户主
                    getView().showOwnerExRegisterLayout();

                } else {//无户主
                    getView().showOwnerNullRegisterLayout();
                }
            } else {
                getView().showComFragmentDialog(content.getMessage());
            }

        }
    }

    @Override
    public void loadRegisterDataSuccess(ResponseBean content) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (content.isSuccess()) {
                getView().showUserData();
            } else {
                getView().showComFragmentDialog(content.getMessage());
            }

        }
    }

    @Override
    public void loadRegisterHouseDataSuccess(ResponseBean content) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (content.isSuccess()) {
                getView().showRegisterHouseData(content);
            } else {
                getView().showComFragmentDialog(content.getMessage());
            }

        }
    }

    @Override
    public void loadRemoveRegisterHouseDataSuccess(ResponseBean content) {
        if (isViewAttached()) {
            // Unlike the other handlers, this neither touches progress nor shows a dialog on
            // error; both outcomes go to the view.
            if (content.isSuccess()) {
                getView().showRemoveRegosterHouseData(content);
            } else {
                getView().showRemoveRegosterHouseErrData(content);
            }
        }

    }

    /**
     * Shared by every failure path; it only hides progress and shows no message.
     */
    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }


    /*加载项目单位门牌数据*/

    @Override
    public void loadData() {
        // The project list is requested only while a view is attached, and no progress indicator
        // is shown for it.
        if (isViewAttached()) {
            mAddAddressModel.loadProjectData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<RegisterProjectModelBean> content = null;
                    try {
                        // If reading the body fails, loadDataFailure runs and the method returns,
                        // so loadProjectDataSuccess is never called with null.
                        content = GsonUtil.fromJsonArray(response.body().string(), RegisterProjectModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadProjectDataSuccess(content);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            });
        }
    }

    @Override
    public void loadHouseData(String projectid) {
        if (isViewAttached()) {
            getView().showProgress();
            mAddAddressModel.loadHouseData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<RegisterHouseModelBean> content = null;
                    try {
                        content = GsonUtil.fromJsonArray(response.body().string(), RegisterHouseModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    // Progress is hidden as soon as the body has been parsed, before the success
                    // handler runs.
                    if (isViewAttached()) {
                        getView().hideProgress();
                    }
                    loadHouseDataSuccess(content);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, projectid);
        }

    }


    @Override
    public void loadHEADOwner(String projectappid, String buildno, String unitno) {
        if (isViewAttached()) {
            getView().showProgress();
            // The model handles this reply itself and calls back into loadHEADOwnerSuccess or
            // loadDataFailure.
            model.loadHEADOwner(projectappid, buildno, unitno);
        }
    }

    @Override
    public void loadRegisterData(String username, String password1, String password2, String telphone,
                                 String scannercode, String empname, String hostname) {
        if (isViewAttached()) {
            getView().showProgress();
            model.loadRegisterData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean content = null;
                    // A non-2xx reply has a null body() and is treated as a plain failure; unlike
                    // the owner check, its error body is not parsed.
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        content = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    loadRegisterDataSuccess(content);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, username, password1, password2, telphone,
                    scannercode, empname, hostname);
        }
    }


    @Override
    public void loadRegisterHouseData(String cityno, String projectid, String districtid, String onlyhouseid,
                                      String onlyhouseno, String housenick, String phone) {

        // This request has no attach check and shows no progress; the view is only touched later,
        // in the guarded success or failure handlers.
        model.loadRegisterHouseData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean content = null;
                if (response.body() == null) {
                    loadDataFailure();
                    return;
                }
                try {
                    content = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                loadRegisterHouseDataSuccess(content);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadDataFailure();
            }
        }, cityno, projectid, districtid, onlyhouseid, onlyhouseno, housenick, phone);
    }

    @Override
    public void loadRemoveRegisterHouse() {

        // Removes the house binding with no parameters; the result goes to
        // loadRemoveRegisterHouseDataSuccess.
        model.loadRemoveHouseRegisterData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBean content = null;
                try {
                    content = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                loadRemoveRegisterHouseDataSuccess(content);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadDataFailure();
            }
        });
    }


    @Override
    public void loadIconDataSuccess(ResponseObjectBean<FileBean> content) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (content.isSuccess()) {
                getView().updateIconDataSuccess(content.getContent());
            } else {
                getView().showComFragmentDialog("图片上传失败");
            }

        }
    }

    @Override
    public void updateIconData(String filepath) {

        if (isViewAttached()) {
            getView().showProgress();
            File file = new File(filepath);
            // The file is sent as a multipart part named "file" with type image/png, using the
            // file's own name as the filename.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            mMultimediaModel.uploadFile(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<FileBean> content = null;
                    try {
                        content = GsonUtil.fromJsonObject(response.body().string(), FileBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }

                    loadIconDataSuccess(content);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, part);
        }
    }


}
