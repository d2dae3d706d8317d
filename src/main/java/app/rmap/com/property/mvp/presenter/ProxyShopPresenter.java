/*
 * Submits a shop entry through ProxyShopModel and reports the result through a progress indicator
 * and a dialog. The entry includes start and end times, address, title, price, contact, property
 * type and one image file value. loadData shows progress before sending, and only loadDataSuccess
 * or loadDataFailure hide it. loadImage forwards a multipart image upload to the same model
 * without touching the indicator.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProxyShopContract;
import app.rmap.com.property.mvp.model.ProxyShopModel;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.ProxyShopModelBean;

import java.util.Map;

import okhttp3.RequestBody;

public class ProxyShopPresenter extends BasePresenter<ProxyShopContract.View> implements ProxyShopContract.Presenter {
    private ProxyShopModel model;

    public ProxyShopPresenter() {
        model = new ProxyShopModel(this);
    }

    @Override
    public void loadDataSuccess(ProxyShopModelBean responeBean) {
        if (isViewAttached()) {
            getView().hideProgress();

            // Null, or any code but 200, shows a fixed failure message. Code 200 shows the
            // server's message and then hands the bean to showData.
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
                         String endTime, String startTime, String shopAddress, String shopTitle, String shopPrice, String shopContact,
                         String shopContactPhone, String wyType, String imgFile1) {
        // All fifteen arguments are strings passed by position, so a reordering would still
        // compile.
        if (isViewAttached()) {
            getView().showProgress();

            model.loadData(projectId, communityId, userId, operateType, brideType, videoUrl,
                    endTime, startTime, shopAddress, shopTitle, shopPrice, shopContact, shopContactPhone, wyType, imgFile1);
        }
    }
}
