/*
 * Feeds a RecyclerView from a list of string maps, one per video row. Each row shows a screenshot,
 * a grey placeholder or a default image, depending on which keys its map holds. setData,
 * setDataLast and clearData change the list without any change notice, while add and remove tell
 * the RecyclerView which row changed. A click listener set before binding is attached to each
 * holder on its first bind, and it reports the row's current position and map.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public VideoAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private List<Map<String, String>> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Appends rather than replaces, and null counts as an empty list, so the call then adds
     * nothing.
     */
    public void setData(List<Map<String, String>> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.datas.addAll(datas);
    }

    public void setDataLast(Map<String, String> datas) {
        this.datas.add(datas);
    }

    public void clearData() {
        this.datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_lv_video, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Map<String, String> map = datas.get(position);
        // A listener set after a holder was first bound is still picked up, because this check
        // runs on every bind.
        if (mOnItemClickListener != null) {

            // The holder keeps its click handler across rebinds, so it is attached only once. The
            // handler reads the position at click time rather than the bound one, so a row shifted
            // by add or remove reports where it is now.
            if (!holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                    }
                });

            }
        }
        // There are three cases. A non-empty video_uri with a video_screenshot key loads that
        // screenshot, and a non-empty video_uri without the key shows grey. An empty or absent
        // video_uri shows the default image and hides the hint overlay.
        if (!TextUtils.isEmpty(map.get("video_uri"))) {
            holder.mHintView.setVisibility(View.VISIBLE);
            if(map.keySet().contains("video_screenshot")) {
                Glide.with(mContext)
                        .load(map.get("video_screenshot"))
                        .into(holder.mImageView);
            } else {
                // Loading null into the view first replaces any earlier Glide request still aimed
                // at this recycled view, so that request cannot later overwrite the placeholder
                // set below.
                Glide.with(mContext)
                        .load((String) null)
                        .into(holder.mImageView);
                holder.mImageView.setImageDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.gray_cc)));
            }
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(holder.mImageView);
            holder.mImageView.setImageResource(R.drawable.repair_btn_video_nor);
            holder.mHintView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    /**
     * 增加一项
     *
     * @param position
     * @param data
     */
    public void add(int position, Map<String, String> data) {
        // Position is clamped to 0..size; with 3 items, 7 becomes 3 (append at the end) and -2
        // becomes 0.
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
     * 删除一项
     *
     * @param position
     */
    public Map<String, String> remove(int position) {
        // An index past the last item returns null without notifying; index 3 on a 3-item list is
        // one example.
        if (position > datas.size() - 1) {
            return null;
        }
        Map<String, String> data = datas.remove(position); //删除数据源
        notifyItemRemoved(position);
        return data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_image)
        ImageView mImageView;
        @BindView(R.id.m_hint)
        ImageView mHintView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
