/*
 * Loads one complaint's details by id and shows a progress indicator for the length of the
 * request. The body is parsed as a JSON object bean. Its success flag picks showData, or
 * showErrData plus a dialog with the server message. Parse errors and transport failures also hide
 * the progress.
 */
package app.rmap.com.property.mvp.complain;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.ComplainMineModelBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainMinePresenter extends BasePresenter<ComplainMineContract.View> implements ComplainMineContract.Presenter {


    private ComplainMineModel model = new ComplainMineModel(this);
    @Override
    public void loadDataSuccess(ResponseObjectBean<ComplainMineModelBean> data) {
        if (isViewAttached()) {
            if (data.isSuccess()){
                getView().showData(data.getContent());
            }else {
                getView().showErrData(data.getContent());
                getView().showComFragmentDialog(data.getMessage());
            }
            // Runs after either branch, so a handled response always ends the indicator.
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String id) {
        // With no view attached, nothing is requested and no progress is shown.
        if (isViewAttached()) {
            getView().showProgress();
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<ComplainMineModelBean> bean = null;
                    try {
                        bean = GsonUtil.fromJsonObject(response.body().string(), ComplainMineModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A body that cannot be read ends like a transport failure: the progress
                        // is hidden and nothing is shown.
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id);
        }
    }
}
