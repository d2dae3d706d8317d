package app.rmap.com.property.mvp.model;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 功能：忘记密码
 */
public class ForgetPwdModel {

    /**
     * 忘记密码
     * @param callback
     */
    public void putPassword(Callback<ResponseBody> callback,String appkey,String uPhoneNo,String newPwd,String checkCode){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.putPassword.class)
                .getInfo(appkey,uPhoneNo,newPwd,checkCode)
                .enqueue(callback);
    }

}
