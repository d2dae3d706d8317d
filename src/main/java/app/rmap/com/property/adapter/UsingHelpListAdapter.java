package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.UsingHekoListBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds usage-help entries into a RecyclerView, showing one title per row from
 * R.layout.item_lv_usinghelpist. setData, add and remove change the single datas list that binding
 * and the click callback read by position. Views are bound through ButterKnife, and row clicks go
 * to the registered OnRecyclerViewItemClickListener with the clicked bean.
 */
public class UsingHelpListAdapter extends RecyclerView.Adapter<UsingHelpListAdapter.ViewHolder> {

    private List<UsingHekoListBean> datas = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public UsingHelpListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends the beans, ignores a null list, and sends no notification to the RecyclerView.
     */
    public void setData(List<UsingHekoListBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        datas.addAll(list);
    }

    public void clearData() {
        datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_lv_usinghelpist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return  holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        UsingHekoListBean bean = datas.get(position);
        // Set once per holder. At click time it looks up the holder's layout position, so a
        // recycled row reports the bean it currently shows.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
                }
            });
        }
        if (bean != null) {
            holder.mTitle.setText(bean.getTitle());
        }
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Clamps the index into 0 to size: with 1 item, position -3 inserts at 0 and position 6
     * inserts at 1.
     */
    public void add(int position, UsingHekoListBean item) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Past-the-end positions return null and trigger no removal notification.
     */
    public UsingHekoListBean remove(int position) {
        if (position > datas.size() - 1) {
            return null;
        }
        UsingHekoListBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_title)
        TextView mTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
