/*
 * Drives the order-list screen. It sends list, Alipay and confirm-receipt requests through a
 * ShopModel with the shop session token and parses each raw body with GsonUtil. Each result goes
 * to the matching success method, which updates the view only while it is still attached. The
 * start field is the page number shared by all list requests: first load and refresh reset it to
 * 1, and load-more advances it. The Alipay and confirm requests show progress first; it is hidden
 * when a response is handled, when the body cannot be read, or on error.
 */
package app.rmap.com.property.mvp.shop;

import android.util.Log;

import app.rmap.com.property.base.BasePresenter;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.data.shop.AliPayBean;
import app.rmap.com.property.data.shop.OrderBean;
import app.rmap.com.property.data.shop.ShopModel;
import app.rmap.com.property.net.HttpClient;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.GsonUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class OrderListFragmentPresenter extends BasePresenter<OrderListFragmentContract.View>
		implements OrderListFragmentContract.Presenter{

	/**
	 * 1-based page number sent with each list request. The load-more check assumes pages of 20
	 * orders.
	 */
	private int start;
	private ShopModel model;
	public OrderListFragmentPresenter(){
		model=new ShopModel();
	}

	@Override
	public void loadConfirmDataSuccess(ResponseBean responseBean) {
		// Responses arrive asynchronously, so the view may have gone since the request was made;
		// nothing is touched then.
		if (isViewAttached()) {
			getView().hideProgress();
			if (responseBean.isSuccess()) {
				getView().showConfirmData(responseBean);
			} else {
				getView().showComFragmentDialog(responseBean.getMessage());
			}
		}
	}

	@Override
	public void loadDataSuccess(int requestType, ResponseArrayBean<OrderBean> orderBeanResponseArrayBean) {
		if (isViewAttached()) {
			// Any request type other than first load or refresh is treated as load-more and ends
			// the load-more state.
			if (requestType == HttpClient.SHOW_DATA) {
				getView().showData(orderBeanResponseArrayBean);
				getView().finishRefreshing();
			} else if (requestType == HttpClient.REFRESH_DATA) {
				getView().refreshData(orderBeanResponseArrayBean);
				getView().finishRefreshing();
			} else {
				getView().loadMoreData(orderBeanResponseArrayBean);
				getView().finishLoadMore();
			}
		}
	}

	@Override
	public void loadAlipayDataSuccess(ResponseObjectBean<AliPayBean> orderBeanResponseArrayBean) {
		if (isViewAttached()) {
			if (orderBeanResponseArrayBean.isSuccess()) {
				getView().showAlipayData(orderBeanResponseArrayBean.getContent());
			} else {
				getView().showComFragmentDialog(orderBeanResponseArrayBean.getMessage());
			}
			getView().hideProgress();
		}
	}

	@Override
	public void loadDataFailure() {
		if (isViewAttached()) {
			getView().hideProgress();
		}
	}

	@Override
	public void loadConfirmData(String  id) {
		if (isViewAttached()) {
			getView().showProgress();
			model.confirmOrder(new Observer<ResponseBody>() {
				@Override
				public void onSubscribe(Disposable d) {

				}

				@Override
				public void onNext(ResponseBody value) {
					// If reading the body fails, only the progress indicator is hidden.
					ResponseBean responseBean = null;
					try {
						// string() consumes the body, so it can be read only once per response.
						responseBean= GsonUtil.fromJson(value.string(),ResponseBean.class);
					} catch (IOException e) {
						Log.e("解析异常",String.valueOf(e.getMessage()));
						loadDataFailure();
						return;
					}
					loadConfirmDataSuccess(responseBean);
				}

				@Override
				public void onError(Throwable e) {
					Log.e("其他异常",String.valueOf(e.getMessage()));
					loadDataFailure();
				}

				@Override
				public void onComplete() {

				}
			}, SessionHelper.getInstance().getShopToken(),id);
		}
	}

	@Override
	public void loadData(final int requestType, String status) {
		if (isViewAttached() && isViewAttached()) {
			if (requestType == HttpClient.SHOW_DATA) {
				//对应展示数据的请求
				start=1;
			} else if (requestType == HttpClient.REFRESH_DATA) {
				//刷新数据
				start=1;
			} else if (requestType == HttpClient.LOAD_MORE_DATA) {
				//加载更多的请求
				if (getView().getDataSize() < start * 20) {
					// Fewer rows than start full pages means the last page was short and nothing
					// is left. Example: start 2 with 35 rows gives 35 < 40, so stop; with 40 rows,
					// page 3 is requested.
					getView().finishLoadMore();
					return;
				}
				// The page is advanced before the request, and it is restored if the request
				// fails.
				start++;
			}
			// The request uses start after the step above, so load-more asks for the next page.
			model.getOrderList(new Observer<ResponseBody>() {
				@Override
				public void onSubscribe(Disposable d) {

				}

				@Override
				public void onNext(ResponseBody value) {
					ResponseArrayBean<OrderBean> responseBean = null;
					try {
						responseBean= GsonUtil.fromJsonArray(value.string(),OrderBean.class);
					} catch (IOException e) {
						Log.e("解析异常",String.valueOf(e.getMessage()));
					}
					loadDataSuccess(requestType,responseBean);
				}

				@Override
				public void onError(Throwable e) {
					Log.e("其他异常",String.valueOf(e.getMessage()));
					if (requestType == HttpClient.LOAD_MORE_DATA) {
						start--;
					}
					loadDataFailure();
					if (isViewAttached()) {
						// Ends whichever indicator the request started, so the list does not stay
						// in a loading state after an error.
						if (requestType == HttpClient.SHOW_DATA || requestType == HttpClient.REFRESH_DATA) {
							getView().finishRefreshing();
						} else {
							getView().finishLoadMore();
						}
					}
				}

				@Override
				public void onComplete() {

				}
			},SessionHelper.getInstance().getShopToken(),status,start);

		}
	}

	@Override
	public void loadAliPayData(String  id) {
		if (isViewAttached()) {
			getView().showProgress();
			model.getShopAboutAliPay(new Observer<ResponseBody>() {
				@Override
				public void onSubscribe(Disposable d) {

				}

				@Override
				public void onNext(ResponseBody value) {
					ResponseObjectBean<AliPayBean> responseBean = null;
					try {
						responseBean= GsonUtil.fromJsonObject(value.string(),AliPayBean.class);
					} catch (IOException e) {
						Log.e("解析异常",String.valueOf(e.getMessage()));
						loadDataFailure();
						return;
					}
					loadAlipayDataSuccess(responseBean);
				}

				@Override
				public void onError(Throwable e) {
					Log.e("其他异常",String.valueOf(e.getMessage()));
					loadDataFailure();
				}

				@Override
				public void onComplete() {

				}
			}, SessionHelper.getInstance().getShopToken(),id);
		}
	}
}
