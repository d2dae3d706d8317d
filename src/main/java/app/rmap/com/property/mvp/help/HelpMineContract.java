/*
 * Declares the detail screen's contract: the presenter loads one record from a single string and
 * reports the wrapped HelpMineModelBean, which the view receives through showData or showErrData.
 */
package app.rmap.com.property.mvp.help;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.HelpMineModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface HelpMineContract {
    interface Presenter extends BaseContractPresenter{
        void loadData(String json);
        void loadDataSuccess(ResponseObjectBean<HelpMineModelBean> bean);
    }

    interface View extends BaseContractView{
        void showData(HelpMineModelBean bean);
        void showErrData(HelpMineModelBean bean);
    }
}
