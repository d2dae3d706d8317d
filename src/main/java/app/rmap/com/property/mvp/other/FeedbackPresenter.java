/*
 * Submits feedback through OtherModel and turns the asynchronous HTTP reply into view calls.
 * loadData shows progress and enqueues the request. Its callback parses the body into a
 * ResponseBean and routes it to loadDataSuccess, or to loadDataFailure when there is no body, the
 * body can't be read, or parsing yields null. Both outcomes hide progress, and every view call is
 * guarded by isViewAttached, so a reply that arrives after the view detaches is dropped.
 */
package app.rmap.com.property.mvp.other;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    private OtherModel model;
    public FeedbackPresenter() {
        this.model = new OtherModel();
    }

    @Override
    public void loadDataSuccess(ResponseBean bean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // The server message is shown in both cases; only success also calls showData, which
            // closes the feedback screen after a delay.
            if (bean.isSuccess()) {
                getView().showComFragmentDialog(bean.getMessage());
                getView().showData();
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
    public void loadData(String content, String contact) {
        // No request is sent, and no progress is shown, when no view is attached.
        if (isViewAttached()) {
            getView().showProgress();
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBean bean = null;
                    // Retrofit leaves body null for non-2xx responses, so those end as failure
                    // with no message shown.
                    if (response.body() == null) {
                        loadDataFailure();
                        return;
                    }
                    try {
                        // string() reads the whole body; an IOException leaves bean null, so that
                        // case also reaches loadDataFailure.
                        bean = GsonUtil.fromJson(response.body().string(), ResponseBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, content, contact);
        }
    }
}
