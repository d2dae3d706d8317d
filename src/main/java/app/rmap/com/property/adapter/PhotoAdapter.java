package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked or uploaded images (local paths or urls), three to a row. An empty string is the
 * "add" tile, which the screens append with setDataLast("") while more images may be picked.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private List<String> datas = new ArrayList<>();

    public PhotoAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends and does not notify. A null list adds nothing.
     */
    public void setData(List<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        datas.addAll(list);
    }

    public void setDataLast(String data) {
        datas.add(data);
    }

    public void clearData() {
        datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /** The layout of one tile. */
    protected int itemLayout() {
        return R.layout.item_lv_photo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(itemLayout(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String data = datas.get(position);
        // Attached once per holder; the position is read at click time.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                }
            });
        }
        if (TextUtils.isEmpty(data)) {
            // The add tile. Clearing first keeps a load still running for a recycled holder from
            // covering it.
            Glide.with(mContext).clear(holder.mImageView);
            holder.mImageView.setImageResource(R.drawable.repair_btn_photo_nor);
        } else {
            Glide.with(mContext).load(data).into(holder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.m_image);
        }
    }
}
