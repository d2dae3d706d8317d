/*
 * Declares a single parameterless load whose success method takes the ResponseObjectBean wrapper
 * while the view's showData takes only the inner MainFourFragmentModelBean, so the bean is
 * unwrapped between the two.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.MainFourFragmentModelBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface MainFourFragmentContract {

    interface Presenter extends BaseContractPresenter {
        void loadData();

        void loadDataSuccess(ResponseObjectBean<MainFourFragmentModelBean> json);
    }

    interface View extends BaseContractView {
        void showData(MainFourFragmentModelBean data);

    }

}
