/*
 * Applies for a visitor QR code for the view. loadData shows progress and fills the project and
 * house ids from SessionHelper, then sends the application through QRCodeModel. The reply is
 * parsed into a ResponseObjectBean. A reply flagged as successful shows the returned content.
 * Otherwise the view gets the error content plus a dialog with the server's message. A network
 * failure or an unparsable body only hides the progress indicator.
 */
package app.rmap.com.property.mvp.visit;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.model.bean.QRCodeModelBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodePresenter extends BasePresenter<QRCodeContract.View> implements QRCodeContract.Presenter {

    private QRCodeModel model = new QRCodeModel(this);

    @Override
    public void loadDataSuccess(ResponseObjectBean<QRCodeModelBean> content) {
        if (isViewAttached()) {
            getView().hideProgress();
            // isSuccess is the flag inside the parsed body, separate from the HTTP outcome; both
            // branches hand the content to the view.
            if(content.isSuccess()){
                getView().showData(content.getContent());
            }else{
                getView().showErrData(content.getContent());
                getView().showComFragmentDialog(content.getMessage());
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
    public void loadData(String visitorName, String visitorMobile, String visitDate,
                         String visitTime, String visitType, String visitReason) {
        // With no attached view nothing is sent, so no progress indicator is left showing.
        if (isViewAttached()) {
            getView().showProgress();
            // The session's project id fills the modelId slot of QRCodeModel.loadData, and the
            // session's house id fills the houseId slot.
            model.loadData(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseObjectBean<QRCodeModelBean> bean = null;
                    try {
                        if (response.body() != null) {
                            bean = GsonUtil.fromJsonObject(response.body().string(), QRCodeModelBean.class);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bean == null) {
                        // A missing or unreadable body only hides progress; no message reaches the
                        // user.
                        loadDataFailure();
                        return;
                    }
                    loadDataSuccess(bean);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadDataFailure();
                }
            }, SessionHelper.getInstance().getProjectId(),
                    visitorName,visitorMobile,
                    SessionHelper.getInstance().getHouseId(),visitDate,visitTime,
                    visitType,visitReason);
        }
    }
}
