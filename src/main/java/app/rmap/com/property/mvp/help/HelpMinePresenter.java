/*
 * Loads one help request by id for the detail screen and shows either its content or the server's
 * error content. loadData shows a progress indicator, asks HelpModel for the record and parses the
 * JSON into a ResponseObjectBean. Every path that ends the request calls hideProgress when a view
 * is attached, including a missing body or a read error.
 */
package app.rmap.com.property.mvp.help;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.model.bean.HelpMineModelBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpMinePresenter extends BasePresenter<HelpMineContract.View> implements HelpMineContract.Presenter {

    private HelpModel model;

    public HelpMinePresenter() {
        model = new HelpModel();
    }

    @Override
    public void loadDataSuccess(ResponseObjectBean<HelpMineModelBean> responseObjectBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // The bean's success flag picks the branch. A successful result goes to showData;
            // otherwise the content goes to showErrData and the message to a dialog.
            if (responseObjectBean.isSuccess())
                getView().showData(responseObjectBean.getContent());
            else {
                getView().showErrData(responseObjectBean.getContent());//此处如果失败由于根据错误结构返回数据，错误结果直接显示text在此处弹出错误框
                getView().showComFragmentDialog(responseObjectBean.getMessage());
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
        // No request is sent when no view is attached.
        if (isViewAttached()) {
            getView().showProgress();
            model.getApplyHelpMine(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean responseObjectBean = null;
                    try {
                        // A null body skips parsing, leaves the bean null and ends in
                        // loadDataFailure below.
                        responseObjectBean = response.body() == null ? null : GsonUtil.fromJsonObject(response.body().string(), HelpMineModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseObjectBean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(responseObjectBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id);
        }
    }
}
