/*
 * Declares the detail screen's two sides: a presenter that fetches one renovation record by id and
 * reports success or failure, and a view that displays the record.
 */
package app.rmap.com.property.mvp.decoration;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.net.ResponseObjectBean;

public interface DecDetailContract {
  interface Presenter extends BaseContractPresenter {
    void loadDetailDecData(String clientid);

    void loadDetailDecDataSuccess(ResponseObjectBean<DecInfoBean> data);

    @Override
    void loadDataFailure();
  }

  interface View extends BaseContractView {
    void showDetailDecData(DecInfoBean data);
  }
}
