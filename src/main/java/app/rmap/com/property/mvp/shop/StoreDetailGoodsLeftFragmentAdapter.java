/*
 * Shows one text row per StoreBean.GoodsUgcsBean, displaying its class name. Rows come in through
 * setData, which appends, or through add and remove, which also notify the RecyclerView. setData
 * and clearData do not notify, so a caller replacing the list must call clearData, then setData,
 * then notifyDataSetChanged. A row click reaches the listener with the row view, its position and
 * its item.
 */
package app.rmap.com.property.mvp.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.data.shop.StoreBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailGoodsLeftFragmentAdapter extends RecyclerView.Adapter<StoreDetailGoodsLeftFragmentAdapter.ViewHolder> {

    /**
     * The rows in display order; each method here reads and edits this one list.
     */
    private List<StoreBean.GoodsUgcsBean> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public StoreDetailGoodsLeftFragmentAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null list becomes empty, so setData(null) adds nothing; to replace the rows, call
     * clearData first.
     */
    public void setData(List<StoreBean.GoodsUgcsBean> info) {
        if (info == null) {
            info = new ArrayList<>();
        }
        datas.addAll(info);
    }

    public void clearData() {
        datas.clear();
    }

    /**
     * item点击监听器
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = mInflater.inflate(R.layout.shop_storedetailgoods_left_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        StoreBean.GoodsUgcsBean data = datas.get(i);
        if (mOnItemClickListener != null) {
            // A holder gets its click handler only once, and only if a listener was set when it
            // was first bound. The handler reads mOnItemClickListener and the holder's position at
            // click time, so a recycled view reports the row it shows now.
            if (!holder.itemView.hasOnClickListeners()) {
                // 通过position来获得对应的item
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        // The position is NO_POSITION while the row is being removed or before
                        // layout; returning here keeps datas.get from being called with -1.
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                    }
                });
            }
        }
        if (data != null) {
            holder.mName.setText(data.getClassName());
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * The position is clamped into range: with 3 items, add(7, x) inserts at 3 and add(-2, x)
     * inserts at 0.
     */
    public void add(int position, StoreBean.GoodsUgcsBean item) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, item);
        notifyItemInserted(position);
    }

    public StoreBean.GoodsUgcsBean remove(int position) {
        // A position past the end returns null with no change; with 3 items, remove(3) returns
        // null.
        if (position > datas.size() - 1) {
            return null;
        }
        StoreBean.GoodsUgcsBean remove = datas.remove(position);
        notifyItemRemoved(position);
        return remove;
    }

    /**
     * The constructor binds mName through ButterKnife from the inflated row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_name)
        TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
