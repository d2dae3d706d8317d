/*
 * Submits a car entry of thirteen text fields through ProxyCarModel and reports the outcome on the
 * view with a progress indicator and a dialog. loadData shows progress before sending, and only
 * loadDataSuccess or loadDataFailure hide it again. loadImage forwards a multipart image upload to
 * the same model.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProxyCarContract;
import app.rmap.com.property.mvp.model.ProxyCarModel;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.ProxyCarModelBean;

import java.util.Map;

import okhttp3.RequestBody;

public class ProxyCarPresenter extends BasePresenter<ProxyCarContract.View> implements ProxyCarContract.Presenter {
    private ProxyCarModel model;

    public ProxyCarPresenter() {
        model = new ProxyCarModel(this);
    }

    @Override
    public void loadDataSuccess(ProxyCarModelBean responeBean) {
        if (isViewAttached()) {
            getView().hideProgress();

            // A null body, or any code other than 200, counts as failure and shows a fixed
            // message. On 200 the server's own message is shown, then the bean is passed to the
            // view.
            if (responeBean == null || responeBean.getCode() != 200) {
                getView().showComFragmentDialog("发布失败");
            } else {
                getView().showComFragmentDialog(responeBean.getMessage());

                getView().showData(responeBean);
            }
        }
    }

    @Override
    public void loadDataFailure() {
        if (isViewAttached()) {
            getView().hideProgress();
        }
    }

    @Override
    public void loadImage(Map<String, RequestBody> params, RequestBody userId, RequestBody projectId, RequestBody type) {
        if (isViewAttached()) {
            model.loadImages(params, userId, projectId, type);
        }
    }

    @Override
    public void loadImagesDataSuccess(ImagesBean imagesBean) {
        if (isViewAttached()) {

        }
    }

    @Override
    public void loadData(String projectId, String communityId, String userId, String operateType, String brideType, String videoUrl,
                         String contactPerson, String contractPhone, String lmName, String carBrand, String carType, String carColor, String carNum) {
        if (isViewAttached()) {
            getView().showProgress();

            model.loadData(projectId, communityId, userId, operateType, brideType, videoUrl,
                    contactPerson, contractPhone, lmName, carBrand, carType, carColor, carNum);
        }
    }
}
