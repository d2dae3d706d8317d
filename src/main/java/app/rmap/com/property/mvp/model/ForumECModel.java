/*
 * Requests the full post list via HttpClient.getPostAll and hands the result to the presenter
 * given at construction, or signals failure without the cause.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ForumECModelBean;
import app.rmap.com.property.mvp.presenter.ForumECPresenter;
import app.rmap.com.property.net.HttpClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForumECModel {

    ForumECPresenter iPresenter;

    public ForumECModel(ForumECPresenter iPresenter){
        this.iPresenter=iPresenter;
    }

    /**
     * 获取数据
     */
    public void loadData(){
        //链接到接口
        HttpClient.getInstance().getPostAll(new Callback<ForumECModelBean>() {
            @Override
            public void onResponse(Call<ForumECModelBean> call, Response<ForumECModelBean> response) {
                // The raw List cast requires the decoded ForumECModelBean to be a List instance; a
                // null body passes through the cast as null.
                List body = (List) response.body();
                iPresenter.loadDataSuccess(body);
            }

            @Override
            public void onFailure(Call<ForumECModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        });
    }
}
