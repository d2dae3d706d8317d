/*
 * Submits a decoration application through DecModel and routes the raw HTTP body back to the view.
 * loadApplyDecData shows progress, then the callback parses the body as JSON into a ResponseBean
 * and passes it to loadApplyDecDataSuccess. A null body, an IO error while reading, or a network
 * failure goes to loadDataFailure, which only hides progress.
 */
package app.rmap.com.property.mvp.decoration;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DecApplyPresenter extends BasePresenter<DecApplyContract.View> implements DecApplyContract.Presenter {

    /**
     * A single model is created with the presenter and reused for each submit.
     */
    private DecModel mDecModel;

    public DecApplyPresenter() {
        this.mDecModel = new DecModel();
    }


    @Override
    public void loadApplyDecDataSuccess(ResponseBean bean) {
        // The response may arrive after the view has detached; in that case the result is dropped
        // without touching the view.
        if (isViewAttached()) {
            getView().hideProgress();
            // On success the view is told first and the success dialog follows. Otherwise the
            // server message is shown and the screen stays open.
            if (bean.isSuccess()) {
                getView().showApplyDecData(bean);
                getView().showComFragmentDialog("申请成功");
            } else {
                getView().showComFragmentDialog(bean.getMessage());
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
    public void loadApplyDecData(String projectId, String houseId, String fitmentId, String title, String contents, String startTime, String endTime) {

        // With no view attached, nothing is sent and no progress is shown.
        if (isViewAttached()) {
            getView().showProgress();
            mDecModel.applyFitment(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    ResponseBean bean;
                    // A missing body or one that cannot be read is handled as a failure.
                    try {
                        if (response.body() == null) {
                            loadDataFailure();
                            return;
                        }
                        // The body stream is read once here, and its text is parsed into a
                        // ResponseBean.
                        bean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                        loadApplyDecDataSuccess(bean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                    t.printStackTrace();

                }
            }, projectId, houseId, fitmentId, title, contents, startTime, endTime);


        }


    }


}
