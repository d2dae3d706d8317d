/*
 * Shows a list of ProxyOneFragmentModelBean rows in a RecyclerView, each with an optional image,
 * title, area, date, rent or sell label, price and a badge for who holds the proxy. Rows, setData,
 * clearData, add, remove and the click listener work as in the other proxy list adapter: setData
 * appends without notifying, add and remove notify, and each holder gets its click handler once.
 * onBindViewHolder maps the bean's coded string fields to fixed labels and resource strings. It
 * also writes a default back into the bean when isProxy is empty.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.ProxyOneFragmentModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;
import app.rmap.com.property.widget.ShapedImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProxyOneFragmentAdapter extends RecyclerView.Adapter<ProxyOneFragmentAdapter.ViewHolder>
{
	private List<ProxyOneFragmentModelBean> datas = new ArrayList<>();
	private Context mContext;
	private LayoutInflater mInflater;
	private OnRecyclerViewItemClickListener mOnItemClickListener;

	public ProxyOneFragmentAdapter(Context context)
	{
		this.mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Appends, and treats null as an empty list. No change is notified, so the caller must notify
	 * the view and, to replace rows, call clearData first.
	 */
	public void setData(List<ProxyOneFragmentModelBean> result)
	{
		result = result == null ? new ArrayList<ProxyOneFragmentModelBean>() : result;
		datas.addAll(result);
	}

	public void clearData()
	{
		datas.clear();
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener)
	{
		this.mOnItemClickListener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = mInflater.inflate(R.layout.item_lv_proxy_one, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position)
	{
		ProxyOneFragmentModelBean data = datas.get(position);
		if (mOnItemClickListener != null)
		{
			// Attached once per holder. At click time the handler uses the holder's current layout
			// position to pick both the index and the bean it passes on.
			if (!holder.itemView.hasOnClickListeners())
			{
				holder.itemView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						int position = holder.getLayoutPosition();
						if (position == RecyclerView.NO_POSITION)
						{
							return;
						}
						mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
					}
				});
			}
		}
		if (data != null)
		{
			// A recycled holder may still show or still load an earlier row's image, so the image
			// is cleared when this row has none. An image is loaded only when isHaveImg is "1" and
			// the URL is non-empty.
			if (data.getIsHaveImg().equals("1") && !TextUtils.isEmpty(data.getImage()))
			{
				Glide.with(mContext).load(data.getImage()).into(holder.mList2_1_iv_show);
			} else
			{
				Glide.with(mContext).load((String) null).into(holder.mList2_1_iv_show);
				holder.mList2_1_iv_show.setImageBitmap(null);
			}

			holder.mList2_1_tv_title.setText(data.getTitle());

			// For example, area "89" shows "89平方米".
			holder.mList2_1_tv_area.setText(data.getArea() + "平方米");

			holder.mList2_1_tv_time.setText(TimeUtils.subTime19To16(data.getRecordDate()));

			/**
			 * 私客源类型(1.求租，2.求购，3.出租，4出售，5.求租求购，其他.出租出售)
			 */
			switch (data.getType())
			{
				// Any value outside "1" to "5" falls to the default combined rent and sell label.
				case "1":
					holder.mList2_1_tv_rentsell.setText("求租");
					break;
				case "2":
					holder.mList2_1_tv_rentsell.setText("求购");
					break;
				case "3":
					holder.mList2_1_tv_rentsell.setText("出租");
					break;
				case "4":
					holder.mList2_1_tv_rentsell.setText("出售");
					break;
				case "5":
					holder.mList2_1_tv_rentsell.setText("求租、求购");
					break;
				default:
					holder.mList2_1_tv_rentsell.setText("出租、出售");
					break;
			}

			//显示价格
			data.getTypeProxy().equals("1");

			// Rent types "1" and "3" show rent money. A null or empty rentType, or any rentType
			// other than "1", "2" or "3", shows a monthly price. For example, rent_money "3000"
			// with rentType "2" gives "3000元/" followed by the day string.
			if (data.getType().equals("1") || data.getType().equals("3"))
			{//出租类型
				if (data.getRentType() == null || data.getRentType().isEmpty())
				{
					holder.mList2_1_tv_money.setText(data.getRent_money() + "元/月");
				} else
				{
					if (data.getRentType().equals("1"))
					{
						holder.mList2_1_tv_money.setText(data.getRent_money() + "元/" + mContext.getString(R.string.month));
					} else if (data.getRentType().equals("2"))
					{
						holder.mList2_1_tv_money.setText(data.getRent_money() + "元/" + mContext.getString(R.string.day));
					} else if (data.getRentType().equals("3"))
					{
						holder.mList2_1_tv_money.setText(data.getRent_money() + "元/" + mContext.getString(R.string.hour));
					} else
					{
						holder.mList2_1_tv_money.setText(data.getRent_money() + "元/月");
					}

				}

			} else
			{
				// Every type other than "1" and "3" uses sell_money; for example "120" shows
				// "120万元".
				holder.mList2_1_tv_money.setText(data.getSell_money() + "万元");//出售类型
			}

			// The default is stored in the bean itself, so the list data changes and later reads
			// of this row see "1".
			if (TextUtils.isEmpty(data.getIsProxy()))
			{//为空时默认为1
				data.setIsProxy("1");
			}
			// Only "2" gets the realty text and blue style. "1" and every other value get the
			// person text in the theme color.
			switch (data.getIsProxy())
			{
				case "1":
					holder.mStatus.setText(mContext.getString(R.string.proxy_person));
					holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
					holder.mStatus.setBackgroundResource(R.drawable.status_theme_4);
					break;
				case "2":
					holder.mStatus.setText(mContext.getString(R.string.proxy_realty));
					holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_234));
					holder.mStatus.setBackgroundResource(R.drawable.status_blue_4);
					break;
				default:
					holder.mStatus.setText(mContext.getString(R.string.proxy_person));
					holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
					holder.mStatus.setBackgroundResource(R.drawable.status_theme_4);
					break;
			}
		}
	}

	@Override
	public int getItemCount()
	{
		return datas == null ? 0 : datas.size();
	}

	/**
	 * The position is clamped to the range 0 to size before inserting. With 4 rows, 9 becomes 4
	 * and -1 becomes 0.
	 */
	public void add(int position, ProxyOneFragmentModelBean data)
	{
		position = position > datas.size() ? datas.size() : position;
		position = position < 0 ? 0 : position;
		datas.add(position, data);
		notifyItemInserted(position);
	}

	/**
	 * Returns null without notifying when the position is past the last row. The position must not
	 * be negative, since only the upper bound is checked.
	 */
	public ProxyOneFragmentModelBean remove(int position)
	{
		if (position > datas.size() - 1)
			return null;
		ProxyOneFragmentModelBean remove = datas.remove(position);
		notifyItemRemoved(position);
		return remove;
	}

	/**
	 * Finds each view once, when the holder is created, so binds of a recycled holder do no
	 * lookups. The row layout must hold a ShapedImageView at list2_1_iv_show, or the cast fails.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder
	{

		private ShapedImageView mList2_1_iv_show;
		private TextView mList2_1_tv_title;
		private TextView mList2_1_tv_area;
		private TextView mList2_1_tv_rentsell;
		private TextView mList2_1_tv_money;
		private TextView mStatus;
		private TextView mList2_1_tv_time;

		public ViewHolder(View inflate)
		{
			super(inflate);
			mList2_1_iv_show = (ShapedImageView) inflate.findViewById(R.id.list2_1_iv_show);
			mList2_1_tv_title = (TextView) inflate.findViewById(R.id.list2_1_tv_title);
			mList2_1_tv_area = (TextView) inflate.findViewById(R.id.list2_1_tv_area);
			mList2_1_tv_rentsell = (TextView) inflate.findViewById(R.id.list2_1_tv_rentsell);
			mList2_1_tv_money = (TextView) inflate.findViewById(R.id.list2_1_tv_money);
			mStatus = (TextView) inflate.findViewById(R.id.m_status);
			mList2_1_tv_time = (TextView) inflate.findViewById(R.id.list2_1_tv_time);
		}
	}
}
