/*
 * Contract between the list screen and its presenter: the presenter fetches pages by request type
 * and project id, and the view renders the three kinds of result, ends the refresh indicators and
 * reports how many items it holds.
 */
package app.rmap.com.property.mvp.complain;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ComplainMineListModelBean;

import java.util.List;

public interface ComplainMineListContract {

    interface View extends BaseContractView {
        void showData(List<ComplainMineListModelBean> data);

        void refreshData(List<ComplainMineListModelBean> data);

        void loadMoreData(List<ComplainMineListModelBean> data);

        void finishRefreshing();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();

        int getDataSize();
    }

    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(int type, List<ComplainMineListModelBean> data);

        void loadData(int type, String proId);
    }
}
