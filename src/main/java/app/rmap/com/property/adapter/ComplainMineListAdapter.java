/*
 * Lists complaint records, binding each ComplainMineListModelBean to a title, a date, an optional
 * order number and a status badge. The holder's views are filled through ButterKnife. setData
 * appends without notifying the RecyclerView, while add and remove change single rows and notify
 * them. Taps go to the item click listener with the position read at tap time.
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
import app.rmap.com.property.mvp.model.bean.ComplainMineListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ComplainMineListAdapter extends RecyclerView.Adapter<ComplainMineListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<ComplainMineListModelBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public ComplainMineListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<ComplainMineListModelBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    public void clearData(){
        datas.clear();
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_lv_complainminelist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        ComplainMineListModelBean item = datas.get(i);
        // Attached once per holder, and only when a listener was already set at bind time.
        // Recycled holders keep their first handler, which looks up the current row on each tap.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition, datas.get(layoutPosition));
                }
            });
        }

        if (item != null) {
            holder.mTitle.setText(item.getTitle());
            holder.mTime.setText(item.getRecordDate());
            // The order line is blank when the bean has no order number. Otherwise it shows the
            // localized prefix followed by the number.
            holder.mOrderNumber.setText(TextUtils.isEmpty(item.getOrderNumber()) ? "":mContext.getString(R.string.qrcode_order_number)+item.getOrderNumber());
            // Status "1" gets the apply text, color and pink background. Every other value,
            // including unknown codes, gets the finished styling. Both branches set all three
            // properties, so a recycled holder never keeps the other badge's look.
            switch (item.getStatus()){
                case "1":
                    holder.mStatus.setText(mContext.getString(R.string.status_apply));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_apply));
                    holder.mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatuspink);
                    break;
                default:
                    holder.mStatus.setText(mContext.getString(R.string.begin_over));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_over));
                    holder.mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatusuover);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 添加数据
     * @param position
     * @param data
     */
    public void add(int position, ComplainMineListModelBean data) {
        // Clamps the index into 0..size, so out-of-range input never throws here; an index equal
        // to size appends.
        if (position > datas.size())
            position = datas.size();
        if (position < 0)
            position = 0;
        datas.add(position, data);
        notifyItemInserted(position);
    }


    /**
     * 删除数据
     * @param position
     * @return
     */
    public ComplainMineListModelBean remove(int position) {
        // Returns null for positions past the end and sends no notification.
        if (position > datas.size() - 1) {
            return null;
        }
        final ComplainMineListModelBean data = datas.remove(position);
        notifyItemRemoved(position);
        return data;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private so the binding class in this package can assign and
         * clear them.
         */
        TextView mTitle;
        TextView mTime;
        TextView mStatus;
        TextView mOrderNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
