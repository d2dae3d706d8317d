/*
 * Declares the calls between the repair detail screen and its presenter: the presenter fetches a
 * record by id or submits audit text, and reports back through success and error callbacks.
 */
package app.rmap.com.property.mvp.repair;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.RepairMineModelBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.io.IOException;

/**
 * 约定该页面的View层与Presenter层的接口
 *
 */
public interface RepairMineContract {
    interface View extends BaseContractView {

        /**
         * 显示页面数据的接口
         */
        void showData(RepairMineModelBean bean);
        /**
         * Called instead of showData when the server marks the response unsuccessful; it still
         * receives the response content.
         */
        void showErrData(RepairMineModelBean bean);
        void showAuditData();
        void showAuditErrData();
    }

    interface Presenter extends BaseContractPresenter {
        /**
         * 加载页面数据
         */
        void loadDataSuccess(ResponseObjectBean<RepairMineModelBean> bean)throws IOException;
        void loadAuditDataSuccess(ResponseBean bean);
        void loadData(String id);
        void loadAuditData(String id,String content);
    }
}
