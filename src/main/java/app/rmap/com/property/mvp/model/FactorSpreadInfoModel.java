/*
 * Loads one detail record through HttpClient.getFactorSpreadInfo, sending only the token, and
 * forwards the decoded FactorSpreadInfoModelBean to the presenter given at construction. Any
 * failure is reported without its cause.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoModelBean;
import app.rmap.com.property.mvp.presenter.FactorSpreadInfoPresenter;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：详情页
 */
public class FactorSpreadInfoModel {

    FactorSpreadInfoPresenter iPresenter;

    public FactorSpreadInfoModel(FactorSpreadInfoPresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     * @param token
     */
    public void loadData(String token){
        //链接到接口
        HttpClient.getInstance().getFactorSpreadInfo(new Callback<FactorSpreadInfoModelBean>() {
            @Override
            public void onResponse(Call<FactorSpreadInfoModelBean> call, Response<FactorSpreadInfoModelBean> response) {
                // A non-2xx reply gives a null body, which is still passed to loadDataSuccess.
                FactorSpreadInfoModelBean body = response.body();
                iPresenter.loadDataSuccess(body);
            }

            @Override
            public void onFailure(Call<FactorSpreadInfoModelBean> call, Throwable t) {
                // Network or decoding errors land here, and the Throwable is not passed on.
                iPresenter.loadDataFailure();
            }
        },token);
    }
}
