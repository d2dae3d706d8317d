/*
 * Runs the household screen's two requests and turns their raw bodies into view updates.
 * loadTypeData asks ClassifyModel for the types of the session's project, and loadData posts the
 * form through HouseholdModel while a progress indicator shows. Each response body is parsed with
 * GsonUtil; a missing body, a read error or a transport failure ends in loadDataFailure, which
 * only hides the progress indicator. Every view call is guarded by isViewAttached, since callbacks
 * arrive after the request and the screen may be gone.
 */
package app.rmap.com.property.mvp.household;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.classify.ClassifyModel;
import app.rmap.com.property.mvp.model.bean.HouseholdTypeModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseholdPresenter extends BasePresenter<HouseholdContract.View> implements HouseholdContract.Presenter {
    private HouseholdModel model;
    private ClassifyModel mClassifyModel;

    public HouseholdPresenter() {
        model = new HouseholdModel();
        mClassifyModel = new ClassifyModel();
    }

    @Override
    public void loadDataSuccess(ResponseBean response) {
        if (isViewAttached()) {
            getView().hideProgress();
            // A success shows the server message and then calls showData, which closes the screen;
            // a failure calls showErrData, shows the message and leaves the form for another try.
            if (response.isSuccess()) {
                getView().showComFragmentDialog(response.getMessage());
                getView().showData();
            } else {
                getView().showErrData();
                getView().showComFragmentDialog(response.getMessage());
            }
        }
    }

    @Override
    public void loadTypeDataSuccess(ResponseArrayBean<HouseholdTypeModelBean> response) {
        if (isViewAttached()) {
            getView().hideProgress();
            // An unsuccessful reply updates nothing, so the activity's type list stays null.
            if (response.isSuccess()) {
                getView().showTypeData(response.getContent());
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
    public void loadData(String begintime, String endtime, String contact, String phone, String address, String projectId, String content, String typeId) {
        if (isViewAttached()) {
            getView().showProgress();
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean datas = null;
                    try {
                        if (response.body() != null) {
                            // The body can be read only once, so it is turned into a string a
                            // single time here.
                            datas = (ResponseBean) GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A null datas covers both an empty body and an IOException while reading it.
                    if (datas != null) {
                        loadDataSuccess(datas);
                    } else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, begintime, endtime, contact, phone, address, projectId, content, typeId);
        }
    }

    @Override
    public void loadTypeData() {
        if (isViewAttached()) {
            // No progress is shown for this request, although the success and failure paths still
            // call hideProgress.
            mClassifyModel.loadTypeData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<HouseholdTypeModelBean> datas = null;
                    try {
                        if (response.body() != null) {
                            datas = GsonUtil.fromJsonArray(response.body().string(), HouseholdTypeModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (datas != null) {
                        loadTypeDataSuccess(datas);
                    } else {
                        loadDataFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, SessionHelper.getInstance().getProjectId(), "3", "1");
        }
    }
}
