/*
 * Shows the MeApplyTagModelBean options as checkbox tags with at most one selection. mSelectedPos
 * is the chosen row, or -1. Clicking a new row checks it, redraws the old row's checked state
 * through a payload, and passes the row's bean to the listener. Because setData only appends,
 * callers clear first. add and remove adjust mSelectedPos so that it follows its bean.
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
import app.rmap.com.property.mvp.forum.data.MeApplyTagModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MeApplyTagAdapter extends RecyclerView.Adapter<MeApplyTagAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private List<MeApplyTagModelBean> datas = new ArrayList<MeApplyTagModelBean>();
    /**
     * -1 means no tag is chosen.
     */
    private int mSelectedPos = -1;

    public MeApplyTagAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 设置更新数据
     * @param list 更新数据对象
     */
    public void setData(List<MeApplyTagModelBean> list){
        // Passing null leaves the list unchanged.
        List<MeApplyTagModelBean> temp = list==null?new ArrayList<MeApplyTagModelBean>():list;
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
     * Never used for binding because the payload overload is overridden and RecyclerView calls
     * that instead.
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

        final MeApplyTagModelBean data = datas.get(position);
        if(data != null){
            // Without a payload both the label and the checked state are bound; with one, only the
            // checked state is refreshed.
            if(payloads.isEmpty()) {
                holder.mText.setText(data.getName());
                holder.mText.setChecked((mSelectedPos == position));
            }
            else{
                holder.mText.setChecked((mSelectedPos == position));
            }

            // A lone tag is drawn checked while mSelectedPos remains -1, so no listener call
            // happens until it is tapped.
            if(position == 0 && datas.size() == 1){
                holder.mText.setChecked(true);
            }


            //设置监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION, for example while the row is being removed, makes the click do
                    // nothing; a click on the already selected row is also ignored.
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION && mSelectedPos != current) {
                        holder.mText.setChecked(true);
                        if (mSelectedPos != -1) {
                            // Payload 0 makes the previous row rebind through the
                            // checked-state-only branch; by then mSelectedPos points at the new
                            // row, so the old one is shown unchecked.
                            notifyItemChanged(mSelectedPos, 0);
                        }
                        mSelectedPos = current;
                        if (mOnItemClickListener != null) {
                            // The position passed on is the holder's current adapter position, and
                            // the item handed over is taken from that position.
                            int pos = current;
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
        // Sets the selection directly without notifying the listener and rebinds all rows.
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
    public void add(int position, MeApplyTagModelBean data){
        // Clamps the insert point into range 0 to size, so -1 inserts at the front and size+3 at
        // the end.
        if(position>datas.size())
            position = datas.size();
        if(position<0)
            position = 0;
        datas.add(position, data);
        // An insert at or before the selection shifts it by one: selected 1, insert at 0, selected
        // 2.
        if(position <= mSelectedPos){
            mSelectedPos++;
        }
        notifyItemInserted(position);
    }

    /**
     * 移除位置
     * @param position 删除位置
     */
    public MeApplyTagModelBean remove(int position){
        // An index past the last row returns null with no change.
        if(position>datas.size()-1){
            return null;
        }
        MeApplyTagModelBean deleteData=datas.remove(position);
        // Deleting the selected row resets the selection to -1, and deleting an earlier row
        // decrements it, so with row 4 selected, removing row 0 leaves row 3.
        if(position == mSelectedPos){
            mSelectedPos = -1;
        }else if(position < mSelectedPos){
            mSelectedPos--;
        }
        notifyItemRemoved(position);
        return deleteData;
    }
}
