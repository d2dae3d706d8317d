/*
 * Shows lost-item records in a RecyclerView, one item_lost row per bean with its title, record
 * time, a status badge and an optional rounded thumbnail. Callers fill the list with setData,
 * which appends rather than replaces, so clearData must come first to refresh it. Neither call
 * notifies the view, so the caller has to trigger the redraw. add and remove change one row and
 * notify only that row. Row clicks go to the item listener with the row view, its current position
 * and its bean.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.LostModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class LostAdapter
        extends RecyclerView.Adapter<LostAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * This list is never reassigned; setData adds into it and clearData empties it, so the null
     * check in getItemCount never fires.
     */
    private List<LostModelBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public LostAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<LostModelBean> datas) {
        // A null argument is treated as an empty list, so setData(null) leaves the current rows
        // unchanged.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.datas.addAll(datas);
    }

    public void clearData() {
        this.datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener
                                               mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent,
                                         final int viewType) {
        View view = mInflater.inflate(R.layout.item_lost, parent,
                false);
        final LostAdapter.ViewHolder holder = new LostAdapter
                .ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final LostAdapter.ViewHolder holder,
                                 int position) {
        LostModelBean bean = datas.get(position);

        // Row views are recycled across positions, so a click listener is attached once per view.
        // It reads the position when the click happens rather than capturing the bind position.
        if (null != mOnItemClickListener && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position indexes datas directly, since this adapter has no header
                    // rows.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder
                            .itemView, position, datas.get(position));
                }
            });
        }

        if (null != bean) {

            holder.mTitle.setText(bean.getTitle());

            holder.mTime.setText(TimeUtils.getInstance().subTime19To16
                    (bean.getRecordDate()));

            // Status "2" picks the phs_1 text, colour and background; "1" and any other value fall
            // through to the phs_2 badge.
            switch (bean.getStatus()) {
                case "2":
                    holder.mStatus.setText(mContext.getString(R.string
                            .phs_1));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R
                            .color.status_1));
                    holder.mStatus.setBackgroundResource(R.drawable.status_1);
                    break;
                case "1":
                default:
                    holder.mStatus.setText(mContext.getString(R.string.phs_2));
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R
                            .color.status_6));
                    holder.mStatus.setBackgroundResource(R.drawable.status_6);
                    break;
            }

            // The thumbnail is shown only when isHaveImg is exactly "1" and the image list is
            // non-empty. Otherwise the view is set to GONE, which also hides it again on a
            // recycled row that showed an image before.
            if (!TextUtils.isEmpty(bean.getIsHaveImg()) && bean.getIsHaveImg()
                    .equals("1") && bean.getImages() != null && bean.getImages
                    ().size() > 0) {
                holder.mImage.setVisibility(View.VISIBLE);
                // dontAnimate skips Glide's transition and centerCrop fills the view, cropping any
                // overflow.
                RequestOptions options = new RequestOptions().dontAnimate()
                        .centerCrop();

                // Only the first image is loaded, as a Bitmap, so that the custom target can wrap
                // it in a rounded drawable.
                Glide.with(mContext).asBitmap().load(bean.getImages
                        ().get(0)).apply(options).into(new
                        BitmapImageViewTarget(holder.mImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                // The corner radius is 4 dp turned into pixels with the system
                                // density; at a density of 3.0 that gives 12 px.
                                circularBitmapDrawable.setCornerRadius(4 * Resources.getSystem()
                                        .getDisplayMetrics().density);
                                circularBitmapDrawable.setAntiAlias(true);
                                holder.mImage.setImageDrawable(circularBitmapDrawable);
                            }
                        });

            } else {
                holder.mImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Filled by ButterKnife.bind from the row's m_image, m_time, m_title and m_status views. The
     * fields stay non-private because the binding class assigns them directly.
     */
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.m_image)
        ImageView mImage;
        @BindView(R.id.m_time)
        TextView mTime;
        @BindView(R.id.m_title)
        TextView mTitle;
        @BindView(R.id.m_status)
        TextView mStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is clamped into 0..size. With 5 items, add(-3, x) inserts at index 0 and add(99, x)
     * appends at index 5; the view is told of that one insert.
     */
    public void add(int position, LostModelBean item) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, item);
        notifyItemInserted(position);

    }

    /**
     * An index past the last item returns null and changes nothing. With 3 items, remove(3)
     * returns null.
     */
    public LostModelBean remove(int position) {
        if (position > datas.size() - 1) {
            return null;
        }
        LostModelBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
    }
}
