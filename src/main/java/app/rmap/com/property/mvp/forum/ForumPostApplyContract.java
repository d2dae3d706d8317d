/*
 * Declares the view and presenter for saving a forum post. The presenter saves with loadData and
 * uploads pictures with loadImage; the view gets the saved post through showData or showErrData.
 */
package app.rmap.com.property.mvp.forum;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.forum.data.MeApplyModelBean;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ForumPostApplyContract {

    interface View extends BaseContractView {
        void showData(MeApplyModelBean data);

        void showErrData(MeApplyModelBean data);
    }

    interface Presenter extends BaseContractPresenter {
        /**
         * releaseFlag carries the release or draft choice, and isHaveImage is "1" with pictures
         * and "2" without.
         */
        void loadData(String id, String themeId, String draftFlag, String content, String releaseFlag, String isHaveImage);

        void loadDataSuccess(ResponseObjectBean<MeApplyModelBean> data);

        /**
         * 上传图片
         */
        void loadImage(Map<String, RequestBody> params, RequestBody module, RequestBody fileName, RequestBody type);

        void loadImagesDataSuccess(ImagesBean data);
    }
}
