/*
 * Feeds a RecyclerView of forum posts, with an optional single header view and single footer view
 * around the post rows. Adapter positions run header first, then posts, then footer.
 * getItemViewType, getItemCount and every index into datas use mHeaderCount and mFooterCount to
 * convert between adapter positions and list indexes. onCreateViewHolder picks a holder by view
 * type, and onBindViewHolder fills only post rows: it loads the avatar and up to nine images with
 * Glide and attaches click listeners once per holder. Posts enter through setData or add and leave
 * through remove or clearData.
 */
package app.rmap.com.property.mvp.forum;

import android.content.Context;
import android.support.constraint.Guideline;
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
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ForumPostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //显示类型的三种类型
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    /**
     * headerView and footerView are the single views placed at the top and bottom. They take up a
     * position only after their setter has run and raised mHeaderCount or mFooterCount from 0 to
     * 1.
     */
    private View headerView;
    private View footerView;
    //头部和尾部显示个数
    private int mHeaderCount = 0;
    /**
     * Neither count is ever set above 1 or back to 0, so a header or footer, once set, stays in
     * the position layout.
     */
    private int mFooterCount = 0;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds only the posts; list index i sits at adapter position i + mHeaderCount. It starts
     * empty and is never replaced, so it is never null.
     */
    private List<ForumPostListModelBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewButtonClickListener mOnButtonClickListener;

    /**
     * The inflater is taken from the given context, and the same context is passed to Glide for
     * every image load.
     */
    public ForumPostListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 是否是头部view
     */
    public boolean isHeaderView(int position) {
        // Because mHeaderCount is at most 1, only position 0 qualifies, and only once a header is
        // set.
        return mHeaderCount != 0 && (position < mHeaderCount);
    }

    /**
     * 是否是尾部view
     */
    public boolean isBottomView(int position) {
        // Every position at or past the end of the posts qualifies. With a header and 3 posts,
        // positions 4 and up return true once a footer is set.
        return mFooterCount != 0 && (position >= (mHeaderCount + datas.size()));
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Calling it again replaces the view but leaves the count at 1.
        mHeaderCount = 1;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // As with the header, a repeated call swaps the view and keeps the count at 1.
        mFooterCount = 1;
    }

    /**
     * 根据position获取View的类型,用于区分是header还是content还是bottom
     *
     * @return 0 header, 1 content, 2 bottom
     */
    @Override
    public int getItemViewType(int position) {
        // itemCount is the post count only. One header and 3 posts gives 3.
        int itemCount = datas.size();
        // With a header, 3 posts and a footer there are 5 positions: 0 is the header, 1 to 3 are
        // content and 4 is the footer.
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        } else if (mFooterCount != 0 && (position >= (mHeaderCount + itemCount))) {
            return ITEM_TYPE_BOTTOM;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * 创建item view ,这里根据类型判定，进行处理
     *
     * @param viewType 区分header和content还有footer
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the views handed to the setters instead of inflating new
        // ones. Post rows inflate forum_post_list_item without attaching it to the parent, since
        // RecyclerView attaches rows itself.
        if (viewType == ITEM_TYPE_HEADER) {
            return new ForumPostListAdapter.HeaderViewHolder(headerView);
        } else if (viewType == ITEM_TYPE_BOTTOM) {
            return new ForumPostListAdapter.FooterViewHolder(footerView);
        } else {
            View view = mInflater.inflate(R.layout.forum_post_list_item, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Appends to the current posts instead of replacing them, and a null list is treated as empty;
     * to replace the posts, call clearData first. Neither method notifies the RecyclerView, so
     * changes appear only after the adapter is notified elsewhere.
     */
    public void setData(List<ForumPostListModelBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    public void clearData(){
        datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnButtonClickListener(OnRecyclerViewButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Header and footer holders need no binding because their views arrive already built; only
        // post rows are filled.
        if (holder instanceof HeaderViewHolder) {

        } else if (holder instanceof FooterViewHolder){

        } else if (holder instanceof ViewHolder) {

            ViewHolder mHolder = (ViewHolder) holder;

            // Converts the adapter position to a list index: with a header, position 1 reads datas
            // index 0.
            final ForumPostListModelBean item = datas.get(position - mHeaderCount);

            // A listener is attached only if one is registered at bind time. The
            // hasOnClickListeners check stops a recycled holder from gaining a second listener.
            if (mOnItemClickListener != null) {
                // 为ItemView设置监听器
                if (!mHolder.itemView.hasOnClickListeners()) {
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 监听器只设置一次，需取当前位置而不是绑定时的位置
                            int position = mHolder.getLayoutPosition();
                            if (position == RecyclerView.NO_POSITION) return;
                            // The item listener receives the layout position including the header
                            // offset, while the post itself is looked up by the shifted index.
                            mOnItemClickListener.onItemClick(mHolder.itemView, position, datas.get(position - mHeaderCount));

                        }
                    });
                }
            }
            if (mOnButtonClickListener != null) {
                // 为分享和更多按钮设置监听器
                if (!mHolder.mPostShare.hasOnClickListeners()) {
                    mHolder.mPostShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = mHolder.getLayoutPosition();
                            if (position == RecyclerView.NO_POSITION) return;
                            // The button listener receives the list index rather than the adapter
                            // position, plus a code for the button: 1 for share here, 2 for more
                            // below. With a header, tapping share on adapter position 2 reports
                            // index 1.
                            mOnButtonClickListener.onButtonClick(mHolder.itemView, position - mHeaderCount, datas.get(position - mHeaderCount), 1);
                        }
                    });
                }
                if (!mHolder.mPostMore.hasOnClickListeners()) {
                    mHolder.mPostMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = mHolder.getLayoutPosition();
                            if (position == RecyclerView.NO_POSITION) return;
                            mOnButtonClickListener.onButtonClick(mHolder.itemView, position - mHeaderCount, datas.get(position - mHeaderCount), 2);
                        }
                    });
                }

            }


            // A null post skips every view update for the row.
            if (item != null) {

                // Glide loads the avatar URL asynchronously into the shaped image view.
                Glide.with(mContext).load(item.getIcon()).into(mHolder.mPostIcon);

                mHolder.mPostName.setText(item.getNickName());

                mHolder.mPostContent.setText(item.getContent());


                mHolder.mPostReviewTotal.setText(item.getView());
                mHolder.mPostTime.setText(item.getRecordDate());
                mHolder.mPostCommentsNumber.setText(item.getComments());

                // When images is null, the nine image views are hidden.
                if (item.getImages() != null) {
                    // Slot k shows image k - 1 when the list holds at least k entries and is
                    // hidden otherwise. So 4 images show slots 1 to 4 and hide 5 to 9, and entries
                    // past the ninth are not shown. Each slot's visibility is set on every bind
                    // because a recycled holder keeps the state of its previous post.
                    ArrayList<String> images = (ArrayList<String>) item.getImages();
                    int size = images.size();
                    if(size >= 1){
                        Glide.with(mContext).load(images.get(0)).into(mHolder.mPostImg1);
                        mHolder.mPostImg1.setVisibility(View.VISIBLE);
                    }else{
                        mHolder.mPostImg1.setVisibility(View.GONE);
                    }
                    if(size >= 2){
                        Glide.with(mContext).load(images.get(1)).into(mHolder.mPostImg2);
                        mHolder.mPostImg2.setVisibility(View.VISIBLE);
                    }else{
                        mHolder.mPostImg2.setVisibility(View.GONE);
                    }
                    if(size >= 3){
                        Glide.with(mContext).load(images.get(2)).into(mHolder.mPostImg3);
                        mHolder.mPostImg3.setVisibility(View.VISIBLE);
                    }else{
                        mHolder.mPostImg3.setVisibility(View.GONE);
                    }
                    if(size >= 4){
                        Glide.with(mContext).load(images.get(3)).into(mHolder.mPostImg4);
                        mHolder.mPostImg4.setVisibility(View.VISIBLE);
                    }else{
                        mHolder.mPostImg4.setVisibility(View.GONE);
                    }
                    if(size >= 5){
                        Glide.with(mContext).load(images.get(4)).into(mHolder.mPostImg5);
                        mHolder.mPostImg5.setVisibility(View.VISIBLE);
                    }else{
                        mHolder.mPostImg5.setVisibility(View.GONE);
                    }
                    if(size >= 6){
                        Glide.with(mContext).load(images.get(5)).into(mHolder.mPostImg6);
                        mHolder.mPostImg6.setVisibility(View.VISIBLE);
                    }else{
                        mHolder.mPostImg6.setVisibility(View.GONE);
                    }
                    if(size >= 7){
                        Glide.with(mContext).load(images.get(6)).into(mHolder.mPostImg7);
                        mHolder.mPostImg7.setVisibility(View.VISIBLE);
                    }else{
                        mHolder.mPostImg7.setVisibility(View.GONE);
                    }
                    if(size >= 8){
                        Glide.with(mContext).load(images.get(7)).into(mHolder.mPostImg8);
                        mHolder.mPostImg8.setVisibility(View.VISIBLE);
                    }else{
                        mHolder.mPostImg8.setVisibility(View.GONE);
                    }
                    if(size >= 9){
                        Glide.with(mContext).load(images.get(8)).into(mHolder.mPostImg9);
                        mHolder.mPostImg9.setVisibility(View.VISIBLE);
                    }else{
                        mHolder.mPostImg9.setVisibility(View.GONE);
                    }
                } else {
                    // Without an image list, all nine slots are hidden.
                    mHolder.mPostImg1.setVisibility(View.GONE);
                    mHolder.mPostImg2.setVisibility(View.GONE);
                    mHolder.mPostImg3.setVisibility(View.GONE);
                    mHolder.mPostImg4.setVisibility(View.GONE);
                    mHolder.mPostImg5.setVisibility(View.GONE);
                    mHolder.mPostImg6.setVisibility(View.GONE);
                    mHolder.mPostImg7.setVisibility(View.GONE);
                    mHolder.mPostImg8.setVisibility(View.GONE);
                    mHolder.mPostImg9.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header and the footer.
        return datas == null ? 0 : datas.size() + mHeaderCount + mFooterCount;
    }

    /**
     * The position is clamped to the range 0 to datas.size(). add(10, x) on 3 posts inserts at
     * index 3. notifyItemInserted receives the datas index plus the header offset.
     */
    public void add(int position, ForumPostListModelBean item) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, item);
        // With a header, inserting at list index 3 notifies adapter position 4.
        notifyItemInserted(position + mHeaderCount);
    }


    /**
     * Returns null when the position is past the end. A negative position makes ArrayList.remove
     * throw IndexOutOfBoundsException. notifyItemRemoved receives the datas index plus the
     * header offset.
     */
    public ForumPostListModelBean remove(int position) {
        ForumPostListModelBean val = null;
        if (position > datas.size() - 1) {
            return val;
        } else {
            val = datas.remove(position);
            notifyItemRemoved(position + mHeaderCount);
        }
        return val;
    }


    /**
     * Header and footer holders only wrap the supplied view; they bind no fields.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }


    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.post_icon)
        ShapedImageView mPostIcon;
        @BindView(R.id.post_name)
        TextView mPostName;
        @BindView(R.id.post_content)
        TextView mPostContent;
        @BindView(R.id.post_review_total)
        TextView mPostReviewTotal;
        @BindView(R.id.post_time)
        TextView mPostTime;
        @BindView(R.id.post_comments_number)
        TextView mPostCommentsNumber;
        @BindView(R.id.post_more)
        ImageView mPostMore;
        @BindView(R.id.post_review)
        ImageView mPostReview;
        @BindView(R.id.post_share)
        ImageView mPostShare;
        @BindView(R.id.post_comments)
        ImageView mPostComments;
        @BindView(R.id.post_img1)
        ImageView mPostImg1;
        @BindView(R.id.post_img2)
        ImageView mPostImg2;
        @BindView(R.id.post_img3)
        ImageView mPostImg3;
        @BindView(R.id.post_img4)
        ImageView mPostImg4;
        @BindView(R.id.post_img5)
        ImageView mPostImg5;
        @BindView(R.id.post_img6)
        ImageView mPostImg6;
        @BindView(R.id.post_img7)
        ImageView mPostImg7;
        @BindView(R.id.post_img8)
        ImageView mPostImg8;
        @BindView(R.id.post_img9)
        ImageView mPostImg9;
        @BindView(R.id.line1)
        View mLine1;
        @BindView(R.id.guideline1)
        Guideline mGuideline1;
        @BindView(R.id.line2)
        View mLine2;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
