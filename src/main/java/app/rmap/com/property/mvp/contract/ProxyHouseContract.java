/*
 * Pairs a presenter and a view for a house request. loadData takes thirteen strings, and loadImage
 * sends multipart bodies. The success callbacks carry a ProxyHouseModelBean or an ImagesBean, and
 * the view's showData and showErrData both receive a ProxyHouseModelBean.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.ProxyHouseModelBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ProxyHouseContract {

    interface Presenter extends BaseContractPresenter {
        /**
         * imgFile1 and imgFile2 are plain strings rather than RequestBody, so within loadData the
         * images travel only as text values. All arguments are positional and can be swapped
         * unnoticed.
         */
        void loadData(String projectId, String communityId, String userId, String operateType, String brideType, String videoUrl,
                      String trueRoomNum, String trueRoomArea, String roomContact, String roomContactPhone, String wyType, String imgFile1, String imgFile2);

        void loadDataSuccess(ProxyHouseModelBean responeBean);

        /**
         * Every argument must already be an okhttp3 RequestBody, the map values included.
         */
        void loadImage(Map<String, RequestBody> params, RequestBody userId, RequestBody projectId, RequestBody type);

        void loadImagesDataSuccess(ImagesBean imagesBean);

    }

    interface View extends BaseContractView {
        void showData(ProxyHouseModelBean data);

        void showErrData(ProxyHouseModelBean data);

    }

}
