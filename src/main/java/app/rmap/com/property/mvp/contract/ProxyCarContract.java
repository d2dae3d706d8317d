/*
 * Pairs a presenter and a view for a car request. loadData takes thirteen text fields, loadImage
 * takes multipart bodies, and the two success callbacks receive parsed beans. On the view side,
 * both showData and showErrData take a ProxyCarModelBean, so the error path still delivers a bean.
 */
package app.rmap.com.property.mvp.contract;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.ProxyCarModelBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ProxyCarContract {

    interface Presenter extends BaseContractPresenter {
        /**
         * All thirteen arguments are positional Strings, so the compiler cannot catch two of them
         * being swapped, for example carBrand and carType.
         */
        void loadData(String projectId, String communityId, String userId, String operateType, String brideType, String videoUrl,
                      String contactPerson, String contractPhone, String lmName, String carBrand, String carType, String carColor, String carNum);

        void loadDataSuccess(ProxyCarModelBean responeBean);

        /**
         * Callers must wrap plain strings in okhttp3 RequestBody values first, both for the map of
         * parts and for the user, project and type arguments.
         */
        void loadImage(Map<String, RequestBody> params, RequestBody userId, RequestBody projectId, RequestBody type);

        void loadImagesDataSuccess(ImagesBean imagesBean);

    }

    interface View extends BaseContractView {
        void showData(ProxyCarModelBean data);

        void showErrData(ProxyCarModelBean data);

    }

}
