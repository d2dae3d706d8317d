/*
 * Defines the two sides of the comment-list screen. The Presenter takes load and delete requests
 * and their success results. The View receives data in three ways (first show, refresh,
 * load-more), plus the delete result, the end-of-loading signals and the current row count.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.forum.data.ForumCommentBean;
import app.rmap.com.property.mvp.forum.data.ForumDelCommentBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.List;

public interface ForumCommentListContract {

    interface Presenter extends BaseContractPresenter {

        /**
         *
         * @param requstType 请求方式 大类 刷新SHOW_DATA；刷新REFRESH_DATA；加载LOAD_MORE_DATA；
         */
        void loadData(int requstType);
        /**
         * loadType carries the same request type passed to loadData, so the presenter can send the
         * list to showData, refreshData or loadMoreData.
         */
        void loadDataSuccess(int loadType,List<ForumCommentBean> data);
        void loadDelCommentData(String id);
        void loadDelCommentDataSuccess(ResponseObjectBean<ForumDelCommentBean> response);
    }

    /**
     * The three data methods differ in what they do to rows already shown: showData and
     * refreshData replace them, and loadMoreData appends.
     */
    interface View extends BaseContractView {
        void showData(List<ForumCommentBean> data);
        void refreshData(List<ForumCommentBean> data);
        void loadMoreData(List<ForumCommentBean> data);
        void showDelCommentData(ForumDelCommentBean data);

        @Override
        void showComFragmentDialog(boolean show, String message);

        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();
        /**
         * The number of rows currently held by the View.
         */
        int getDataSize();
    }

}
