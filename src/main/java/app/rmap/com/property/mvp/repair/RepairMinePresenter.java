/*
 * Loads one repair record by id and submits its audit text, parsing each response body and handing
 * the result to the detail view. Both requests go out only while a view is attached. The audit
 * request shows a progress indicator, which the audit result or a network failure hides. A
 * response the server marks unsuccessful still reaches the view through the error callbacks, plus
 * a dialog with the server message.
 */
package app.rmap.com.property.mvp.repair;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.RepairMineModelBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 该页面的Presenter层
 *
 */
public class RepairMinePresenter extends BasePresenter<RepairMineContract.View> implements RepairMineContract.Presenter {

    private RepairModel model;

    public RepairMinePresenter() {
        model = new RepairModel();
    }


    @Override
    public void loadDataSuccess(ResponseObjectBean<RepairMineModelBean> bean) {
        if (isViewAttached()) {
            // isSuccess chooses between showData and showErrData; either way the view gets the
            // record content.
            if(bean.isSuccess()){
                getView().showData(bean.getContent());
            }else{
                getView().showErrData(bean.getContent());
                getView().showComFragmentDialog(bean.getMessage());
            }

        }
    }


    @Override
    public void loadAuditDataSuccess(ResponseBean bean) {
        if (isViewAttached()) {
            // Hides the progress shown by loadAuditData before reporting; both outcomes show the
            // server message in a dialog.
            getView().hideProgress();
            if(bean.isSuccess()){
                getView().showAuditData();
                getView().showComFragmentDialog(bean.getMessage());
            }else{
                getView().showAuditErrData();
                getView().showComFragmentDialog(bean.getMessage());
            }

        }
    }


    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            // Shared by both requests for network failures; it only hides progress, and the
            // loadData path shows none.
            getView().hideProgress();
        }
    }

    @Override
    public void loadData(String id) {
        if(isViewAttached()) {
            model.getRepairMine(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBody body = response.body();

                    ResponseObjectBean bean = null;
                    try {
                        // An IOException while reading the body is printed and leaves bean null,
                        // which is then passed on as it is.
                        bean = GsonUtil.fromJsonObject(body.string(), RepairMineModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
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

    @Override
    public void loadAuditData(String id, String content) {
        if(isViewAttached()){
            // Progress is shown before the call is enqueued and is hidden in loadAuditDataSuccess
            // or loadDataFailure.
            getView().showProgress();
            model.loadAuditData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBody body = response.body();

                    ResponseBean bean = null;
                    try {
                        bean = GsonUtil.fromJson(body.string(), ResponseBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    loadAuditDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id, content);
        }
    }
}
