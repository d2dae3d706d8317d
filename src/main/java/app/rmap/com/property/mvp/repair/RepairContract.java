/*
 * Pairs a view that shows either an IdBean result or an error with a presenter. The presenter's
 * load methods take form strings or multipart RequestBody maps, and its load*Success methods take
 * the matching responses.
 */
package app.rmap.com.property.mvp.repair;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.IdBean;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface RepairContract {

    interface View extends BaseContractView {

        void showErrData();

        void showData(IdBean idBean);
    }

    interface Presenter extends BaseContractPresenter {

        void loadDataSuccess(ResponseObjectBean<IdBean> idBeanHttpBean);

        void loadImagesDataSuccess(ImagesBean imagesBean);

        void loadVoicesDataSuccess(ImagesBean imagesBean);

        void loadVideosDataSuccess(ImagesBean imagesBean);

        /**
         * All ten parameters are Strings, so swapping two arguments at a call site still compiles;
         * the order must match exactly.
         */
        void loadData(String orderId, String orderAddress, String currentTime, String startTime, String endTime, String link, String linkTel, String description, String flag, String user_id);

        /**
         * Parts are keyed by name in the map, and three single RequestBody values travel alongside
         * them.
         */
        void loadImage(Map<String, RequestBody> requestBodyMap, RequestBody paramsId, RequestBody user_id, RequestBody orderId);

        void loadVoice(Map<String, RequestBody> requestBodyMap, RequestBody paramsId, RequestBody user_id, RequestBody orderId);

        /**
         * The second parameter is named userId here but paramsId in loadImage and loadVoice; it
         * sits in the same position.
         */
        void loadVideo(Map<String, RequestBody> requestBodyMap, RequestBody userId, RequestBody user_id, RequestBody orderId);
    }

}
