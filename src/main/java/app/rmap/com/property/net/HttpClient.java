/*
 * Builds two Retrofit instances once, each over its own OkHttp client, and offers one method per
 * remote endpoint. Each request method creates the matching ApiStore interface on the first
 * instance and passes its arguments straight through. It then enqueues the call, so the response
 * or failure reaches the caller's Callback asynchronously; nothing is returned or cached. The
 * second instance also has an RxJava 2 call adapter, and this class only hands it out through its
 * getter. Each client has its own JavaNetCookieJar, and the jars can fall back on
 * Config.ALL_COOKIES, so one client may send cookies the other received when it has none of its
 * own for that URL.
 */
package app.rmap.com.property.net;

import app.rmap.com.property.bean.UpdateBean;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoListModelBean;
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoModelBean;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoListModelBean;
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyApplyMineModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyCarModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyHouseModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineApplyModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyMineModelBean;
import app.rmap.com.property.mvp.model.bean.ProxyShopModelBean;
import app.rmap.com.property.mvp.model.bean.QRCodeReviewModelBean;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {
    /**
     * 刷新动作常量
     */
    public static int SHOW_DATA = 1;
    /**
     * SHOW_DATA, REFRESH_DATA and LOAD_MORE_DATA hold the distinct values 1, 2 and 3; no request
     * method here reads them, so they only matter to code that compares against them.
     */
    public static int REFRESH_DATA = 2;
    public static int LOAD_MORE_DATA = 3;

    /**
     * Main endpoint: it has a Gson converter but no call adapter, so the interfaces created from
     * it are used through Retrofit's Call, which each method below enqueues.
     */
    Retrofit retrofit;
    /**
     * Second endpoint, which also registers the RxJava 2 adapter so its interfaces may return
     * RxJava types; in this class only getRetrofitEC reads it.
     */
    Retrofit retrofitEC;

    /**
     * Referencing HttpClientHolder here triggers that class's initialization, which the JVM runs
     * once, so every caller gets the same instance and the constructor runs once.
     */
    public static HttpClient getInstance() {
        return HttpClientHolder.instance;
    }

    /**
     * Private, so the only instance is the one HttpClientHolder creates.
     */
    private HttpClient() {
        // Read and connect timeouts are both 7676 ms, and this client gets its own cookie jar, so
        // cookies from the main endpoint are stored there first.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(7676, TimeUnit.MILLISECONDS)
                .connectTimeout(7676, TimeUnit.MILLISECONDS)
                .cookieJar(new JavaNetCookieJar())
                .build();
        // The base URL comes from the property.api.url system property when it is set, otherwise
        // from the built-in default; Retrofit rejects a base URL whose path does not end in a
        // slash, so an override must keep the trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("property.api.url", "http://api.example:81/lxp/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        // A separate client and jar for the second endpoint; when this jar has no cookie of its
        // own for a URL it reads Config.ALL_COOKIES, which is how cookies can cross between the
        // two clients.
        OkHttpClient clientEc = new OkHttpClient.Builder()
                .readTimeout(7676, TimeUnit.MILLISECONDS)
                .connectTimeout(7676, TimeUnit.MILLISECONDS)
                .cookieJar(new JavaNetCookieJar())
                .build();
        // Overridden by the property.ec.url system property; unlike the main instance, this one
        // also registers RxJava2CallAdapterFactory.
        retrofitEC = new Retrofit.Builder()
                .baseUrl(System.getProperty("property.ec.url", "http://192.168.1.122:8080/jsyec/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientEc)
                .build();

    }

    /**
     * Lets callers create interfaces on the main instance that have no wrapper method here.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getRetrofitEC() {
        return retrofitEC;
    }

    /**
     * Every request method follows this pattern: retrofit.create builds a fresh proxy for the
     * interface on each call, and enqueue runs the request on OkHttp's dispatcher threads, so the
     * method returns at once and the outcome arrives later through onResponse or onFailure.
     */
    public void getPostAll(Callback callback) {
        ApiStore.IGetPostAll postAll = retrofit.create(ApiStore.IGetPostAll.class);
        postAll.getInfo().enqueue(callback);
    }

    /**
     * The caller must build both the file part and the mobile body; they are forwarded in that
     * order.
     */
    public void updateAccountIcon(Callback callback, MultipartBody.Part file, RequestBody mobile) {
        ApiStore.updateAccountIcon update = retrofit.create(ApiStore.updateAccountIcon.class);
        update.getInfo(file, mobile).enqueue(callback);
    }


    /**
     * The map holds one request body per image under a name the caller chooses; mobile and type
     * travel as separate bodies beside it.
     */
    public void uploadImgList(Callback callback, Map<String, RequestBody> map, RequestBody mobile, RequestBody type) {
        ApiStore.uploadImgList upload = retrofit.create(ApiStore.uploadImgList.class);
        upload.getInfo(map, mobile, type).enqueue(callback);
    }

    /**
     * Extends uploadImgList with applyId, contact, contactTel, describe and price. All of them are
     * RequestBody values forwarded in the order declared here, so two of them swapped at a call
     * site would compile unnoticed.
     */
    public void uploadImgList2(Callback callback, Map<String, RequestBody> map, RequestBody mobile, RequestBody applyId, RequestBody type, RequestBody contact, RequestBody contactTel, RequestBody describe, RequestBody price) {
        ApiStore.uploadImgList2 upload = retrofit.create(ApiStore.uploadImgList2.class);
        upload.getInfo(map, mobile, applyId, type, contact, contactTel, describe, price).enqueue(callback);
    }

    public void getHotShop(Callback callback) {
        ApiStore.getHotShop hotShop = retrofit.create(ApiStore.getHotShop.class);
        // Takes no input from the caller; the interface's only parameter is given null.
        hotShop.getInfo(null).enqueue(callback);
    }

    /**
     * page and pagesize are strings, so the caller formats the numbers itself, e.g. "1" and "10";
     * the typed callback receives the parsed ProSpreadInfoListModelBean.
     */
    public void getProSpreadInfoList(Callback<ProSpreadInfoListModelBean> callback, String mobile, String page, String pagesize) {
        ApiStore.getProSpreadInfoList getInfoList = retrofit.create(ApiStore.getProSpreadInfoList.class);
        getInfoList.getInfo(mobile, page, pagesize).enqueue(callback);
    }

    public void getProSpreadInfo(Callback<ProSpreadInfoModelBean> callback, String mobile) {
        ApiStore.getProSpreadInfo getInfo = retrofit.create(ApiStore.getProSpreadInfo.class);
        getInfo.getInfo(mobile).enqueue(callback);
    }

    public void getFactorSpreadInfoList(Callback<FactorSpreadInfoListModelBean> callback, String mobile, String page, String pagesize) {
        ApiStore.getFactorSpreadInfoList getInfoList = retrofit.create(ApiStore.getFactorSpreadInfoList.class);
        getInfoList.getInfo(mobile, page, pagesize).enqueue(callback);
    }

    public void getFactorSpreadInfo(Callback<FactorSpreadInfoModelBean> callback, String mobile) {
        ApiStore.getFactorSpreadInfo getInfo = retrofit.create(ApiStore.getFactorSpreadInfo.class);
        getInfo.getInfo(mobile).enqueue(callback);
    }

    /**
     * Untyped callback, so the body's type is whatever ApiStore.headOwnerName declares; accountId,
     * type and res_id are forwarded in that order.
     */
    public void headOwnerName(Callback callback, String accountId, String type, String res_id) {
        ApiStore.headOwnerName head = retrofit.create(ApiStore.headOwnerName.class);
        head.getInfo(accountId, type, res_id).enqueue(callback);
    }

    //获取烟台物联网空间
    public void getSmartSpaceList(Callback callback, String mobile, String page, String pageSize) {
        ApiStore.getSmartSpaceList getSpace = retrofit.create(ApiStore.getSmartSpaceList.class);
        getSpace.getInfo(mobile, page, pageSize).enqueue(callback);
    }

    //申请物联网空间
    public void postApplySpace(Callback callback, String mobile, String address, String projectContent, String springSpace, String summerSpace, String autumnSpace, String winterSpace) {
        ApiStore.postApplySpace applySpace = retrofit.create(ApiStore.postApplySpace.class);
        // The four season values are separate strings forwarded in spring, summer, autumn, winter
        // order; the compiler cannot catch two of them swapped, since all are String.
        applySpace.getInfo(mobile, address, projectContent, springSpace, summerSpace, autumnSpace, winterSpace).enqueue(callback);
    }

    //我的世家空间列表
    public void getSmartSpaceMineList(Callback callback, String mobile, String page, String pageSize) {
        ApiStore.getSmartSpaceMineList getMine = retrofit.create(ApiStore.getSmartSpaceMineList.class);
        getMine.getInfo(mobile, page, pageSize).enqueue(callback);
    }

    //我的世家空间申请详情
    public void getApplySpaceMine(Callback callback, String id) {
        // Only the application id is sent; no mobile number accompanies this lookup.
        ApiStore.getApplySpaceMine getApplySpaceMine = retrofit.create(ApiStore.getApplySpaceMine.class);
        getApplySpaceMine.getInfo(id).enqueue(callback);
    }

    //申请承租门店
    public void postApplyShop(Callback callback, String mobile, Integer retail, String address, Integer squareType, String deposit, String size) {
        ApiStore.postApplyShop applyShop = retrofit.create(ApiStore.postApplyShop.class);
        // retail and squareType are Integer while the other fields are strings; no unboxing
        // happens here, so a null Integer is forwarded as it is.
        applyShop.getInfo(mobile, retail, address, squareType, deposit, size).enqueue(callback);
    }

    //门铺经销申请列表
    public void getShopMineList(Callback callback, String mobile, String statusadmin, String page, String pageSize) {
        // statusadmin sits between mobile and the paging values, and the interface call keeps that
        // order.
        ApiStore.getShopMineList getshopList = retrofit.create(ApiStore.getShopMineList.class);
        getshopList.getInfo(mobile, statusadmin, page, pageSize).enqueue(callback);
    }

    //取消申请
    public void cancelOrder(Callback callback, String id) {
        ApiStore.cancelOrder cancelOrder = retrofit.create(ApiStore.cancelOrder.class);
        cancelOrder.getInfo(id).enqueue(callback);
    }

    //上传图片
    public void uploadImgs(Callback callback, Map<String, RequestBody> map, RequestBody mobile, RequestBody id, RequestBody type) {
        // uploadImgs, uploadVideos and uploadVoices take identical arguments and differ only in
        // which ApiStore interface, and so which endpoint, receives them.
        ApiStore.uploadImgs uploadImgs = retrofit.create(ApiStore.uploadImgs.class);
        uploadImgs.getInfo(map, mobile, id, type).enqueue(callback);
    }

    //上传视频
    public void uploadVideos(Callback callback, Map<String, RequestBody> map, RequestBody mobile, RequestBody id, RequestBody type) {
        ApiStore.uploadVideos uploadImgs = retrofit.create(ApiStore.uploadVideos.class);
        uploadImgs.getInfo(map, mobile, id, type).enqueue(callback);
    }

    //上传音频
    public void uploadVoices(Callback callback, Map<String, RequestBody> map, RequestBody mobile, RequestBody id, RequestBody type) {
        ApiStore.uploadVoices uploadImgs = retrofit.create(ApiStore.uploadVoices.class);
        uploadImgs.getInfo(map, mobile, id, type).enqueue(callback);
    }

    //获取物业地点房屋列表
    public void getPopertyListHouse(Callback callback, String mobile, String type, String ownershipLevel1, String key, String page, String pageSize, String address_id) {
        // The house, garage and shop list methods share the same seven string arguments; key sits
        // between ownershipLevel1 and page, and address_id comes last.
        ApiStore.getPopertyListHouse getPopertyListHouse = retrofit.create(ApiStore.getPopertyListHouse.class);
        getPopertyListHouse.getInfo(mobile, type, ownershipLevel1, key, page, pageSize, address_id).enqueue(callback);
    }


    //获取物业地点车库列表
    public void getPopertyListCar(Callback callback, String mobile, String type, String ownershipLevel1, String key, String page, String pageSize, String address_id) {
        ApiStore.getPopertyListCar getPopertyListCar = retrofit.create(ApiStore.getPopertyListCar.class);
        getPopertyListCar.getInfo(mobile, type, ownershipLevel1, key, page, pageSize, address_id).enqueue(callback);
    }

    //获取物业地点商铺列表
    public void getPopertyListShop(Callback callback, String mobile, String type, String ownershipLevel1, String key, String page, String pageSize, String address_id) {
        ApiStore.getPopertyListShop getPopertyListShop = retrofit.create(ApiStore.getPopertyListShop.class);
        getPopertyListShop.getInfo(mobile, type, ownershipLevel1, key, page, pageSize, address_id).enqueue(callback);
    }

    //创建物业信息，房屋
    public void postProxyHouse(Callback<ProxyHouseModelBean> callback, String mobile, String premises_address, String house_numer, String user_name, String family_count, String communication_address, String acreage, String lease_amount, String lease_term, String rentout_type, String special_conditions, String proxyType, String type) {
        ApiStore.postProxyHouse postProxyHouse = retrofit.create(ApiStore.postProxyHouse.class);
        // Thirteen string fields in signature order; proxyType and type come last, and since both
        // are strings, a call site that swaps them still compiles.
        postProxyHouse.getInfo(mobile, premises_address, house_numer, user_name, family_count, communication_address, acreage, lease_amount, lease_term, rentout_type, special_conditions, proxyType, type).enqueue(callback);
    }

    //创建物业信息，商户
    public void postProxyShop(Callback<ProxyShopModelBean> callback, String mobile, String premises_address, String house_numer, String ownership_certificate, String occupation, String user_name, String communication_address, String nature, String acreage, String rentout_price, String lease_amount, String lease_term, String rentout_type, String special_conditions, String type) {
        ApiStore.postProxyShop postProxyShop = retrofit.create(ApiStore.postProxyShop.class);
        // Fifteen fields: compared with the house form it adds ownership_certificate, occupation,
        // nature and rentout_price, and it has no family_count or proxyType.
        postProxyShop.getInfo(mobile, premises_address, house_numer, ownership_certificate, occupation, user_name, communication_address, nature, acreage, rentout_price, lease_amount, lease_term, rentout_type, special_conditions, type).enqueue(callback);
    }

    //创建物业信息，车库
    public void postProxyCar(Callback<ProxyCarModelBean> callback, String mobile, String premises_address, String house_numer, String user_name, String communication_address, String crop, String acreage, String lease_amount, String lease_term, String rentout_type, String special_conditions, String proxyType, String type) {
        ApiStore.postProxyCar postProxyCar = retrofit.create(ApiStore.postProxyCar.class);
        // Thirteen fields like postProxyHouse, but crop follows communication_address where the
        // house form has family_count before it.
        postProxyCar.getInfo(mobile, premises_address, house_numer, user_name, communication_address, crop, acreage, lease_amount, lease_term, rentout_type, special_conditions, proxyType, type).enqueue(callback);
    }

    //我的物业信息
    public void getProxyMineList(Callback callback, String type, String page, String pageSize) {
        ApiStore.getProxyMineList getProxyMineList = retrofit.create(ApiStore.getProxyMineList.class);
        // Argument order changes here: type is the first parameter but the last argument. For
        // example, getProxyMineList(cb, "2", "1", "10") sends page "1", pageSize "10" and type
        // "2".
        getProxyMineList.getInfo(page, pageSize, type).enqueue(callback);
    }

    //我的代租待售列表
    public void getProxyApplyList(Callback callback, String type, String page, String pageSize) {
        ApiStore.getProxyApplyList getProxyApplyList = retrofit.create(ApiStore.getProxyApplyList.class);
        // Same reordering as getProxyMineList: type moves from the first parameter to the last
        // argument.
        getProxyApplyList.getInfo(page, pageSize, type).enqueue(callback);
    }

    /**
     * 我的物业信息详情
     *
     * @param callback
     * @param res_id   物业信息id
     */
    public void getProxyMine(Callback<ProxyMineModelBean> callback, String res_id) {
        ApiStore.getProxyMine getProxyMineList = retrofit.create(ApiStore.getProxyMine.class);
        // Only res_id is sent; the typed callback receives the body parsed into
        // ProxyMineModelBean.
        getProxyMineList.getInfo(res_id).enqueue(callback);
    }

    //我的代租待售信息详情
    public void getProxyApplyMine(Callback<ProxyMineApplyModelBean> callback, String page, String pageSize, String type) {
        ApiStore.getProxyApplyMine getProxyMine = retrofit.create(ApiStore.getProxyApplyMine.class);
        // Unlike the two list methods above, the parameters already arrive as page, pageSize, type
        // and are forwarded without reordering.
        getProxyMine.getInfo(page, pageSize, type).enqueue(callback);
    }

    //代租待售信息详情
    public void getProxyApply(Callback<ProxyApplyMineModelBean> callback, String res_id) {
        ApiStore.getProxyApply proxyApply = retrofit.create(ApiStore.getProxyApply.class);
        proxyApply.getInfo(res_id).enqueue(callback);
    }

    //检查app更新
    public void checkUpdate(Callback<UpdateBean> callback) {
        ApiStore.checkUpdate checkUpdate = retrofit.create(ApiStore.checkUpdate.class);
        // The only argument is the constant "1", so callers cannot vary it; the result arrives
        // parsed into UpdateBean.
        checkUpdate.getInfo("1").enqueue(callback);
    }

    //审核二维码
    public void headQRCodeReview(Callback<QRCodeReviewModelBean> callback,String apply_case,String data_info,String account_id_owner){
        ApiStore.headQRCodeReview headQRCodeReview=retrofit.create(ApiStore.headQRCodeReview.class);
        // apply_case, data_info and account_id_owner are forwarded unchanged in that order, and
        // the parsed QRCodeReviewModelBean comes back through the callback.
        headQRCodeReview.getInfo(apply_case,data_info,account_id_owner).enqueue(callback);
    }
    private static class HttpClientHolder {
        /**
         * Created when HttpClientHolder is first initialized, which happens on the first
         * getInstance call rather than when HttpClient itself loads.
         */
        public static HttpClient instance = new HttpClient();
    }
}
