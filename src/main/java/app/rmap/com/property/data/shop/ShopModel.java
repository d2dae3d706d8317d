/*
 * Each method is stateless: it takes the shared Retrofit instance from HttpClient, builds a fresh
 * service proxy with create(), passes its arguments to getInfo by position and returns void, so
 * results reach the caller only through the supplied callback or observer. Because getInfo
 * parameters are positional, the argument order must match ApiStore exactly; swapping two Strings
 * or two ints still compiles. Each request starts as soon as the method is called, since enqueue
 * and subscribe both set it off at once. Bodies arrive as raw OkHttp ResponseBody objects, which
 * the caller must read, close and parse into the shop beans itself.
 */
package app.rmap.com.property.data.shop;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * The shop screens' calls to the mall server (HttpClient.getRetrofitEC()), one method per mobile/api
 * interface of ApiStore. The callback or observer comes first, then the interface's fields in their
 * order. Call interfaces are enqueued; Observable ones run on an io thread and report on the main
 * thread, because the observers update views.
 */
public class ShopModel {

    /**
     * currentPage is passed through unchanged and no paging state is kept here, so the caller
     * tracks which page to ask for next.
     */
    public void getStoreList(Callback<ResponseBody> callback, String token, int currentPage) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getStoreList.class).getInfo(token, currentPage).enqueue(callback);
    }

    /**
     * The only call in this class that sends no token, just the store id.
     */
    public void getStoreDetail(Callback<ResponseBody> callback, String id) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getStoreDetail.class).getInfo(id).enqueue(callback);
    }

    public void getGoodsList(Callback<ResponseBody> callback, String token, String store_id) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getGoodsList.class).getInfo(token, store_id).enqueue(callback);
    }

    /**
     * Pages like getStoreList, but also narrowed by a store id, which sits between the token and
     * the page number.
     */
    public void getStarList(Callback<ResponseBody> callback, String token, String storeId, int currentPage) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getStarList.class).getInfo(token, storeId, currentPage).enqueue(callback);
    }

    public void getCartList(Callback<ResponseBody> callback, String token, String store_id) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getCartList.class).getInfo(token, store_id).enqueue(callback);
    }

    /**
     * count is sent as a String here, although CartBean.GcsBean keeps count as an int, so callers
     * convert it first; for example String.valueOf(2) gives "2".
     */
    public void addCart(Callback<ResponseBody> callback, String token, String count, String id) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.addCart.class).getInfo(token, count, id).enqueue(callback);
    }

    /**
     * Needs both the cart entry id and its store id, in that order after the token.
     */
    public void delCart(Callback<ResponseBody> callback, String token, String cart_id, String store_id) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.delCart.class).getInfo(token, cart_id, store_id).enqueue(callback);
    }

    /**
     * cart_id comes before count here, the reverse of addCart, where count comes before id; both
     * are Strings, so a swap is not caught at compile time.
     */
    public void updateCart(Callback<ResponseBody> callback, String token, String cart_id, String count) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.updateCart.class).getInfo(token, cart_id, count).enqueue(callback);
    }

    /**
     * From here on the methods report through an Observer, and since they return nothing, the
     * Disposable handed to the observer's onSubscribe is the only way to cancel the request.
     */
    public void getGoodsDetail(Observer<ResponseBody> observer, String token, String id) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getGoodsDetail.class).getInfo(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The three int ratings go to getInfo in the order description, ship, service; all three are
     * ints, so passing them in another order compiles and sends the wrong scores.
     */
    public void addShopStar(Observer<ResponseBody> observer, String token, String id, String store_info,
                            int description_evaluate, int ship_evaluate, int service_evaluate) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.addShopStar.class)
                .getInfo(token, id, store_info, description_evaluate, ship_evaluate, service_evaluate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * order_status is a String here though OrderBean stores it as an int; currentPage is passed
     * through as in the other paged calls.
     */
    public void getOrderList(Observer<ResponseBody> observer, String token, String order_status, int currentPage) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getOrderList.class).getInfo(token, order_status, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getOrderDetail(Observer<ResponseBody> observer, String token, String order_id) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getOrderDetail.class).getInfo(token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same two arguments as getOrderDetail, the token and order_id, so calling one in
     * place of the other would not show at compile time.
     */
    public void confirmOrder(Observer<ResponseBody> observer, String token, String order_id) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.confirmOrder.class).getInfo(token, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * addr_id, store_id, msg and fetch_self follow the token in this order; all are Strings, so
     * the compiler does not check their positions.
     */
    public void addOrder(Observer<ResponseBody> observer, String token, String addr_id, String store_id,
                         String msg, String fetch_self) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.addOrder.class).getInfo(token, addr_id, store_id, msg, fetch_self)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getShopAboutAliPay(Observer<ResponseBody> observer, String token, String id) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getShopAboutAliPay.class).getInfo(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the token, while getAddressList below adds a page number.
     */
    public void getAddress(Observer<ResponseBody> observer, String token) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getAddress.class).getInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getAddressList(Observer<ResponseBody> observer, String token, int currentPage) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.getAddressList.class).getInfo(token, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes id, trueName, area_info and telephone in the same order as AddressBean's fields, so an
     * AddressBean's getters can supply them one for one.
     */
    public void saveAddress(Observer<ResponseBody> observer, String token, String id, String trueName,
                            String area_info, String telephone) {
        HttpClient.getInstance().getRetrofitEC()
                .create(ApiStore.saveAddress.class).getInfo(token, id, trueName, area_info, telephone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
