/*
 * Lists hot-shop products in a RecyclerView. Each item_lv_mainthree row shows an image, a name,
 * and the price and net weight taken from the bean's first money entry. setData appends without
 * notifying the view, and clearData empties the list. add and remove change a single row and
 * notify it. Row clicks report the row view, its current position and the bean to the item
 * listener.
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
import app.rmap.com.property.mvp.model.bean.MainThreeHotShopFragmentModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MainThreeListAdapter
        extends RecyclerView.Adapter<MainThreeListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * This list is never reassigned, so getItemCount's null check never fires; setData and
     * clearData work on it in place.
     */
    private List<MainThreeHotShopFragmentModelBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public MainThreeListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<MainThreeHotShopFragmentModelBean> datas) {
        // A null argument is treated as an empty list, leaving the current rows as they were.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.datas.addAll(datas);
    }

    public void clearData() {
        this.datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener
                                               mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent,
                                         final int viewType) {
        View view = mInflater.inflate(R.layout.item_lv_mainthree, parent,
                false);
        final MainThreeListAdapter.ViewHolder holder = new
                MainThreeListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MainThreeListAdapter.ViewHolder
                                         holder,
                                 int position) {
        MainThreeHotShopFragmentModelBean entity = datas.get(position);

        // Rows are recycled, so the click listener is attached once per row view. It looks up the
        // position at click time, which keeps it correct after the row is rebound or shifted.
        if (null != mOnItemClickListener && !holder.itemView
                .hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder
                            .itemView, position, datas.get(position));
                }
            });
        }

        if (null != entity) {
            // The image is loaded with Glide using the adapter's Context.
            Glide.with(mContext).load(entity.getImage()).into(holder.mImageView);
            holder.mTitle.setText(entity.getName());

            // Only the first entry of getMoneys is shown, and the row expects at least one entry
            // there. A money value of 12.5 displays as ￥12.5.
            holder.mMoney.setText("￥" + entity.getMoneys().get(0).getMoney());

            // The net-weight label comes first, then the suttle value of the same first entry.
            holder.mWeight.setText("净重：" + entity.getMoneys().get(0)
                    .getSuttle());

        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Views are found once per created row with findViewById, so each later bind reuses them
     * without any lookups.
     */
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTitle, mMoney, mWeight;

        public ViewHolder(View view) {
            super(view);

            mImageView = (ImageView) view.findViewById(R.id.imageview);
            mTitle = (TextView) view.findViewById(R.id.m_title);
            mMoney = (TextView) view.findViewById(R.id.m_money);
            mWeight = (TextView) view.findViewById(R.id.m_weight);
        }
    }

    /**
     * position is clamped into 0..size. With 4 items, add(10, x) appends at index 4 and notifies
     * that index.
     */
    public void add(int position, MainThreeHotShopFragmentModelBean item) {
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
     * An index past the last item returns null without touching the list or the view.
     */
    public MainThreeHotShopFragmentModelBean remove(int position) {
        if (position > datas.size() - 1) {
            return null;
        }
        MainThreeHotShopFragmentModelBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
    }
}
