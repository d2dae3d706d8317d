/*
 * Defines the MVP contract for the user info screen. Presenter methods start avatar, sex and phone
 * updates and take their responses. View methods show or hide the radio and edit dialogs and
 * report each successful update.
 */
package app.rmap.com.property.mvp.user;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.net.ResponseBean;

import java.util.ArrayList;

public interface UserInfoContract {

    /**
     * Each update* call is paired with a load*Success that receives the response. The sex and
     * phone variants also get back the value that was sent.
     */
    interface Presenter extends BaseContractPresenter{

        /**
         * 修改头像
         */
        void updateIconData(String path);

        void loadIconDataSuccess(ResponseBean bean);

        /**
         * 修改性别
         */
        void updateSexData(String sex);

        void loadSexDataSuccess(ResponseBean bean, String sex);
        /**
         * 修改手机号
         */
        void updatePhoneData(String phone);

        void loadPhoneDataSuccess(ResponseBean bean, String phone);

    }

    /**
     * Dialog hide methods precede their show methods so that the earlier dialog with the same tag
     * is replaced.
     */
    interface View extends BaseContractView{

        /**
         * items and businessId are parallel lists: labels shown and ids returned to the listener.
         */
        void showRadioFragmentDialog(ArrayList<String> items, int mAction, ArrayList<String> businessId, String title, boolean canceledOnTouchOutside,String text1,String text2);

        void hideRadioFragmentDialog();

        void showEditFragmentDialog(ArrayList<String> labels, int type, String title, boolean canceledOnTouchOutside,String text1,String text2,ArrayList<Integer> inputType, ArrayList<Integer> maxLength);

        void hideEditFragmentDialog();
        /**
         * 上传头像成功
         */
        void updateIconDataSuccess(ResponseBean bean);

        /**
         * 上传性别成功
         */
        void updateSexDataSuccess();
        /**
         * 上传手机成功
         */
        void updatePhoneDataSuccess();

    }

}
