/*
 * Declares the list screen's two sides. The presenter loads pages by a type code and a room. The
 * view shows, replaces or appends rows, stops the spinners and reports its row count.
 */
package app.rmap.com.property.mvp.decoration;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;

import java.util.List;

public interface DecListContract {
  interface Presenter extends BaseContractPresenter {
    void loadData(int type, String room);

    void loadDataSuccess(int type, List<DecInfoBean> data);
  }

  interface View extends BaseContractView {

    void showData(List<DecInfoBean> data);

    void refreshData(List<DecInfoBean> data);

    void loadMoreData(List<DecInfoBean> data);

    void finishRefreshing();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    int getDataSize();
  }
}
