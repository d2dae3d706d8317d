/*
 * Submits a house entry through ProxyHouseModel and reports the outcome on the view with a
 * progress indicator and a dialog. The entry includes room number, area, contact, property type
 * and two image file values. loadData shows progress before sending, and that indicator is hidden
 * only in loadDataSuccess or loadDataFailure. loadImage forwards a multipart image upload to the
 * same model.
 */
package app.rmap.com.property.mvp.presenter;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.mvp.contract.ProxyHouseContract;
import app.rmap.com.property.mvp.model.ProxyHouseModel;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.ProxyHouseModelBean;

import java.util.Map;

import okhttp3.RequestBody;

public class ProxyHousePresenter extends BasePresenter<ProxyHouseContract.View> implements ProxyHouseContract.Presenter {
    private ProxyHouseModel model;

    public ProxyHousePresenter() {
        model = new ProxyHouseModel(this);
    }

    @Override
    public void loadDataSuccess(ProxyHouseModelBean responeBean) {
        if (isViewAttached()) {
            getView().hideProgress();

            // Failure means a null body or a code other than 200, and shows a fixed message. With
            // 200, the server message is shown before the bean reaches the view.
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
                         String trueRoomNum, String trueRoomArea, String roomContact, String roomContactPhone, String wyType, String imgFile1, String imgFile2) {
        if (isViewAttached()) {
            getView().showProgress();

            model.loadData(projectId, communityId, userId, operateType, brideType, videoUrl,
                    trueRoomNum, trueRoomArea, roomContact, roomContactPhone, wyType, imgFile1, imgFile2);
        }
    }
}
