/*
 * Posts a form of thirteen string fields through HttpClient.postProxyHouse and uploads images
 * through HttpClient.uploadImgs, reporting each reply to the presenter given at construction. The
 * form arguments are all Strings passed by position, so their order must follow postProxyHouse's
 * parameters; a swap compiles silently. Image replies are decoded even on an error status so the
 * presenter gets the server's payload. Transport errors from either request go to the shared
 * loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.ProxyHouseModelBean;
import app.rmap.com.property.mvp.presenter.ProxyHousePresenter;
import app.rmap.com.property.net.HttpClient;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：提交代理页
 */
public class ProxyHouseModel {

    ProxyHousePresenter iPresenter;

    public ProxyHouseModel(ProxyHousePresenter iPresenter){
        this.iPresenter=iPresenter;
    }
    /**
     * 获取数据
     */
    public void loadData(String houseNumbe,
                         String contactNumber,
                         String customerName,
                         String intentionDate,
                         String intention,
                         String targetId,
                         String proxyType,
                         String address,
                         String entrustDescribe,
                         String latitude,
                         String longitude,
                         String token,
                         String version
    ){
        //链接到接口
        HttpClient.getInstance().postProxyHouse(new Callback<ProxyHouseModelBean>() {
            @Override
            public void onResponse(Call<ProxyHouseModelBean> call, Response<ProxyHouseModelBean> response) {
                ProxyHouseModelBean body = response.body();
                // A non-2xx reply gives a null body, which still goes to loadDataSuccess.
                iPresenter.loadDataSuccess(body);
            }

            @Override
            public void onFailure(Call<ProxyHouseModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },houseNumbe,contactNumber,customerName,intentionDate,intention,targetId
                ,proxyType,address,entrustDescribe,latitude,longitude,token,version);
    }

    /**
     * 提交图片
     * @param rqBodyMap
     */
    public void loadImages(Map<String, RequestBody> rqBodyMap,
                           RequestBody hardwareTag,
                           RequestBody uPhoneNo,
                           RequestBody appkey){
        //链接到接口
        HttpClient.getInstance().uploadImgs(new Callback<ImagesBean>() {
            @Override
            public void onResponse(Call<ImagesBean> call, Response<ImagesBean> response) {
                ImagesBean body = response.body();
                // A null body means a non-2xx status here, so Gson parses the error body as an
                // ImagesBean.
                if(body==null){
                    Gson gson = new Gson();
                    try {
                        body = gson.fromJson(response.errorBody().string(),ImagesBean.class);
                    } catch (IOException e) {
                        // Only IOException is caught. A JsonSyntaxException from malformed error
                        // JSON is unchecked and leaves onResponse before loadImagesDataSuccess
                        // runs.
                        e.printStackTrace();
                    }
                }
                // Reached when the error body parsed or failed to read, with body possibly null.
                iPresenter.loadImagesDataSuccess(body);
            }

            @Override
            public void onFailure(Call<ImagesBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },rqBodyMap,hardwareTag,uPhoneNo,appkey);
    }
}
