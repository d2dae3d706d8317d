/*
 * Defines the detail screen's contract: the presenter loads one entry by id and passes the parsed
 * reply on. The view receives either the entry or, for an unsuccessful reply, whatever content
 * came with it.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.LostDetailModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.io.IOException;

public interface LostDetailContract {


    interface View extends BaseContractView {

        void showData(LostDetailModelBean bean);
        void showErrData(LostDetailModelBean bean);
    }

    interface Presenter extends BaseContractPresenter {

        void loadData(String id);
        /**
         * The interface declares IOException here, while LostDetailPresenter's implementation
         * declares none.
         */
        void loadDataSuccess(ResponseObjectBean<LostDetailModelBean> bean) throws IOException;

    }

}
