/*
 * Fetches one page through HttpClient.getFactorSpreadInfoList and reports to the presenter given
 * at construction. Success passes the decoded bean with the caller's requestType, and failure only
 * signals that the call failed.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoListModelBean;
import app.rmap.com.property.mvp.presenter.FactorSpreadInfoListPresenter;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FactorSpreadInfoListModel {

    FactorSpreadInfoListPresenter iPresenter;

    public FactorSpreadInfoListModel(FactorSpreadInfoListPresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     * @param requestType
     * @param token
     * @param page
     * @param pageSize
     */
    public void loadData(int requestType, String token, String page,String pageSize){
        //链接到接口
        HttpClient.getInstance().getFactorSpreadInfoList(new Callback<FactorSpreadInfoListModelBean>() {
            @Override
            public void onResponse(Call<FactorSpreadInfoListModelBean> call, Response<FactorSpreadInfoListModelBean> response) {
                // For a non-2xx reply Retrofit's body() is null, and that null still goes to
                // loadDataSuccess.
                FactorSpreadInfoListModelBean body = response.body();
                // requestType is captured from loadData and echoed back unchanged, so the
                // presenter can match this reply to the load that started it.
                iPresenter.loadDataSuccess(requestType,body);
            }

            @Override
            public void onFailure(Call<FactorSpreadInfoListModelBean> call, Throwable t) {
                // The Throwable is dropped, so the presenter learns only that the call failed.
                iPresenter.loadDataFailure();
            }
        },token,page,pageSize);
    }
}
