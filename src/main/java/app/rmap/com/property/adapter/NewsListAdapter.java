/*
 * Binds news beans to rows inflated from item_phs_c1 in a RecyclerView. setData appends to the
 * backing list and clearData empties it, and neither notifies the adapter, so the caller must
 * notify before the view changes. onBindViewHolder copies the title, record date, browse count and
 * classify name into the holder's text views. It loads the preview image through Glide with
 * rounded corners, or hides the image when there is no preview. A click listener set before
 * binding is attached once per row view and reports the row's current layout position and the bean
 * at that position.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import app.rmap.com.property.mvp.model.bean.NewsListModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * News rows: title, time, read count, category and a preview image. The row is the news row of
 * the convenience hub (item_phs_c1).
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {
    /**
     * Looked up from the context once in the constructor and reused for every row.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The list object is never replaced; it is only appended to and cleared.
     */
    private List<NewsListModelBean> datas = new ArrayList<>();
    /**
     * Checked at bind time, so rows bound before a listener is set get their handler only when
     * they are bound again.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public NewsListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends and does not notify. A null list adds nothing.
     */
    public void setData(List<NewsListModelBean> data) {
        // A null argument becomes an empty list, so addAll leaves datas unchanged instead of
        // throwing.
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
        // attachToRoot is false because the parent only supplies layout params; RecyclerView adds
        // the view itself.
        View view = mInflater.inflate(R.layout.item_phs_c1, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        NewsListModelBean item = datas.get(i);
        // Attached once per holder; the position is read at click time.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so a
                    // reused holder reports the row it shows now.
                    final int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition, datas.get(layoutPosition));
                }
            });
        }

        // A null entry skips every setter, so the holder keeps whatever its recycled view last
        // showed.
        if (item != null) {
            holder.mTitle.setText(item.getTitle());
            holder.mTime.setText(TimeUtils.subTime19To16(item.getRecordDate()));
            // Concatenating with "" turns the count into text, so 12 shows as "12"; setText with a
            // bare int would treat the int as a resource id.
            holder.mNumber.setText("" + item.getBrowseNumber());
            holder.mType.setText(item.getClassifyName());
            // An empty or null URL sets the image to GONE so the row closes the gap. Otherwise the
            // image is made VISIBLE again, because a recycled holder may have been hidden.
            if (TextUtils.isEmpty(item.getPreviewImage())) {
                holder.mImage.setVisibility(View.GONE);
            } else {
                holder.mImage.setVisibility(View.VISIBLE);
                // The image is requested as a Bitmap so that setResource below receives a bitmap
                // to wrap. dontAnimate skips the fade-in, and centerCrop fills the view.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getPreviewImage())
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .centerCrop())
                        .into(new BitmapImageViewTarget(holder.mImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                // 4 dp converted to pixels with the system display density, e.g. 4
                                // × 3.0 = 12 px on a screen of density 3.
                                circularBitmapDrawable.setCornerRadius(4 * Resources.getSystem().getDisplayMetrics().density);
                                circularBitmapDrawable.setAntiAlias(true);
                                holder.mImage.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mType;
        private TextView mNumber;
        private TextView mTitle;
        private TextView mTime;

        public ViewHolder(View view) {
            super(view);
            mImage = (ImageView) view.findViewById(R.id.m_image);
            mType = (TextView) view.findViewById(R.id.m_type);
            mNumber = (TextView) view.findViewById(R.id.m_number);
            mTitle = (TextView) view.findViewById(R.id.m_title);
            mTime = (TextView) view.findViewById(R.id.m_time);
        }
    }
}
