package app.rmap.com.property.mvp.model;

import app.rmap.com.property.mvp.model.bean.ImagesBean;
import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

/**
 * 功能：上传图片视频、上传图标、上传文件
 */
public class MultimediaModel {

    /**
     * 上传图片
     * @param callback
     */
    public void loadImages(Callback<ImagesBean> callback,
                             Map<String, RequestBody> rqBodyMap,
                             RequestBody hardwareTag,
                             RequestBody uPhoneNo,
                             RequestBody appkey){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.uploadImgs.class)
                .getInfo(rqBodyMap,hardwareTag,uPhoneNo,appkey)
                .enqueue(callback);
    }
    /**
     * 上传视频
     * @param callback
     */
    public void loadVideo(Callback<ImagesBean> callback,
                           Map<String, RequestBody> rqBodyMap,
                           RequestBody hardwareTag,
                           RequestBody uPhoneNo,
                           RequestBody appkey){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.uploadVideos.class)
                .getInfo(rqBodyMap,hardwareTag,uPhoneNo,appkey)
                .enqueue(callback);
    }
    /**
     * 上传语音
     * @param callback
     */
    public void loadVoice(Callback<ImagesBean> callback,
                           Map<String, RequestBody> rqBodyMap,
                           RequestBody hardwareTag,
                           RequestBody uPhoneNo,
                           RequestBody appkey){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.uploadVoices.class)
                .getInfo(rqBodyMap,hardwareTag,uPhoneNo,appkey)
                .enqueue(callback);
    }
    /**
     * 上传图标
     * @param callback
     */
    public void loadIcon(Callback callback,MultipartBody.Part builder){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.uploadIcon.class)
                .getInfo(builder)
                .enqueue(callback);
    }
    /**
     * 上传文件
     * @param callback
     * @param part
     */
    public void uploadFile(Callback callback, MultipartBody.Part part){
        //链接到接口
        HttpClient.getInstance().getRetrofit().create(ApiStore.uploadFile.class)
                .getInfo(part)
                .enqueue(callback);
    }

}
