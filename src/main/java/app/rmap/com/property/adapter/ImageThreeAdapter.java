/*
 * Shows images with captions, where each entry is an image resource id paired by index with a
 * string resource id. The first three positions use a small row layout and the rest a big one.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching holder and
 * onBindViewHolder casts to it. setData, add and remove change both lists at the same index so the
 * pairs stay aligned, though setData and clearData do not notify the RecyclerView.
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
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * These values only tag the view type. onCreateViewHolder inflates the big layout for
   * ITEM_TYPE_BIG and the small one for anything else.
   */
  public static final int ITEM_TYPE_BIG = 2;
  public static final int ITEM_TYPE_SMALL = 3;

  private Context mContext;
  private LayoutInflater mInflater;
  private OnRecyclerViewItemClickListener mOnItemClickListener;
  private List<Integer> datas = new ArrayList<>();
  /**
   * Holds string resource ids, one per entry in datas at the same index. onBindViewHolder reads
   * both lists with the same index, so this list must be at least as long as datas.
   */
  private List<Integer> dataTexts = new ArrayList<>();

  public ImageThreeAdapter(Context context) {
    mContext = context;
    mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setData(List<Integer> list, List<Integer> listText) {
    if (list == null) {
      list = new ArrayList<>();
    }
    if (listText == null) {
      listText = new ArrayList<>();
    }
    datas.addAll(list);
    // Both lists are appended as given, so they stay aligned only if list and listText have equal
    // lengths.
    dataTexts.addAll(listText);
  }

  public void clearData(){
    datas.clear();
    dataTexts.clear();
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    RecyclerView.ViewHolder holder;
    // Here i is the view type returned by getItemViewType, not a position.
    if (i == ITEM_TYPE_BIG) {
      View rootView = mInflater.inflate(R.layout.item_lv_three_big_image, viewGroup, false);
      holder = new ViewHolderBig(rootView);
    } else {
      View rootView = mInflater.inflate(R.layout.item_lv_three_small_image, viewGroup, false);
      holder = new ViewHolderSmall(rootView);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    final Integer data = datas.get(i);
    // This value is passed to getString below, so it must be a valid string resource id.
    final Integer dataText = dataTexts.get(i);
    if (mOnItemClickListener != null) {
      if (!holder.itemView.hasOnClickListeners()) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            int position = holder.getLayoutPosition();
            // Reports the image id at the clicked row's current position.
            mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
          }
        });
      }
    }
    if (data != null) {
      // The type is re-derived from the position so the cast below matches the holder created for
      // it. Position 1 gives ITEM_TYPE_SMALL and a ViewHolderSmall; position 4 gives ITEM_TYPE_BIG
      // and a ViewHolderBig.
      int type = getItemViewType(i);
      if (type == ITEM_TYPE_BIG) {
        ViewHolderBig holderBig = (ViewHolderBig) holder;
        // Glide treats the Integer as an Android resource id.
        Glide.with(mContext).load(data).into(holderBig.mImageView);
        holderBig.mTextView.setText(mContext.getString(dataText));
      } else {
        ViewHolderSmall holderSamall = (ViewHolderSmall) holder;
        Glide.with(mContext).load(data).into(holderSamall.mImageView);
        holderSamall.mTextView.setText(mContext.getString(dataText));
      }

    }
  }

  @Override
  public int getItemCount() {
    return datas == null ? 0 : datas.size();
  }

  /**
   * 添加一个元素
   */
  public void add(int position, Integer data, Integer dataText) {
    position = position > datas.size() ? datas.size() : position;
    position = position < 0 ? 0 :  position;
    datas.add(position, data);
    // Inserted at the same clamped index as the image, so the pair stays together.
    dataTexts.add(position, dataText);
    notifyItemInserted(position);
  }

  /**
   * 删除一个元素
   */
  public Integer remove(int position) {
    if (position > datas.size() - 1) {
      return null;
    }
    Integer data = datas.remove(position);
    // Removes the caption at the same index to keep the lists aligned; only the image id is
    // returned.
    dataTexts.remove(position);
    notifyItemRemoved(position);
    return data;
  }

  @Override
  public int getItemViewType(int position) {
    // Positions 0, 1 and 2 are small, and every later position is big.
    if (position < 3) {
      return ITEM_TYPE_SMALL;
    } else {
      return ITEM_TYPE_BIG;
    }
  }

  public static class ViewHolderSmall extends RecyclerView.ViewHolder {

    private ImageView mImageView;
    private TextView mTextView;

    public ViewHolderSmall(View itemView) {
      super(itemView);
      mImageView = itemView.findViewById(R.id.imageview);
      mTextView = itemView.findViewById(R.id.textview);
    }
  }

  public static class ViewHolderBig extends RecyclerView.ViewHolder {

    private ImageView mImageView;
    private TextView mTextView;

    public ViewHolderBig(View itemView) {
      super(itemView);
      mImageView = itemView.findViewById(R.id.imageview);
      mTextView = itemView.findViewById(R.id.textview);
    }
  }
}
