/*
 * Pairs a presenter and a view for a shop request. loadData takes fifteen strings, and loadImage
 * sends multipart bodies. The success callbacks carry a ProxyShopModelBean or an ImagesBean, and
 * the view's showData and showErrData both receive a ProxyShopModelBean.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.ProxyShopModelBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ProxyShopContract {

    interface Presenter extends BaseContractPresenter {
        /**
         * endTime comes before startTime in this parameter list. Since both are Strings, passing
         * them in the natural start-then-end order compiles without complaint and swaps them.
         */
        void loadData(String projectId, String communityId, String userId, String operateType, String brideType, String videoUrl,
                      String endTime, String startTime, String shopAddress, String shopTitle, String shopPrice, String shopContact,
                      String shopContactPhone, String wyType, String imgFile1);

        void loadDataSuccess(ProxyShopModelBean responeBean);

        /**
         * Every argument must already be an okhttp3 RequestBody, the map values included.
         */
        void loadImage(Map<String, RequestBody> params, RequestBody userId, RequestBody projectId, RequestBody type);

        void loadImagesDataSuccess(ImagesBean imagesBean);

    }

    interface View extends BaseContractView {
        void showData(ProxyShopModelBean data);

        void showErrData(ProxyShopModelBean data);

    }

}
