package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.MainFourFragmentContract;
import app.rmap.com.property.mvp.main.MainModel;
import app.rmap.com.property.mvp.model.bean.MainFourFragmentModelBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter that loads this screen's unread-message data.
 */
public class MainFourFragmentPresenter extends BasePresenter<MainFourFragmentContract.View> implements MainFourFragmentContract.Presenter {
    private MainModel model = new MainModel();

    public MainFourFragmentPresenter() {
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<MainFourFragmentModelBean> data) {
        if (isViewAttached()) {
            // Content is shown only on success; progress is hidden either way.
            if (data.isSuccess()) {
                getView().showData(data.getContent());
            }
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataFailure() {
        // A failed request leaves the view unchanged.
        if (isViewAttached()) {
        }
    }

    @Override
    public void loadData() {
        // No progress is shown here, though loadDataSuccess hides it.
        if (isViewAttached()) {
            model.loadUnReadMessagesData(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<MainFourFragmentModelBean> bean = null;
                    try {
                        bean = GsonUtil.fromJsonObject(response.body().string(), MainFourFragmentModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    loadDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            });
        }
    }
}
