/*
 * Defines the two sides of the feedback screen: the presenter submits content and contact and
 * receives the parsed reply, and the view is told when a submission succeeded.
 */
package app.rmap.com.property.mvp.other;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.net.ResponseBean;

public interface FeedbackContract {


    interface View extends BaseContractView {

        void showData();
    }

    interface Presenter extends BaseContractPresenter {

        void loadData(String content, String contact);
        void loadDataSuccess(ResponseBean bean);
    }

}
