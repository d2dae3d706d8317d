/*
 * Feeds a RecyclerView with property listing rows, one item_lv_proxy_three layout per
 * ProxyThreeFragmentModelBean. Callers fill the backing list through setData, clearData, add and
 * remove. onBindViewHolder turns each bean into the row's image, a request/offer label from the
 * type code, a rent or sale price and a badge showing how the listing is handled. The item click
 * listener must be set before rows are bound, because binding is the only place a handler is
 * attached to a holder.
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
import app.rmap.com.property.mvp.model.bean.ProxyThreeFragmentModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;
import app.rmap.com.property.widget.ShapedImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProxyThreeFragmentAdapter extends RecyclerView.Adapter<ProxyThreeFragmentAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Backing rows shared by binding, clicks and the item count. setData and clearData change it
     * without notifying the RecyclerView, so the caller must do that; add and remove notify
     * themselves.
     */
    private List<ProxyThreeFragmentModelBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public ProxyThreeFragmentAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends to the rows already held instead of replacing them, so call clearData first to show
     * a fresh page. A null list adds nothing.
     */
    public void setData(List<ProxyThreeFragmentModelBean> data) {
        if (null == data) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    public void clearData() {
        datas.clear();
    }

    /**
     * Only holders bound after this call get the handler, since the handler is attached in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_lv_proxy_three, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //添加监听器
        final ProxyThreeFragmentModelBean modelBean = datas.get(position);
        // The hasOnClickListeners check attaches one handler per holder for its whole life. The
        // handler reads the position at click time, so it stays correct after the holder is
        // recycled onto another row.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int pos = holder.getLayoutPosition();
                    // A click is dropped while the holder has no layout position (a negative
                    // value) or when that position is past the end of a list that has since
                    // shrunk.
                    if (pos < 0 || pos >= datas.size()) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                }
            });
        }
        if (null != modelBean) {
            //是否需要加载图片
            if (modelBean.getIsHaveImg().equals("1") && !TextUtils.isEmpty(modelBean.getImage())) {
                // Loads only when the flag is exactly "1" and an image URL is present. For
                // example, flag "1" with an empty image takes the clearing branch.
                Glide.with(mContext).load(modelBean.getImage()).into(holder.mList2_1_iv_show);
            } else {
                // Clears any image a recycled holder still shows or still loads from an earlier row.
                Glide.with(mContext).load((String) null).into(holder.mList2_1_iv_show);
                holder.mList2_1_iv_show.setImageBitmap(null);
            }
            //标题
            holder.mList2_1_tv_title.setText(modelBean.getTitle());
            //面积
            holder.mList2_1_tv_area.setText(modelBean.getArea() + "平方米");
            //时间
            holder.mList2_1_tv_time.setText(TimeUtils.subTime19To16(modelBean.getRecordDate()));
            //出租、求购
            String modelBeanType = modelBean.getType();
            String modelBeanTypeText = "";
            // Codes "1" to "5" each get their own label, and any other code, for example "6", gets
            // the combined rent-out/sell label.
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
            // Types "1" and "3" show a rent. Every other type shows sell_money followed by 万元, so
            // type "4" with sell_money 120 gives 120万元.
            if (modelBean.getType().equals("1") || modelBean.getType().equals("3")) {
                // Type "3" always uses the yearly money string and does not look at rentType.
                if (modelBean.getType().equals("3")) {
                    //出租、求租租金
                    holder.mList2_1_tv_mThreey.setText(String.format("%s%s", modelBean.getRent_money(),
                            mContext.getString(R.string.pjm_ex_money_year)));
                } else {
                    //出租、求租租金
                    if (modelBean.getRentType() != null && !modelBean.getRentType().isEmpty()) {
                        // rentType picks the unit string: "1" for month, "2" for day, "3" for
                        // hour. For example, rent 50 with rentType "2" gives 50元/ followed by the
                        // day string. Any other non-empty rentType falls back to the literal 元/月.
                        if (modelBean.getRentType().equals("1")) {
                            holder.mList2_1_tv_mThreey.setText(modelBean.getRent_money() + "元/" + mContext.getString(R.string.month));
                        } else if (modelBean.getRentType().equals("2")) {
                            holder.mList2_1_tv_mThreey.setText(modelBean.getRent_money() + "元/" + mContext.getString(R.string.day));
                        } else if (modelBean.getRentType().equals("3")) {
                            holder.mList2_1_tv_mThreey.setText(modelBean.getRent_money() + "元/" + mContext.getString(R.string.hour));
                        } else {
                            holder.mList2_1_tv_mThreey.setText(modelBean.getRent_money() + "元/月");
                        }
                    } else {
                        holder.mList2_1_tv_mThreey.setText(modelBean.getRent_money() + "元/月");
                    }
                }
            } else {
                //出售、求购售价
                holder.mList2_1_tv_mThreey.setText(modelBean.getSell_money() + "万元");
            }
            //是否显示代理中等徽标
            if (TextUtils.isEmpty(modelBean.getIsProxy())) {
                // Writes the default back into the bean, so later reads, including the next bind
                // of this row, see "1".
                modelBean.setIsProxy("1");
            }
            // "2" gets the realty label in blue, while "1" and any other value share the personal
            // label in the theme colour.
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

    /**
     * Clamps the index into 0..size before inserting. With 3 rows, add(7, x) appends at 3 and
     * add(-2, x) inserts at 0.
     */
    public void add(int position, ProxyThreeFragmentModelBean item) {
        position = position > datas.size() ? datas.size() : position;
        position = position < 0 ? 0 : position;
        datas.add(position, item);
        notifyItemInserted(position);
    }

    public ProxyThreeFragmentModelBean remove(int position) {
        // An index past the end returns null and changes nothing. With an empty list, size - 1 is
        // -1, so every non-negative index returns null.
        if (position > datas.size() - 1) {
            return null;
        }
        ProxyThreeFragmentModelBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    /**
     * Looks up the row's views once per inflated layout. The price view comes from the
     * list2_1_tv_money id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ShapedImageView mList2_1_iv_show;
        private TextView mList2_1_tv_title;
        private TextView mList2_1_tv_area;
        private TextView mList2_1_tv_time;
        private TextView mList2_1_tv_rentsell;
        private TextView mList2_1_tv_mThreey;
        private TextView mStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            mList2_1_iv_show = itemView.findViewById(R.id.list2_1_iv_show);
            mList2_1_tv_title = itemView.findViewById(R.id.list2_1_tv_title);
            mList2_1_tv_area = itemView.findViewById(R.id.list2_1_tv_area);
            mList2_1_tv_rentsell = itemView.findViewById(R.id.list2_1_tv_rentsell);
            mList2_1_tv_mThreey = itemView.findViewById(R.id.list2_1_tv_money);
            mStatus = itemView.findViewById(R.id.m_status);
            mList2_1_tv_time = itemView.findViewById(R.id.list2_1_tv_time);
        }
    }
}
