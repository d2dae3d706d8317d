/*
 * Loads pages of forum posts and deletes posts through ForumModel, turning each HTTP reply into
 * calls on the attached view. loadData and loadMyForumPostData share one paging offset, start,
 * which moves in steps of 20. First load and refresh reset it to 0, while load-more advances it
 * before the request and rolls it back on any failure. Replies are parsed with GsonUtil and routed
 * to loadDataSuccess or loadDelPostDataSuccess; a missing or unreadable body, or a network
 * failure, goes to loadDataFailure. Each of those checks isViewAttached, so a reply arriving after
 * the view detaches changes only start.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.forum.data.ForumDelPostBean;
import app.rmap.com.property.mvp.forum.data.ForumModel;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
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

public class ForumPostListPresenter extends BasePresenter<ForumPostListContract.View> implements ForumPostListContract.Presenter {
    private ForumModel mForumModel;
    /**
     * Offset of the last requested page, read and written by both loaders.
     */
    private int start;

    public ForumPostListPresenter() {
        mForumModel = new ForumModel();
    }

    @Override
    public void loadDataSuccess(int requestType, List<ForumPostListModelBean> datas) {
        if (isViewAttached()) {
            // Any request type other than SHOW_DATA or REFRESH_DATA is handled as a load-more
            // here.
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(datas);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(datas);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(datas);
                getView().finishLoadMore();
            }
            getView().hideProgress();
        }
    }

    @Override
    public void loadDelPostDataSuccess(ResponseObjectBean<ForumDelPostBean> ResponseObjectBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // When a parsed reply's success flag is false, the server's message is shown instead
            // of the deleted post.
            if(ResponseObjectBean.isSuccess()) {
                getView().showComFragmentDialog("删除成功");
                getView().showDelPostData(ResponseObjectBean.getContent());
            }else {
                getView().showComFragmentDialog(ResponseObjectBean.getMessage());
            }
        }
    }

    @Override
    public void loadDataFailure() {
        // Both finish calls run because the failed request may have been a refresh or a load-more.
        // Failed deletes also end here.
        if (isViewAttached()) {
            getView().hideProgress();
            getView().finishRefreshing();
            getView().finishLoadMore();
        }
    }

    @Override
    public void loadData(int requestType, String userId) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                // Only a full earlier page signals more data. With start at 0, 20 posts on screen
                // pass the check (20 < 20 is false) and the next request asks for offset 20. With
                // 15 posts, the view is told there is no more data and no request is sent.
                if (getView().getDataSize() < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }
                // The offset advances before the request and is rolled back if the request
                // fails.
                start = start + 20;
            }
            // A request type other than the three reaches this call with start unchanged. The
            // first argument is passed through as given, followed by the offset and the page size
            // 20.
            mForumModel.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<ForumPostListModelBean> ResponseArrayBean = null;
                    try {
                        // Only a read error from the body is caught. It leaves the bean null,
                        // which is reported through loadDataFailure below, as is a missing body.
                        if (response.body() != null) {
                            ResponseArrayBean = GsonUtil.fromJsonArray(response.body().string(),ForumPostListModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (ResponseArrayBean == null) {
                        if (requestType == HttpClient.LOAD_MORE_DATA) {
                            // Rolling back keeps start in step with what the view holds. A failed
                            // fetch at offset 40 returns start to 20, so the next load-more
                            // retries offset 40.
                            start = start - 20;
                        }
                        loadDataFailure();
                        return;
                    }

                    loadDataSuccess(requestType, ResponseArrayBean.getContent());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    if (requestType == HttpClient.LOAD_MORE_DATA) {
                        start = start - 20;
                    }
                    loadDataFailure();
                }
            },userId, String.valueOf(start), String.valueOf(20));
        }
    }

    @Override
    public void loadMyForumPostData(int requestType) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                // Unlike loadData, this loader shows progress on first load and refresh; load-more
                // does not show it.
                getView().showProgress();
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().showProgress();
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                if (getView().getDataSize() < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                }
                start = start + 20;
            }
            // Requests the session user's posts with the fixed argument "1", then the offset and
            // the page size 20. Replies are handled the same way as in loadData.
            mForumModel.myForumPost(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<ForumPostListModelBean> ResponseArrayBean = null;
                    try {
                        if (response.body() != null) {
                            ResponseArrayBean = GsonUtil.fromJsonArray(response.body().string(),ForumPostListModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (ResponseArrayBean == null) {
                        if (requestType == HttpClient.LOAD_MORE_DATA) {
                            start = start - 20;
                        }
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(requestType,ResponseArrayBean.getContent());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    if (requestType == HttpClient.LOAD_MORE_DATA) {
                        start = start - 20;
                    }
                    loadDataFailure();
                    throwable.printStackTrace();
                }
            },SessionHelper.getInstance().getUserId(),"1", String.valueOf(start), String.valueOf(20));
        }
    }

    @Override
    public void loadDelPostData(String ForumDelPostPara) {
        if (isViewAttached()) {
            // Progress is shown before the request and hidden by loadDelPostDataSuccess or
            // loadDataFailure.
            getView().showProgress();
            mForumModel.delPost(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<ForumDelPostBean> ResponseObjectBean = null;
                    try {
                        if (response.body() != null) {
                            ResponseObjectBean = GsonUtil.fromJsonObject(response.body().string(),ForumDelPostBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A missing or unreadable body is reported like a load failure, which also
                    // calls finishRefreshing and finishLoadMore on the view.
                    if (ResponseObjectBean == null) {
                        loadDataFailure();
                        return;
                    }
                    loadDelPostDataSuccess(ResponseObjectBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    loadDataFailure();
                }
            },ForumDelPostPara);
        }
    }
}
