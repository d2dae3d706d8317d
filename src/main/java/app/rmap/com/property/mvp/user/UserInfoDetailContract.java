/*
 * Pairs the view and presenter interfaces of the profile detail screen. The presenter loads the
 * lookup lists and the user profile and hands them to the view's show methods. It also sends
 * single-field profile updates.
 */
package app.rmap.com.property.mvp.user;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.AllListModelBean;
import app.rmap.com.property.mvp.model.bean.UpdateUserInfoModelBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.ArrayList;

public interface UserInfoDetailContract {

    interface View extends BaseContractView {
        void showAllListData(AllListModelBean datas);

        void showUserInfoData();

        void showLoadUserInfoData(UpdateUserInfoModelBean updateUserInfoModelBean);

        /**
         * mData and states2 are parallel lists of labels and ids, with index i in each describing
         * the same option.
         */
        void showRadioFragmentDialog(ArrayList<String> mData, int action, ArrayList<String> states2,
                                     String Title, boolean mShowButton3, String mButton3Text, String mButton1Text);

        void hideRadioFragmentDialog();
    }

    interface Presenter extends BaseContractPresenter {

        void loadAllListData();

        void loadAllListDataSuccess(ResponseObjectBean<AllListModelBean> responseBean);

        void loadUserInfoData(String agentId);

        void loadUserInfoDataSuccess(ResponseObjectBean<UpdateUserInfoModelBean> responseBean);

        /**
         * All ten fields are optional. The activity sets exactly one per call and passes null for
         * the rest, and modifyAnimalNumber is a boxed Integer so it can be null as well.
         */
        void updateUserInfoData(String modifyUserName, String modifyBirthday, String modifyBloodType,
                                String modifyEducation, String modifyEduCarColor, String modifyHrmCarBrand,
                                String modifyCarNumber, String modifyAnimalVarieties, Integer modifyAnimalNumber, String modifyHaveAnimalCard);

        void updateUserInfoDataSuccess(ResponseBean responseBean);
    }
}
