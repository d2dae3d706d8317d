/*
 * Feeds a RecyclerView with property listing rows, one item_lv_proxy_two layout per
 * ProxyTwoFragmentModelBean. It is filled through setData, clearData, add and remove, and shows
 * each bean's image, title, type label, price and handling badge. The area view shows the bean's
 * location value followed by 平方米. Types "1" and "3" both take their rent unit from rentType. The
 * click listener must be set before rows are bound, since onBindViewHolder is where it is
 * attached.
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
import app.rmap.com.property.mvp.model.bean.ProxyTwoFragmentModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;
import app.rmap.com.property.widget.ShapedImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProxyTwoFragmentAdapter extends RecyclerView.Adapter<ProxyTwoFragmentAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Rows shared by binding, clicks and the count. setData and clearData change it without
     * notifying the RecyclerView, while add and remove notify.
     */
    private List<ProxyTwoFragmentModelBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public ProxyTwoFragmentAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces, so clear first for a fresh page. A null list adds nothing.
     */
    public void setData(List<ProxyTwoFragmentModelBean> data) {
        if (null == data) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    public void clearData() {
        datas.clear();
    }

    /**
     * Holders bound before this call keep having no click handler.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_lv_proxy_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //添加监听器
        final ProxyTwoFragmentModelBean modelBean = datas.get(position);
        // One handler is attached per holder. Because it reads the position when clicked, it
        // follows the holder as it is recycled to other rows.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int pos = holder.getLayoutPosition();
                    // Only the no-position case is filtered here, for example a click arriving
                    // while the row is being removed.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                }
            });
        }
        if (null != modelBean) {
            //是否需要加载图片
            if (modelBean.getIsHaveImg().equals("1") && !TextUtils.isEmpty(modelBean.getImage())) {
                // The image loads only when the flag is exactly "1" and the image string is
                // non-empty.
                Glide.with(mContext).load(modelBean.getImage()).into(holder.mList2_1_iv_show);
            } else {
                // Loading null clears any image a recycled holder still shows or is still fetching
                // from an earlier row, and the next line blanks the view as well.
                Glide.with(mContext).load((String) null).into(holder.mList2_1_iv_show);
                holder.mList2_1_iv_show.setImageBitmap(null);
            }
            //标题
            holder.mList2_1_tv_title.setText(modelBean.getTitle());
            //面积
            holder.mList2_1_tv_area.setText(modelBean.getLocation() + "平方米");
            //时间
            holder.mList2_1_tv_time.setText(TimeUtils.subTime19To16(modelBean.getRecordDate()));
            //出租、求购
            String modelBeanType = modelBean.getType();
            String modelBeanTypeText = "";
            // Codes "1" to "5" map to their own labels, and any other code falls to the combined
            // rent-out/sell label.
            switch (modelBeanType) {
                case "1":
                    modelBeanTypeText = "求租";
                    break;
                case "2":
                    modelBeanTypeText = "求购";
                    break;
                case "3":
                    modelBeanTypeText = "出租";
                    break;
                case "4":
                    modelBeanTypeText = "出售";
                    break;
                case "5":
                    modelBeanTypeText = "求租、求购";
                    break;
                default:
                    modelBeanTypeText = "出租、出售";
            }
            holder.mList2_1_tv_rentsell.setText(modelBeanTypeText);
            //租金/售价
            if (modelBean.getTypeProxy().equals("1")) {

            } else {

            }
            // Types "1" and "3" show rent and every other type shows sell_money with 万元. For
            // example, type "2" with sell_money 80 gives 80万元.
            if (modelBean.getType().equals("1") || modelBean.getType().equals("3")) {
                //出租、求租租金
                if (modelBean.getRentType() != null && !modelBean.getRentType().isEmpty()) {
                    // Unit by rentType: "1" month, "2" day, "3" hour. For example, rent 3000 with
                    // rentType "1" gives 3000元/ followed by the month string. A null, empty or
                    // other rentType gives the literal 元/月.
                    if (modelBean.getRentType().equals("1")) {
                        holder.mList2_1_tv_money.setText(modelBean.getRent_money() + "元/" + mContext.getString(R.string.month));
                    } else if (modelBean.getRentType().equals("2")) {
                        holder.mList2_1_tv_money.setText(modelBean.getRent_money() + "元/" + mContext.getString(R.string.day));
                    } else if (modelBean.getRentType().equals("3")) {
                        holder.mList2_1_tv_money.setText(modelBean.getRent_money() + "元/" + mContext.getString(R.string.hour));
                    } else {
                        holder.mList2_1_tv_money.setText(modelBean.getRent_money() + "元/月");
                    }
                } else {
                    holder.mList2_1_tv_money.setText(modelBean.getRent_money() + "元/月");
                }
            } else {
                //出售、求购售价
                holder.mList2_1_tv_money.setText(modelBean.getSell_money() + "万元");
            }
            //是否显示代理中等徽标
            if (TextUtils.isEmpty(modelBean.getIsProxy())) {
                // Stores the default in the bean, so it reads as "1" from then on.
                modelBean.setIsProxy("1");
            }
            // Only "2" shows the blue realty badge, and everything else shows the theme-coloured
            // personal badge.
            switch (modelBean.getIsProxy()) {
                case "2":
                    holder.mStatus.setText(mContext.getString(R.string.proxy_realty));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_234));
                    holder.mStatus.setBackgroundResource(R.drawable.status_blue_4);
                    break;
                case "1":
                default:
                    holder.mStatus.setText(mContext.getString(R.string.proxy_person));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                    holder.mStatus.setBackgroundResource(R.drawable.status_theme_4);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void add(int position, ProxyTwoFragmentModelBean item) {
        // Clamps into 0..size. With 2 rows, add(5, x) inserts at 2 and add(-1, x) at 0, then only
        // that row is announced as inserted.
        position = position > datas.size() ? datas.size() : position;
        position = position < 0 ? 0 : position;
        datas.add(position, item);
        notifyItemInserted(position);
    }

    public ProxyTwoFragmentModelBean remove(int position) {
        // An index past the end returns null. On an empty list, size - 1 is -1, so every
        // non-negative index returns null.
        if (position > datas.size() - 1) {
            return null;
        }
        ProxyTwoFragmentModelBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ShapedImageView mList2_1_iv_show;
        private TextView mList2_1_tv_title;
        private TextView mList2_1_tv_area;
        private TextView mList2_1_tv_time;
        private TextView mList2_1_tv_rentsell;
        private TextView mList2_1_tv_money;
        private TextView mStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            mList2_1_iv_show = itemView.findViewById(R.id.list2_1_iv_show);
            mList2_1_tv_title = itemView.findViewById(R.id.list2_1_tv_title);
            mList2_1_tv_area = itemView.findViewById(R.id.list2_1_tv_area);
            mList2_1_tv_rentsell = itemView.findViewById(R.id.list2_1_tv_rentsell);
            mList2_1_tv_money = itemView.findViewById(R.id.list2_1_tv_money);
            mStatus = itemView.findViewById(R.id.m_status);
            mList2_1_tv_time = itemView.findViewById(R.id.list2_1_tv_time);
        }
    }
}
