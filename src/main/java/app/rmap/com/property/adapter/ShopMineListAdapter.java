/*
 * A RecyclerView adapter that lists shop orders. Each row shows a name, date, optional order
 * number, an image loaded with Glide, unit price, quantity, total and a status view. setData
 * appends and clearData empties the list without notifying, while add and remove change one row
 * and notify it. The item click listener is attached to the status view rather than the whole row.
 * The status switch sets that view clickable only for status "1", and non-clickable for codes "2"
 * to "4".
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
import app.rmap.com.property.mvp.model.bean.ShopMineListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ShopMineListAdapter extends RecyclerView.Adapter<ShopMineListAdapter.ViewHolder> {
    private List<ShopMineListModelBean> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public ShopMineListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setData(List<ShopMineListModelBean> list){
        List<ShopMineListModelBean> isNullData = null == list ? new ArrayList<>() : list;
        // A null list appends nothing. Rows are added after the existing ones, and no notification
        // is sent.
        datas.addAll(isNullData);
    }

    public void clearData(){
        datas.clear();//清空列表
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_lv_shopminelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShopMineListModelBean model = datas.get(position);
        // The listener goes on mStatus, not itemView, but the callback still receives itemView and
        // the bean at the click-time layout position. It is attached once per holder and only if
        // an item listener was set before that bind.
        if (null != mOnItemClickListener) {//解决Holder复用问题
            if (!holder.mStatus.hasOnClickListeners()) {
                holder.mStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
                    }
                });
            }
        }
        if (null != model) {
            holder.mName.setText(model.getName());
            holder.mTime.setText(model.getRecordDate());

            // A null or empty order number leaves the field blank. Otherwise the label and the
            // number are joined with no separator.
            holder.mOrderNumber.setText(TextUtils.isEmpty(model.getOrderNumber()) ? "" : mContext.getString(R.string.qrcode_order_number) + model.getOrderNumber());

            // Glide's request is tied to mContext. Loading into a recycled ImageView replaces any
            // earlier request for that view, so an old row's image does not appear late.
            Glide.with(mContext)
                    .load(model.getImage())
                    .into(holder.mImage);

            // The unit price is the money value, then "元/", then getSuttle().
            holder.mMoney.setText(model.getMoney()+"元/"+model.getSuttle());
            // The quantity gets an "x" prefix. For example, a number of 3 shows as "x3".
            holder.mSumNumber.setText("x"+model.getNumber());
            holder.mSumMoney.setText("共计："+model.getTotal()+"元");

            // Because holders are reused, each case sets the text, color, background, close-reason
            // visibility and clickability again. A code outside "1" to "4" matches no case, so the
            // status view keeps whatever the holder showed for its previous row.
            switch (model.getStatus()) {
                case "1"://正常
                    holder.mStatus.setText("取消");
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                    holder.mStatus.setBackgroundResource(R.drawable.roundrect_white_gray);
                    holder.mCloseContent.setVisibility(View.GONE);
                    holder.mStatus.setClickable(true);
                    break;
                case "2"://已购买
                    holder.mStatus.setText("已购买");
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.shop_status_2));
                    holder.mStatus.setBackgroundResource(R.color.white);
                    holder.mCloseContent.setVisibility(View.GONE);
                    holder.mStatus.setClickable(false);
                    break;
                case "3"://已关闭
                    holder.mStatus.setText("已关闭");
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_99));
                    holder.mStatus.setBackgroundResource(R.color.white);
                    // The close-reason line is shown only for status "3", with getContent() after
                    // a fixed prefix. Every other case hides it.
                    holder.mCloseContent.setVisibility(View.VISIBLE);
                    holder.mCloseContent.setText("关闭理由：" + model.getContent());
                    holder.mStatus.setClickable(false);
                    break;
                case "4"://已取消
                    holder.mStatus.setText("已取消");
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_99));
                    holder.mStatus.setBackgroundResource(R.color.white);
                    holder.mCloseContent.setVisibility(View.GONE);
                    holder.mStatus.setClickable(false);
                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        int count = (datas == null) ? 0 : datas.size();
        return count;
    }

    /**
     * 在position位置添加一条数据
     * @param position
     * @param data
     */
    public void add(int position, ShopMineListModelBean data) {
        // The position is clamped into 0..size before inserting.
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
     * 删除指定位置的数据
     * @param position
     */
    public ShopMineListModelBean remove(int position) {
        // A position past the last row returns null with no notification. A negative position
        // makes List.remove throw.
        if (position > datas.size() - 1) {
            return null;
        }
        ShopMineListModelBean data = datas.remove(position);
        notifyItemRemoved(position);
        return data;
    }

    /**
     * The fields are package-private so the generated binding class can set and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_time)
        TextView mTime;
        @BindView(R.id.m_status)
        TextView mStatus;
        @BindView(R.id.m_name)
        TextView mName;
        @BindView(R.id.m_sum_number)
        TextView mSumNumber;
        @BindView(R.id.m_sum_money)
        TextView mSumMoney;
        @BindView(R.id.m_money)
        TextView mMoney;
        @BindView(R.id.m_close_content)
        TextView mCloseContent;
        @BindView(R.id.m_image)
        ImageView mImage;
        @BindView(R.id.m_order_number)
        TextView mOrderNumber;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the nine annotated fields from itemView before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
