/*
 * Drives a fragment that shows a top banner and a paged forum post list, which holds either the
 * project's posts or the current user's own posts, and that lets a post be deleted. Requests go
 * out through MainModel and ForumModel with Retrofit callbacks. Each callback parses the raw body
 * with GsonUtil and then routes to loadDataTopBannerSuccess, loadDataSuccess,
 * loadDelPostDataSuccess or loadDataFailure. Both list requests share the start field as their
 * paging offset, in pages of 20: show and refresh reset it, load-more advances it, and a failed
 * load-more moves it back.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.MainThreeFragmentContract;
import app.rmap.com.property.mvp.forum.data.ForumDelPostBean;
import app.rmap.com.property.mvp.forum.data.ForumModel;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.mvp.main.BannerBean;
import app.rmap.com.property.mvp.main.MainModel;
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

public class MainThreeFragmentPresenter extends BasePresenter<MainThreeFragmentContract.View> implements MainThreeFragmentContract.Presenter {

    /**
     * Serves only the banner request here.
     */
    private MainModel mMainModel = new MainModel();

    /**
     * Serves the project post list, the user's own post list and post deletion.
     */
    private ForumModel mForumModel = new ForumModel();

    /**
     * Offset of the first post in the most recent list request. It changes only by resets to 0 and
     * steps of 20.
     */
    private int start;

    @Override
    public void loadDataFailure() {
        // The view is told to end any refresh, load-more and progress it shows.
        if (isViewAttached()) {
            getView().finishRefreshing();
            getView().finishLoadMore();
            getView().hideProgress();
        }
    }

    @Override
    public void loadDataTopBannerSuccess(ResponseArrayBean<BannerBean> responseArrayBean) {
        if (isViewAttached()) {
            // Only a successful response reaches the view. Other responses leave the banner as it
            // is, and no progress or refresh indicator is touched.
            if (responseArrayBean.isSuccess()) {
                getView().showBannerTopData(responseArrayBean.getContent());
            }
        }
    }

    @Override
    public void loadData() {
        if (isViewAttached()) {
            // The banner request is keyed by the session's project id and the fixed type argument
            // "2".
            mMainModel.loadBannerData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<BannerBean> responseArrayBean = null;
                    try {
                        // An IOException while reading or parsing the body ends the request
                        // through loadDataFailure and skips the success path.
                        responseArrayBean = GsonUtil.fromJsonArray(response.body().string(), BannerBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadDataFailure();
                        return;
                    }
                    loadDataTopBannerSuccess(responseArrayBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, SessionHelper.getInstance().getProjectId(), "2");
        }
    }

    @Override
    public void loadDataSuccess(int requestType, List<ForumPostListModelBean> mBeanList) {
        if (isViewAttached()) {
            // requestType decides how the page is applied. SHOW_DATA shows it and REFRESH_DATA
            // refreshes with it, and both end the refresh indicator. Any other value appends the
            // page and ends load-more. Progress is hidden in every case.
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showData(mBeanList);
                getView().finishRefreshing();
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().refreshData(mBeanList);
                getView().finishRefreshing();
            } else {
                getView().loadMoreData(mBeanList);
                getView().finishLoadMore();
            }
            getView().hideProgress();
        }
    }

    @Override
    public void loadDelPostDataSuccess(ResponseObjectBean<ForumDelPostBean> responseObjectBean) {
        if (isViewAttached()) {
            getView().hideProgress();
            // On success, the fixed success message is shown and the deleted post's content is
            // passed to the view. Otherwise, the server's own message is shown in the dialog.
            if (responseObjectBean.isSuccess()) {
                getView().showComFragmentDialog("删除成功");
                getView().showDelPostData(responseObjectBean.getContent());
            } else {
                getView().showComFragmentDialog(responseObjectBean.getMessage());
            }

        }
    }

    @Override
    public void loadData(int requestType, String projectId) {
        if (isViewAttached()) {
            // Show and refresh restart at offset 0. A load-more first checks whether the view
            // already holds every page requested so far. With start at 20, a view holding 35 items
            // is below 40, so the view is told there is no more data and no request is sent. A
            // view holding 40 items moves start to 40 and fetches items 40 to 59. Any other
            // requestType leaves start unchanged and still sends the request.
            if (requestType == HttpClient.SHOW_DATA) {
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                if (getView().getDataSize() < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    start += 20;
                }
            }
            mForumModel.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<ForumPostListModelBean> responseArrayBean = null;
                    try {
                        // A null body and an IOException both leave responseArrayBean null. That
                        // case is routed into onFailure, so the offset rollback and the failure
                        // handling run on one path.
                        responseArrayBean = response.body() == null ? null : GsonUtil.fromJsonArray(response.body().string(), ForumPostListModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseArrayBean == null) {
                        onFailure(call, new IOException("Empty response body"));
                        return;
                    }
                    // requestType is passed through so that loadDataSuccess can choose how the
                    // view applies the page.
                    loadDataSuccess(requestType, responseArrayBean.getContent());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    // Only a load-more advanced start, so only a load-more steps it back by 20.
                    // The next load-more then asks for the same page again.
                    if (requestType == HttpClient.LOAD_MORE_DATA) {
                        start -= 20;
                    }
                    loadDataFailure();

                }
            }, projectId, String.valueOf(start), String.valueOf(20));
        }
    }

    /**
     * Uses the same paging as loadData, but for the session user's own posts together with the
     * fixed argument "1". Here, show and refresh also display progress.
     */
    @Override
    public void loadMyForumPostData(int requestType) {
        if (isViewAttached()) {
            if (requestType == HttpClient.SHOW_DATA) {
                getView().showProgress();
                start = 0;
            } else if (requestType == HttpClient.REFRESH_DATA) {
                getView().showProgress();
                start = 0;
            } else if (requestType == HttpClient.LOAD_MORE_DATA) {
                if (getView().getDataSize() < start + 20) {
                    getView().finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    start += 20;
                }
            }
            mForumModel.myForumPost(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseArrayBean<ForumPostListModelBean> responseArrayBean = null;
                    try {
                        // As in loadData, a null body or a read failure becomes a call to
                        // onFailure, so a failed load-more is rolled back.
                        responseArrayBean = response.body() == null ? null : GsonUtil.fromJsonArray(response.body().string(), ForumPostListModelBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseArrayBean == null) {
                        onFailure(call, new IOException("Empty response body"));
                        return;
                    }
                    loadDataSuccess(requestType, responseArrayBean.getContent());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Undoes the step of 20 taken for this load-more, so that the offset matches
                    // the pages the view actually holds.
                    if (requestType == HttpClient.LOAD_MORE_DATA) {
                        start -= 20;
                    }
                    loadDataFailure();
                    t.printStackTrace();
                }
            }, SessionHelper.getInstance().getUserId(), "1"
                    , String.valueOf(start), String.valueOf(20));
        }
    }

    @Override
    public void loadDelPostData(String postId) {
        if (isViewAttached()) {
            // Progress is shown before the request starts. loadDelPostDataSuccess hides it again
            // once the response arrives.
            getView().showProgress();
            mForumModel.delPost(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {
                    ResponseObjectBean<ForumDelPostBean> responseObjectBean = null;
                    try {
                        // The delete answer is a single object, not an array, so it is parsed with
                        // fromJsonObject.
                        responseObjectBean = response.body() == null ? null : GsonUtil.fromJsonObject(response.body().string(), ForumDelPostBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A missing or unreadable body is sent to onFailure, where loadDataFailure
                    // hides the progress shown above.
                    if (responseObjectBean == null) {
                        onFailure(call, new IOException("Empty response body"));
                        return;
                    }
                    loadDelPostDataSuccess(responseObjectBean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, postId);
        }
    }

}
