/*
 * Sits between the add-address view and AddAddressModel: each load method checks that a view is
 * attached, starts a request, and its callback parses the raw body with GsonUtil before calling
 * the matching success method. Any non-2xx status, missing body, read error or network failure
 * goes to loadDataFailure, which only hides progress. The success methods check attachment again,
 * since a response can arrive after the view is gone. They drop results whose success flag is
 * false, except the address post, which shows the server message instead.
 */
package app.rmap.com.property.mvp.house;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.AddAddressModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressPresenter extends BasePresenter<AddAddressContract.View> implements AddAddressContract.Presenter{

    /**
     * One model per presenter, created in the constructor, so the load methods always find it set.
     */
    private  AddAddressModel model;
    public AddAddressPresenter(){
        model=new AddAddressModel();
    }

    @Override
    public void loadDataSuccess(AddAddressModelBean content) {
        if (!isViewAttached()) return;
    }

    @Override
    public void loadProjectDataSuccess(ResponseArrayBean<RegisterProjectModelBean> content) {
        // A response marked unsuccessful is ignored without telling the view, so the dialogs keep
        // their old or empty lists.
        if (!isViewAttached()||!content.isSuccess()) return;
            getView().showProjectData(content.getContent());
    }

    @Override
    public void loadHouseDataSuccess(ResponseArrayBean<RegisterHouseModelBean> content) {
        if (!isViewAttached()||!content.isSuccess()) return;
        getView().showHouseData(content.getContent());
    }

    @Override
    public void loadAddAddressDataSuccess(ResponseObjectBean<AddAddressModelBean> content) {
        if (!isViewAttached()) return;
        // Progress is hidden before either outcome, matching the showProgress call in
        // loadAddAddressData.
        getView().hideProgress();
            if (content.isSuccess()){
                getView().showAddressData(content.getContent());
            }else {
                getView().showComFragmentDialog(content.getMessage());
            }
    }

    @Override
    public void loadDataFailure() {
        // Shared by all three requests; of them, only the address post shows progress beforehand.
        if (!isViewAttached()) return;
        getView().hideProgress();
    }

    @Override
    public void loadData() {
        // Returning here means no request is sent at all while no view is attached.
        if (!isViewAttached()) return;

        model.loadProjectData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean<RegisterProjectModelBean> arrayBean = null;
                try {
                    // The body is read as a string and parsed. On IOException the stack trace is
                    // printed and the failure handler is called.
                    if (!response.isSuccessful() || response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    arrayBean= GsonUtil.fromJsonArray(response.body().string(),RegisterProjectModelBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    loadDataFailure();
                    return;
                }
                // Reached only when parsing finished without an IOException.
                loadProjectDataSuccess(arrayBean);
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadDataFailure();
            }
        });
    }

    @Override
    public void loadHouseData(String id) {
        if (!isViewAttached()) return;
        model.loadHouseData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean<RegisterHouseModelBean> arrayBean = null;
                try {
                    // Same parsing as the project load; the failure handler is called after an IOException.
                    if (!response.isSuccessful() || response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    arrayBean= GsonUtil.fromJsonArray(response.body().string(),RegisterHouseModelBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    loadDataFailure();
                    return;
                }

                loadHouseDataSuccess(arrayBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadDataFailure();
            }
        },id);
    }

    @Override
    public void loadAddAddressData(String name, String project, String number) {
        if (!isViewAttached()) return;
        // Shown here and hidden in loadAddAddressDataSuccess or loadDataFailure, whichever the
        // callback reaches.
        getView().showProgress();
        model.loadPostAddress(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseObjectBean<AddAddressModelBean> arrayBean= null;
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    // Unlike the two list loads, this response is parsed as a single object.
                    arrayBean= GsonUtil.fromJsonObject(response.body().string(),AddAddressModelBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    loadDataFailure();
                    return;
                }
                loadAddAddressDataSuccess(arrayBean);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadDataFailure();
            }
        },name,project,number);
    }
}
