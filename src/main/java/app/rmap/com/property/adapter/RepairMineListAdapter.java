/*
 * A RecyclerView adapter that shows repair orders, one row per bean, with the order number, date,
 * address and a status badge. setData appends to the backing list and clearData empties it, but
 * neither notifies the RecyclerView, so the list only redraws after the caller notifies it. add
 * and remove change one row and send the matching insert or remove notification. onBindViewHolder
 * fills the ButterKnife-bound views and picks the badge's text, color and background from the
 * close flag first and then the status code.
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
import app.rmap.com.property.mvp.model.bean.RepairMineListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RepairMineListAdapter extends RecyclerView.Adapter<RepairMineListAdapter.ViewHolder> {
    /**
     * Backing list for every row. It is created here and only mutated afterwards, so it is never
     * null and positions index into it directly.
     */
    private List<RepairMineListModelBean> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public RepairMineListAdapter(Context context) {
        this.mContext = context;
        // The inflater is fetched once here and reused by every onCreateViewHolder call.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setData(List<RepairMineListModelBean> list){
        // A null list counts as empty, so setData(null) changes nothing. A non-null list is
        // appended after the current rows instead of replacing them.
        List<RepairMineListModelBean> isNullData = null == list ? new ArrayList<>() : list;
        datas.addAll(isNullData);
    }

    /**
     * Empties the list without notifying the RecyclerView.
     */
    public void clearData(){
        datas.clear();//清空列表
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout params from the item XML be resolved.
        View view = mInflater.inflate(R.layout.item_lv_repairminelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        RepairMineListModelBean model = datas.get(position);
        // A click listener is attached only once per holder view. Because it reads the position
        // when the click happens, it stays correct after the holder is recycled for another row.
        // If no item listener is set at bind time, no click listener is attached at all.
        if (null != mOnItemClickListener) {//解决Holder复用问题
            if (!holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The layout position is read at click time, not the bind-time position.
                        // For example, a holder first bound at row 3 and later reused for row 7
                        // reports 7.
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
                    }
                });
            }
        }
        if (null != model) {
            // The order label and the number are joined by one space through the "%s %s" pattern.
            holder.mOrder.setText(String.format("%s %s", mContext.getString(R.string.order_number), model.getOrderNumber()));
            holder.mTime.setText(model.getRecordDate());
            holder.mAddress.setText(model.getHouse_address());

            //判断订单是否已经关闭
            if (null != model && model.getIsClose().equals("2")) {
                holder.mStatus.setText(mContext.getString(R.string.status_close));
                holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_close_t));
                holder.mStatus.setBackgroundResource(R.drawable.roundrect_rect_status_close);
            } else {
                // The String switch compares with equals. Codes "1" to "6" each pick a text, color
                // and background, and "2", "3" and "4" share the same text color. Any other code
                // lands in default, which is styled the same as "6".
                switch (model.getStatus()) {
                    case "1"://申请中
                        holder.mStatus.setText(mContext.getString(R.string.status_apply));
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_1));
                        holder.mStatus.setBackgroundResource(R.drawable.status_1);
                        break;
                    case "2"://进行中
                        holder.mStatus.setText(mContext.getString(R.string.status_underway));
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_234));
                        holder.mStatus.setBackgroundResource(R.drawable.status_2);
                        break;
                    case "3"://已上门
                        holder.mStatus.setText(mContext.getString(R.string.status_visit));
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_234));
                        holder.mStatus.setBackgroundResource(R.drawable.status_3);
                        break;
                    case "4"://开始工作
                        holder.mStatus.setText(mContext.getString(R.string.begin_work));
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_234));
                        holder.mStatus.setBackgroundResource(R.drawable.status_4);
                        break;
                    case "5"://请给星
                        holder.mStatus.setText(mContext.getString(R.string.please_star));
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_5));
                        holder.mStatus.setBackgroundResource(R.drawable.status_5);
                        break;
                    case "6"://已点赞
                        holder.mStatus.setText(mContext.getString(R.string.already_star));
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_6));
                        holder.mStatus.setBackgroundResource(R.drawable.status_6);
                        break;
                    default://已点赞
                        holder.mStatus.setText(mContext.getString(R.string.already_star));
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_6));
                        holder.mStatus.setBackgroundResource(R.drawable.status_6);
                        break;
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        int count = (datas == null) ? 0 : datas.size();
        return count;
    }

    /**
     * 在position位置添加一条数据
     * @param position
     * @param data
     */
    public void add(int position, RepairMineListModelBean data) {
        // The position is clamped into 0..size. With 3 rows, add(10, x) inserts at 3 and add(-2,
        // x) inserts at 0.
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
     * 删除指定位置的数据
     * @param position
     */
    public RepairMineListModelBean remove(int position) {
        // Only the upper bound is checked. A position past the last row returns null and sends no
        // notification, while a negative position makes List.remove throw.
        if (position > datas.size() - 1) {
            return null;
        }
        RepairMineListModelBean data = datas.remove(position);
        notifyItemRemoved(position);
        return data;
    }

    /**
     * The fields are package-private so the generated binding class can assign and later clear
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_order)
        TextView mOrder;
        @BindView(R.id.m_status)
        TextView mStatus;
        @BindView(R.id.m_address)
        TextView mAddress;
        @BindView(R.id.m_time)
        TextView mTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView. onBindViewHolder reads them, so this
            // must run first.
            ButterKnife.bind(this, itemView);
        }
    }
}
