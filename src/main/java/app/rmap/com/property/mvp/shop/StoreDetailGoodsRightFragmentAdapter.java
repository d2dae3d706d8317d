/*
 * Shows one goods row per GoodsBean: photo, name, details, price, and a count with minus and plus
 * buttons. Rows are appended by setData without notifying; add and remove do notify. Row clicks go
 * to mOnItemClickListener. The minus and plus buttons first report to mOnButtonClickListener with
 * code 1 or 2, then change the count text on the row themselves. On rebind the count comes only
 * from the item's GcsBean, so a change the listener does not store there is lost when the row is
 * bound again.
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
import app.rmap.com.property.data.shop.GoodsBean;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailGoodsRightFragmentAdapter extends RecyclerView.Adapter<StoreDetailGoodsRightFragmentAdapter.ViewHolder> {

    private List<GoodsBean> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    private OnRecyclerViewButtonClickListener mOnButtonClickListener;

    public StoreDetailGoodsRightFragmentAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * This appends without notifying, so to replace the list use clearData, setData, then
     * notifyDataSetChanged.
     */
    public void setData(List<GoodsBean> info) {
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

    public void setOnButtonClickListener(OnRecyclerViewButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = mInflater.inflate(R.layout.shop_storedetailgoods_right_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        GoodsBean data = datas.get(i);
        if (mOnItemClickListener != null) {
            // The handler is attached once per holder view and resolves the position and listener
            // when clicked, so recycled views stay correct.
            if (!holder.itemView.hasOnClickListeners()) {
                // 通过position来获得对应的item
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                    }
                });
            }
        }
        if (mOnButtonClickListener != null) {
            // The minus and plus handlers are attached only if a button listener is set when the
            // holder is first bound; holders bound earlier never get them.
            if (!holder.mSub.hasOnClickListeners()) {
                holder.mSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The listener hears of the minus press with code 1 before the text
                        // changes, and receives the item at the clicked position.
                        mOnButtonClickListener.onButtonClick(holder.itemView, pos, datas.get(pos), 1);
                        // 逻辑处理
                        int count = Integer.parseInt(holder.mCount.getText().toString());
                        // For a count of 1 this hides minus and the count and writes "0"; for a
                        // count of 3 it writes "2" and both stay visible.
                        if (count <= 1) {
                            holder.mSub.setVisibility(View.INVISIBLE);
                            holder.mCount.setVisibility(View.INVISIBLE);
                        }
                        holder.mCount.setText(String.valueOf(count - 1));
                    }
                });
            }
            if (!holder.mAdd.hasOnClickListeners()) {
                holder.mAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Code 2 marks the plus press; as with minus, the listener runs before the
                        // text is changed.
                        mOnButtonClickListener.onButtonClick(holder.itemView, pos, datas.get(pos), 2);
                        // 逻辑处理
                        int count = Integer.parseInt(holder.mCount.getText().toString());
                        // Going from 0 shows minus and the count again and writes "1"; for a count
                        // of 4 it writes "5".
                        if (count == 0) {
                            holder.mSub.setVisibility(View.VISIBLE);
                            holder.mCount.setVisibility(View.VISIBLE);
                        }
                        holder.mCount.setText(String.valueOf(count + 1));
                    }
                });
            }
        }
        if (data != null) {
            holder.mTitle.setText(data.getGoods_name());
            holder.mDes.setText(data.getGoods_details());
            // The price is the string form of getStore_price after a yen sign and a space.
            holder.mMoney.setText("¥ " + data.getStore_price());
            if (data.getGoods_main_photo() != null) {
                // The URL joins the base, the photo path and the photo name with no separator
                // added, so path and name must carry any slashes themselves.
                Glide.with(mContext)
                        .load(Config.SHOP_IMAGE_URL + data.getGoods_main_photo().getPath() + data.getGoods_main_photo().getName())
                        .into(holder.imageView);
            } else {
                // Loading a null model makes Glide clear the recycled ImageView, so it does not
                // keep the photo of the row it showed before.
                Glide.with(mContext).load((String) null).into(holder.imageView);
            }
            // A row with a GcsBean shows its stored count. A row without one hides the minus
            // button and the count, and sets the count text to "0".
            if (data.getGcsBean() != null) {
                holder.mSub.setVisibility(View.VISIBLE);
                holder.mCount.setVisibility(View.VISIBLE);
                holder.mCount.setText(String.valueOf(data.getGcsBean().getCount()));
            } else {
                holder.mSub.setVisibility(View.INVISIBLE);
                holder.mCount.setVisibility(View.INVISIBLE);
                holder.mCount.setText("0");
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * The position is clamped into range: with 5 items, add(9, g) inserts at 5 and add(-1, g)
     * inserts at 0.
     */
    public void add(int position, GoodsBean item) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, item);
        notifyItemInserted(position);
    }

    public GoodsBean remove(int position) {
        // With 5 items, remove(5) or anything higher returns null and leaves the list and the view
        // unchanged.
        if (position > datas.size() - 1) {
            return null;
        }
        GoodsBean remove = datas.remove(position);
        notifyItemRemoved(position);
        return remove;
    }

    /**
     * The holder's seven fields are filled through ButterKnife in the constructor, using the same
     * ids as the binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.m_title)
        TextView mTitle;
        @BindView(R.id.m_des)
        TextView mDes;
        @BindView(R.id.m_money)
        TextView mMoney;
        @BindView(R.id.m_count)
        TextView mCount;
        @BindView(R.id.m_sub)
        ImageView mSub;
        @BindView(R.id.m_add)
        ImageView mAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
