/*
 * Shows a list of smart-space offers in a RecyclerView, filling each row with a name, price, time
 * span, contact details and a background image. Data arrives through setData, add and remove, and
 * all of them work on the one datas list that onBindViewHolder reads by position. Rows are
 * inflated in onCreateViewHolder, and the ViewHolder's views are bound through ButterKnife. The
 * background comes either from a bundled drawable or from a remote URL loaded with Glide. A click
 * on a row is passed to the registered OnRecyclerViewItemClickListener together with that row's
 * bean.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.model.bean.SmartSpaceListModelBean;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class SmartSpaceListAdapter extends RecyclerView.Adapter<SmartSpaceListAdapter.ViewHolder> {

    /**
     * Backing list shared by binding, counting and the click callback; it starts empty and is
     * never replaced, only appended to, cleared or edited in place.
     */
    private List<SmartSpaceListModelBean> datas = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public SmartSpaceListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends rather than replaces, so callers that want a fresh list call clearData first; a null
     * list adds nothing. No notify call is made here, so the RecyclerView shows the change only
     * after the caller refreshes it.
     */
    public void setData(List<SmartSpaceListModelBean> list) {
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
        View view = mInflater.inflate(R.layout.item_lv_smartspacelist, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return  holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SmartSpaceListModelBean bean = datas.get(position);
        // The listener is attached only once per holder, because recycled holders already have
        // one. It works for any position because it reads the holder's current layout position and
        // the current mOnItemClickListener field at click time. Holders bound before a listener
        // was set get none until they are bound again.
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
            holder.mTitle.setText(bean.getName());
            // Joins a prefix string, the raw amount and a suffix string with no separators between
            // them.
            holder.mMoney.setText(String.format("%s%s%s", mContext.getString(R.string.smartspace_list_money), bean.getMoney(),
                    mContext.getString(R.string.smartspace_list_money2)));
            holder.mTime.setText(String.format("%s%s%s%s", mContext.getString(R.string.smartspace_list_time), bean.getStartTime(),
                    mContext.getString(R.string.smartspace_list_time2), bean.getEndTime()));
            holder.mContact.setText(String.format("%s%s", mContext.getString(R.string.smartspace_list_contact), bean.getContact()));
            holder.mContactPhone.setText(String.format("%s%s", mContext.getString(R.string.smartspace_list_contact_phone), bean.getContactPhone()));
            // Image type "1" selects a bundled background, otherwise the first remote image is loaded
            if (bean.getImageType().equals("1")) {
                // Cancels any Glide request still attached to this recycled row, so that an image
                // loading for a previous bean cannot later overwrite the bundled background.
                Glide.with(mContext).clear(holder.smatSpaceLl);
                switch (bean.getImageNumber()) {
                    case "WisdomSpace_field_bg_img01":
                        holder.smatSpaceLl.setBackgroundResource(R.drawable.field_bg_img01);
                        break;
                    case "WisdomSpace_field_bg_img02":
                        holder.smatSpaceLl.setBackgroundResource(R.drawable.field_bg_img02);
                        break;
                    case "WisdomSpace_field_bg_img03":
                        holder.smatSpaceLl.setBackgroundResource(R.drawable.field_bg_img03);
                        break;
                }
            }else {
                // Only the first URL in the bean's image list is used. A custom ViewTarget is
                // needed because the image becomes the LinearLayout's background, not image
                // content.
                Glide.with(mContext).load(bean.getImageUrl().get(0)).into(new ViewTarget<LinearLayout, Drawable>(holder.smatSpaceLl) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackground(resource);

                    }
                });
            }


        }
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Clamps the index into the range 0 to size: with 3 items, position 7 becomes 3 (an append)
     * and position -2 becomes 0.
     */
    public void add(int position, SmartSpaceListModelBean item) {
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
     * An index past the end returns null and sends no notification; for example, with 3 items,
     * position 3 returns null.
     */
    public SmartSpaceListModelBean remove(int position) {
        if (position > datas.size() - 1) {
            return null;
        }
        SmartSpaceListModelBean item = datas.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_title)
        TextView mTitle;
        @BindView(R.id.m_money)
        TextView mMoney;
        @BindView(R.id.m_time)
        TextView mTime;
        @BindView(R.id.m_contact)
        TextView mContact;
        @BindView(R.id.m_contact_phone)
        TextView mContactPhone;
        @BindView(R.id.smat_space_ll)
        LinearLayout smatSpaceLl;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching generated ViewHolder_ViewBinding
            // class.
            ButterKnife.bind(this, view);
        }
    }
}
