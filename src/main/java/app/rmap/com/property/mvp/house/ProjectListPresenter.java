/*
 * Loads the project list through AddAddressModel and forwards it to the attached view. loadData
 * starts the request only while a view is attached. The Retrofit callback reads the raw body,
 * parses it with GsonUtil into a ResponseArrayBean, and passes the result to loadDataSuccess.
 * loadDataSuccess shows the content only if the view is still attached and the response reports
 * success.
 */
package app.rmap.com.property.mvp.house;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectListPresenter extends BasePresenter<ProjectListContract.View> implements ProjectListContract.Presenter {
    private AddAddressModel model;
    public ProjectListPresenter() {
        this.model = new AddAddressModel();
    }

    @Override
    public void loadDataSuccess(ResponseArrayBean<RegisterProjectModelBean> baseResponse) {
        // The view can detach while the request is in flight, so attachment is checked again when
        // the result arrives.
        if (isViewAttached()) {
            if (baseResponse != null && baseResponse.isSuccess()) {
                getView().showData(baseResponse.getContent());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        isViewAttached();
    }

    @Override
    public void loadData() {
        if (isViewAttached()) {
            model.loadProjectData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> cc, Response<ResponseBody> response) {
                    // The result stays null when the body is null or reading it throws
                    // IOException; loadDataSuccess then skips the view because of its null check.
                    ResponseArrayBean<RegisterProjectModelBean> call = null;
                    try {
                        if (response.body() != null) {
                            // string() reads the whole body into memory and can be consumed only
                            // once, which is why it is called a single time here.
                            call =GsonUtil.fromJsonArray(response.body().string(),RegisterProjectModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    loadDataSuccess(call);
                }

                @Override
                public void onFailure(Call<ResponseBody> cc, Throwable t) {
                    loadDataFailure();
                }
            });

        }
    }
}
