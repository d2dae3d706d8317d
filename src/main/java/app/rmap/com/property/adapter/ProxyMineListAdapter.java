/*
 * Shows a list of ProxyMineListModelBean rows in a RecyclerView, each with title, date, order
 * number, property icon, status badge, rent or sell label and a price line. Rows live in the
 * adapter's own list. setData appends to it and clearData empties it, and neither sends a change
 * notification, so the view updates only after the caller notifies it. add and remove send their
 * own item notifications. onBindViewHolder turns the bean's coded string fields ("1", "2", ...)
 * into icons, strings, colors and price text, and fixes a click handler on each holder the first
 * time that holder is bound.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.ProxyMineListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProxyMineListAdapter extends RecyclerView.Adapter<ProxyMineListAdapter.ViewHolder> {
    /**
     * Owned by the adapter and never reassigned. setData copies the caller's elements into it, so
     * later adds or removes on the caller's list do not change what is shown.
     */
    private List<ProxyMineListModelBean> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public ProxyMineListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends instead of replacing, so a refresh must call clearData first or rows are shown
     * twice. A null list adds nothing.
     */
    public void setData(List<ProxyMineListModelBean> result) {
        result = result == null ? new ArrayList<ProxyMineListModelBean>() : result;
        datas.addAll(result);
    }

    public void clearData() {
        datas.clear();
    }

    /**
     * The listener is attached to a holder only while it is bound. Rows already bound before this
     * call have no click handler until they are bound again.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed only so
        // the layout params of the row's root are applied.
        View view = mInflater.inflate(R.layout.item_lv_proxyminelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ProxyMineListModelBean data = datas.get(position);
        // hasOnClickListeners stops a recycled holder from getting a new listener on every bind.
        // The handler reads the holder's position at click time, not the bound position, so after
        // inserts or removes it still reports the row now shown.
        if (mOnItemClickListener != null) {
            if (!holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        // NO_POSITION means the holder is not at any row right now, for example
                        // during removal, so the click is ignored.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
                    }
                });
            }
        }

        // A null entry skips all of the setting below, so the holder keeps whatever an earlier row
        // left in it.
        if (data != null) {
            //标题
            holder.mTitle.setText(data.getTitle());
            //房源发布时间
            holder.mTime.setText(data.getRecordDate());
            //订单号
            holder.mOrderNumber.setText(TextUtils.isEmpty(data.getOrderNumber()) ? "" : mContext.getString(R.string.qrcode_order_number) + data.getOrderNumber());
            //代理物业类型：1.住宅，2车位，3商铺
            switch (data.getTypeProxy()) {
                // Values other than "1", "2" or "3" leave the icon unchanged.
                case "1":
                    Glide.with(mContext).load(R.drawable.person_trusteeship_icon_house).into(holder.mIcon);
                    break;
                case "2":
                    Glide.with(mContext).load(R.drawable.person_trusteeship_icon_car).into(holder.mIcon);
                    break;
                case "3":
                    Glide.with(mContext).load(R.drawable.icon_shop).into(holder.mIcon);
                    break;
            }
            //状态：1.申请 2.通过 其他.未通过
            switch (data.getStatus()) {
                case "1":
                    holder.mStatus.setText(mContext.getString(R.string.status_apply));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.proxy_status_1));
                    holder.mStatus.setBackgroundResource(R.drawable.proxy_status1);
                    break;
                case "2":
                    holder.mStatus.setText(mContext.getString(R.string.status_pass));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.proxy_status_2));
                    holder.mStatus.setBackgroundResource(R.drawable.proxy_status2);
                    break;
                // Every value other than "1" and "2" gets the "not passed" text, with the same
                // color and background as "1".
                default:
                    holder.mStatus.setText(mContext.getString(R.string.status_pass_no));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.proxy_status_1));
                    holder.mStatus.setBackgroundResource(R.drawable.proxy_status1);
                    break;
            }
            //类型
            switch (data.getType()) {
                // Values outside "1" to "4" leave the label unchanged.
                case "1":
                    holder.mTvRentsell.setText(mContext.getString(R.string.type_1));
                    break;
                case "2":
                    holder.mTvRentsell.setText(mContext.getString(R.string.type_2));
                    break;
                case "3":
                    holder.mTvRentsell.setText(mContext.getString(R.string.type_3));
                    break;
                case "4":
                    holder.mTvRentsell.setText(mContext.getString(R.string.type_4));
                    break;
            }
            // Hidden first so that a recycled holder does not keep the rent way text of an earlier
            // row. Only the branches below make it visible.
            holder.mTvRentway.setVisibility(View.GONE);
            // Types "1" and "3" show rent money and every other type shows sell money. When
            // typeProxy is "3", the rent way reads rent_money followed by "年"; for example "5"
            // gives "5年", and the price line uses the same number with the yearly money string.
            if (data.getType().equals("1") || data.getType().equals("3")) {//出租类型
                if (data.getTypeProxy().equals("3")){
                    holder.mTvRentway.setVisibility(View.VISIBLE);
                    holder.mTvRentway.setText(data.getRent_money() + "年");
                    holder.mTvMoney.setText(String.format("%s%s", data.getRent_money(), mContext.getString(R.string.pjm_ex_money_year)));
                }else {
                    // With a typeTwo of "1", "2" or "3", rent_money "2000" and typeTwo "1" give
                    // the month rent text and "2000元/" followed by the month string. Any other
                    // non-empty typeTwo makes the rent way visible but sets neither text. An empty
                    // typeTwo gives "2000元/月" with the rent way hidden.
                    if (!TextUtils.isEmpty(data.getTypeTwo())) {
                        holder.mTvRentway.setVisibility(View.VISIBLE);
                        switch (data.getTypeTwo()) {
                            //租用方式(1.月租，2.日租，3.计时)
                            case "1":
                                holder.mTvRentway.setText(mContext.getString(R.string.month_rent));
                                holder.mTvMoney.setText(String.format("%s元/%s", data.getRent_money(), mContext.getString(R.string.month)));
                                break;
                            case "2":
                                holder.mTvRentway.setText(mContext.getString(R.string.day_rent));
                                holder.mTvMoney.setText(String.format("%s元/%s", data.getRent_money(), mContext.getString(R.string.day)));
                                break;
                            case "3":
                                holder.mTvRentway.setText(mContext.getString(R.string.hour_rent));
                                holder.mTvMoney.setText(String.format("%s元/%s", data.getRent_money(), mContext.getString(R.string.hour)));
                                break;
                        }
                    } else {
                        holder.mTvMoney.setText(data.getRent_money() + "元/月");
                    }
                }

            } else {
                // For example, sell_money "150" shows "150万元".
                holder.mTvMoney.setText(String.format("%s万元", data.getSell_money()));//出售类型
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * The position is clamped to the range 0 to size. With 3 rows, 7 becomes 3 (append) and -2
     * becomes 0, so List.add never gets an index out of range.
     */
    public void add(int position, ProxyMineListModelBean data) {
        position = position > datas.size() ? datas.size() : position;
        position = position < 0 ? 0 : position;
        datas.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * A position past the last row returns null and notifies nothing. Callers must pass a
     * non-negative position, since only the upper bound is checked here.
     */
    public ProxyMineListModelBean remove(int position) {
        if (position > datas.size() - 1)
            return null;
        ProxyMineListModelBean remove = datas.remove(position);
        notifyItemRemoved(position);
        return remove;
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mTitle;
        TextView mTime;
        TextView mOrderNumber;
        TextView mStatus;
        TextView mTvRentsell;
        TextView mTvRentway;
        TextView mTvMoney;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
