/*
 * Fetches one page through HttpClient.getProSpreadInfoList, sending token, page and pageSize as
 * strings, and reports to the presenter given at construction. Success carries the bean and the
 * caller's requestType; failure carries nothing.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ProSpreadInfoListModelBean;
import app.rmap.com.property.mvp.presenter.ProSpreadInfoListPresenter;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProSpreadInfoListModel {

    ProSpreadInfoListPresenter iPresenter;

    public ProSpreadInfoListModel(ProSpreadInfoListPresenter iPresenter){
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
        HttpClient.getInstance().getProSpreadInfoList(new Callback<ProSpreadInfoListModelBean>() {
            @Override
            public void onResponse(Call<ProSpreadInfoListModelBean> call, Response<ProSpreadInfoListModelBean> response) {
                ProSpreadInfoListModelBean body = response.body();
                // requestType is captured from loadData and echoed back so the presenter can tell
                // which load this reply answers. A non-2xx reply arrives here with a null body.
                iPresenter.loadDataSuccess(requestType,body);
            }

            @Override
            public void onFailure(Call<ProSpreadInfoListModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },token,page,pageSize);
    }
}
