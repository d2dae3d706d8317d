/*
 * Declares the password-reset exchange: the presenter submits a phone number, a verification code
 * and the new password typed twice, and separately fetches project and house lists for pickers in
 * the view. Each network step has its own success method taking the raw response wrapper, while
 * the view's show methods take plain lists.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.bean.FragmentDialogRadioTwoBean;
import app.rmap.com.property.mvp.model.bean.RegisterHouseModelBean;
import app.rmap.com.property.mvp.model.bean.RegisterProjectModelBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;

import java.util.ArrayList;
import java.util.List;

public interface ForgetPwdContract {

    interface Presenter extends BaseContractPresenter {
        void loadData();

        void loadForgetPwdData(String movePhone, String verifyCode, String userPwd, String userPwdAgain);

        void loadForgetPwdDataSuccess(ResponseBean json);

        void loadProjectDataSuccess(ResponseArrayBean<RegisterProjectModelBean> json);

        void loadHouseDataSuccess(ResponseArrayBean<RegisterHouseModelBean> json);

        /**
         * Takes a projectId, so house lists are requested per project rather than all at once.
         */
        void loadHouseData(String projectId);
    }

    interface View extends BaseContractView {

        void showUserData();

        void showRadioOneFragmentDialog(ArrayList<String> data, int id, String title);

        void showRadioTwoFragmentDialog(FragmentDialogRadioTwoBean data, int id, String title);

        void hideRadioTwoFragmentDialog();

        void hideRadioOneFragmentDialog();

        void showHouseData(List<RegisterHouseModelBean> data);

        void showProjectData(List<RegisterProjectModelBean> data);

    }
}
