/*
 * Declares the calls between the draft-list screen and its presenter. The presenter loads pages of
 * the user's drafts by request type and publishes a draft. The view receives the pages, the
 * publish result and the paging-state signals.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.mvp.forum.data.MeApplyModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.List;

public interface ForumPostDraftListContract {

    interface View extends BaseContractView {
        void showData(List<ForumPostListModelBean> data);
        void refreshData(List<ForumPostListModelBean> data);
        void loadMoreData(List<ForumPostListModelBean> data);

        void loadApplyDraftData(MeApplyModelBean responseObjectBean);

        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();
        /**
         * Number of drafts currently held, which a load-more decision can compare with the paging
         * offset.
         */
        int getDataSize();
    }

    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(int requestType ,List<ForumPostListModelBean> data);
        void loadMyForumPostData(int requestType);

        /**
         * isDraft travels as a string, and the activity passes "1" when publishing.
         */
        void loadApplyDraftPostData(String id,String themeId,String title,String content,String isDraft,String isHaveImage);
        void loadApplyDraftDataSuccess(ResponseObjectBean<MeApplyModelBean> responseObjectBean);

    }
}
