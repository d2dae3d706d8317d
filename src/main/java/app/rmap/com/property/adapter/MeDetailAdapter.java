/*
 * Shows comment rows (icon, nickname, comment text, date and a more button) in a RecyclerView,
 * optionally framed by one header view and one footer view supplied by the caller. Adapter
 * positions run header first, then data, then footer; mHeaderCount and mFooterCount, each 0 or 1,
 * convert between adapter positions and indexes into datas. getItemViewType picks the row kind,
 * onCreateViewHolder wraps the stored header or footer view or inflates a comment row, and
 * onBindViewHolder fills only comment rows. setHeaderView and setFooterView change the counts
 * without notifying, so they belong before the list is shown.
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
import app.rmap.com.property.mvp.forum.data.MeCommentModelBean;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MeDetailAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Only setHeaderView changes this count, and it can only set it to 1. A header therefore
     * shifts every data position up by one.
     */
    private int mHeaderCount = 0;//头部View个数
    private int mFooterCount = 0;//底部View个数
    private View headerView;
    private View footerView;
    private List<MeCommentModelBean> datas = new ArrayList<>();
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewButtonClickListener mOnButtonClickListener;

    /**
     * 判断是不是Header
     */
    public boolean isHeaderView(int position) {
        // With a header, only adapter position 0 counts as the header.
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    /**
     * 判断是不是Footer
     */
    public boolean isBottomView(int position) {
        // Everything after the header and data rows counts as footer. With a header and 5
        // comments, the footer sits at position 6.
        return mFooterCount != 0 && (position >= mHeaderCount + (datas == null ? 0 : datas.size
                ()));
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = (datas == null ? 0 : datas.size());
        // The header test comes first, so a position that is both header and footer, as in an
        // empty list, gets the header type.
        if (mHeaderCount != 0 && position < mHeaderCount) {//头部View
            return ITEM_TYPE_HEADER;
        } else if (mFooterCount != 0 && position >= (mHeaderCount +
                dataItemCount)) {//底部View
            return ITEM_TYPE_BOTTOM;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * A second call replaces the stored view, but the count stays 1.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        mHeaderCount = 1;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        mFooterCount = 1;
    }

    public void setData(List<MeCommentModelBean> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.datas.addAll(datas);
    }

    public void clearData() {
        this.datas.clear();
    }

    public MeDetailAdapter(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener
                                               mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnButtonClickListener(OnRecyclerViewButtonClickListener
                                                 onButtonClickListener) {
        this.mOnButtonClickListener = onButtonClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        // Header and footer holders wrap the single stored view instead of inflating a new one, so
        // parent is not used for those types.
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == ITEM_TYPE_BOTTOM) {
            return new FooterViewHolder(footerView);
        }
        View view = mInflater.inflate(R.layout.forum_post_detail_item, parent,
                false);
        final MeDetailAdapter.ViewHolder holder = new MeDetailAdapter
                .ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, int
            position) {
        if (baseHolder instanceof HeaderViewHolder) {
            // header and footer views need no binding
        } else if (baseHolder instanceof FooterViewHolder) {
        } else if (baseHolder instanceof MeDetailAdapter.ViewHolder) {
            final MeDetailAdapter.ViewHolder holder = (MeDetailAdapter.ViewHolder) baseHolder;
            // Subtracting mHeaderCount turns an adapter position into a data index; with a header,
            // adapter position 1 reads datas.get(0).
            final MeCommentModelBean bean = datas.get(position - mHeaderCount);

            // Listeners are attached once per recycled view and read the position at click time,
            // with the same header offset as the bind.
            if (null != mOnItemClickListener && !holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder
                                .itemView, position, datas.get(position - mHeaderCount));
                    }
                });
            }

            // The more button reports through a separate listener and passes 1 as the final
            // argument.
            if (null != mOnButtonClickListener && !holder.mPostMore.hasOnClickListeners()) {
                holder.mPostMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        mOnButtonClickListener.onButtonClick(holder.itemView, position, datas.get
                                (position - mHeaderCount), 1);
                    }
                });
            }

            if (null != bean) {
                Glide.with(mContext).load(bean.getIcon()).into(holder.mPostIcon);
                holder.mPostName.setText(bean.getNickName());
                holder.mPostContent.setText(bean.getComment());
                // The record date is shown as stored, with no formatting.
                holder.mPostTime.setText(bean.getRecordDate());

            }
        }
    }

    @Override
    public int getItemCount() {
        // Data rows plus the header and footer. For example, 5 comments with a header gives 6.
        int count = (datas == null ? 0 : datas.size());
        count = count + mHeaderCount + mFooterCount;

        return count;
    }

    /**
     * Filled by ButterKnife.bind. The fields stay non-private because the binding class assigns
     * them directly.
     */
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.post_icon)
        ShapedImageView mPostIcon;
        @BindView(R.id.post_name)
        TextView mPostName;
        @BindView(R.id.post_content)
        TextView mPostContent;
        @BindView(R.id.post_time)
        TextView mPostTime;
        @BindView(R.id.post_more)
        ImageView mPostMore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the caller's header view; it has no fields to bind.
     */
    public static class HeaderViewHolder
            extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the caller's footer view; it has no fields to bind.
     */
    public static class FooterViewHolder
            extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Position is a data index clamped into 0..size, shifted by the header for notifyItemInserted.
     */
    public void add(int position, MeCommentModelBean item) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, item);
        // With a header, add(0, c) stores c at datas index 0 and notifies adapter position 1.
        notifyItemInserted(position + mHeaderCount);

    }

    /**
     * position is a data index, not an adapter position, and an index past the end returns null.
     * With a header, remove(2) removes datas index 2 and notifies adapter position 3.
     */
    public MeCommentModelBean remove(int position) {
        if (position > datas.size() - 1) {
            return null;
        }
        MeCommentModelBean item = datas.remove(position);
        notifyItemRemoved(position + mHeaderCount);
        return item;
    }
}
