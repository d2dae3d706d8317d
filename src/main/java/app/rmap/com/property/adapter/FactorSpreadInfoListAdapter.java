/*
 * Lists shop announcements, binding each FactorSpreadInfoListModelBean.ListEntity to a title, a
 * time and up to four thumbnails loaded with Glide. The list is filled through setData, which
 * appends without notifying the RecyclerView. add and remove first clamp or check the index, then
 * send row notifications. Taps on a row reach the item click listener with the row's position at
 * tap time and its entity.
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
import app.rmap.com.property.mvp.model.bean.FactorSpreadInfoListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FactorSpreadInfoListAdapter extends RecyclerView.Adapter<FactorSpreadInfoListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<FactorSpreadInfoListModelBean.ListEntity> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public FactorSpreadInfoListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<FactorSpreadInfoListModelBean.ListEntity> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    public void clearData(){
        datas.clear();
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_lv_factirspreadinfolist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        FactorSpreadInfoListModelBean.ListEntity item = datas.get(i);
        // Set once per holder, and only when a listener existed at bind time. The handler reads
        // the layout position on each tap, so a recycled holder reports the row it currently
        // shows.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition, datas.get(layoutPosition));
                }
            });
        }

        if (item != null) {
            holder.mList3_1_tv_title.setText(item.getMallAnnoName());
            holder.mList3_1_tv_time.setText(item.getMallAnnoTime());
            // All four thumbnails are hidden first because holders are recycled: a row that showed
            // four images may be reused for one with fewer or none. INVISIBLE, unlike GONE, keeps
            // the space the views take in the layout.
            holder.mList3_1_iv_1.setVisibility(View.INVISIBLE);
            holder.mList3_1_iv_2.setVisibility(View.INVISIBLE);
            holder.mList3_1_iv_3.setVisibility(View.INVISIBLE);
            holder.mList3_1_iv_4.setVisibility(View.INVISIBLE);
            // Thumbnails appear only when IsHaveImage is "1". Otherwise all four slots stay
            // hidden, even if the image list has entries.
            if (item.getIsHaveImage().equals("1")){
                // k counts images: iteration k makes slots 1 to k+1 visible and loads image k into
                // slot k+1. With two images, slot 1 gets image 0 and slot 2 gets image 1, while
                // slots 3 and 4 stay hidden. A fifth image reaches the else branch, which ends the
                // loop, so at most four are shown.
                int k = 0;
                for (String url:item.getImages()){
                    if (k==0){
                        holder.mList3_1_iv_1.setVisibility(View.VISIBLE);
                        holder.mList3_1_iv_2.setVisibility(View.INVISIBLE);
                        holder.mList3_1_iv_3.setVisibility(View.INVISIBLE);
                        holder.mList3_1_iv_4.setVisibility(View.INVISIBLE);
                        // Glide ties each request to mContext's lifecycle.
                        Glide.with(mContext).load(item.getImages().get(k)).into(holder.mList3_1_iv_1);
                    }else if (k==1){
                        holder.mList3_1_iv_1.setVisibility(View.VISIBLE);
                        holder.mList3_1_iv_2.setVisibility(View.VISIBLE);
                        holder.mList3_1_iv_3.setVisibility(View.INVISIBLE);
                        holder.mList3_1_iv_4.setVisibility(View.INVISIBLE);
                        Glide.with(mContext).load(item.getImages().get(k)).into(holder.mList3_1_iv_2);
                    }else if (k==2){
                        holder.mList3_1_iv_1.setVisibility(View.VISIBLE);
                        holder.mList3_1_iv_2.setVisibility(View.VISIBLE);
                        holder.mList3_1_iv_3.setVisibility(View.VISIBLE);
                        holder.mList3_1_iv_4.setVisibility(View.INVISIBLE);
                        Glide.with(mContext).load(item.getImages().get(k)).into(holder.mList3_1_iv_3);
                    }else if (k==3){
                        holder.mList3_1_iv_1.setVisibility(View.VISIBLE);
                        holder.mList3_1_iv_2.setVisibility(View.VISIBLE);
                        holder.mList3_1_iv_3.setVisibility(View.VISIBLE);
                        holder.mList3_1_iv_4.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(item.getImages().get(k)).into(holder.mList3_1_iv_4);
                    }else {
                        break;
                    }
                    k++;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 添加数据
     * @param position
     * @param data
     */
    public void add(int position, FactorSpreadInfoListModelBean.ListEntity data) {
        // Out-of-range indexes are clamped into 0..size, so an index that is too large appends.
        if (position > datas.size())
            position = datas.size();
        if (position < 0)
            position = 0;
        datas.add(position, data);
        notifyItemInserted(position);
    }


    /**
     * 删除数据
     * @param position
     * @return
     */
    public FactorSpreadInfoListModelBean.ListEntity remove(int position) {
        // Positions past the last item return null and leave the list untouched.
        if (position > datas.size() - 1) {
            return null;
        }
        final FactorSpreadInfoListModelBean.ListEntity data = datas.remove(position);
        notifyItemRemoved(position);
        return data;
    }


    /**
     * Looks up the six views once when the row is created, so binding needs no findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mList3_1_tv_title;
        private TextView mList3_1_tv_time;
        private ImageView mList3_1_iv_1;
        private ImageView mList3_1_iv_2;
        private ImageView mList3_1_iv_3;
        private ImageView mList3_1_iv_4;

        public ViewHolder(View view) {
            super(view);
            mList3_1_tv_title = (TextView) view.findViewById(R.id.list3_1_tv_title);
            mList3_1_tv_time = (TextView) view.findViewById(R.id.list3_1_tv_time);
            mList3_1_iv_1 = (ImageView) view.findViewById(R.id.list3_1_iv_1);
            mList3_1_iv_2 = (ImageView) view.findViewById(R.id.list3_1_iv_2);
            mList3_1_iv_3 = (ImageView) view.findViewById(R.id.list3_1_iv_3);
            mList3_1_iv_4 = (ImageView) view.findViewById(R.id.list3_1_iv_4);
        }
    }
}
