/*
 * Holds the bill rows for the history list and renders each one with its fee type, amount,
 * responsible person, time, type icon, status label and an optional action button. The activity
 * fills it through clearData and setData and then calls notifyDataSetChanged itself. add and
 * remove instead notify only the single changed position. Clicks on a row or on its button go to
 * two listeners set by the activity, with the row's bean attached so the activity can act on it.
 */
package app.rmap.com.property.mvp.fee;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.fee.data.FeeHistoryListBean;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FeeHouseDetailHistoryListAdapter extends RecyclerView.Adapter<FeeHouseDetailHistoryListAdapter.ViewHolder> {

    /**
     * Backing list for all rows. setData appends to it and clearData empties it, so calling the
     * two in that order replaces the contents.
     */
    private List<FeeHistoryListBean> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    //回调接口
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewButtonClickListener mOnButtonClickListener;

    public FeeHouseDetailHistoryListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces and sends no change notification, and a null argument adds
     * nothing. To replace the list, call clearData first and notify afterwards.
     */
    public void setData(List<FeeHistoryListBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        datas.addAll(data);
    }

    public void clearData() {

        datas.clear();
    }

    /**
     * 设置item点击事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnButtonClickListener(OnRecyclerViewButtonClickListener onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.feehousedetailhistorylist_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FeeHistoryListBean data = datas.get(position);


        if (mOnItemClickListener != null) {
            // Holders are recycled, so each listener is attached only the first time a holder is
            // bound. The row is looked up at click time rather than being captured from this bind.
            if (!holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition reflects where the holder is now, so a holder reused
                        // for another row reports that row.
                        int adapterPosition = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView, adapterPosition, datas.get(adapterPosition));
                    }
                });
            }
        }

        if (mOnButtonClickListener != null) {
            if (!holder.mTvStatusButton.hasOnClickListeners()) {
                holder.mTvStatusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getLayoutPosition();
                        // The final argument 1 is the tag given to onButtonClick, and this adapter
                        // sends no other value.
                        mOnButtonClickListener.onButtonClick(holder.itemView, adapterPosition, datas.get(adapterPosition), 1);

                    }
                });
            }
        }


        if (data != null) {
            holder.mTvType.setText(data.getFeeTypeName());
            holder.mTvMoney.setText(String.format("￥ %s", data.getMoney()));
            holder.mName.setText(String.format("负责人: %s", data.getRecordName()));
            holder.mTvTime.setText(data.getRecordDate());


            String feeTypeName = data.getFeeTypeName();
            // Unknown fee type names fall back to the same icon as the 垃圾费 case.
            switch (feeTypeName) {
                case "物业费":
                    Glide.with(mContext).load(R.mipmap.icon_property).into(holder.mIvType);
                    break;
                case "电费":
                    Glide.with(mContext).load(R.mipmap.icon_electric).into(holder.mIvType);

                    break;
                case "水费":
                    Glide.with(mContext).load(R.mipmap.icon_water).into(holder.mIvType);
                    break;
                case "垃圾费":
                    Glide.with(mContext).load(R.mipmap.icon_rubbish).into(holder.mIvType);
                    break;
                default:
                    Glide.with(mContext).load(R.mipmap.icon_rubbish).into(holder.mIvType);
                    break;
            }


            // Three label states depend on the status strings. "2"/"2" shows the invoice state,
            // "1" shows the pay state, and anything else shows the paid state with an invoice
            // button. Each branch sets visibility explicitly because a recycled holder may arrive
            // with the button hidden by an earlier row.
            if (data.getConfirmPayStatus().equals("2") && data.getIsInvoice().equals("2")) {
                if (data.getInvoiceStatus().equals("1")) {
                    holder.mTvStatus.setText("待收取发票");
                    holder.mTvStatus.setBackgroundResource(R.drawable.status_5);
                    holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_5));
                    holder.mTvStatusButton.setText("确认收取");
                    holder.mTvStatusButton.setVisibility(View.VISIBLE);
                    holder.mTvStatusButton.setBackgroundResource(R.drawable.status_6);
                    holder.mTvStatusButton.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                } else {
                    holder.mTvStatus.setText("已收取发票");
                    holder.mTvStatus.setBackgroundResource(R.drawable.status_6);
                    holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_6));
                    // INVISIBLE rather than GONE keeps the button's space, so every row keeps the
                    // same layout.
                    holder.mTvStatusButton.setVisibility(View.INVISIBLE);
                }
            } else if (data.getConfirmPayStatus().equals("1")) {
                holder.mTvStatus.setText("待缴费");
                holder.mTvStatus.setBackgroundResource(R.drawable.status_1);
                holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_1));
                holder.mTvStatusButton.setText("立即支付");
                holder.mTvStatusButton.setVisibility(View.VISIBLE);
                holder.mTvStatusButton.setBackgroundResource(R.drawable.pressed_park_3dp);
                holder.mTvStatusButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.mTvStatus.setText("已缴费");
                holder.mTvStatus.setBackgroundResource(R.drawable.status_6);
                holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_6));
                holder.mTvStatusButton.setText("申请发票");
                holder.mTvStatusButton.setVisibility(View.VISIBLE);
                holder.mTvStatusButton.setBackgroundResource(R.drawable.pressed_green_3dp);
                holder.mTvStatusButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }

        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void add(int position, FeeHistoryListBean data) {
        // Out-of-range positions are clamped: with 3 rows, add(10, x) inserts at 3 and add(-2, x)
        // inserts at 0.
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, data);
        notifyItemInserted(position);
    }

    public FeeHistoryListBean remove(int position) {
        // With 3 rows, remove(3) or any higher position returns null and changes nothing.
        if (position > datas.size() - 1) {
            return null;
        }
        FeeHistoryListBean data = datas.remove(position);
        notifyItemRemoved(position);
        return data;
    }

    public FeeHistoryListBean getDataByPosition(int position) {
        // Negative positions, such as the -1 RecyclerView reports when no row is fully visible,
        // return null, and the activity's scroll listener relies on this.
        if (position < 0) return null;
        return datas.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_status_button)
        TextView mTvStatusButton;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_type)
        ImageView mIvType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields, which onBindViewHolder then uses directly.
            ButterKnife.bind(this, itemView);
        }
    }

}
