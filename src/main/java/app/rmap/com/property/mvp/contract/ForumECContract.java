/*
 * Declares a one-shot, unpaged list exchange: loadData takes no arguments and its result reaches
 * the view as a plain list of ForumECModelBean.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ForumECModelBean;

import java.util.List;

public interface ForumECContract {

    interface Presenter extends BaseContractPresenter {
        void loadData();

        void loadDataSuccess(List<ForumECModelBean> data);

    }

    interface View extends BaseContractView {
        void showData(List<ForumECModelBean> data);

    }

}
