/*
 * Requests QR code review data with the given authorization, timestamp and token through
 * headQRCodeReview on the HttpClient singleton, and reports to the presenter given at
 * construction. When Retrofit gives a null body for an unsuccessful status, the error body is
 * parsed as QRCodeReviewModelBean. Only a bean obtained one way or the other reaches
 * loadDataSuccess. A failed read or parse and any transport failure end in loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.QRCodeReviewModelBean;
import app.rmap.com.property.mvp.presenter.QRCodeReviewPresenter;
import app.rmap.com.property.net.HttpClient;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeReviewModel {
    QRCodeReviewPresenter iPresenter;

    public QRCodeReviewModel(QRCodeReviewPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    public void loadData(String authorization,String timestamp, String token) {
        HttpClient.getInstance().headQRCodeReview(new Callback<QRCodeReviewModelBean>() {
            @Override
            public void onResponse(Call<QRCodeReviewModelBean> call, Response<QRCodeReviewModelBean> response) {
                QRCodeReviewModelBean mBean = response.body();
                // Example: an unsuccessful reply whose error body is JSON with matching fields is
                // still delivered to loadDataSuccess as a parsed bean, not treated as a failure.
                if(mBean==null){
                    Gson gson=new Gson();
                    try {
                        String json = response.errorBody().string();
                        mBean=gson.fromJson(json, QRCodeReviewModelBean.class);
                    } catch (IOException | JsonParseException e) {
                        // If reading or parsing the error body fails, mBean stays null and the
                        // request counts as failed.
                        e.printStackTrace();
                    }
                }
                // This second check covers a failed read or parse of the error body, so
                // loadDataSuccess never receives null.
                if(mBean==null){
                    iPresenter.loadDataFailure();
                    return;
                }
                iPresenter.loadDataSuccess(mBean);
            }
            @Override
            public void onFailure(Call<QRCodeReviewModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }

        },authorization,timestamp,token);
    }
}
