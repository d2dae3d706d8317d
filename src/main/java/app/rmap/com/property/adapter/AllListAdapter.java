/*
 * Backs a RecyclerView of checkbox rows, one per AllBean, with a single selected index kept in
 * mSelectedPos, where -1 means no selection. Callers fill the list with setData and clearData, or
 * edit it with add and remove, which notify the view and shift the selected index so it stays on
 * the same bean. A tap on an unselected row checks it and asks the RecyclerView to rebind the
 * previous row with a payload. It then records the new index and reports the row to the click
 * listener.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.AllBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AllListAdapter extends RecyclerView.Adapter<AllListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<AllBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private int mSelectedPos = -1;

    public AllListAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<AllBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Appends rather than replaces, and does not notify the RecyclerView, so the rows change
        // only on a later notify call. A null list adds nothing.
        datas.addAll(data);
    }

    public void clearData(){
        datas.clear();
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_lv_all, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position,List<Object> payloads) {
        final AllBean item = datas.get(position);
        if (item != null) {
            if (payloads.isEmpty()) {

                holder.mText.setText(item.getKey());
                holder.mText.setChecked(mSelectedPos == position);
            }else {
                holder.mText.setChecked(mSelectedPos == position);
            }

            // A list with exactly one item always shows it checked, even though mSelectedPos is
            // not set to 0.
            if (position==0&&datas.size()==1){
                holder.mText.setChecked(true);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int currentPos = holder.getAdapterPosition();
                    // A tap is ignored while the adapter position is NO_POSITION, which happens
                    // during pending inserts or removes. Tapping the row that is already selected
                    // also does nothing.
                    if (currentPos != RecyclerView.NO_POSITION && mSelectedPos != currentPos) {//如果点击的不是当前选中项
                        holder.mText.setChecked(true);
                        if (mSelectedPos != -1) {                //如果前一个选中位置不是默认位置
                            // The rebind happens later during layout, after mSelectedPos has been
                            // overwritten below. The old row then compares unequal and is
                            // unchecked.
                            notifyItemChanged(mSelectedPos, 0);  //刷新前一个选中项
                        }
                        mSelectedPos = currentPos;         //记录新的选中位置
                        if (mOnItemClickListener != null) {
                            final int layoutPosition = holder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(holder.itemView, layoutPosition, datas.get(layoutPosition));
                        }
                    }

                }
            });
        }
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    public void setSelectedPos(Integer pos) {
        mSelectedPos = pos;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 添加数据
     * @param position
     * @param data
     */
    public void add(int position, AllBean data) {
        if (position > datas.size())
            position = datas.size();
        if (position < 0)
            position = 0;
        datas.add(position, data);
        // Example: with row 2 selected, inserting at 1 moves that bean to index 3, so mSelectedPos
        // becomes 3. Inserting at 5 into a 3-item list is first clamped to 3.
        if (mSelectedPos >= position) {
            mSelectedPos++;
        }
        notifyItemInserted(position);
    }


    /**
     * 删除数据
     * @param position
     * @return
     */
    public AllBean remove(int position) {
        if (position > datas.size() - 1) {
            return null;
        }
        final AllBean data = datas.remove(position);
        // Removing the selected row clears the selection. Removing a row above it, such as row 1
        // while row 3 is selected, moves the index to 2.
        if (mSelectedPos == position) {
            mSelectedPos = -1;
        } else if (mSelectedPos > position) {
            mSelectedPos--;
        }
        notifyItemRemoved(position);
        return data;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mText;

        public ViewHolder(View view) {
            super(view);
            mText = (CheckBox) view.findViewById(R.id.m_text);
        }
    }
}
