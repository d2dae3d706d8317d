/*
 * Declares a help list contract. The view supports show, refresh and append, plus finishing the
 * refresh and load-more indicators. The presenter's load takes no page argument, and its success
 * callback receives the whole array response wrapper rather than a plain list.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.UserHelpModelBean;
import app.rmap.com.property.net.ResponseArrayBean;

import java.util.List;

public interface UserHelpContract {

    interface View extends BaseContractView {
        void showData(List<UserHelpModelBean> list);
        void refreshData(List<UserHelpModelBean> list);
        void loadMoreData(List<UserHelpModelBean> list);
        int getDataSize();
        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();
    }


    interface Presenter extends BaseContractPresenter {
        void loadData();
        void loadDataSuccess(ResponseArrayBean<UserHelpModelBean> list);

    }
}
