/*
 * Shows report types as checkbox tags and keeps at most one selection. mSelectedPos holds the
 * chosen row, or -1 when nothing is chosen. A click checks the tapped box, refreshes the previous
 * row with a payload so that only its checked state is redrawn, and passes the new row's bean to
 * the listener. setData appends, so callers clear the list first. add and remove shift
 * mSelectedPos so that it stays on the same bean.
 */
package app.rmap.com.property.mvp.forum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.forum.data.ForumReprotApplyTagModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ForumReportApplyTagAdapter extends RecyclerView.Adapter<ForumReportApplyTagAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private List<ForumReprotApplyTagModelBean> datas = new ArrayList<ForumReprotApplyTagModelBean>();
    private int mSelectedPos = -1;

    public ForumReportApplyTagAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 设置更新数据
     * @param list 更新数据对象
     */
    public void setData(List<ForumReprotApplyTagModelBean> list){
        // A null list adds nothing.
        List<ForumReprotApplyTagModelBean> temp = list==null?new ArrayList<ForumReprotApplyTagModelBean>():list;
        datas.addAll(temp);
    }

    /**
     * 清空数据
     */
    public void clearData(){
        datas.clear();
    }

    /**
     * 实现Item的点击事件
     * @param listener 监听
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private CheckBox mText;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = (CheckBox)itemView.findViewById(R.id.m_text);
        }
    }

    /**
     * Left empty because the payload overload below is overridden; RecyclerView calls that one, so
     * all binding happens there.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("ResourceType") View view = mInflater.inflate(R.layout.item_lv_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {

        final ForumReprotApplyTagModelBean data = datas.get(position);
        if(data != null){
            // A full bind sets the label and the checked state; a payload bind, as from
            // notifyItemChanged(pos, 0), only resets the checked state and keeps the label.
            if(payloads.isEmpty()) {
                holder.mText.setText(data.getName());
                holder.mText.setChecked((mSelectedPos == position));
            }
            else{
                holder.mText.setChecked((mSelectedPos == position));
            }

            // With exactly one tag the box is drawn checked, but mSelectedPos stays -1 and the
            // listener is not called until the tag is tapped.
            if(position == 0 && datas.size() == 1){
                holder.mText.setChecked(true);
            }


            //设置监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of using the bound position,
                    // which inserts or removes can make stale.
                    int pos = holder.getLayoutPosition();
                    // Tapping the selected tag again does nothing, so a tag cannot be unchecked
                    // this way.
                    if (mSelectedPos != pos) {
                        holder.mText.setChecked(true);
                        if (mSelectedPos != -1) {
                            // The rebind runs on a later layout pass, after mSelectedPos has moved
                            // to the new row, so the old row is drawn unchecked.
                            notifyItemChanged(mSelectedPos, 0);
                        }
                        mSelectedPos = pos;
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取选中位置
     */
    public int getSelectedPos() {
        return mSelectedPos;
    }

    /**
     * 设置选中
     * @param selectedPos
     */
    public void setSelectedPos(int selectedPos) {
        // Selects a row without a click, so the listener is not called; every row is rebound.
        mSelectedPos = selectedPos;
        notifyDataSetChanged();
    }

    // 获得数量
    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    /**
     * 添加数据
     * @param position 插入位置
     * @param data 数据对象
     */
    public void add(int position, ForumReprotApplyTagModelBean data){
        // Out-of-range positions are clamped: 7 in a list of 5 becomes 5, and -2 becomes 0.
        if(position>datas.size())
            position = datas.size();
        if(position<0)
            position = 0;
        datas.add(position, data);
        // Keeps the selection on the same bean: with row 2 selected, an insert at 1 or 2 moves the
        // selection to 3. Inserts after it leave it alone, and -1 never changes.
        if(position <= mSelectedPos){
            mSelectedPos++;
        }
        notifyItemInserted(position);
    }

    /**
     * 移除位置
     * @param position 删除位置
     */
    public ForumReprotApplyTagModelBean remove(int position){
        // A position past the end returns null and changes nothing.
        if(position>datas.size()-1){
            return null;
        }
        ForumReprotApplyTagModelBean deleteData=datas.remove(position);
        // Removing the selected row clears the selection; removing an earlier row shifts it down,
        // so with row 3 selected, removing row 1 makes it row 2.
        if(position == mSelectedPos){
            mSelectedPos = -1;
        }else if(position < mSelectedPos){
            mSelectedPos--;
        }
        notifyItemRemoved(position);
        return deleteData;
    }
}
