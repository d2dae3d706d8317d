/*
 * Adapts a list of draft post beans to rows showing content, date, an optional first image and a
 * submit button. The activity feeds it through clearData and setData and receives taps through the
 * two listener interfaces. Those listeners take effect only for rows bound after they are set.
 * Rows look up their bean by current layout position when clicked, so taps resolve against datas
 * as it is at that moment.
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
import app.rmap.com.property.mvp.forum.data.ForumPostListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewButtonClickListener;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ForumPostDraftListAdapter extends RecyclerView.Adapter<ForumPostDraftListAdapter.ViewHolder> {

    private Context mContext;

    private List<ForumPostListModelBean> datas = new ArrayList<>();

    private LayoutInflater mInflater;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    private OnRecyclerViewButtonClickListener mOnButtonClickListener;

    /**
     * Appends rather than replaces; clearData has to be called first to swap the whole list, and a
     * null list adds nothing.
     */
    public void setData(List<ForumPostListModelBean> list) {
        if (list == null) {
            list = new ArrayList<ForumPostListModelBean>();
        }
        datas.addAll(list);
    }

    public void clearData() {
        datas.clear();
    }

    public ForumPostDraftListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnButtonClickListener(OnRecyclerViewButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.forum_postdraft_list_item,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ForumPostListModelBean model = datas.get(position);
        // Each holder gets a listener once; hasOnClickListeners stops a recycled holder from being
        // given another one on every bind.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of captured at bind time, so a
                    // row shifted by add or remove still reports its own bean.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                }
            });
        }
        if (mOnButtonClickListener != null && !holder.mSubmit.hasOnClickListeners()) {
            holder.mSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // The final argument 1 is the button type passed to onButtonClick, and it is
                    // the only type this adapter sends.
                    mOnButtonClickListener.onButtonClick(holder.itemView, pos, datas.get(pos), 1);
                }
            });
        }
        if (model != null) {
            holder.mPostContent.setText(model.getContent());
            holder.mPostTime.setText(model.getRecordDate());
            // Only the first image is shown; with no images, or a null list, the image view is
            // hidden so a recycled row does not keep an earlier picture.
            if (model.getImages()!=null) {
                ArrayList<String> images = (ArrayList<String>) model.getImages();
                if (images.size() >= 1) {
                    Glide.with(mContext).load(images.get(0)).into(holder.mPostImg);
                    holder.mPostImg.setVisibility(View.VISIBLE);
                } else {
                    holder.mPostImg.setVisibility(View.GONE);
                }
            } else {
                holder.mPostImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Clamps the position into 0..size: with 3 items, 10 becomes 3 and the bean is appended, while
     * -2 becomes 0 and the bean goes first.
     */
    public void add(int position, ForumPostListModelBean folder) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, folder);
        notifyItemInserted(position);
    }

    public ForumPostListModelBean remove(int position) {
        // A position past the end returns null without notifying; with 3 items, position 3 gives
        // null.
        if (position > (datas.size() - 1)) {
            return null;
        }
        ForumPostListModelBean remove = datas.remove(position);
        notifyItemRemoved(position);
        return remove;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.post_content)
        TextView mPostContent;
        @BindView(R.id.post_time)
        TextView mPostTime;
        @BindView(R.id.post_submit)
        TextView mSubmit;
        @BindView(R.id.post_img)
        ImageView mPostImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
