/*
 * Fetches help entries through OtherModel using a Retrofit callback built here. A non-null body is
 * parsed by GsonUtil into a ResponseArrayBean of UserHelpModelBean and passed to loadDataSuccess.
 * A null body, a read error or a transport failure go to loadDataFailure, which changes nothing in
 * the view.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.UserHelpContract;
import app.rmap.com.property.mvp.model.bean.UserHelpModelBean;
import app.rmap.com.property.mvp.other.OtherModel;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserHelpPresenter extends BasePresenter<UserHelpContract.View> implements UserHelpContract.Presenter {
    private OtherModel model;

    private int start;

    public UserHelpPresenter() {
        model = new OtherModel();
    }

    @Override
    public void loadDataSuccess(ResponseArrayBean<UserHelpModelBean> responseArrayBean) {
        if (isViewAttached()) {
            // A response whose isSuccess is false is ignored: the view is neither given data nor
            // told of an error.
            if (responseArrayBean.isSuccess()) {
                getView().showData(responseArrayBean.getContent());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        // loadData shows no progress indicator, so a failure has nothing to hide here.
        if (isViewAttached()) {

        }
    }

    @Override
    public void loadData() {
        if (isViewAttached()) {
            // The callback comes first, followed by the fixed argument "1", which is passed
            // through to OtherModel.loadData as is.
            model.loadData(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean baseBean = null;
                    try {
                        // The body is read once into a local so that it can be both null-checked
                        // and consumed.
                        ResponseBody body = response.body();
                        if (body == null) {
                            loadDataFailure();
                            return;
                        }
                        // The parsed array wrapper is built from the whole body text; an
                        // IOException from string() falls into the catch below.
                        baseBean = GsonUtil.fromJsonArray(body.string(), UserHelpModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(baseBean);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();

                }
            }, "1");
        }
    }
}
