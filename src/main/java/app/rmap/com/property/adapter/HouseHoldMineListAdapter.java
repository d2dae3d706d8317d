/*
 * Lists household service orders from HouseHoldMineListModelBean items. Each row shows the
 * labelled order number, a date, an address and a status badge picked from six codes. setData
 * appends and clearData empties the internal list without notifying, so the caller refreshes after
 * them, while add and remove post item-level notifications. Clicks reach one listener per holder,
 * which reads the item at click time, and ButterKnife binds the holder's views.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.HouseHoldMineListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * HouseHoldMineListAdapter
 */

public class HouseHoldMineListAdapter extends RecyclerView.Adapter<HouseHoldMineListAdapter.ViewHolder> {

  private Context mContext;
  private LayoutInflater mInflater;
  private OnRecyclerViewItemClickListener mOnItemClickListener;
  /**
   * The adapter owns this list and never reassigns it, so it is never null.
   */
  private List<HouseHoldMineListModelBean> datas = new ArrayList<>();

  public HouseHoldMineListAdapter(Context context) {
    mContext = context;
    mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setData(List<HouseHoldMineListModelBean> list) {
    if (list == null) {
      list = new ArrayList<>();
    }
    // Adds after the existing rows; call clearData first to replace them. A null list adds
    // nothing.
    datas.addAll(list);
  }

  public void clearData() {
    datas.clear();
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View rootView = mInflater.inflate(R.layout.item_lv_householdminelist, viewGroup, false);
    ViewHolder holder = new ViewHolder(rootView);
    return holder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int i) {
    final HouseHoldMineListModelBean data = datas.get(i);
    if (mOnItemClickListener != null) {
      if (!holder.itemView.hasOnClickListeners()) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Reading getLayoutPosition at click time keeps the reported item correct after
            // inserts or removals shift the rows.
            int position = holder.getLayoutPosition();
            mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
          }
        });
      }
    }
    if (data != null) {
      // The label and the number are joined by one space, and a null number is formatted as the
      // text "null".
      holder.mOrder.setText(String.format("%s %s", mContext.getString(R.string.order_number), data.getOrderNumber()));
      holder.mTime.setText(data.getRecordDate());
      holder.mAddress.setText(data.getHouse_address());
      String status = data.getStatus();
      // Codes "1" to "6" each pick a label and a matching roundrect_rect_status_N background. Any
      // other code matches no case and leaves mStatus as it was last bound.
      switch (status) {
        case "1":
          holder.mStatus.setText(mContext.getString(R.string.status_apply));
          holder.mStatus.setBackgroundResource(R.drawable.roundrect_rect_status_1);
          break;
        case "2":
          holder.mStatus.setText(mContext.getString(R.string.status_underway));
          holder.mStatus.setBackgroundResource(R.drawable.roundrect_rect_status_2);
          break;
        case "3":
          holder.mStatus.setText(mContext.getString(R.string.status_visit));
          holder.mStatus.setBackgroundResource(R.drawable.roundrect_rect_status_3);
          break;
        case "4":
          holder.mStatus.setText(mContext.getString(R.string.begin_work));
          holder.mStatus.setBackgroundResource(R.drawable.roundrect_rect_status_4);
          break;
        case "5":
          holder.mStatus.setText(mContext.getString(R.string.please_star));
          holder.mStatus.setBackgroundResource(R.drawable.roundrect_rect_status_5);
          break;
        case "6":
          holder.mStatus.setText(mContext.getString(R.string.already_star));
          holder.mStatus.setBackgroundResource(R.drawable.roundrect_rect_status_6);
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
  public void add(int position, HouseHoldMineListModelBean data) {
    // Clamps into 0..size. With 3 rows, 10 becomes 3 and -4 becomes 0.
    position = position > datas.size() ? datas.size() : position;
    position = position < 0 ? 0 : position;
    datas.add(position, data);
    notifyItemInserted(position);
  }

  /**
   * 删除一个元素
   */
  public HouseHoldMineListModelBean remove(int position) {
    // An index past the end returns null without touching the list.
    if (position > datas.size() - 1) {
      return null;
    }
    HouseHoldMineListModelBean data = datas.remove(position);
    notifyItemRemoved(position);
    return data;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView mOrder;
    TextView mStatus;
    TextView mAddress;
    TextView mTime;

    public ViewHolder(View view) {
      super(view);
      // Resolves to HouseHoldMineListAdapter$ViewHolder_ViewBinding, which sets the four
      // package-private fields.
      ButterKnife.bind(this, view);
    }
  }
}
