/*
 * Pairs the forum post list screen with its presenter: the presenter loads, refreshes, pages and
 * deletes posts, then returns results through the View methods.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.forum.data.ForumDelPostBean;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.List;

public interface ForumPostListContract {
    /**
     * The finish methods end the refresh and load-more gestures. The presenter reads getDataSize
     * to decide whether another page may exist.
     */
    interface View extends BaseContractView {

        void showData(List<ForumPostListModelBean> beans);

        void showDelPostData(ForumDelPostBean ForumDelPostBean);

        void refreshData(List<ForumPostListModelBean> beans);

        void loadMoreData(List<ForumPostListModelBean> beans);

        void finishRefreshing();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();
    }

    /**
     * The Success methods are called from network callbacks with parsed results. loadData and
     * loadMyForumPostData take HttpClient.SHOW_DATA, REFRESH_DATA or LOAD_MORE_DATA as the request
     * type.
     */
    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(int requestType, List<ForumPostListModelBean> beans);

        void loadDelPostDataSuccess(ResponseObjectBean<ForumDelPostBean> ResponseObjectBean);

        void loadData(int type, String className);

        void loadMyForumPostData(int type);

        void loadDelPostData(String params);
    }
}
