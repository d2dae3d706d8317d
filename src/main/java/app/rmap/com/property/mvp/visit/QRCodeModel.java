/*
 * Submits a visitor QR code application. loadData creates the postApplyQRCode service from the
 * shared Retrofit instance. It then enqueues one asynchronous call carrying the project, visitor
 * name and mobile, house, visit date, time, type and reason, and hands the reply to the caller's
 * callback.
 */
package app.rmap.com.property.mvp.visit;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;

public class QRCodeModel {
    QRCodePresenter iPresenter;
    public QRCodeModel(QRCodePresenter iPresenter) {
        this.iPresenter=iPresenter;
    }
    public void loadData(Callback<ResponseBody> callback,
                         String modelId,
                         String visitorName,
                         String visitorMobile,
                         String houseId,
                         String visitDate,
                         String visitTime,
                         String visitType,
                         String visitReason) {
        Retrofit retrofit = HttpClient.getInstance().getRetrofit();
        ApiStore.postApplyQRCode request = retrofit.create(ApiStore.postApplyQRCode.class);
        // Arguments are passed by position, so this order must match the parameter order of
        // getInfo in postApplyQRCode.
        request.getInfo(modelId,
                visitorName,visitorMobile,
                houseId,visitDate,visitTime,visitType,
                visitReason).enqueue(callback);
    }

}
