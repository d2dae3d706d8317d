/*
 * Declares the two sides of this screen's MVP contract. The presenter loads a PhsModelBean and
 * takes its response. The view shows, refreshes or appends that data, shows error data, and ends
 * the refresh and load-more states, including the one with no more data.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.PhsModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface PhsContract {
    interface View extends BaseContractView {
        void showData(PhsModelBean data);

        void refreshData(PhsModelBean data);

        void loadMoreData(PhsModelBean data);

        void finishRefreshing();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();

        void showErrData(PhsModelBean data);
    }

    interface Presenter extends BaseContractPresenter {
        void loadData();

        void loadDataSuccess(ResponseObjectBean<PhsModelBean> response);

    }
}
