/*
 * Drives a RecyclerView of mixed rows: section titles, news entries, a "more" row, a row with two
 * service entries, and priced listings. setData flattens a PhsModelBean into a list of PhsBean
 * rows, each tagged with a view type. getItemViewType reads that tag, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills the holder from the row at that
 * position. The same model goes to a PhsActViewPagerAdapter, which a head holder's ViewPager shows
 * with its TabLayout. Clicks on news and listing rows go to the registered
 * OnRecyclerViewTypeItemClickListener; the service and more rows start activities directly.
 */
package app.rmap.com.property.mvp.phs;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.bean.PhsBean;
import app.rmap.com.property.bean.PhsTitleBean;
import app.rmap.com.property.mvp.model.bean.PhsModelBean;
import app.rmap.com.property.utils.TimeUtils;
import app.rmap.com.property.widget.OnRecyclerViewTypeItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class PhsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View type codes. Each is stored in a PhsBean by setData and returned by getItemViewType, so
     * each needs a matching case in onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_CONTENT1 = 3;
    public static final int TYPE_CONTENT2 = 4;
    public static final int TYPE_CONTENT3 = 5;
    public static final int TYPE_MORE = 6;

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Passed to the pager adapter that the constructor builds.
     */
    FragmentManager fm;

    private OnRecyclerViewTypeItemClickListener mOnItemClickListener;

    /**
     * One entry per row, in display order. It is null before the first setData and after
     * clearData, and getItemCount then reports 0.
     */
    private List<PhsBean> positionDatas;
    /**
     * The model from the last setData. onBindViewHolder binds nothing while it is null.
     */
    private PhsModelBean datas;
    /**
     * Built once in the constructor and shared by every head holder. setData refreshes its data.
     */
    PhsActViewPagerAdapter viewPagerAdapter;

    public PhsAdapter(Context mContext, FragmentManager fm) {
        this.mContext = mContext;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fm = fm;
        viewPagerAdapter = new PhsActViewPagerAdapter(fm);
    }

    /**
     * Appends rows and does not replace them, so a second call without clearData adds a second
     * full set of sections after the first. For example, a model with 3 list5 and 2 list6 entries
     * adds 10 rows: title, 3 news rows, more, title, services row, title, 2 listing rows.
     * setData(null) still adds the 5 fixed rows, but it leaves datas null, so those rows stay
     * unbound.
     */
    public void setData(PhsModelBean data) {
        if (positionDatas == null) {
            positionDatas = new ArrayList<PhsBean>();
        }
        positionDatas.add(PhsBean.getInstance(TYPE_TITLE, new PhsTitleBean(R.drawable.icon_politics, R.string.phs_news)));
        // A null model or a null list skips only its own entries; the fixed rows around them are
        // still added.
        if (data != null && data.getList5() != null) {
            for (PhsModelBean.List5Entity temp : data.getList5()) {
                positionDatas.add(PhsBean.getInstance(TYPE_CONTENT1, temp));
            }
        }

        positionDatas.add(PhsBean.getInstance(TYPE_MORE));
        positionDatas.add(PhsBean.getInstance(TYPE_TITLE, new PhsTitleBean(R.drawable.icon_life, R.string.phs_life_service)));

        // This row carries no payload; binding it only attaches the two click listeners.
        positionDatas.add(PhsBean.getInstance(TYPE_CONTENT2));

        positionDatas.add(PhsBean.getInstance(TYPE_TITLE, new PhsTitleBean(R.drawable.icon_politics, R.string.phs_sell)));
        if (data != null && data.getList6() != null) {
            for (PhsModelBean.List6Entity temp : data.getList6()) {
                positionDatas.add(PhsBean.getInstance(TYPE_CONTENT3, temp));
            }
        }
        // Set after the rows are built. onBindViewHolder treats a non-null value as the signal
        // that there is data to bind.
        datas = data;
        viewPagerAdapter.setData(data);
        // Only the pager adapter is notified here; notifying this RecyclerView adapter of the
        // added rows is left to the caller.
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Drops both the rows and the model without notifying anyone. getItemCount then returns 0, and
     * the next setData starts a fresh list.
     */
    public void clearData() {
        positionDatas = null;
        datas = null;
    }

    public void setOnItemClickListener(
            OnRecyclerViewTypeItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Maps each view type to its layout and holder class. Inflating with attachToRoot false uses
     * the parent's layout params but leaves attaching the row to the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEAD:
            {
                View view = mInflater.inflate(R.layout.item_phs_head, parent,
                        false);
                RecyclerView.ViewHolder holder = new ViewHeadHolder(view);
                return holder;
            }
            case TYPE_TITLE:
            {
                View view = mInflater.inflate(R.layout.item_phs_title, parent,
                        false);
                RecyclerView.ViewHolder holder = new ViewTitleHolder(view);
                return holder;
            }
            case TYPE_CONTENT1:
            {
                View view = mInflater.inflate(R.layout.item_phs_c1, parent,
                        false);
                RecyclerView.ViewHolder holder = new ViewC1Holder(view);
                return holder;
            }
            case TYPE_CONTENT2:
            {
                View view = mInflater.inflate(R.layout.item_phs_c2, parent,
                        false);
                RecyclerView.ViewHolder holder = new ViewC2Holder(view);
                return holder;
            }
            case TYPE_CONTENT3:
            {
                View view = mInflater.inflate(R.layout.item_phs_c3, parent,
                        false);
                RecyclerView.ViewHolder holder = new ViewC3Holder(view);
                return holder;
            }
            case TYPE_MORE:
            {
                View view = mInflater.inflate(R.layout.item_phs_more, parent,
                        false);
                RecyclerView.ViewHolder holder = new ViewMoreHolder(view);
                return holder;
            }
        }
        // Reached only for a type outside the six codes, in which case no holder is made.
        return null;
    }

    /**
     * Switches on the holder's view type and reads the row at position from positionDatas. The
     * whole bind is skipped while datas is null, for example after setData(null), and the recycled
     * holder then keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, final int position) {
        if (datas != null) {
            switch (mholder.getItemViewType()) {
                case TYPE_CONTENT1: {
                    final ViewC1Holder holder = (ViewC1Holder) mholder;
                    // If the row's payload is not a List5Entity, nothing is set and the holder
                    // keeps its previous contents.
                    if (positionDatas.get(position).getData() instanceof PhsModelBean.List5Entity) {
                        final PhsModelBean.List5Entity temp = (PhsModelBean.List5Entity) positionDatas.get(position).getData();
                        // hasOnClickListeners means the listener is attached once per holder. At
                        // click time it reports the holder's current layout position, its item and
                        // view type.
                        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int pos = holder.getLayoutPosition();
                                    mOnItemClickListener.onItemClick(holder.itemView, pos, positionDatas.get(pos).getData(), holder.getItemViewType());
                                }
                            });
                        }

                        holder.mTitle.setText(temp.getTitle());
                        holder.mTime.setText(TimeUtils.subTime19To16(temp.getRecordDate()));
                        // Concatenating with a string makes the count text, so setText takes the
                        // CharSequence overload and never reads the number as a resource id.
                        holder.mNumber.setText("" + temp.getBrowseNumber());
                        holder.mType.setText(temp.getClassifyName());
                        // A null or empty URL hides the image. Otherwise the image is made visible
                        // again, which matters because a recycled holder may have been hidden for
                        // an earlier row.
                        if (TextUtils.isEmpty(temp.getPreviewImage())) {
                            holder.mImage.setVisibility(View.GONE);
                        } else {
                            holder.mImage.setVisibility(View.VISIBLE);
                            // Glide decodes the preview as a Bitmap, center-cropped and without a
                            // fade. The anonymous target overrides setResource so the bitmap is
                            // shown through a rounded drawable instead of directly.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(temp.getPreviewImage())
                                    .apply(new RequestOptions()
                                            .dontAnimate()
                                            .centerCrop())
                                    .into(new BitmapImageViewTarget(holder.mImage) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                            // The corner radius is 4 dp converted to pixels with
                                            // the system display density; for example, 4 × 2.0
                                            // gives 8 px on a density-2 screen.
                                            circularBitmapDrawable.setCornerRadius(4 * Resources.getSystem().getDisplayMetrics().density);
                                            circularBitmapDrawable.setAntiAlias(true);
                                            holder.mImage.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }
                    }
                    break;
                }
                case TYPE_CONTENT2: {
                    ViewC2Holder holder = (ViewC2Holder) mholder;
                    // Both listeners are set again on every bind, replacing the earlier ones. Each
                    // starts its activity from mContext with no extras.
                    holder.mLostLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, LostActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                    holder.mSkillLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, SkillActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                }
                case TYPE_CONTENT3: {
                    final ViewC3Holder holder = (ViewC3Holder) mholder;
                    // As with news rows, a payload of another type leaves the holder unchanged.
                    if (positionDatas.get(position).getData() instanceof PhsModelBean.List6Entity) {
                        final PhsModelBean.List6Entity temp = (PhsModelBean.List6Entity) positionDatas.get(position).getData();
                        // The listener is attached once per holder and reads the layout position
                        // at click time, so it stays correct after the holder is reused for
                        // another row.
                        if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int pos = holder.getLayoutPosition();
                                    mOnItemClickListener.onItemClick(holder.itemView, pos, positionDatas.get(pos).getData(), holder.getItemViewType());
                                }
                            });
                        }
                        holder.mTitle.setText(temp.getTitle());
                        holder.mTime.setText(TimeUtils.getInstance().subTime19To16(temp.getRecordDate()));
                        holder.mNumber.setText("" + temp.getBrowseNumber());
                        // Puts the currency sign before whatever getPrice returns, using %s. A
                        // price of 12.5 shows as ￥12.5, and a null price as ￥null.
                        String price = String.format("%s%s", "￥", temp.getPrice());
                        holder.mPrice.setText(price);
                        if (TextUtils.isEmpty(temp.getImage())) {
                            holder.mImage.setVisibility(View.GONE);
                        } else {
                            holder.mImage.setVisibility(View.VISIBLE);
                            // Same rounded, center-cropped bitmap load as the news rows, here
                            // using the listing's image URL.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(temp.getImage())
                                    .apply(new RequestOptions()
                                            .dontAnimate()
                                            .centerCrop())
                                    .into(new BitmapImageViewTarget(holder.mImage) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                            circularBitmapDrawable.setCornerRadius(4 * Resources.getSystem().getDisplayMetrics().density);
                                            circularBitmapDrawable.setAntiAlias(true);
                                            holder.mImage.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });


                        }
                    }
                    break;
                }
                case TYPE_TITLE: {
                    ViewTitleHolder holder = (ViewTitleHolder) mholder;
                    if (positionDatas.get(position).getData() instanceof PhsTitleBean) {
                        PhsTitleBean temp = (PhsTitleBean) positionDatas.get(position).getData();
                        // The title payload holds resource ids, so the drawable and the string are
                        // both resolved through mContext at bind time.
                        holder.mMTitleImage.setImageDrawable(ContextCompat.getDrawable(mContext, temp.getImage()));
                        holder.mMTitleText.setText(mContext.getString(temp.getText()));
                    }
                    break;
                }
                case TYPE_MORE: {
                    ViewMoreHolder holder = (ViewMoreHolder) mholder;
                    if (datas != null) {
                        // Opens NewsListActivity with no extras; the listener is replaced on each
                        // bind.
                        holder.mMoreButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();

                                intent.setClass(mContext, NewsListActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    break;
                }
                case TYPE_HEAD: {
                    ViewHeadHolder holder = (ViewHeadHolder) mholder;
                    // The pager is set up only the first time a head holder is bound, so rebinding
                    // keeps its current page and tabs. There is a single viewPagerAdapter, so
                    // every head holder shows the same pages.
                    if (holder.mViewPager.getAdapter() == null) {
                        holder.mViewPager.setAdapter(viewPagerAdapter);
                        // Keeps up to four pages on each side of the current page alive instead of
                        // recreating them when they scroll away.
                        holder.mViewPager.setOffscreenPageLimit(4);
                        holder.mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                        // Builds one tab per pager page from the adapter's titles and keeps tab
                        // selection and page selection in step.
                        holder.mTabLayout.setupWithViewPager(holder.mViewPager);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The value from the row's PhsBean.getPosition() is used as the view type. RecyclerView asks
     * only for positions below getItemCount, so this list is not read while it is null.
     */
    @Override
    public int getItemViewType(int position) {
        return positionDatas.get(position).getPosition();
    }

    @Override
    public int getItemCount() {
        return positionDatas == null ? 0 : positionDatas.size();
    }

    /**
     * Finds its nine views with findViewById in the constructor. Any id missing from the inflated
     * layout leaves that field null.
     */
    public static class ViewTagHolder extends RecyclerView.ViewHolder {
        private ImageView mTypeIcon, mIconUser;
        private TextView mTitle, mOrder, mTime, mContent, mClick;
        private LinearLayout mParent, mTitleLL;

        public ViewTagHolder(View view) {
            super(view);
            mTypeIcon = view.findViewById(R.id.m_type_icon);
            mTitle = view.findViewById(R.id.m_title);
            mOrder = view.findViewById(R.id.m_order);
            mTime = view.findViewById(R.id.m_time);
            mTitleLL = view.findViewById(R.id.m_title_ll);
            mParent = view.findViewById(R.id.m_parent);

            mIconUser = view.findViewById(R.id.m_icon_user);
            mContent = view.findViewById(R.id.m_content);
            mClick = view.findViewById(R.id.m_click);
        }
    }

    /**
     * Holds one TextView found by id; it is null if the layout has no m_time.
     */
    public static class ViewTimeHolder extends RecyclerView.ViewHolder {
        private TextView mTime;

        public ViewTimeHolder(View view) {
            super(view);
            mTime = view.findViewById(R.id.m_time);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through PhsAdapter$ViewHeadHolder_ViewBinding.
     * The fields are not private so that class can assign them.
     */
    public static class ViewHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tablayout)
        TabLayout mTabLayout;

        @BindView(R.id.viewPager)
        ViewPager mViewPager;

        public ViewHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Section header holding an icon and a label; onBindViewHolder fills both from a PhsTitleBean.
     */
    public static class ViewTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_title_image)
        ImageView mMTitleImage;

        @BindView(R.id.m_title_text)
        TextView mMTitleText;

        public ViewTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Listing row; ButterKnife sets all five fields, and binding throws if the layout lacks any of
     * the ids.
     */
    public static class ViewC3Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_image)
        ImageView mImage;

        @BindView(R.id.m_price)
        TextView mPrice;

        @BindView(R.id.m_number)
        TextView mNumber;

        @BindView(R.id.m_title)
        TextView mTitle;

        @BindView(R.id.m_time)
        TextView mTime;

        public ViewC3Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row with two clickable areas, each of which starts its own activity.
     */
    public static class ViewC2Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.lost_ll)
        LinearLayout mLostLl;

        @BindView(R.id.skill_ll)
        LinearLayout mSkillLl;

        public ViewC2Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * News row. Its fields match ViewC3Holder's except that a type label takes the place of the
     * price.
     */
    public static class ViewC1Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_image)
        ImageView mImage;

        @BindView(R.id.m_type)
        TextView mType;

        @BindView(R.id.m_number)
        TextView mNumber;

        @BindView(R.id.m_title)
        TextView mTitle;

        @BindView(R.id.m_time)
        TextView mTime;

        public ViewC1Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the clickable container of the "more" row.
     */
    public static class ViewMoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button)
        LinearLayout mMoreButton;

        public ViewMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gives callers the same pager adapter the head rows use, so they can reach its pages outside
     * the list.
     */
    public PhsActViewPagerAdapter getViewPagerAdapterByHead() {
        return viewPagerAdapter;
    }
}
