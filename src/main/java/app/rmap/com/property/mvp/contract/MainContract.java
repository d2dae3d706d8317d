/*
 * Declares two independent exchanges, a parameterless list load and a request built from project,
 * device, device type and argument strings, each with its own success method.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.MainModelBean;
import app.rmap.com.property.mvp.model.bean.ResponeBean;

import java.util.List;

public interface MainContract {

    interface Presenter extends BaseContractPresenter {
        void loadData();

        void loadDataSuccess(List<MainModelBean> data);

        void loadOpenData(String projectId, String deviceId, String deviceType, String openArgs);

        void loadOpenDataSuccess(ResponeBean json);
    }

    interface View extends BaseContractView {
        void showData(List<MainModelBean> data);

        /**
         * Receives the whole ResponeBean rather than an extracted payload.
         */
        void showOpenData(ResponeBean json);

    }

}
