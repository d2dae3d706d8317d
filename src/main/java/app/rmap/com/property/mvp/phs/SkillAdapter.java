/*
 * Binds life-skill beans to item_skill rows, each showing a title, a formatted record date and an
 * optional rounded preview image. The adapter owns the row list. setData appends and clearData
 * empties, and after either call the caller must notify the adapter. add and remove change a
 * single row and send their own insert or remove notification. Clicks reach one
 * OnRecyclerViewItemClickListener with the row view, its position and its bean.
 */
package app.rmap.com.property.mvp.phs;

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
import app.rmap.com.property.mvp.model.bean.SkillModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活技能列表 Adapter
 */
public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.ViewHolder> {
    /**
     * Initialised once and never reassigned, so every method works on this same list.
     */
    private List<SkillModelBean> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public SkillAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces, so a caller that wants a fresh list calls clearData first;
     * null adds nothing.
     */
    public void setData(List<SkillModelBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    public void clearData() {
        datas.clear();
    }

    public void setOnItemClickListener(
            OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_skill, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final SkillModelBean modelBean = datas.get(position);
        // A recycled holder already has a handler, so one is attached per holder. Holders bound
        // while the listener is still null get a handler on their next bind.
        if (null != mOnItemClickListener && !holder.itemView.hasOnClickListeners())
        {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, not at bind time, so a row shifted by add
                    // or remove still reports its current index and bean.
                    int index = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, index,
                            datas.get(index));
                }
            });
        }
        if (modelBean != null) {
            holder.mTitle.setText(modelBean.getTitle());
            holder.mTime.setText(
                    TimeUtils.getInstance()
                    .subTime19To16(modelBean.getRecordDate()));
            // The else branch hides the image, which a recycled holder may still show as VISIBLE
            // from a row that had a preview.
            if (! TextUtils.isEmpty(modelBean.getPreviewImage())) {
                holder.mImage.setVisibility(View.VISIBLE);
                // Loads the image as a bitmap so that setResource can wrap it in a rounded
                // drawable instead of showing it directly.
                Glide.with(mContext).asBitmap()
                        .load(modelBean.getPreviewImage())
                        .apply(new RequestOptions().dontAnimate().centerCrop())
                        .into(new BitmapImageViewTarget(holder.mImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable
                                        = RoundedBitmapDrawableFactory
                                        .create(mContext.getResources(),
                                                resource);

                                // The radius is 4 dp converted with the system display density;
                                // for example, density 2.0 gives 8 px.
                                circularBitmapDrawable.setCornerRadius(4 * Resources
                                        .getSystem().getDisplayMetrics().density);
                                circularBitmapDrawable.setAntiAlias(true);
                                holder.mImage.setImageDrawable(
                                        circularBitmapDrawable);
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
     * Clamps the index into 0..size. For example, with 3 items, position 7 appends at index 3 and
     * position -2 inserts at index 0.
     */
    public void add(int position, SkillModelBean item) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, item);
        notifyItemInserted(position);
    }

    public SkillModelBean remove(int position) {
        // A position past the last index, such as 3 in a list of 3, returns null and leaves the
        // list and views unchanged.
        if (position > datas.size() - 1) {
            return null;
        }
        SkillModelBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImage;
        TextView mTime;
        TextView mTitle;

        public ViewHolder(View view) {
            super(view);
            // Fills mImage, mTime and mTitle from the item view by id;
            // SkillAdapter$ViewHolder_ViewBinding does the lookups.
            ButterKnife.bind(this, view);
        }
    }
}
