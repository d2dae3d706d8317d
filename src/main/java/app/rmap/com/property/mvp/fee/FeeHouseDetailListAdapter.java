/*
 * Shows one house's fee records in a RecyclerView, one row per FeeInfoBean. Each row has a
 * fee-type icon, the amount, the responsible person, a date, and a status badge with an action
 * button chosen from the record's payment and invoice fields. setData, add and remove fill the
 * rows. setData and clearData change the list without notifying the RecyclerView, so callers must
 * notify afterwards. Row and button taps go to listeners that must be set before binding, and each
 * listener gets the current item, looked up by layout position.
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
import app.rmap.com.property.mvp.fee.data.FeeInfoBean;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用 房屋详情列表适配器
 *
 */
public class FeeHouseDetailListAdapter extends RecyclerView.Adapter<FeeHouseDetailListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Created once and only changed in place by setData, clearData, add and remove.
     */
    private List<FeeInfoBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewButtonClickListener mOnButtonClickListener;

    public FeeHouseDetailListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces: calling setData twice with 3 items each leaves 6 rows unless
     * clearData runs in between. A null list is treated as empty, so nothing is added.
     */
    public void setData(List<FeeInfoBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    public void clearData() {
        datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnButtonClickListener(OnRecyclerViewButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    @Override
    public FeeHouseDetailListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.feehousedetaillist_item, parent, false);
        FeeHouseDetailListAdapter.ViewHolder holder = new FeeHouseDetailListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FeeHouseDetailListAdapter.ViewHolder holder, int position) {
        final FeeInfoBean item = datas.get(position);
        // Holders are recycled, so the handler is attached once per holder and reads the position
        // at click time. Because the handler reads the field when clicked, a later
        // setOnItemClickListener call also takes effect for rows that already exist.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, p, datas.get(p));
                }
            });
        }

        if (mOnButtonClickListener != null && !holder.mTvStatusButton.hasOnClickListeners()) {
            holder.mTvStatusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getLayoutPosition();
                    // The last argument is always 1, whichever label the button shows, so the
                    // listener has to read the item's status fields to tell which of the three
                    // button labels applied.
                    mOnButtonClickListener.onButtonClick(holder.itemView, p, datas.get(p), 1);
                }
            });
        }

        if (item != null) {
            holder.mTvType.setText(item.getFeeTypeName());
            holder.mTvMoney.setText(String.format("￥ %s", item.getMoney()));
            holder.mName.setText(String.format("负责人: %s", item.getRecordName()));
            holder.mTvTime.setText(item.getRecordDate());
            // Picks the icon from the fee-type name. An unmatched name gets the same icon as the
            // last named case.
            switch (item.getFeeTypeName()) {
                case "水费":
                    Glide.with(mContext).load(R.mipmap.icon_water).into(holder.mIvType);
                    break;
                case "电费":
                    Glide.with(mContext).load(R.mipmap.icon_electric).into(holder.mIvType);
                    break;
                case "物业费":
                    Glide.with(mContext).load(R.mipmap.icon_property).into(holder.mIvType);
                    break;
                case "垃圾费":
                    Glide.with(mContext).load(R.mipmap.icon_rubbish).into(holder.mIvType);
                    break;
                default:
                    Glide.with(mContext).load(R.mipmap.icon_rubbish).into(holder.mIvType);
                    break;
            }
            // Status comes from three string codes. For example, confirmPayStatus "2" with
            // isInvoice "2" enters the invoice branch, where invoiceStatus "1" shows the button
            // and any other value hides it. confirmPayStatus "2" with isInvoice "1" falls to the
            // else branch and, not being "1", gets the third badge with a visible button. Each of
            // the four outcomes sets the button's visibility, so a recycled row never keeps the
            // previous row's button state.
            if (item.getConfirmPayStatus().equals("2") && item.getIsInvoice().equals("2")) {
                if (item.getInvoiceStatus().equals("1")) {
                    holder.mTvStatus.setText("待收取发票");
                    holder.mTvStatus.setBackgroundResource(R.drawable.status_5);
                    holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_5));
                    holder.mTvStatusButton.setText("确认收取");
                    holder.mTvStatusButton.setVisibility(View.VISIBLE);
                    holder.mTvStatusButton.setBackgroundResource(R.drawable.pressed_park_3dp);
                } else {
                    holder.mTvStatus.setText("已收取发票");
                    holder.mTvStatus.setBackgroundResource(R.drawable.status_6);
                    holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_6));
                    holder.mTvStatusButton.setVisibility(View.INVISIBLE);
                }
            } else {
                if (item.getConfirmPayStatus().equals("1")) {
                    holder.mTvStatus.setText("待缴费");
                    holder.mTvStatus.setBackgroundResource(R.drawable.status_1);
                    holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_1));
                    holder.mTvStatusButton.setText("立即支付");
                    holder.mTvStatusButton.setVisibility(View.VISIBLE);
                    holder.mTvStatusButton.setBackgroundResource(R.drawable.pressed_park_3dp);
                } else {
                    holder.mTvStatus.setText("已缴费");
                    holder.mTvStatus.setBackgroundResource(R.drawable.status_6);
                    holder.mTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_6));
                    holder.mTvStatusButton.setText("申请发票");
                    holder.mTvStatusButton.setVisibility(View.VISIBLE);
                    holder.mTvStatusButton.setBackgroundResource(R.drawable.pressed_park_3dp);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    public void add(int position, FeeInfoBean item) {
        // Clamps the index into 0..size and then notifies only that insertion. With 3 items,
        // position 7 inserts at 3 and position -2 inserts at 0.
        position = position > datas.size() ? datas.size() : position < 0 ? 0 : position;
        datas.add(position, item);
        notifyItemInserted(position);
    }

    public FeeInfoBean remove(int position) {
        // A position past the last item returns null and leaves both the list and the RecyclerView
        // untouched.
        if (position > datas.size() - 1) {
            return null;
        }
        FeeInfoBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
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
            // Fills the @BindView fields through the generated binding class, and they stay null
            // until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
