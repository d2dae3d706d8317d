/*
 * Declares a shop data load taking a project id, three class ids of mixed types, a record id and a
 * trust id, with success and error view outcomes that share ShopModelBean.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ShopModelBean;

public interface ShopContract {

    interface Presenter extends BaseContractPresenter {
        void loadData(String projectId, Integer classId, String classId1, Integer classId2, String recordId, String trustId);

        void loadDataSuccess(ShopModelBean data);

    }

    interface View extends BaseContractView {
        void showData(ShopModelBean data);

        void showErrData(ShopModelBean data);

        @Override
        void showComFragmentDialog(boolean isShowFinished, String content);

    }

}
