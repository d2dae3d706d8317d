/*
 * Pairs the presenter and view contracts for the help screen. loadData takes a title, content,
 * status, address and user id. Three upload calls carry multipart parts plus file name, caption
 * and user id for videos, images and voice, and each call has a matching success callback. The
 * view receives an IdBean through showData or showErrData.
 */
package app.rmap.com.property.mvp.help;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.IdBean;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface HelpContract {
    interface Presenter extends BaseContractPresenter{
        void loadData(String title, String content, String status, String address, String userId);
        void loadDataSuccess(ResponseObjectBean<IdBean> bean);
        void loadVideo(Map<String, RequestBody> params, RequestBody fileName, RequestBody caption, RequestBody user_id);
        void loadVideosDataSuccess(ImagesBean bean);
        void loadImage(Map<String, RequestBody> params, RequestBody fileName, RequestBody caption, RequestBody user_id);
        void loadImagesDataSuccess(ImagesBean bean);
        void loadVoice(Map<String, RequestBody> params, RequestBody fileName, RequestBody caption, RequestBody user_id);
        void loadVoicesDataSuccess(ImagesBean bean);
    }

    interface View extends BaseContractView{
        void showData(IdBean bean);
        void showErrData(IdBean bean);
    }
}
