/*
 * RecyclerView adapter over an in-memory list of AddressBean rows, each shown as address, name and
 * phone. setData appends and clearData empties, and neither notifies RecyclerView, so callers
 * follow them with a notify call; add and remove notify by themselves. Row taps go to one optional
 * OnRecyclerViewItemClickListener along with the row's current position and bean.
 */
package app.rmap.com.property.mvp.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.data.shop.AddressBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Created once at declaration and never reassigned, so every method works on this same list.
     */
    private List<AddressBean> datas = new ArrayList<>();
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public AddressListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces. Null is treated as an empty list, so it leaves the content
     * unchanged.
     */
    public void setData(List<AddressBean> data) {
        if (data == null)
            data = new ArrayList<>();
        datas.addAll(data);
    }

    public void clearData() {
        datas.clear();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public AddressListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = mInflater.inflate(R.layout.shop_address_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AddressListAdapter.ViewHolder holder, int position) {
        AddressBean info = datas.get(position);
        // Holders are reused, so the listener is attached only the first time a holder is bound.
        // The item listener has to be set before rows are bound in order to reach them.
        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after inserts or removals. NO_POSITION means the row has no
                    // current adapter position, and the tap is ignored.
                    int pos = holder.getLayoutPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, pos, datas.get(pos));
                }
            });
        }
        if (info != null) {
            holder.address.setText(info.getArea_info());
            holder.name.setText(info.getTrueName());
            holder.phone.setText(info.getTelephone());
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void add(int position, AddressBean data) {
        // Out-of-range positions are clamped to the range [0, size]. With 3 rows, add(7, x)
        // inserts at index 3 and add(-2, x) inserts at index 0.
        if (position > datas.size()) position = datas.size();
        if (position < 0) position = 0;
        datas.add(position, data);
        notifyItemInserted(position);
    }

    public AddressBean remove(int position) {
        // A position past the end returns null without notifying; with 3 rows, remove(3) returns
        // null.
        if (position > datas.size() - 1) {
            return null;
        }
        AddressBean data = datas.remove(position);
        notifyItemRemoved(position);
        return data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView address;
        TextView name;
        TextView phone;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
