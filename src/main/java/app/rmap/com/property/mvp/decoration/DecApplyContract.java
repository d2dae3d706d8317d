/*
 * Declares the decoration application contract: the presenter submits the project, house and
 * fitment ids (the apply screen passes null for fitment) with a title, contents and a date range,
 * and the view receives the plain response bean on success.
 */
package app.rmap.com.property.mvp.decoration;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.net.ResponseBean;

public interface DecApplyContract {

    interface View extends BaseContractView {
        void showApplyDecData(ResponseBean list);
    }

    interface Presenter extends BaseContractPresenter {
        void loadApplyDecData(String projectId, String houseId, String fitmentId, String title, String contents, String startTime, String endTime);
        void loadApplyDecDataSuccess(ResponseBean bean);
    }
}
