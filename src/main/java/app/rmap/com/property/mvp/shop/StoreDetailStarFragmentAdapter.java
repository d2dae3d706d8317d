/*
 * Holds the list of store reviews and shows it in a RecyclerView, one row per StarBean with the
 * reviewer's photo, name, time and text. setData and clearData change the list without notifying,
 * so callers must notify the adapter afterwards; add and remove notify on their own. A click
 * listener reports the tapped row's current position and its StarBean.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.constant.Config;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.data.shop.StarBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情评价列表适配器
 */
public class StoreDetailStarFragmentAdapter extends RecyclerView.Adapter<StoreDetailStarFragmentAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list, never null. setData appends to it rather than replacing it, so a full reload
     * needs clearData first.
     */
    private List<StarBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;



    public StoreDetailStarFragmentAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * 设置数据
     *
     * @param data 追加的数据，为空时不追加
     */
    public void setData(List<StarBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Only the list changes here and no notify call is made, so the caller must call
        // notifyDataSetChanged or the RecyclerView keeps showing stale rows.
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
        View view = mInflater.inflate(R.layout.shop_storedetailstar_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        StarBean data = datas.get(position);

        // Holders are recycled, so the click handler is attached only on the first bind that finds
        // a listener set. It reads mOnItemClickListener and the position when clicked, so a
        // listener replaced later still gets the clicks.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position given to onBindViewHolder may be stale by the time of the
                    // click. getAdapterPosition gives the current one, and it is NO_POSITION while
                    // the item is being removed or data changes are pending.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
                }
            });
        }

        if (data != null) {
            // When the user has no photo, a null load clears the view and cancels any earlier
            // request. The address is the fixed
            // prefix, then the photo path, then the name, with nothing added between them.
            if (data.getUser().getPhoto() != null){
                Glide.with(mContext).load(Config.SHOP_IMAGE_URL + data.getUser().getPhoto().getPath()+data.getUser().getPhoto().getName()).into(holder.mIcon);

            } else {
                Glide.with(mContext).load((String) null).into(holder.mIcon);
            }

            holder.mName.setText(data.getUser().getUserName());
            holder.mTime.setText(data.getAddTime());
            holder.mDes.setText(data.getStore_info());
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_icon)
        ShapedImageView mIcon;
        @BindView(R.id.m_name)
        TextView mName;
        @BindView(R.id.m_time)
        TextView mTime;
        @BindView(R.id.m_des)
        TextView mDes;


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
    public void add(int position, StarBean data) {
        // Out-of-range positions are clamped. With 3 items, add(10, x) inserts at 3 (the end) and
        // add(-2, x) inserts at 0.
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
    public StarBean remove(int position) {
        // Only positions past the end return null. With 3 items, remove(3) returns null and leaves
        // the list and the view untouched.
        if (position > datas.size() - 1) {
            return null;
        }
        StarBean remove = datas.remove(position);
        notifyItemRemoved(position);
        return remove;
    }


}
