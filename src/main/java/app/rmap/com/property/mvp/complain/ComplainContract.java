/*
 * Declares the view and presenter roles for submitting a complaint. The presenter takes multipart
 * parts for image, voice and video uploads, plus a plain-text submission of title, content, order,
 * house and score. It reports each outcome through its matching success callback, and the view
 * receives an IdBean for either success or error display.
 */
package app.rmap.com.property.mvp.complain;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.mvp.model.bean.IdBean;
import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.net.ResponseObjectBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ComplainContract {
  interface View extends BaseContractView {
    void showData(IdBean data);
    void showErrData(IdBean data);
  }

  interface Presenter extends BaseContractPresenter {
    /**
     * The map entries and the title, content and files values are request parts, so callers must
     * build them as RequestBody objects before calling any of the three upload methods.
     */
    void loadImage(Map<String,RequestBody> params,RequestBody title,RequestBody content,RequestBody files);
    void loadVoice(Map<String,RequestBody> params,RequestBody title,RequestBody content,RequestBody files);
    void loadVideo(Map<String,RequestBody> params,RequestBody title,RequestBody content,RequestBody files);
    void loadData(String title,String content,String orderId,String houseId,String score);
    void loadDataSuccess(ResponseObjectBean<IdBean> idBean);
    void loadImagesDataSuccess(ImagesBean imagesBean);
    void loadVoicesDataSuccess(ImagesBean voicesBean);
    void loadVideosDataSuccess(ImagesBean videosBean);
  }
}
