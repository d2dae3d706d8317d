/*
 * Defines the presenter and view sides of the post detail screen. Each presenter load call has a
 * matching Success callback. The view has show, refresh and load-more methods for the data, plus
 * finish calls for the refresh layout.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.forum.data.ForumCommentBean;
import app.rmap.com.property.mvp.forum.data.ForumPostModelBean;
import app.rmap.com.property.mvp.forum.data.MeCommentModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.List;

public interface ForumPostDetailContract {

    interface Presenter extends BaseContractPresenter {

        /**
         * action is one of the HttpClient constants the activity passes: SHOW_DATA, REFRESH_DATA
         * or LOAD_MORE_DATA; pid is the post id.
         */
        void loadCommentData(int action, String pid);

        void loadCommentDataSuccess(int action, List<MeCommentModelBean> data);

        void loadAddCommentData(String id,String msg);

        void loadAddCommentDataSuccess(ResponseObjectBean<ForumCommentBean> data);

        void loadPostData(String id);

        void loadPostDataSuccess(ResponseObjectBean<ForumPostModelBean> data);

    }

    interface View extends BaseContractView {

        void showCommentData(List<MeCommentModelBean> data);

        void refreshCommentData(List<MeCommentModelBean> data);

        void loadMoreCommentData(List<MeCommentModelBean> data);

        void showAddCommentData(ForumCommentBean data);

        void showPostData(ForumPostModelBean data);

        void finishRefreshing();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();

        /**
         * Number of items in the view's list; the activity returns its adapter's item count.
         */
        int getDataSize();

    }

}
