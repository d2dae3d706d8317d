/*
 * Declares a paged forum post list that also carries a top banner and post deletion. loadData is
 * overloaded with a parameterless form and a page-plus-keyword form, and loadMyForumPostData takes
 * a page alone. Only one paged success method is declared, taking the page and a list of posts.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.forum.data.ForumDelPostBean;
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.mvp.main.BannerBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.List;

public interface MainThreeFragmentContract {

    interface Presenter extends BaseContractPresenter {
        void loadData();

        void loadData(int page, String keyword);

        void loadMyForumPostData(int page);

        void loadDataSuccess(int page, List<ForumPostListModelBean> data);

        void loadDataTopBannerSuccess(ResponseArrayBean<BannerBean> json);

        /**
         * Deletes by string id; the result arrives wrapped in a ResponseObjectBean while the view
         * receives the unwrapped ForumDelPostBean.
         */
        void loadDelPostData(String id);

        void loadDelPostDataSuccess(ResponseObjectBean<ForumDelPostBean> json);
    }

    interface View extends BaseContractView {
        void showData(List<ForumPostListModelBean> data);

        void loadMoreData(List<ForumPostListModelBean> data);

        void refreshData(List<ForumPostListModelBean> data);

        void finishLoadMore();

        void finishRefreshing();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();

        void showBannerTopData(List<BannerBean> data);

        void showDelPostData(ForumDelPostBean data);

    }

}
