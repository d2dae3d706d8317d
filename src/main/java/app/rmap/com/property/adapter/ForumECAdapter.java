/*
 * Shows forum posts in a RecyclerView, one row per ForumECModelBean built from the item_lv_forumec
 * layout, with poster, title, time and a count. setData swaps in the caller's list and refreshes
 * every row. add and remove edit that same list in place and post item-level notifications. Row
 * clicks go to a single listener, attached once per holder, which looks up the clicked item at
 * click time.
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
import app.rmap.com.property.mvp.model.bean.ForumECModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.List;

public class ForumECAdapter extends RecyclerView.Adapter<ForumECAdapter.ViewHolder> {

  private Context mContext;
  private LayoutInflater mInflater;
  private OnRecyclerViewItemClickListener mOnItemClickListener;
  /**
   * Held by reference, not copied, so add and remove change the caller's list. It stays null until
   * setData runs, and getItemCount reports that as zero rows.
   */
  private List<ForumECModelBean> datas;

  public ForumECAdapter(Context context) {
    mContext = context;
    mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setData(List<ForumECModelBean> list) {
    datas = list;
    // Rebinds all rows, since the new list may differ from the old one in size and order.
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View rootView = mInflater.inflate(R.layout.item_lv_forumec, viewGroup, false);
    ViewHolder holder = new ViewHolder(rootView);
    return holder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int i) {
    final ForumECModelBean data = datas.get(i);
    if (mOnItemClickListener != null) {
      // Holders are recycled, so this guard keeps one click listener per row view instead of
      // adding another on each bind.
      if (!holder.itemView.hasOnClickListeners()) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Read at click time rather than captured from i, so a row that has moved since it was
            // bound still reports its current index and item. The listener field is also read at
            // click time, so a later setOnItemClickListener takes effect for rows already wired.
            int position = holder.getLayoutPosition();
            mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
          }
        });
      }
    }
    if (data != null) {
      // An empty field clears the view, so a recycled row does not keep the previous item's text.
      if (!data.getOa_post_emp().isEmpty()) {
        holder.mName.setText(data.getOa_post_emp());
      } else {
        holder.mName.setText("");
      }
      if (!data.getOa_post_name().isEmpty()) {
        holder.mTitle.setText(data.getOa_post_name());
      } else {
        holder.mTitle.setText("");
      }
      if (!data.getOa_post_time().isEmpty()) {
        holder.mTime.setText(data.getOa_post_time());
      } else {
        holder.mTime.setText("");
      }
      // Concatenating with "" turns the count into text; an int passed to setText would instead be
      // looked up as a string resource id.
      holder.mNum_reply.setText(data.getOa_read_count()+"");
    }
  }

  @Override
  public int getItemCount() {
    return datas == null ? 0 : datas.size();
  }

  /**
   * 添加一个元素
   */
  public void add(int position, ForumECModelBean data) {
    // Clamps the index into 0..size. With 5 items, 9 becomes 5 (an append) and -2 becomes 0.
    position = position > datas.size() ? datas.size() : position;
    position = position < 0 ? 0 :  position;
    datas.add(position, data);
    notifyItemInserted(position);
  }

  /**
   * 删除一个元素
   */
  public ForumECModelBean remove(int position) {
    // An index past the end returns null with no change. On an empty list size - 1 is -1, so every
    // non-negative index returns null.
    if (position > datas.size() - 1) {
      return null;
    }
    ForumECModelBean data = datas.remove(position);
    notifyItemRemoved(position);
    return data;
  }


  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView mName;
    public TextView mTitle;
    public TextView mNum_reply;
    public TextView mNum_img;
    public TextView mTime;
    public ImageView mIcon;
    public ViewHolder(View itemView) {
      super(itemView);
      mIcon =  itemView.findViewById(R.id.icon);
      mName =  itemView.findViewById(R.id.name);
      mTitle =  itemView.findViewById(R.id.title);
      mNum_img =  itemView.findViewById(R.id.num_img);
      mTime =  itemView.findViewById(R.id.time);
      mNum_reply =  itemView.findViewById(R.id.num_reply);
    }
  }

}
