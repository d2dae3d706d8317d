/*
 * Sends a report through ForumModel and turns the reply into view calls. loadData shows progress
 * and passes a callback to postReport. The callback parses the body with GsonUtil and routes it to
 * loadDataSuccess or loadDataFailure. Each method checks isViewAttached first because the reply
 * can arrive after the screen has gone, and on an attached view every path hides the progress that
 * loadData started.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.forum.data.ForumModel;
import app.rmap.com.property.mvp.forum.data.ForumReportBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForumReportApplyPresenter extends BasePresenter<ForumReportApplyContract.View> implements ForumReportApplyContract.Presenter {
    private ForumModel mForumModel = new ForumModel();

    @Override
    public void loadDataSuccess(ResponseObjectBean<ForumReportBean> data) {
        if (isViewAttached()) {
            getView().hideProgress();
            // A parsed reply can still report failure; its own message is then shown and the
            // screen stays open.
            if (data.isSuccess()) {
                getView().showComFragmentDialog("提交成功");
                // The dialog is shown before showData, which closes the activity two seconds
                // later.
                getView().showData(data.getContent());
            } else {
                getView().showComFragmentDialog(data.getMessage());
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
    public void loadData(String id,String content,String tagId,String object) {
        if (isViewAttached()) {
            getView().showProgress();

            mForumModel.postReport(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<ForumReportBean> forumreportBeans = null;
                    ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            // body.string() reads the whole stream. An IOException leaves
                            // forumreportBeans null, which sends the call down the failure path
                            // below.
                            forumreportBeans = GsonUtil.fromJsonObject(body.string(), ForumReportBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // no usable body: only hide the progress
                    if (forumreportBeans == null) {
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(forumreportBeans);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network and conversion errors only hide the progress, and no message is
                    // shown.
                    loadDataFailure();
                }
            },id,content,tagId,object);
        }
    }
}
