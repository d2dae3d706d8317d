/*
 * Posts a form of thirteen string fields through HttpClient.postProxyCar and uploads images as a
 * multipart map plus three text parts through HttpClient.uploadImgs, reporting both to the
 * presenter given at construction. The form arguments are all Strings passed by position, so their
 * order must follow postProxyCar's parameters; a swap still compiles. Image replies are decoded
 * even on an error status so the presenter can read the server's payload. Transport errors from
 * either request go to the shared loadDataFailure.
 */
package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.mvp.model.bean.ProxyCarModelBean;
import app.rmap.com.property.mvp.presenter.ProxyCarPresenter;
import app.rmap.com.property.net.HttpClient;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProxyCarModel {

    ProxyCarPresenter iPresenter;

    public ProxyCarModel(ProxyCarPresenter iPresenter){
        this.iPresenter=iPresenter;
    }
    /**
     * 获取数据
     */
    public void loadData(String carModel,
                         String contactNumber,
                         String customerName,
                         String intentionDate,
                         String addtime,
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
        HttpClient.getInstance().postProxyCar(new Callback<ProxyCarModelBean>() {
            @Override
            public void onResponse(Call<ProxyCarModelBean> call, Response<ProxyCarModelBean> response) {
                ProxyCarModelBean body = response.body();
                // A non-2xx reply gives a null body here, which still goes to loadDataSuccess.
                iPresenter.loadDataSuccess(body);
            }

            @Override
            public void onFailure(Call<ProxyCarModelBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },carModel,contactNumber,customerName,intentionDate,addtime,targetId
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
                // Retrofit leaves body() null for a non-2xx status, so the error body is parsed
                // with Gson as an ImagesBean. For example, a 400 reply carrying the same JSON
                // shape still yields a populated bean.
                if(body==null){
                    Gson gson = new Gson();
                    try {
                        // errorBody().string() reads and consumes the stream, so it can be read
                        // only once.
                        body = gson.fromJson(response.errorBody().string(),ImagesBean.class);
                    } catch (IOException e) {
                        // If reading fails, the exception is printed and body stays null.
                        e.printStackTrace();
                    } catch (JsonSyntaxException e) {
                        // Malformed error JSON is likewise printed, leaving body null.
                        e.printStackTrace();
                    }
                }
                // Called for every HTTP response, whether the status was success or error,
                // possibly with null.
                iPresenter.loadImagesDataSuccess(body);
            }

            @Override
            public void onFailure(Call<ImagesBean> call, Throwable t) {
                iPresenter.loadDataFailure();
            }
        },rqBodyMap,hardwareTag,uPhoneNo,appkey);
    }
}
