/*
 * Declares the view and presenter roles for showing one complaint's details. The presenter loads
 * by id and passes the wrapped response to loadDataSuccess, and the view renders or reports a
 * ComplainMineModelBean.
 */
package app.rmap.com.property.mvp.complain;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ComplainMineModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface ComplainMineContract {
  interface View extends BaseContractView {
    void showData(ComplainMineModelBean data);
    void showErrData(ComplainMineModelBean data);
  }

  interface Presenter extends BaseContractPresenter {
    void loadData(String id);
    void loadDataSuccess(ResponseObjectBean<ComplainMineModelBean> data);
  }
}
