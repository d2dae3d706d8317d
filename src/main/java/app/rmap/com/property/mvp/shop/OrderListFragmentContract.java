/*
 * Declares the two sides of the order-list screen. The presenter issues list, Alipay and
 * confirm-receipt requests and gets each parsed result in the matching success method. Those
 * methods then call the view's display methods and its refresh or load-more completion callbacks.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.base.BaseContractPresenter;
import app.rmap.com.property.base.BaseContractView;
import app.rmap.com.property.data.shop.AliPayBean;
import app.rmap.com.property.data.shop.OrderBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;

public interface OrderListFragmentContract {
	interface View extends BaseContractView {
		/**
		 * Called with the result of the first load of the list.
		 */
		void showData(ResponseArrayBean<OrderBean> orderBeanResponseArrayBean);

		//刷新成功的回调
		void refreshData(ResponseArrayBean<OrderBean> orderBeanResponseArrayBean);

		//加载更多成功的回调
		void loadMoreData(ResponseArrayBean<OrderBean> orderBeanResponseArrayBean);

		//完成加载更多
		void finishLoadMore();

		//完成刷新
		void finishRefreshing();

		//不再加载更多
		void finishLoadMoreWithNoMoreData();

		/**
		 * Number of orders the view holds. The presenter compares it with the current page to
		 * decide whether another page may exist.
		 */
		int getDataSize();

		//显示支付宝支付数据
		void showAlipayData(AliPayBean content);

		//确认收货成功回调
		void showConfirmData(ResponseBean content);

	}

	interface Presenter extends BaseContractPresenter {

		//显示订单数据的请求
		void loadData(int requestType, String status);

		//加载成功的回调
		void loadDataSuccess(int requestType, ResponseArrayBean<OrderBean> responseMedicalBean);

		//支付宝支付的请求
		void loadAliPayData(String id);

		//支付宝支付数据加载成功的回调
		void loadAlipayDataSuccess(ResponseObjectBean<AliPayBean> responseMedicalBean);

		//确认收货的请求
		void loadConfirmData(String id);

		//确认收货成功回调
		void loadConfirmDataSuccess(ResponseBean responseMedicalBean);

	}
}
