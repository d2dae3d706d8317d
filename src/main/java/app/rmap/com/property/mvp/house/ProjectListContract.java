/*
 * Defines the two sides of the project list screen: the view receives the parsed list through
 * showData, and the presenter starts a load with loadData and passes the parsed response to
 * loadDataSuccess.
 */
package app.rmap.com.property.mvp.house;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseArrayBean;

import java.util.List;

public interface ProjectListContract {
    interface View extends BaseContractView {
        void showData(List<RegisterProjectModelBean>  list);
    }

    interface Presenter extends BaseContractPresenter {
        void loadData();
        void loadDataSuccess(ResponseArrayBean<RegisterProjectModelBean> baseResponse);
    }
}
