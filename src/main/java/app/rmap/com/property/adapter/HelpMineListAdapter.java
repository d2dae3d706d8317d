/*
 * Lists help requests from HelpMineListModelBean items; each row shows a title, a date, an
 * optional order number and a status badge. setData appends to an internal list and clearData
 * empties it. Neither notifies the RecyclerView, so the caller refreshes the view afterwards. add
 * and remove clamp or check the index and post item notifications, and the holder's views come
 * from ButterKnife.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.HelpMineListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * HelpMineListAdapter
 */

public class HelpMineListAdapter extends RecyclerView.Adapter<HelpMineListAdapter.ViewHolder> {

  private Context mContext;
  private LayoutInflater mInflater;
  private OnRecyclerViewItemClickListener mOnItemClickListener;
  /**
   * The adapter owns this list and never reassigns it, so the null check in getItemCount never
   * fires here.
   */
  private List<HelpMineListModelBean> datas = new ArrayList<>();

  public HelpMineListAdapter(Context context) {
    mContext = context;
    mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setData(List<HelpMineListModelBean> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    // Appends rather than replaces; to replace the rows, call clearData first. A null list adds
    // nothing.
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
    View rootView = mInflater.inflate(R.layout.item_lv_helpminelist, viewGroup, false);
    ViewHolder holder = new ViewHolder(rootView);
    return holder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int i) {
    final HelpMineListModelBean data = datas.get(i);
    if (mOnItemClickListener != null) {
      // Keeps one listener per recycled holder. The position is resolved at click time, so a moved
      // row reports its current item.
      if (!holder.itemView.hasOnClickListeners()) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            int position = holder.getLayoutPosition();
            mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
          }
        });
      }
    }
    if (data != null) {
      holder.mTitle.setText(data.getTitle());
      holder.mTime.setText(data.getRecordDate());
      // An empty or null order number leaves the view blank. Otherwise the label resource is
      // prepended directly to the number, with no separator added.
      holder.mOrderNumber.setText(TextUtils.isEmpty(data.getOrderNumber()) ? "" : mContext.getString(R.string.qrcode_order_number) + data.getOrderNumber());

      String status = data.getStatus();
      // Only "1" gets the apply style; every other value, including "2", falls to the finished
      // style. Each branch sets text, color and background, so a recycled row never keeps the
      // previous row's badge.
      switch (status) {
        case "1":
          holder.mStatus.setText(mContext.getString(R.string.status_apply));
          holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_apply));
          holder.mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatuspink);
          break;
        default:
          holder.mStatus.setText(mContext.getString(R.string.begin_over));
          holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_over));
          holder.mStatus.setBackgroundResource(R.drawable.contour_rightrect_sowhit_ststatusuover);
          break;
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
  public void add(int position, HelpMineListModelBean data) {
    // Clamps into 0..size, so -1 becomes 0 and size + 3 becomes size.
    position = position > datas.size() ? datas.size() : position;
    position = position < 0 ? 0 : position;
    datas.add(position, data);
    notifyItemInserted(position);
  }

  /**
   * 删除一个元素
   */
  public HelpMineListModelBean remove(int position) {
    // An index past the end returns null and changes nothing.
    if (position > datas.size() - 1) {
      return null;
    }
    HelpMineListModelBean data = datas.remove(position);
    notifyItemRemoved(position);
    return data;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView mTitle;
    TextView mTime;
    TextView mStatus;
    TextView mOrderNumber;

    public ViewHolder(View view) {
      super(view);
      // Fills the package-private fields through HelpMineListAdapter$ViewHolder_ViewBinding.
      ButterKnife.bind(this, view);
    }
  }
}
