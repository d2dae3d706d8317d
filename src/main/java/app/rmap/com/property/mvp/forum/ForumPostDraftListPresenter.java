/*
 * Loads the signed-in user's own forum posts page by page and submits new posts, for a view that
 * implements ForumPostDraftListContract.View. loadMyForumPostData keeps a shared start offset with
 * a page size of 20, parses the raw body with GsonUtil and passes the list to loadDataSuccess,
 * which picks showData, refreshData or loadMoreData by request type. loadApplyDraftPostData sends
 * a post through ForumModel.addForumPost and reports the reply through loadApplyDraftDataSuccess.
 * A transport failure or an unreadable body on either path ends in loadDataFailure.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.forum.data.ForumModel;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.mvp.forum.data.MeApplyModelBean;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForumPostDraftListPresenter extends BasePresenter<ForumPostDraftListContract.View> implements ForumPostDraftListContract.Presenter {


    /**
     * One model instance is reused for every request this presenter sends.
     */
    private ForumModel mForumModel=new ForumModel();

    /**
     * Offset of the first post in the page requested most recently. It goes up by 20 before a
     * load-more request and back down by 20 when that request fails, so the next attempt asks for
     * the same page again.
     */
    private int start;

    /**
     * Any type other than SHOW_DATA or REFRESH_DATA is treated as a load-more page, so only that
     * branch ends the load-more animation rather than the refresh one. Nothing is delivered if the
     * view detached while the request was in flight.
     */
    @Override
    public void loadDataSuccess(int type, List<ForumPostListModelBean> data) {
        if (isViewAttached()) {
            if (type == HttpClient.SHOW_DATA) {
                getView().showData(data);
                getView().finishRefreshing();
            } else if (type == HttpClient.REFRESH_DATA) {
                getView().refreshData(data);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(data);
                getView().finishLoadMore();
            }
        }
    }
    /**
     * A reply can parse and still report failure. Only a successful reply passes its content to
     * the view; otherwise the server's message goes into the dialog. The progress indicator is
     * hidden in both cases.
     */
    @Override
    public void loadApplyDraftDataSuccess(ResponseObjectBean<MeApplyModelBean> data) {
        if (isViewAttached()) {
            getView().hideProgress();
            if(data.isSuccess()){
                getView().showComFragmentDialog("保存成功");
                getView().loadApplyDraftData(data.getContent());
            }else{
                getView().showComFragmentDialog(data.getMessage());
            }
        }
    }

    /**
     * This failure path is shared by both requests, so it stops the progress indicator and both
     * list animations, because the caller may be any kind of request.
     */
    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().finishRefreshing();
            getView().finishLoadMore();
        }
    }

    /**
     * Show and refresh both restart at offset 0. Nothing is sent when no view is attached.
     */
    @Override
    public void loadMyForumPostData(final int requestType) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            }  else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // Another page can exist only if the last one came back full. With start 0 and 20
                // items shown, 20 < 20 is false, so start becomes 20 and offset 20 is requested.
                // With 15 items shown, the view is told there is no more data and no request is
                // sent.
                if (getView().getDataSize() < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }
                start += 20;
            }
            // The offset is read when the arguments are evaluated, which is after the adjustment
            // above.
            mForumModel.myForumPost(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<ForumPostListModelBean> body = null;
                    try {
                        // A missing body, or an IOException while reading it, leaves body null,
                        // and that is handled as a failure.
                        if (response.body() != null) {
                            body = GsonUtil.fromJsonArray(response.body().string(), ForumPostListModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Undoes the load-more advance so that the offset keeps matching the items
                    // actually loaded.
                    if (body == null) {
                        if (requestType == HttpClient.LOAD_MORE_DATA) {
                            start -= 20;
                        }
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(requestType, body.getContent());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Same rollback as for an unreadable body: a transport failure must not skip a
                    // page on the next load more.
                    if (requestType == HttpClient.LOAD_MORE_DATA) {
                        start -= 20;
                    }
                    loadDataFailure();
                }
            }, SessionHelper.getInstance().getUserId(),"2", String.valueOf(start), String.valueOf(20));
        }
    }

    /**
     * Shows progress, then hands the post fields unchanged to ForumModel.addForumPost. The
     * progress is hidden later by loadApplyDraftDataSuccess or by loadDataFailure.
     */
    @Override
    public void loadApplyDraftPostData(String theme_id,String content,String images, String user_id,String latitude,String longitude) {
        if (isViewAttached()) {
            getView().showProgress();
            mForumModel.addForumPost(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<MeApplyModelBean> body = null;
                    try {
                        if (response.body() != null) {
                            body = GsonUtil.fromJsonObject(response.body().string(), MeApplyModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // An empty or unreadable reply goes to the shared failure path, which hides
                    // progress without showing any dialog.
                    if (body == null) {
                        loadDataFailure();
                        return;
                    }
                    loadApplyDraftDataSuccess(body);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, theme_id, content,images,user_id,latitude,longitude);
        }
    }


}
