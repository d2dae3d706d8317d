/*
 * Holds the list of stores and shows it in a RecyclerView, one row per StoreListBean with logo,
 * name, opening hours and description. setData appends and clearData empties the list, neither
 * notifying, so callers must notify afterwards; add and remove notify on their own. Row clicks go
 * to the listener with the row's position and its StoreListBean.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.constant.Config;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.data.shop.StoreListBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<StoreListBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;



    public StoreListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * 设置数据
     *
     * @param data 追加的数据，为空时不追加
     */
    public void setData(List<StoreListBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Appends. A null list is swapped for an empty one, so nothing is added and no exception
        // is thrown.
        this.datas.addAll(data);
    }


    /**
     * 清除数据
     */
    public void clearData() {
        datas.clear();
    }

    /**
     * 设置监听器
     *
     * @param mOnItemClickListener 条目点击监听器
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.shop_storelist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        StoreListBean data = datas.get(position);

        // Holders are recycled, so the click handler is attached only on the first bind that finds
        // a listener. It reads the listener field and the position when clicked.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is the position as last laid out, which can differ from
                    // the adapter's position while changes are pending. NO_POSITION means the
                    // holder is no longer tied to a row.
                    int position = holder.getLayoutPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
                }
            });
        }

        if (data != null) {
            holder.mTitle.setText(data.getStore_name());
            // Example: hours 09:00 and 21:00 give the text 营业时间: 09:00-21:00. A null value shows
            // as the word null.
            holder.mTime.setText("营业时间: "+data.getStart_business()+"-"+data.getEnd_business());
            holder.mDec.setText(data.getStore_info());

            if (data.getStore_logo() != null){
                // The logo address is the fixed prefix, then the path, then the name, joined with
                // nothing between them. A missing logo loads null, so the recycled view drops the
                // previous store's image.
                Glide.with(mContext).load(Config.SHOP_IMAGE_URL + data.getStore_logo().getPath()+data.getStore_logo().getName()).into(holder.mImageView);
            } else {
                Glide.with(mContext).load((String) null).into(holder.mImageView);
            }


        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.m_title)
        TextView mTitle;
        @BindView(R.id.m_time)
        TextView mTime;
        @BindView(R.id.m_dec)
        TextView mDec;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 插入一条数据到指定的位置
     *
     * @param position 再哪个地方插入数据
     * @param data     插入数据
     */
    public void add(int position, StoreListBean data) {
        // Out-of-range positions are clamped. With 3 items, add(7, x) inserts at the end (3) and
        // add(-1, x) inserts at 0.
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
     * 删除一条数据
     *
     * @param position 删除的位置
     * @return 被删除的数据，位置越界时为null
     */
    public StoreListBean remove(int position) {
        // Returns null only for positions past the end, e.g. remove(3) with 3 items. The list and
        // the view are then untouched.
        if (position > datas.size() - 1) {
            return null;
        }
        StoreListBean remove = datas.remove(position);
        notifyItemRemoved(position);
        return remove;
    }


}
