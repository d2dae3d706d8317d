/*
 * Feeds a RecyclerView with ForumCommentBean rows and keeps them in one backing list owned by the
 * adapter. Callers load data through clearData and setData, then call notifyDataSetChanged
 * themselves, because those two methods send no change notice. add and remove do send notices.
 * Each row shows the commenter's icon, name, text and time, plus the parent post's author, text
 * and first image. A row tap and a tap on the "more" icon go to the two listeners the activity
 * installs, and the "more" icon always reports type 1.
 */
package app.rmap.com.property.mvp.forum;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.forum.data.ForumCommentBean;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ForumCommentListAdapter extends RecyclerView.Adapter<ForumCommentListAdapter.ViewHolder> {

    /**
     * Starts empty and is never replaced, only added to or cleared, so the null check in
     * getItemCount never sees null.
     */
    private List<ForumCommentBean> datas = new ArrayList<>();

    private LayoutInflater mInflater;

    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewButtonClickListener mOnButtonClickListener;

    private Context mContext;

    public ForumCommentListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces. A null argument adds nothing. To replace the rows, call
     * clearData first, then notify the RecyclerView.
     */
    public void setData(List<ForumCommentBean> mData) {
        datas.addAll((null == mData ? new ArrayList<ForumCommentBean>() : mData));

    }

    public void clearData() {
        datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnButtonClickListener(OnRecyclerViewButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.forum_comment_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ForumCommentBean data = datas.get(position);
        // A recycled holder keeps the listener it already has, so each holder gets one listener.
        // The click reads getLayoutPosition when it happens, not the bind position, so the row
        // reported matches where the holder is now.
        if (null != mOnItemClickListener && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, currentPosition,
                            datas.get(currentPosition));
                }
            });
        }

        // Same one-time install for the "more" icon. The item view and the current row go to the
        // listener with type 1, which the activity checks for.
        if (null != mOnButtonClickListener && !holder.mPostMore.hasOnClickListeners()) {
            holder.mPostMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentPosition = holder.getLayoutPosition();
                    mOnButtonClickListener.onButtonClick(holder.itemView, currentPosition,
                            datas.get(currentPosition), 1);
                }
            });
        }

        if (data != null) {
            Glide.with(mContext)
                    .load(data.getIcon())
                    .into(holder.mPostIcon);

            holder.mPostName.setText(data.getNickName());
            holder.mPostContent.setText(data.getComment());
            holder.mPostTime.setText(data.getRecordDate());

            // The second half of the row shows the parent post from getForumPostInfo, its author
            // followed by ":" and then its content.
            holder.mPostName2.setText(data.getForumPostInfo().getNickName() + ":");
            holder.mPostContent2.setText(data.getForumPostInfo().getContent());
            // Only the first image is shown. The image view is hidden when the list is null or
            // empty, so a recycled holder does not keep a picture from its previous row.
            if (data.getForumPostInfo().getImages() != null) {
                ArrayList<String> strings = (ArrayList<String>) data.getForumPostInfo().getImages();
                if (strings.size() >= 1) {
                    Glide.with(mContext)
                            .load(strings.get(0))
                            .into(holder.mPostImg1);

                    holder.mPostImg1.setVisibility(View.VISIBLE);

                } else {
                    holder.mPostImg1.setVisibility(View.GONE);
                }

            } else {
                holder.mPostImg1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 插入数据
     */
    public void add(int position, ForumCommentBean data) {
        // Clamps the position into 0..size before inserting. With 3 rows, add(7, x) inserts at 3
        // (the end) and add(-2, x) inserts at 0.
        position = position > datas.size() ? datas.size() : position;
        position = position < 0 ? 0 : position;
        datas.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * 删除数据
     */
    public ForumCommentBean remove(int position) {
        // A position past the last row returns null and changes nothing. Otherwise the removed
        // bean is returned and the RecyclerView is told which row went away.
        if (position > datas.size() - 1) {
            return null;
        }
        ForumCommentBean result = datas.remove(position);
        notifyItemRemoved(position);
        return result;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ShapedImageView mPostIcon;
        TextView mPostName;
        TextView mPostContent;
        TextView mPostTime;
        ImageView mPostMore;
        TextView mPostName2;
        TextView mPostContent2;
        ImageView mPostImg1;

        ViewHolder(View view) {
            super(view);
            // Fills this holder's view fields through
            // ForumCommentListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,view);
        }
    }
}
