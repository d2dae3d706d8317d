/*
 * Declares the two sides of the report screen: the view receives the saved report, and the
 * presenter takes the target id, reason, tag id and type flag and handles the parsed reply.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.forum.data.ForumReportBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface ForumReportApplyContract {
    interface View extends BaseContractView {
        void showData(ForumReportBean bean);
    }

    interface Presenter extends BaseContractPresenter {
        /**
         * object carries the same post-or-comment flag the activity receives.
         */
        void loadData(String id,String content,String tagId,String object);

        void loadDataSuccess(ResponseObjectBean<ForumReportBean> data);
    }
}
