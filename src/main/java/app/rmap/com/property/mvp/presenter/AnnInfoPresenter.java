/*
 * Loads one announcement by id and shows either its content or the server's message in a dialog.
 * loadData shows progress and calls the model with a callback that parses the body as a
 * ResponseObjectBean. Both the success path and the failure path hide progress again if the view
 * is still attached.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.ann.AnnInfoContract;
import app.rmap.com.property.mvp.ann.AnnModel;
import app.rmap.com.property.mvp.model.bean.AnnInfoModelBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnInfoPresenter extends BasePresenter<AnnInfoContract.View> implements AnnInfoContract.Presenter{
    private AnnModel model = new AnnModel();

    public AnnInfoPresenter(){
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<AnnInfoModelBean> data) {
        if(isViewAttached()){
            // A reply that parsed but reports failure is shown as its message. The content is
            // passed on only when isSuccess is true.
            if(!data.isSuccess()){
                getView().showComFragmentDialog(data.getMessage());
            }else{
                getView().showData(data.getContent());
            }
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataFailure() {
        if(isViewAttached()){
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String annId) {
        if(isViewAttached()){
            getView().showProgress();
            model.loadAnnInfoDetail(new Callback<ResponseBody>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<AnnInfoModelBean> bean= null;
                    try {
                        bean = GsonUtil.fromJsonObject(response.body().string(), AnnInfoModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable body counts as a failure, so the progress indicator shown
                        // in loadData is removed.
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, annId);
        }
    }
}
