/*
 * Declares how the life-skill list screen and its presenter talk. The presenter receives request
 * codes through loadData and pushes results back through the View callbacks.
 */
package app.rmap.com.property.mvp.phs;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.SkillModelBean;

import java.util.List;

/**
 * 定义契约
 */
public interface SkillContract {
    interface View extends BaseContractView {
        void showData(List<SkillModelBean> modelBeans);
        void refreshData(List<SkillModelBean> modelBeans);
        void loadMoreData(List<SkillModelBean> modelBeans);
        void finishRefreshing();
        void finishLoadMore();
        void finishLoadMoreWithNoMoreData();
        /**
         * Returns how many rows are loaded; the presenter uses this to detect the last page.
         */
        int getDataSize();
    }

    interface Presenter extends BaseContractPresenter {
        void loadDataSuccess(int requestCode, List<SkillModelBean> beans);
        void loadData(int requestCode);
    }
}
