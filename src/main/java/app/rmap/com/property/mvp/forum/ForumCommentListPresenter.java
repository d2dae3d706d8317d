/*
 * Loads the user's own forum comments page by page and deletes single comments, passing results to
 * the attached view. loadData keeps the page offset in start: show and refresh reset it to 0,
 * load-more moves it forward by 20, and the offset and a page size of 20 go to the model. The
 * callbacks parse the body with GsonUtil and then call loadDataSuccess or loadDataFailure. Those
 * two choose which view calls to make from the request type. Deleting goes through
 * loadDelCommentData, which shows progress first; loadDelCommentDataSuccess then shows either a
 * confirmation or the server's message. Every view call checks isViewAttached, so a response that
 * arrives after the view has gone is dropped.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.forum.data.ForumCommentBean;
import app.rmap.com.property.mvp.forum.data.ForumDelCommentBean;
import app.rmap.com.property.mvp.forum.data.ForumModel;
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

public class ForumCommentListPresenter extends BasePresenter<ForumCommentListContract.View> implements ForumCommentListContract.Presenter {

    private ForumModel mForumModel;
    /**
     * Offset of the first row of the last page asked for. It moves in steps of 20, goes back to 0
     * on show or refresh, and is restored when a load-more fails.
     */
    private int start;

    public ForumCommentListPresenter() {
        mForumModel = new ForumModel();
    }

    @Override
    public void loadDataSuccess(int requestType, List<ForumCommentBean> data) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(data);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(data);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(data);
                getView().finishLoadMore();
            }
            getView().hideProgress();
        }
    }

    /**
     * 删除我的评论成功
     */
    @Override
    public void loadDelCommentDataSuccess(ResponseObjectBean<ForumDelCommentBean> delCommentBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // On success the returned content goes to the view so it can drop the deleted comment.
            // On failure only the server's message is shown.
            if (delCommentBean.isSuccess()) {
                getView().showComFragmentDialog("删除成功");
                getView().showDelCommentData(delCommentBean.getContent());
            } else {
                getView().showComFragmentDialog(delCommentBean.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().finishRefreshing();
            getView().finishLoadMore();
        }
    }

    @Override
    public void loadData(final int requestType) {
        // Kept so that a failed load-more can undo the step below, and the next attempt asks for
        // the same page again instead of skipping one.
        final int previousStart = start;
        // If the view is detached, start stays as it is and the request below is still sent with
        // that offset.
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {

                //如果当前已显示的数据小于分页大小，隐藏下拉加载
                int dataSize = getView().getDataSize();

                // Example: start is 0 and the view holds 20 rows, so 20 < 20 is false and start
                // becomes 20 (rows 20 to 39). If page two brings 12 rows, the view holds 32 and 32
                // < 40 is true, so no more requests are sent.
                if (dataSize < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }

                start += 20;
            }
        }

        // start is read here, after the adjustment above, and both numbers are sent as strings.
        mForumModel.loadMyCommentData(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseArrayBean<ForumCommentBean> data = null;
                try {
                    if (response.body() != null) {
                        data = GsonUtil.fromJsonArray(response.body().string(), ForumCommentBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A missing body or an IOException while reading it leaves data null. That case is
                // handled like a network failure.
                if (data == null) {
                    onFailure(call, null);
                    return;
                }
                loadDataSuccess(requestType, data.getContent());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only load-more moves start forward, so only load-more needs the rollback. Show
                // and refresh have already set it to 0.
                if (requestType == HttpClient.LOAD_MORE_DATA) {
                    start = previousStart;
                }
                loadDataFailure();
            }
        }, String.valueOf(start), String.valueOf(20));
    }

    /**
     * 删除我的评论
     */
    @Override
    public void loadDelCommentData(String id) {
        // Nothing is sent while the view is detached. Failures reuse loadDataFailure, which also
        // stops the list's refresh and load-more indicators.
        if (isViewAttached()) {
            getView().showProgress();
            mForumModel.deleteComment(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<ForumDelCommentBean> delCommentBean = null;
                    try {
                        if (response.body() != null) {
                            delCommentBean = GsonUtil.fromJsonObject(response.body().string(), ForumDelCommentBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A missing body or an error while reading it counts as a failure, the same as
                    // a network error.
                    if (delCommentBean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadDelCommentDataSuccess(delCommentBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id);
        }
    }
}
