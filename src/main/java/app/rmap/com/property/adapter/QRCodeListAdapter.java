/*
 * Shows visitor QR-code records as RecyclerView rows, each item_lv_qrcodelist layout bound through
 * Butter Knife into a ViewTagHolder. setData and clearData fill the list without notifying, while
 * add and remove edit single rows and notify. Binding writes order number, time, address, name and
 * sex from a QRCodeListModelBean and attaches the click handler once per holder.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.QRCodeListModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class QRCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<QRCodeListModelBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public QRCodeListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends to the current rows. A null list adds nothing, and the caller must notify the
     * RecyclerView afterwards.
     */
    public void setData(List<QRCodeListModelBean> data) {
        if (null == data) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    public void clearData() {
        datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_lv_qrcodelist, parent, false);
        return new ViewTagHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        //添加监听器
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                }
            });
        }
        QRCodeListModelBean item = datas.get(position);
        // The cast holds because onCreateViewHolder only ever creates ViewTagHolder.
        ViewTagHolder tHolder = (ViewTagHolder) holder;
        // The order line is the label string directly followed by the number with no separator,
        // via %s%s.
        if (null != item) {
            //订单号
            tHolder.mOrder.setText(String.format("%s%s",mContext.getString(R.string.qrcode_order_number) , item.getOrderNumber()));
            //时间
            tHolder.mTime.setText(TimeUtils.subTime19To16(item.getRecordTime()));
            //来访地址
            tHolder.mApplyAddress.setText(item.getAddress());
            //来访人姓名
            tHolder.mApplyUsername.setText(item.getRecordName());
            //来访人性别
            tHolder.mApplyUserSex.setText(item.getSex());
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void add(int position, QRCodeListModelBean item) {
        // Clamps into 0..size. With 4 rows, add(9, x) appends at 4 and add(-3, x) inserts at 0.
        position = position > datas.size() ? datas.size() : position;
        position = position < 0 ? 0 : position;
        datas.add(position, item);
        notifyItemInserted(position);
    }

    public QRCodeListModelBean remove(int position) {
        // An index past the end returns null without touching the list or notifying.
        if (position > datas.size() - 1) {
            return null;
        }
        QRCodeListModelBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    public static class ViewTagHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private so the binding class can assign them when
         * ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.m_time)
        TextView mTime;
        @BindView(R.id.m_apply_address)
        TextView mApplyAddress;
        @BindView(R.id.m_apply_username)
        TextView mApplyUsername;
        @BindView(R.id.m_apply_usersex)
        TextView mApplyUserSex;
        @BindView(R.id.m_order)
        TextView mOrder;

        public ViewTagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only a time view, looked up by id without Butter Knife.
     */
    public static class ViewTimeHolder extends RecyclerView.ViewHolder {

        private TextView mTime;

        public ViewTimeHolder(View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.m_time);
        }
    }
}
