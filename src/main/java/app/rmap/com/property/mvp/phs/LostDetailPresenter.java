/*
 * Fetches one lost-and-found entry through LostDetailModel and routes the parsed reply to the
 * view. The callback parses the body as a ResponseObjectBean of LostDetailModelBean. A missing
 * body, a read error or a null parse result goes to loadDataFailure; any other result goes to
 * loadDataSuccess. View calls happen only while a view is attached.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.LostDetailModelBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LostDetailPresenter extends BasePresenter<LostDetailContract.View> implements LostDetailContract.Presenter {

    private LostDetailModel model;

    public LostDetailPresenter() {
        this.model = new LostDetailModel(this);
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<LostDetailModelBean> bean) {
        if (isViewAttached()) {
            // A successful reply shows the entry; otherwise the view gets the reply's content
            // through showErrData and its message in a dialog.
            if (bean.isSuccess()) {

                getView().showData(bean.getContent());
            } else {
                getView().showErrData(bean.getContent());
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
    public void loadData(String id) {
        if (isViewAttached()) {
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<LostDetailModelBean> bean = null;
                    try {
                        // The null check sits inside the try, so a missing body just leaves bean
                        // null and takes the failure path.
                        if (response.body() != null) {
                            bean = GsonUtil.fromJsonObject(response.body().string(), LostDetailModelBean.class);
                        }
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
            }, id);
        }
    }
}
