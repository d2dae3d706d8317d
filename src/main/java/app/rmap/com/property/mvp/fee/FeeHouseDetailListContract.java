/*
 * Pairs the fee-list screen with its presenter. The presenter loads a house's fee records in pages
 * and reports back through the View methods, and it also handles confirming a fee and fetching an
 * order string. The requestType value selects which View method receives the loaded list.
 * getDataSize lets the presenter decide whether another page exists.
 */
package app.rmap.com.property.mvp.fee;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.fee.data.FeeInfoBean;
import app.rmap.com.property.net.ResponseBean;

import java.util.List;

/**
 * 费用 房屋详情列表
 *
 */

public interface FeeHouseDetailListContract {

    interface View extends BaseContractView {
        void refreshData(List<FeeInfoBean> data);

        void loadMoreData(List<FeeInfoBean> data);

        void showData(List<FeeInfoBean> data);

        void showConfirm();

        void finishLoadMore();

        void finishLoadMoreWithNoMoreData();

        void finishRefreshing();

        int getDataSize();

        void showOrderStringAboutAli(ResponseBean data);
    }

    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(int requestType, List<FeeInfoBean> data);

        void loadConfirmSuccess(ResponseBean responseBean);

        void getOrderStringAboutAliSuccess(ResponseBean responseBean);

        @Override
        void loadDataFailure();

        void loadData(int requestType, String houseId);

        void loadConfirmData(String feeId);

        void getOrderStringAboutAliData(String feeId);
    }
}
