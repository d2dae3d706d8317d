/*
 * Lists the user's viewing requests in a RecyclerView, one item_lv_proxyapplylist row per bean.
 * setData appends to the backing list and clearData empties it, without notifying. Binding fills
 * the title, the record date passed through TimeUtils.subTime19To16, a prefixed order number, and
 * a status label whose text, colour and background depend on the status code. A click listener set
 * beforehand is attached once per row view, and clicks on rows without a layout position are
 * ignored.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.ProxyApplyListModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的代办列表
 * One row per viewing request: the listing's title, the request time, the order number and the
 * review status, styled like the status of ProxyApplyMineActivity ("1" pending, "2" approved,
 * else refused).
 */
public class ProxyApplyListAdapter extends RecyclerView.Adapter<ProxyApplyListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<ProxyApplyListModelBean> datas = new ArrayList<>();
    /**
     * Checked at bind time, so the listener must be set before rows bind to reach them on their
     * first bind.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public ProxyApplyListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends and does not notify. A null list adds nothing.
     */
    public void setData(List<ProxyApplyListModelBean> data) {
        // A null list becomes empty, so addAll adds nothing.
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_lv_proxyapplylist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        ProxyApplyListModelBean item = datas.get(i);
        // Attached once per holder; the position is read at click time.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Read at click time rather than at bind, so a reused holder reports its
                    // current row.
                    final int layoutPosition = holder.getLayoutPosition();
                    // A holder being removed, or not yet laid out, has NO_POSITION (-1). Returning
                    // here keeps datas.get(-1) from throwing.
                    if (layoutPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition, datas.get(layoutPosition));
                }
            });
        }

        if (item != null) {
            holder.mTitle.setText(item.getTitle());
            holder.mTime.setText(TimeUtils.subTime19To16(item.getRecordDate()));
            // An empty or null order number sets "" so a recycled row drops the previous number.
            // Otherwise the qrcode_order_number string comes first, e.g. 1002 shows as that prefix
            // followed by 1002.
            holder.mOrderNumber.setText(TextUtils.isEmpty(item.getOrderNumber()) ? "" : mContext.getString(R.string.qrcode_order_number) + item.getOrderNumber());
            // "1" takes the pending style and "2" the approved style; anything else, including
            // null, takes the refused text. Every branch sets text, colour and background, so a
            // recycled row never keeps the previous style.
            if ("1".equals(item.getStatus())) {
                holder.mStatus.setText(mContext.getString(R.string.status_apply));
                holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_apply));
                holder.mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatuspink);
            } else if ("2".equals(item.getStatus())) {
                holder.mStatus.setText(mContext.getString(R.string.status_pass));
                holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_over));
                holder.mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatusuover);
            } else {
                // Refused uses the same colour and background as pending and differs only in its
                // text.
                holder.mStatus.setText(mContext.getString(R.string.status_pass_no));
                holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_apply));
                holder.mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatuspink);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the four text views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mTime;
        private TextView mOrderNumber;
        private TextView mStatus;

        public ViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.m_title);
            mTime = (TextView) view.findViewById(R.id.m_time);
            mOrderNumber = (TextView) view.findViewById(R.id.m_order_number);
            mStatus = (TextView) view.findViewById(R.id.m_status);
        }
    }
}
