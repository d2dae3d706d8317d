/*
 * Pairs the announcement detail screen with its presenter: the view only renders one bean, while
 * the presenter loads by id and is handed the server's response wrapper.
 */
package app.rmap.com.property.mvp.ann;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.AnnInfoModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface AnnInfoContract {
    interface View extends BaseContractView {
        void showData(AnnInfoModelBean data);
    }

    interface Presenter extends BaseContractPresenter {
        void loadData(String id);

        /**
         * Takes the response wrapper rather than the bean that showData expects.
         */
        void loadDataSuccess(ResponseObjectBean<AnnInfoModelBean> response);
    }
}
