/*
 * A RecyclerView adapter that shows shop options as CheckBox rows with single-choice selection.
 * The selection is kept as an index in mSelectedPos, where -1 means none. All binding happens in
 * the payload overload. A full bind sets the text and checked state, and a bind with a payload
 * only refreshes the checked state. A click on an unselected row checks it, sends a payload update
 * to the old row so it unchecks, stores the new index and informs the listener. add and remove
 * shift mSelectedPos so it keeps pointing at the same item.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.MainThreeHotShopFragmentModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {
    private List<MainThreeHotShopFragmentModelBean.MoneysEntity> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Index of the selected row in datas, or -1 when nothing is selected.
     */
    private int mSelectedPos = -1;

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public ShopListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setData(List<MainThreeHotShopFragmentModelBean.MoneysEntity> list){
        // A null list appends nothing. Rows are added after the existing ones, and no notification
        // is sent.
        List<MainThreeHotShopFragmentModelBean.MoneysEntity> isNullData = null == list ? new ArrayList<>() : list;
        datas.addAll(isNullData);
    }

    public void clearData(){
        datas.clear();//清空列表
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_lv_shop, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty on purpose. RecyclerView's payload overload normally calls this one, but this
     * class overrides that overload, so every bind goes there instead.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,  final int position, List<Object> payloads) {
        final MainThreeHotShopFragmentModelBean.MoneysEntity model = datas.get(position);

        if (null != model) {
            // An empty payload list means a full bind. The 0 passed to notifyItemChanged in the
            // click handler arrives here as a payload, so that row only has its checked state
            // refreshed and its text is not reset.
            if (payloads.isEmpty()) {
                holder.mText.setText(model.getSuttle());
                holder.mText.setChecked(mSelectedPos == position);
            } else {
                holder.mText.setChecked(mSelectedPos == position);
            }

            // A list with exactly one row always shows that row checked, even while mSelectedPos
            // is still -1. getSelectedPos keeps returning -1 until the row is clicked.
            if (position == 0 && datas.size() == 1) {
                holder.mText.setChecked(true);
            }

            // Replaced on every bind. The adapter position at click time is what gets compared
            // with and stored in mSelectedPos.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPos = holder.getAdapterPosition();
                    // NO_POSITION is returned while the holder's row is being removed or the data
                    // changed before the next layout. The click is ignored then.
                    if (adapterPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Clicking the row that is already selected does nothing, so a row cannot be
                    // deselected by clicking it.
                    if (mSelectedPos != adapterPos) {
                        // The clicked box is checked directly, so no rebind of this row is needed.
                        holder.mText.setChecked(true);

                        if (mSelectedPos != -1){
                            // The old row is rebound in a later layout pass, after mSelectedPos
                            // has moved, so its checked test comes out false and it unchecks.
                            notifyItemChanged(mSelectedPos, 0);
                        }

                        mSelectedPos = adapterPos;
                        if (null != mOnItemClickListener) {
                            // The listener gets the layout position. This can differ from the
                            // adapter position while updates are pending.
                            int position = holder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns -1 when no row has been clicked or the selected row was removed.
     */
    public int getSelectedPos() {
        return mSelectedPos;
    }

    @Override
    public int getItemCount() {
        return (datas == null) ? 0 : datas.size();
    }

    /**
     * 在position位置添加一条数据
     * @param position
     * @param data
     */
    public void add(int position, MainThreeHotShopFragmentModelBean.MoneysEntity data) {
        // The position is clamped into 0..size, so out-of-range inserts go to the nearest end.
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, data);
        // An insert at or before the selected row pushes it down one. For example, with row 2
        // selected, add(1, x) makes it 3, while add(3, x) leaves it at 2.
        if (mSelectedPos >= position) {
            mSelectedPos++;
        }
        notifyItemInserted(position);
    }



    /**
     * 删除指定位置的数据
     * @param position
     */
    public MainThreeHotShopFragmentModelBean.MoneysEntity remove(int position) {
        // Returns null past the last row. A negative position throws. mSelectedPos is shifted
        // by add and remove.
        if (position > datas.size() - 1) {
            return null;
        }
        MainThreeHotShopFragmentModelBean.MoneysEntity data = datas.remove(position);
        // For example, with row 4 selected, removing row 2 makes it 3 and removing row 4 clears
        // the selection to -1.
        if (position == mSelectedPos) {
            mSelectedPos = -1;
        } else if (position < mSelectedPos) {
            mSelectedPos--;
        }
        notifyItemRemoved(position);
        return data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up with findViewById in the constructor rather than through ButterKnife.
         */
        private CheckBox mText;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = (CheckBox) itemView.findViewById(R.id.m_text);
        }
    }
}
