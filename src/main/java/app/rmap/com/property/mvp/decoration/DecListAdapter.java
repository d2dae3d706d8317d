/*
 * Backs the renovation list's RecyclerView with an in-memory list of DecInfoBean rows. The
 * activity fills it with clearData and setData and then notifies the change itself. add and remove
 * edit single rows and send their own notifications. onBindViewHolder fills each row's title,
 * name, order number, round avatar, status badge and date. It forwards row taps to the listener
 * set by setOnItemClickListener.
 */
package app.rmap.com.property.mvp.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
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
import app.rmap.com.property.utils.ImageUtil;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class DecListAdapter extends RecyclerView.Adapter<DecListAdapter.ViewHolder> {
  private Context mContext;
  private OnRecyclerViewItemClickListener mOnItemClickListener;
  /**
   * Never null: setData appends into it and clearData empties it in place.
   */
  private List<DecInfoBean> datas = new ArrayList<>();
  private LayoutInflater mInflater;

  public DecListAdapter(Context context) {
    //获取Context，LayoutInflater
    mContext = context;
    mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setData(List<DecInfoBean> list) {
    // A null list adds nothing, so the previous rows stay. setData only appends; callers who want
    // to replace the rows call clearData first.
    if (list == null){
      list = new ArrayList<>();
    }
    datas.addAll(list);
  }

  public void clearData(){
    datas.clear();
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.declist_item, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    DecInfoBean entity = datas.get(position);

    // Each holder gets its click handler once and keeps it across rebinds. The handler reads the
    // holder's position at click time, so a recycled holder reports the row it shows now, not the
    // one it was first bound to. A listener set after rows are bound only reaches holders that are
    // bound later without a handler.
    if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int position = holder.getLayoutPosition();
          mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
        }
      });
    }
    if (entity != null) {

      holder.mTitle.setText(entity.getTitle());
      holder.mName.setText(entity.getRecordName());
      // An empty order number shows nothing rather than the label alone.
      holder.mOrderNumber.setText(TextUtils.isEmpty(entity.getOrderNumber()) ? "" : "订单号" + entity.getOrderNumber());
      if (!TextUtils.isEmpty(entity.getRecordIcon())) {
        // The tag remembers entity.toString() of the record whose avatar was last requested for
        // this ImageView. When it matches, the Glide request is skipped on rebind.
        if (holder.mIcon.getTag(R.id.m_icon) == null || !holder.mIcon.getTag(R.id.m_icon).equals(entity.toString())) {

          Glide.with(mContext).asBitmap().load(entity.getRecordIcon()).apply(ImageUtil.getUserOptions()).into(new BitmapImageViewTarget(holder.mIcon) {
            @Override
            protected void setResource(Bitmap resource) {
              // Wraps the loaded bitmap in a circular drawable so the avatar shows round.
              RoundedBitmapDrawable circularBitmapDrawable =
                  RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
              circularBitmapDrawable.setCircular(true);
              holder.mIcon.setImageDrawable(circularBitmapDrawable);
            }
          });
          holder.mIcon.setTag(R.id.m_icon, entity.toString());
        }
      }else {
        //加载默认图片
        Glide.with(mContext).asBitmap().load(R.drawable.icon_header).apply(ImageUtil.getUserOptions()).into(holder.mIcon);
        // Clearing the tag makes the next record with an avatar URL load again in this view.
        holder.mIcon.setTag(R.id.m_icon, null);
      }

      switch (entity.getStatus()) { // 1:审核中 2:已通过 其他:未通过
        case "1":
          holder.mStatus.setText(mContext.getString(R.string.status_apply));
          holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_1));
          holder.mStatus.setBackgroundResource(R.drawable.status_1);
          break;
        case "2":
          holder.mStatus.setText(mContext.getString(R.string.status_pass2));
          holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_5));
          holder.mStatus.setBackgroundResource(R.drawable.status_5);
          break;
        default:
          holder.mStatus.setText(mContext.getString(R.string.status_pass_no2));
          holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.status_6));
          holder.mStatus.setBackgroundResource(R.drawable.status_6);
          break;
      }
      holder.mTime.setText(entity.getRecordDate());
    }
  }

  @Override
  public int getItemCount() {
    // datas is never null, so this is simply its size.
    return datas == null ? 0 : datas.size();
  }


  //增加一个item的方法
  public void add(int position, DecInfoBean data) {
    // Clamps the position into 0..size. For example, add(99, x) on 5 rows inserts at index 5, the
    // end.
    if (position > datas.size()) {
      position = datas.size();
    }
    if (position < 0) {
      position = 0;
    }
    datas.add(position, data);
    notifyItemInserted(position);
  }

  //删除一个item的方法
  public DecInfoBean remove(int position) {
    // Positions past the last row return null and change nothing.
    if (position > datas.size() - 1) {
      return null;
    }
    //这句话删除指定位置上的数据
    DecInfoBean remove = datas.remove(position);
    //这里，只需要更新指定位置的数据
    notifyItemRemoved(position);
    return remove;
  }


  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_order_number)
    TextView mOrderNumber;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.m_icon)
    ImageView mIcon;
    @BindView(R.id.m_time)
    TextView mTime;

    public ViewHolder(View view) {
      super(view);
      // Fills the annotated fields from the row view through the matching binding class.
      ButterKnife.bind(this, view);
    }
  }
}
