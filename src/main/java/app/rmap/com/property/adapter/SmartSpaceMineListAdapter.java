/*
 * Lists the user's smart-space bookings in a RecyclerView, one row per bean showing the order
 * number, space name, date and time, and a colour-coded status badge. setData, add and remove all
 * work on the single datas list that onBindViewHolder and the click callback index by position.
 * Rows are inflated and bound through ButterKnife, and a row click hands the view, position and
 * bean to the registered listener.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.SmartSpaceMineListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SmartSpaceMineListAdapter extends RecyclerView.Adapter<SmartSpaceMineListAdapter.ViewHolder> {

    private List<SmartSpaceMineListModelBean> datas = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public SmartSpaceMineListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends the given beans and treats null as empty; it sends no notify call, so the list
     * refreshes only when the caller triggers it.
     */
    public void setData(List<SmartSpaceMineListModelBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        datas.addAll(list);
    }

    public void clearData() {
        datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_lv_smartspaceminelist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return  holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SmartSpaceMineListModelBean bean = datas.get(position);
        // Attached once per holder, because a recycled holder already has a listener. The position
        // and the listener field are read when the click happens, not when the row is bound.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
                }
            });
        }
        if (bean != null) {
            holder.mOrder.setText(String.format("%s %s", mContext.getString(R.string.order_number), bean.getOrderNumber()));
            // The record date and record time are shown as one string with a single space between
            // them.
            holder.mTime.setText(String.format("%s %s", bean.getRecordDate(), bean.getRecordTime()));
            holder.mSpace.setText(bean.getSpaceName());
            // Status codes: "1" shows the applied state in light green and "2" the passed state in
            // dark green. Every other value falls to the default and shows the not-passed state in
            // dark red. Each branch sets text, colour and background together, so a recycled row
            // keeps nothing from its previous status.
            switch (bean.getStatus()) {
                case "1":
                    holder.mStatus.setText(mContext.getString(R.string.status_apply));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_green_light));
                    holder.mStatus.setBackgroundResource(R.drawable.contour_rect_status_sowhit_stgreenlight);
                    break;
                case "2":
                    holder.mStatus.setText(mContext.getString(R.string.status_pass));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_green_dark));
                    holder.mStatus.setBackgroundResource(R.drawable.contour_rect_status_sowhit_stgreendark);
                    break;
                default:
                    holder.mStatus.setText(mContext.getString(R.string.status_pass_no));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_red_dark));
                    holder.mStatus.setBackgroundResource(R.drawable.contour_rect_status_sowhit_streddark);
            }
        }
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Clamps the position to 0 through size before inserting: with 2 items, position 5 inserts at
     * 2.
     */
    public void add(int position, SmartSpaceMineListModelBean item) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Returns null without notifying when the position is past the last item.
     */
    public SmartSpaceMineListModelBean remove(int position) {
        if (position > datas.size() - 1) {
            return null;
        }
        SmartSpaceMineListModelBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_order)
        TextView mOrder;
        @BindView(R.id.m_status)
        TextView mStatus;
        @BindView(R.id.m_space)
        TextView mSpace;
        @BindView(R.id.m_time)
        TextView mTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
