/*
 * Shows a list of announcements, binding each AnnInfoListModelBean to a title, a time and a pin
 * marker. Data comes in through setData, which appends without notifying the RecyclerView. add and
 * remove first clamp or check the index, then send insert or remove notifications. Row taps go to
 * the OnRecyclerViewItemClickListener along with the row's current position and bean.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.AnnInfoListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AnnInfoListAdapter extends RecyclerView.Adapter<AnnInfoListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<AnnInfoListModelBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public AnnInfoListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<AnnInfoListModelBean> data) {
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
        View view = mInflater.inflate(R.layout.item_lv_anninfolist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        AnnInfoListModelBean item = datas.get(i);
        // The click handler is attached once per holder, and only if a listener was set before the
        // row was bound. Later binds of a recycled holder keep the first handler.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so a
                    // recycled holder reports the row it now shows.
                    final int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition, datas.get(layoutPosition));
                }
            });
        }

        if (item != null) {
            holder.mList1_1_tv_title.setText(item.getAdAnnoName());
            holder.mList1_1_tv_time.setText(item.getAdAnnoTime());
            // An AdAnnoTop of "1" shows the pin icon, and any other value hides it with GONE so it
            // takes no space. The else branch is needed because a recycled holder may still show
            // the icon from an earlier row.
            if (item.getAdAnnoTop().equals("1")){
                holder.mList1_1_iv_stick.setVisibility(View.VISIBLE);
            } else {
                holder.mList1_1_iv_stick.setVisibility(View.GONE);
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
    public void add(int position, AnnInfoListModelBean data) {
        // Out-of-range positions are clamped: -2 becomes 0, and 10 on a 4-item list becomes 4,
        // which appends.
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
    public AnnInfoListModelBean remove(int position) {
        // Positions past the last item return null and leave the list unchanged.
        if (position > datas.size() - 1) {
            return null;
        }
        final AnnInfoListModelBean data = datas.remove(position);
        notifyItemRemoved(position);
        return data;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mList1_1_tv_title;
        private ImageView mList1_1_iv_stick;
        private TextView mList1_1_tv_time;

        public ViewHolder(View view) {
            super(view);
            mList1_1_tv_title = (TextView) view.findViewById(R.id.list1_1_tv_title);
            mList1_1_iv_stick = (ImageView) view.findViewById(R.id.list1_1_iv_stick);
            mList1_1_tv_time = (TextView) view.findViewById(R.id.list1_1_tv_time);
        }
    }
}
