/*
 * Turns a list of shop orders into RecyclerView rows. Each row shows the store name and logo of
 * the order's first goods entry, a shortened goods name with the entry count, the total price, and
 * a status label plus action button picked from the order status code. Rows are added through
 * setData, add and remove. setData and clearData call no notify method, so the caller must refresh
 * the view after using them. Row and button clicks go to listeners set beforehand, and the
 * position is resolved when the click happens.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.constant.Config;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.data.shop.OrderBean;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragmentAdapter extends RecyclerView.Adapter<OrderListFragmentAdapter.ViewHolder> {
	private LayoutInflater mInflater;
	private Context mContext;
	// 列表数据
	private List<OrderBean> datas;

	private OnRecyclerViewItemClickListener mOnItemClickListener;
	private OnRecyclerViewButtonClickListener mOnButtonClickListener;

	public OrderListFragmentAdapter(Context context) {
		this.datas = new ArrayList<>();
		this.mContext = context;
		// The inflater comes from the given context, so row layouts pick up that context's theme.
		mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public OrderListFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with false lets the row take layout params from the RecyclerView without
		// attaching it; the RecyclerView attaches it itself.
		View root = mInflater.inflate(R.layout.shop_orderlist_fragment_item, parent, false);
		OrderListFragmentAdapter.ViewHolder holder = new OrderListFragmentAdapter.ViewHolder(root);
		return holder;
	}

	@Override
	public void onBindViewHolder(final OrderListFragmentAdapter.ViewHolder holder, final int position) {
		final OrderBean orderBeans = datas.get(position);
		// Holders are reused, so the listener is attached only once per holder and looks up the
		// current position on each click rather than capturing the bound one. A listener set after
		// a holder was bound is attached at that holder's next bind.
		if (null != mOnItemClickListener && !holder.itemView.hasOnClickListeners()) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = holder.getLayoutPosition();
					// NO_POSITION is reported while the item is being removed or a layout is
					// pending, and returning here avoids datas.get(-1).
					if (position == RecyclerView.NO_POSITION) {
						return;
					}
					mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
				}
			});
		}
		if (null != mOnButtonClickListener && !holder.mSubmit.hasOnClickListeners()) {
			holder.mSubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = holder.getLayoutPosition();
					if (position == RecyclerView.NO_POSITION) {
						return;
					}
					// The final argument passed to the button callback is always 1 from this
					// adapter.
					mOnButtonClickListener.onButtonClick(holder.itemView, position, datas.get(position), 1);
				}
			});
		}
		if (orderBeans != null) {
			// Only orders with at least one goods entry fill the row. Store name, logo and goods
			// name all come from entry 0.
			if (orderBeans.getGcs().size() > 0) {
				holder.mTitle.setText(orderBeans.getGcs().get(0).getGoods().getGoods_store().getStore_name());
				String title = orderBeans.getGcs().get(0).getGoods().getGoods_name();
				// Example: a 14-character goods name keeps its first 10 characters plus "...", so
				// 13 characters are shown.
				if (title.length() > 10) {
					title = title.substring(0, 10) + "...";
				}
				// Example: title "Tea" with 3 goods entries gives "Tea 等3件商品".
				holder.mDes.setText(String.format("%s 等%d件商品", title, orderBeans.getGcs().size()));
				holder.mMoney.setText("¥ " + orderBeans.getTotalPrice());
				// The logo URL joins the base URL, path and file name directly. For a null logo a
				// null model is loaded, so a reused row does not keep the previous row's image.
				if (orderBeans.getGcs().get(0).getGoods().getGoods_store().getStore_logo() != null)
					Glide.with(mContext)
							.load(Config.SHOP_IMAGE_URL + orderBeans.getGcs().get(0).getGoods().getGoods_store().getStore_logo().getPath() + orderBeans.getGcs().get(0).getGoods().getGoods_store().getStore_logo().getName())
							.into(holder.imageView);
				else
					Glide.with(mContext)
							.load((String) null)
							.into(holder.imageView);


				// 复用的列表项可能之前被隐藏了按钮
				holder.mSubmit.setVisibility(View.VISIBLE);
				// Status 0 and any unknown code hide the button. INVISIBLE keeps its space, so
				// rows keep the same layout. Codes 20 and 30 share the same button text, and any
				// code not listed is labelled as completed.
				switch (orderBeans.getOrder_status()) {
					case 0:
						holder.mStatus.setText("订单已取消");
						holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_56));
						holder.mSubmit.setVisibility(View.INVISIBLE);
						break;
					case 10:
						holder.mStatus.setText("待支付");
						holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
						holder.mSubmit.setText("去支付");
						break;
					case 20:
						holder.mStatus.setText("待发货");
						holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_5));
						holder.mSubmit.setText("确认收货");
						break;
					case 30:
						holder.mStatus.setText("配送中");
						holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_5));
						holder.mSubmit.setText("确认收货");
						break;
					case 40:
						holder.mStatus.setText("订单已完成");
						holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_56));
						holder.mSubmit.setText("评价");
						break;
					default:
						holder.mStatus.setText("订单已完成");
						holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_56));
						holder.mSubmit.setVisibility(View.INVISIBLE);
						break;
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		return datas == null ? 0 : datas.size();
	}

	/**
	 * Out-of-range positions are clamped, not rejected. Example: with 3 items, position 7 becomes
	 * 3 (an append) and -2 becomes 0.
	 */
	public void add(int position, OrderBean data) {
		if (position > datas.size()) {
			position = datas.size();
		}

		if (position < 0) {
			position = 0;
		}

		datas.add(position, data);
		notifyItemInserted(position);
	}

	/**
	 * A position past the end returns null without touching the list. Example: with 3 items,
	 * remove(3) returns null.
	 */
	public OrderBean remove(int position) {
		if (position > datas.size() - 1) {
			return null;
		}
		OrderBean removedData = datas.remove(position);
		notifyItemRemoved(position);
		return removedData;
	}

	/**
	 * 设置加载进来的订单数据
	 *
	 * @param requestData 订单数据
	 */
	public void setData(List<OrderBean> requestData) {
		// A null list is treated as empty. New orders are appended to the current ones, not put in
		// their place; clearData must come first to replace them.
		if (requestData == null) {
			requestData = new ArrayList<>();
		}
		datas.addAll(requestData);
	}

	public void clearData() {
		datas.clear();
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	public void setOnButtonClickListener(OnRecyclerViewButtonClickListener listener) {
		this.mOnButtonClickListener = listener;
	}

	/**
	 * Holds the views of one order row. The constructor binds the annotated fields, so they are
	 * set before onBindViewHolder uses them.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.imageView)
		ImageView imageView;
		@BindView(R.id.m_title)
		TextView mTitle;
		@BindView(R.id.m_status)
		TextView mStatus;
		@BindView(R.id.m_des)
		TextView mDes;
		@BindView(R.id.m_money)
		TextView mMoney;
		@BindView(R.id.m_submit)
		TextView mSubmit;

		public ViewHolder(View root) {
			super(root);
			ButterKnife.bind(this, root);
		}
	}
}
