/*
 * Connects a UserInfoDetailContract.View to UserInfoModel for three requests: loading the option
 * lists, loading one user's info and updating that info. Each request method first checks that the
 * view is attached, then enqueues through the model. The callback reads the response body as a
 * string, parses it with GsonUtil and passes the result to the matching Success method. A null
 * body, a read IOException or a network failure all go to loadDataFailure. The Success methods
 * check attachment again before touching the view, because the response can arrive after the view
 * has gone.
 */
package app.rmap.com.property.mvp.user;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.AllListModelBean;
import app.rmap.com.property.mvp.model.bean.UpdateUserInfoModelBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoDetailPresenter extends BasePresenter<UserInfoDetailContract.View> implements UserInfoDetailContract.Presenter {


    /**
     * One model instance serves all three requests; it keeps no state between calls.
     */
    private UserInfoModel model;

    public UserInfoDetailPresenter() {
        model = new UserInfoModel();
    }

    @Override
    public void loadAllListDataSuccess(ResponseObjectBean<AllListModelBean> bean) {
        if (isViewAttached()) {
            // A response that is not successful is dropped with nothing shown, and no progress
            // needs hiding here because loadAllListData never shows it.
            if (bean.isSuccess()) {
                getView().showAllListData(bean.getContent());
            }
        }
    }

    @Override
    public void updateUserInfoDataSuccess(ResponseBean bean) {
        if (isViewAttached()) {
            // Progress is hidden before the outcome is checked, so it goes away whether the update
            // worked or not.
            getView().hideProgress();
            // The server message is shown in both branches; only success also calls
            // showUserInfoData so the view can refresh.
            if (bean.isSuccess()) {
                getView().showUserInfoData();
                getView().showComFragmentDialog(bean.getMessage());
            } else {
                getView().showComFragmentDialog(bean.getMessage());
            }
        }
    }

    @Override
    public void loadUserInfoDataSuccess(ResponseObjectBean<UpdateUserInfoModelBean> bean) {
        if (isViewAttached()) {
            // As with the list load, a failed result is dropped without telling the view.
            if (bean.isSuccess()) {
                getView().showLoadUserInfoData(bean.getContent());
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
    public void loadAllListData() {
        if (isViewAttached()) {
            model.loadAllListData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<AllListModelBean> responseObjectBean = null;
                    // Retrofit gives a null body for non-2xx responses, so HTTP errors end up here
                    // as well.
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        // string() reads the whole body in one go and can throw IOException if the
                        // stream breaks.
                        responseObjectBean = GsonUtil.fromJsonObject(response.body().string(), AllListModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }

                    loadAllListDataSuccess(responseObjectBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            });
        }
    }

    @Override
    public void updateUserInfoData(String LTD, String LGTD, String Addr, String name, String id, String type, String carType, String petType, Integer requestType, String pathUrl) {
        if (isViewAttached()) {
            // Only the update request shows progress; both of its exits, updateUserInfoDataSuccess
            // and loadDataFailure, hide it again.
            getView().showProgress();
            model.updateUserInfoData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean responseBean = null;
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        responseBean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }

                    updateUserInfoDataSuccess(responseBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, LTD, LGTD, Addr, name, id, type, carType, petType, requestType, pathUrl);
        }
    }

    @Override
    public void loadUserInfoData(String EmpId) {
        if (isViewAttached()) {
            model.loadUserInfoData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<UpdateUserInfoModelBean> responseObjectBean = null;
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        responseObjectBean = GsonUtil.fromJsonObject(response.body().string(), UpdateUserInfoModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }

                    loadUserInfoDataSuccess(responseObjectBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, EmpId);
        }
    }
}
