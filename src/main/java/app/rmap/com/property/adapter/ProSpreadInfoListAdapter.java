/*
 * Lists property promotion entries in a RecyclerView, using rows inflated from
 * item_lv_factirspreadinfolist. setData appends to the backing list and clearData empties it,
 * without notifying. Binding writes the announcement name and time, then spreads the entry's image
 * URLs over four fixed image slots loaded by Glide. A click listener set beforehand is attached
 * once per row view and reports the current layout position and entry.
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
import app.rmap.com.property.mvp.model.bean.ProSpreadInfoListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业推广列表
 * Rows with a title, a time and up to four images, in the same row layout as the investment
 * promotions (item_lv_factirspreadinfolist).
 */
public class ProSpreadInfoListAdapter extends RecyclerView.Adapter<ProSpreadInfoListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<ProSpreadInfoListModelBean.ListEntity> datas = new ArrayList<>();
    /**
     * Read at bind time to decide whether to attach the handler, and again at click time.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public ProSpreadInfoListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends and does not notify. A null list adds nothing.
     */
    public void setData(List<ProSpreadInfoListModelBean.ListEntity> data) {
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
        View view = mInflater.inflate(R.layout.item_lv_factirspreadinfolist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        ProSpreadInfoListModelBean.ListEntity item = datas.get(i);
        // Attached once per holder; the position is read at click time.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Read at click time, so a recycled holder reports the row it shows now.
                    final int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition, datas.get(layoutPosition));
                }
            });
        }

        if (item != null) {
            holder.mList3_1_tv_title.setText(item.getPmAnnoName());
            // The time is shown exactly as the bean gives it, without passing through TimeUtils.
            holder.mList3_1_tv_time.setText(item.getPmAnnoTime());
            // Images are used only when getIsHaveImage is exactly "1" and the list is non-null.
            // Otherwise an empty list stands in, and every slot is hidden.
            List<String> images = "1".equals(item.getIsHaveImage()) && item.getImages() != null
                    ? item.getImages() : new ArrayList<String>();
            // The first images fill the four slots in order; unused slots keep their space. A
            // row without images hides the whole image row.
            for (int k = 0; k < holder.mImages.length; k++) {
                // With two images, slots 0 and 1 load them and slots 2 and 3 become INVISIBLE.
                // With none, all four are GONE. With six, only the first four show.
                if (k < images.size()) {
                    holder.mImages[k].setVisibility(View.VISIBLE);
                    // A new Glide load for each slot in use replaces the image left by a recycled
                    // row.
                    Glide.with(mContext).load(images.get(k)).into(holder.mImages[k]);
                } else {
                    holder.mImages[k].setVisibility(images.isEmpty() ? View.GONE : View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mList3_1_tv_title;
        private TextView mList3_1_tv_time;
        /**
         * The four slots in layout order; the bind loop indexes them by k.
         */
        private ImageView[] mImages;

        public ViewHolder(View view) {
            super(view);
            mList3_1_tv_title = (TextView) view.findViewById(R.id.list3_1_tv_title);
            mList3_1_tv_time = (TextView) view.findViewById(R.id.list3_1_tv_time);
            mImages = new ImageView[]{
                    (ImageView) view.findViewById(R.id.list3_1_iv_1),
                    (ImageView) view.findViewById(R.id.list3_1_iv_2),
                    (ImageView) view.findViewById(R.id.list3_1_iv_3),
                    (ImageView) view.findViewById(R.id.list3_1_iv_4)};
        }
    }
}
