/*
 * Shows a list of images, loading each String entry into the row's ImageView through Glide.
 * setData appends and clearData empties the internal list without notifying, so the caller
 * refreshes the RecyclerView after them. add and remove post per-item notifications. Clicks go to
 * one listener per holder, and that listener receives the clicked string.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder>{

  private Context mContext;
  private LayoutInflater mInflater;
  private OnRecyclerViewItemClickListener mOnItemClickListener;
  private List<String> datas = new ArrayList<>();

  public ImageAdapter(Context context) {
    mContext = context;
    mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setData(List<String> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    // Appends, and a null list adds nothing. Replacing the rows needs clearData first.
    datas.addAll(list);
  }

  public void clearData(){
    datas.clear();
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View rootView = mInflater.inflate(R.layout.item_lv_image, viewGroup, false);
    ViewHolder holder = new ViewHolder(rootView);
    return holder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int i) {
    final String data = datas.get(i);
    if (mOnItemClickListener != null) {
      if (!holder.itemView.hasOnClickListeners()) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            int position = holder.getLayoutPosition();
            // The position is read at click time, so the string passed matches the row as it is
            // now.
            mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
          }
        });
      }
    }
    if (data != null) {
      // Glide is tied to mContext and loads the string asynchronously. A later bind of the same
      // holder to another row replaces this request for the same view.
      Glide.with(mContext).load(data).into(holder.mImageView);
    }
  }

  @Override
  public int getItemCount() {
    return datas == null ? 0 : datas.size();
  }

  /**
   * 添加一个元素
   */
  public void add(int position, String data) {
    // Clamps into 0..size, so 7 on a 2-item list appends at index 2.
    position = position > datas.size() ? datas.size() : position;
    position = position < 0 ? 0 :  position;
    datas.add(position, data);
    notifyItemInserted(position);
  }

  /**
   * 删除一个元素
   */
  public String remove(int position) {
    // Returns null and changes nothing for an index past the end.
    if (position > datas.size() - 1) {
      return null;
    }
    String data = datas.remove(position);
    notifyItemRemoved(position);
    return data;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder{

    private ImageView mImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      mImageView =  itemView.findViewById(R.id.imageview);
    }
  }
}
