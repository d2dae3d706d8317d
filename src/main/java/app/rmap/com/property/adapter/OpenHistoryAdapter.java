/*
 * Shows door-opening records in a RecyclerView, one item_lv_openhistory row per bean. setData
 * appends to the backing list and clearData empties it, without notifying the adapter. Each bind
 * writes the serial number, the record date passed through TimeUtils.subTime19To16, and a fixed
 * label chosen by the status. Rows have no click handling.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.OpenHistoryModelBean;
import app.rmap.com.property.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门禁开门记录
 * One row per door opening: the door's serial number, the time and the result. The result is
 * the status posted by MainActivity.addOpenHistory: "1" opened, "2" failed.
 */
public class OpenHistoryAdapter extends RecyclerView.Adapter<OpenHistoryAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Only appended to by setData and emptied by clearData; the list object is never replaced.
     */
    private List<OpenHistoryModelBean> datas = new ArrayList<>();

    public OpenHistoryAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends and does not notify. A null list adds nothing.
     */
    public void setData(List<OpenHistoryModelBean> data) {
        // A null list is replaced by an empty one, so nothing is added and nothing throws.
        if (data == null) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    public void clearData() {
        datas.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_lv_openhistory, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        OpenHistoryModelBean item = datas.get(i);
        // A null entry leaves the recycled row showing its previous texts.
        if (item != null) {
            holder.mTitle.setText(item.getSn());
            holder.mTime.setText(TimeUtils.subTime19To16(item.getRecordDate()));
            // Only the exact string "1" gives the success label. "2", null and any other value
            // give the failure label, since "1".equals(null) is false.
            holder.mStatus.setText("1".equals(item.getStatus()) ? "开门成功" : "开门失败");
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mTime;
        private TextView mStatus;

        public ViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.m_title);
            mTime = (TextView) view.findViewById(R.id.m_time);
            mStatus = (TextView) view.findViewById(R.id.m_status);
        }
    }
}
