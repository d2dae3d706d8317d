/*
 * Drives the post-detail screen: it fetches one post, pages through its comments twenty at a time,
 * and submits new comments, passing the parsed results to the attached view. Each load method
 * sends a request through ForumModel with an anonymous Retrofit callback. The callback reads the
 * raw body, parses it with GsonUtil, then calls the matching success method, or loadDataFailure
 * when the call fails or nothing could be parsed. The comment offset in start is the only state
 * shared between calls. Load-more requests rely on the view reporting how many comments it already
 * holds.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.forum.data.ForumCommentBean;
import app.rmap.com.property.mvp.forum.data.ForumModel;
import app.rmap.com.property.mvp.forum.data.ForumPostModelBean;
import app.rmap.com.property.mvp.forum.data.MeCommentModelBean;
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

public class ForumPostDetailPresenter extends BasePresenter<ForumPostDetailContract.View>
        implements ForumPostDetailContract.Presenter {

    /**
     * Offset of the comment page last requested; it moves in steps of 20, is reset to 0 for a
     * first show or a refresh, and is stepped back by 20 when a load-more request fails so that a
     * retry asks for the same page.
     */
    private int start;

    private ForumModel mForumModel = new ForumModel();
    /**
     * Routes a page of comments by request type: SHOW_DATA and REFRESH_DATA end the refresh
     * animation, while any other type is treated as load-more, which appends and ends the
     * load-more animation. The view is checked first because the response can arrive after the
     * screen has gone.
     */
    @Override
    public void loadCommentDataSuccess(int requestType, List<MeCommentModelBean> meCommentModelBeans) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showCommentData(meCommentModelBeans);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshCommentData(meCommentModelBeans);
                getView().finishRefreshing();
            } else {
                getView().loadMoreCommentData(meCommentModelBeans);
                getView().finishLoadMore();
            }
            getView().hideProgress();
        }
    }
    /**
     * Hides progress before showing anything; on a successful save the new comment is handed to
     * the view after the fixed confirmation dialog, otherwise only the server's message is shown.
     */
    @Override
    public void loadAddCommentDataSuccess(ResponseObjectBean<ForumCommentBean> responseObjectBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            if (responseObjectBean.isSuccess()) {
                getView().showComFragmentDialog("保存成功");
                getView().showAddCommentData(responseObjectBean.getContent());
            } else {
                getView().showComFragmentDialog(responseObjectBean.getMessage());
            }
        }
    }
    /**
     * No progress indicator is hidden here because loadPostData never shows one.
     */
    @Override
    public void loadPostDataSuccess(ResponseObjectBean<ForumPostModelBean> responseObjectBean) {
        if (isViewAttached()) {
            if (responseObjectBean.isSuccess()) {
                getView().showPostData(responseObjectBean.getContent());
            }else {
                getView().showComFragmentDialog(responseObjectBean.getMessage());
            }
        }
    }

    /**
     * Shared failure path for every request here. It hides the progress indicator and finishes
     * any refresh or load-more in progress.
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
     * A request type other than the three constants leaves start as it is and still sends a
     * request.
     */
    @Override
    public void loadCommentData(final int requestType, String postId) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showProgress();
                this.start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().showProgress();
                this.start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // Load-more asks for another page only if the last one came back full: with start
                // 0 and 20 comments shown, 20 is not below 20, so start becomes 20; if that page
                // returned 7, the view holds 27, which is below 40, so the list is marked as
                // having no more data and no request is sent.
                int size = getView().getDataSize();
                if (size < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }
                this.start += 20;
            }
            mForumModel.forumListComment(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<MeCommentModelBean> responseArrayBean = null;
                    try {
                        if (response.body() != null) {
                            responseArrayBean = GsonUtil.fromJsonArray(response.body().string(), MeCommentModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A missing body and an IOException while reading it both leave the bean null;
                    // undoing the offset for load-more keeps the next attempt on the same page.
                    if (responseArrayBean == null) {
                        if (requestType == HttpClient.LOAD_MORE_DATA) {
                            start -= 20;
                        }
                        loadDataFailure();
                        return;
                    }
                    loadCommentDataSuccess(requestType, responseArrayBean.getContent());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (requestType == HttpClient.LOAD_MORE_DATA) {
                        start -= 20;
                    }
                    loadDataFailure();
                }
            },postId, String.valueOf(this.start), String.valueOf(20));
        }
    }
    @Override
    public void loadAddCommentData(String id, String content) {
        if (isViewAttached()) {
            // Progress is shown for the submission, and both the success and the failure paths
            // hide it again.
            getView().showProgress();
            mForumModel.addForumComment(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<ForumCommentBean> responseBean = null;
                    try {
                        if (response.body() != null) {
                            responseBean = GsonUtil.fromJsonObject(response.body().string(), ForumCommentBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseBean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadAddCommentDataSuccess(responseBean);
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id, content);
        }
    }
    @Override
    public void loadPostData(String id) {
        if (isViewAttached()) {
            mForumModel.getForumPost(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<ForumPostModelBean> responseBean = null;
                    try {
                        if (response.body() != null) {
                            responseBean = GsonUtil.fromJsonObject(response.body().string(), ForumPostModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseBean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadPostDataSuccess(responseBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, id);
        }
    }
}
