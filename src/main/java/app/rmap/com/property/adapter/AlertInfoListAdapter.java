/*
 * Turns a list of alert entries into RecyclerView rows of two kinds: an entry with an empty time
 * becomes a message card, and any other entry becomes a header row that shows its time.
 * getItemViewType picks the kind with that test, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder repeats the test to fill it. A message card gets a round
 * avatar, a clipped send time, an icon, title, content and target activity chosen by the type
 * string, and colours chosen by push or read state. A click starts the chosen activity. All rows
 * come from one list: setData and clearData change it without notifying the view, while add and
 * remove notify it of the single change.
 */
package app.rmap.com.property.adapter;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.rmap.com.property.R;
import app.rmap.com.property.mvp.complain.ComplainMineActivity;
import app.rmap.com.property.mvp.decoration.DecDetailActivity;
import app.rmap.com.property.mvp.fee.FeeDetailActivity;
import app.rmap.com.property.mvp.help.HelpMineActivity;
import app.rmap.com.property.mvp.household.HouseHoldMineActivity;
import app.rmap.com.property.mvp.model.bean.AlertInfoListModelBean;
import app.rmap.com.property.mvp.repair.RepairMineActivity;
import app.rmap.com.property.mvp.view.ProxyApplyMineActivity;
import app.rmap.com.property.mvp.view.ProxyMineActivity;
import app.rmap.com.property.mvp.view.ShopMineListActivity;
import app.rmap.com.property.mvp.view.SmartSpaceMineActivity;
import app.rmap.com.property.mvp.view.WebActivity;
import app.rmap.com.property.utils.ImageUtil;
import app.rmap.com.property.widget.OnRecyclerViewItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class AlertInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and dispatched on in onCreateViewHolder:
     * TYPE_TIME is a header row and TYPE_TAG is a message card.
     */
    public static final int TYPE_TIME = 1;
    public static final int TYPE_TAG = 2;

    /**
     * Obtained once in the constructor from the context's layout inflater service and reused for
     * every row inflation.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Backing list for every row. It starts empty and setData replaces a null argument with an
     * empty list, so it is never null here.
     */
    private List<AlertInfoListModelBean.DatasEntity> datas = new ArrayList<>();

    public AlertInfoListAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends to the current rows rather than replacing them, so a caller that wants fresh content
     * calls clearData first. A null argument appends nothing. The view is not notified here.
     */
    public void setData(List<AlertInfoListModelBean.DatasEntity> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        datas.addAll(data);
    }

    /**
     * Empties the backing list without notifying the view.
     */
    public void clearData() {
        datas.clear();
    }


    /**
     * getItemViewType only returns TYPE_TIME or TYPE_TAG, so one of the two cases below always
     * matches for this adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_TIME:
                view = mInflater.inflate(R.layout.item_lv_alert_time_infolist, parent, false);
                return new ViewTimeHolder(view);
            case TYPE_TAG:
                view = mInflater.inflate(R.layout.item_lv_alert_tag_infolist, parent, false);
                return new ViewTagHolder(view);
        }
        return null;
    }

    /**
     * Uses the same empty-time test as getItemViewType, so the cast to ViewTagHolder or
     * ViewTimeHolder matches the holder that onCreateViewHolder built for this position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AlertInfoListModelBean.DatasEntity datasEntity = datas.get(position);

        // Entries without a time are messages; entries with a time are date headers
        if (TextUtils.isEmpty(datas.get(position).getTime())) {

            final ViewTagHolder tagHolder = (ViewTagHolder) holder;

            if (TextUtils.isEmpty(datas.get(position).getTime())) {

                // The m_icon tag holds datasEntity.toString() from the last avatar request made
                // for this ImageView. When a recycled holder is bound again to an entity with the
                // same string, the Glide request is skipped and the loaded avatar stays, which
                // avoids reloading and flicker.
                if (tagHolder.mIconUser.getTag(R.id.m_icon) == null || !tagHolder.mIconUser.getTag(R.id.m_icon).equals(datasEntity.toString())) {
                    // asBitmap makes Glide hand a Bitmap to the target, so setResource can wrap it
                    // in a drawable instead of setting it directly.
                    Glide.with(mContext).asBitmap().load(datasEntity.getApplyUserIcon()).apply(ImageUtil.getUserOptions()).into(new BitmapImageViewTarget(tagHolder.mIconUser) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // setCircular clips the bitmap to a circle, and anti-aliasing smooths
                            // its edge before it replaces the default image.
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.
                                    create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            circularBitmapDrawable.getPaint().setAntiAlias(true);
                            tagHolder.mIconUser.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                    // Recorded as soon as the request is started, so another bind of the same
                    // entity before the image arrives still skips a second request.
                    tagHolder.mIconUser.setTag(R.id.m_icon, datasEntity.toString());
                }
            } else {
                Glide.with(mContext)
                        .load(R.drawable.icon_header)
                        .apply(ImageUtil.getUserOptions())
                        .into(tagHolder.mIconUser);
            }
            // Shows the last six characters of sendTime; for a 16-character value this is
            // substring(10, 16). A value shorter than six characters throws
            // StringIndexOutOfBoundsException, and a null value throws NullPointerException.
            tagHolder.mTime.setText(datasEntity.getSendTime().substring(datasEntity.getSendTime().length() - 6, datasEntity.getSendTime().length()));
            // Stays null when the type matches no case, which makes the card's click do nothing.
            Intent intent = null;
            // Reset on every bind because a recycled holder may come from a row whose icon was
            // hidden.
            tagHolder.mTypeIcon.setVisibility(View.VISIBLE);
            // A switch on a String throws NullPointerException when getType() returns null, before
            // the null check on the "thirdannounce" type below is reached.
            switch (datasEntity.getType()) {
                case "cargo":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_shoppingnew);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_cargo));
                    // INVISIBLE rather than GONE keeps the order line's space, so cards with and
                    // without an order number keep the same layout.
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());

                    intent = new Intent(mContext, ShopMineListActivity.class);
                    break;
                case "apply_repair":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_repair);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_repair));
                    tagHolder.mOrder.setVisibility(View.VISIBLE);
                    // Formats as "<order label>:<order number>".
                    tagHolder.mOrder.setText(String.format("%s:%s", mContext.getString(R.string.order_number), datasEntity.getOrderNumber()));
                    // Status "2" and "3" append a status phrase to the content. Every other
                    // status, including "4", "5" and unknown values, shows the content alone.
                    switch (datasEntity.getStatus()) {
                        case "2":
                            tagHolder.mContent.setText(String.format("%s%s", datasEntity.getContent(), mContext.getString(R.string.alert_com_2)));
                            break;
                        case "3":
                            tagHolder.mContent.setText(String.format("%s%s", datasEntity.getContent(), mContext.getString(R.string.alert_com_3)));
                            break;
                        case "4":
                            tagHolder.mContent.setText(String.format("%s", datasEntity.getContent()));
                            break;
                        case "5":
                            tagHolder.mContent.setText(String.format("%s", datasEntity.getContent()));
                            break;
                        default:
                            tagHolder.mContent.setText(String.format("%s", datasEntity.getContent()));
                            break;
                    }
                    // The attach id is passed under "id" so the opened screen knows which record
                    // to show.
                    intent = new Intent(mContext, RepairMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                case "apply_complain":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_complain);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_complain));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, ComplainMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                case "apply_fee":
                    tagHolder.mTypeIcon.setImageResource(R.mipmap.icon_message_building);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_fee));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, FeeDetailActivity.class);
                    // Unlike the other types, the fee screen receives the attach id under the key
                    // "FeeDetailActivity", so that screen has to read this key and not "id".
                    intent.putExtra("FeeDetailActivity", datasEntity.getAttachId());
                    break;
                case "apply_dec":
                    tagHolder.mTypeIcon.setImageResource(R.mipmap.icon_message_building);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_dec));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    // The decoration type opens DecDetailActivity and shares the building icon
                    // with the fee type.
                    intent = new Intent(mContext, DecDetailActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                case "apply_house":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_house);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_household));
                    tagHolder.mOrder.setVisibility(View.VISIBLE);
                    tagHolder.mOrder.setText(String.format("%s:%s", mContext.getString(R.string.order_number), datasEntity.getOrderNumber()));
                    // Same status handling as apply_repair: only "2" and "3" add a suffix.
                    switch (datasEntity.getStatus()) {
                        case "2":
                            tagHolder.mContent.setText(String.format("%s%s", datasEntity.getContent(), mContext.getString(R.string.alert_com_2)));
                            break;
                        case "3":
                            tagHolder.mContent.setText(String.format("%s%s", datasEntity.getContent(), mContext.getString(R.string.alert_com_3)));
                            break;
                        case "4":
                            tagHolder.mContent.setText(String.format("%s", datasEntity.getContent()));
                            break;
                        case "5":
                            tagHolder.mContent.setText(String.format("%s", datasEntity.getContent()));
                            break;
                        default:
                            tagHolder.mContent.setText(String.format("%s", datasEntity.getContent()));
                            break;
                    }
                    // The household type opens HouseHoldMineActivity with the attach id under
                    // "id".
                    intent = new Intent(mContext, HouseHoldMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                case "apply_help":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_help);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_help));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, HelpMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                case "apply_space":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_field);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_space));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, SmartSpaceMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                // The three proxy listing types below, shop, house and carport, all open
                // ProxyMineActivity. The three precontract types further down open
                // ProxyApplyMineActivity. Only the icon and title differ among them.
                case "proxy_shop":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_shop);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_shop));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, ProxyMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                case "proxy_house":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_building);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_house));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, ProxyMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                case "proxy_carport":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_car);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_port));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, ProxyMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                // Precontract entries go to the apply list screen and not the listing screen.
                case "proxy_house_precontract":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_building);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_house_p));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, ProxyApplyMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                case "proxy_carport_precontract":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_car);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_port_p));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, ProxyApplyMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                case "proxy_shop_precontract":
                    tagHolder.mTypeIcon.setImageResource(R.drawable.icon_message_shop);
                    tagHolder.mTitle.setText(mContext.getString(R.string.alert_shop_p));
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    intent = new Intent(mContext, ProxyApplyMineActivity.class);
                    intent.putExtra("id", datasEntity.getAttachId());
                    break;
                // Clears the icon and title so a recycled card does not keep the previous entry's
                // type styling, and leaves intent null.
                default:
                    tagHolder.mTypeIcon.setImageDrawable(null);
                    tagHolder.mTitle.setText("");
                    tagHolder.mOrder.setVisibility(View.INVISIBLE);
                    tagHolder.mContent.setText(datasEntity.getContent());
                    break;
            }

            // Runs after the switch, where "thirdannounce" fell to the default case. It overrides
            // the icon, title, fixed content text and intent, so the card opens WebActivity with
            // the entity's url and a fixed title.
            if (datasEntity.getType() != null && datasEntity.getType().equals("thirdannounce")) {
                tagHolder.mTypeIcon.setImageResource(R.drawable.news_icon_advert);
                tagHolder.mTitle.setText(mContext.getString(R.string.alert_push));
                tagHolder.mOrder.setVisibility(View.INVISIBLE);
                tagHolder.mContent.setText("您收到了一条物业服务推送通知");
                intent = new Intent();
                intent.setClass(mContext, WebActivity.class);
                intent.putExtra("url", datasEntity.getUrl());
                intent.putExtra("title", "推送通知");
                // All three colour branches set the same set of views plus the title background,
                // so a recycled card never keeps colours from the row it showed before.
                tagHolder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tagHolder.mOrder.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tagHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tagHolder.mOrder.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tagHolder.mContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tagHolder.mClick.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                tagHolder.mTitleLL.setBackground(ContextCompat.getDrawable(mContext, R.drawable.roundrect_rect_typepush));
            } else if (!TextUtils.isEmpty(datasEntity.getIsRead()) && datasEntity.getIsRead().equals("1")) {
                tagHolder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.white_dark));
                tagHolder.mOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white_dark));
                tagHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tagHolder.mOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white_dark));
                tagHolder.mContent.setTextColor(ContextCompat.getColor(mContext, R.color.white_dark));
                tagHolder.mClick.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tagHolder.mTitleLL.setBackground(ContextCompat.getDrawable(mContext, R.drawable.roundrect_rect_typeisread));
            } else {
                tagHolder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tagHolder.mOrder.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tagHolder.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tagHolder.mOrder.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tagHolder.mContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                tagHolder.mClick.setTextColor(ContextCompat.getColor(mContext, R.color.theme));
                tagHolder.mTitleLL.setBackground(ContextCompat.getDrawable(mContext, R.drawable.roundrect_rect_typeisnotread));
            }
            // Copied to a final local so the anonymous listener can capture it. The listener is
            // replaced on every bind, so a recycled card always opens its current entry's target.
            final Intent finalIntent = intent;
            tagHolder.mParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null intent comes from an unrecognised type, and the click is then
                    // ignored.
                    if (finalIntent != null) {
                        mContext.startActivity(finalIntent);
                    }
                }
            });
        } else {
            ((ViewTimeHolder) holder).mTime.setText(datasEntity.getTime());
        }
    }

    /**
     * Decides the row kind from the time field alone: an empty or null time gives TYPE_TAG
     * (message card), and any non-empty time gives TYPE_TIME (header). For example, an entry with
     * time "" is a card and an entry with a non-empty time is a header.
     */
    @Override
    public int getItemViewType(int position) {
        int tag = TYPE_TIME;
        if (TextUtils.isEmpty(datas.get(position).getTime())) {
            tag = TYPE_TAG;
        }
        return tag;
    }

    @Override
    public int getItemCount() {
        // The null check always falls to size() here because datas is initialised and never
        // reassigned.
        return this.datas == null ? 0 : this.datas.size();
    }

    /**
     * Holder for header rows, which only show the entry's time text.
     */
    public static class ViewTimeHolder extends RecyclerView.ViewHolder {
        private TextView mTime;

        public ViewTimeHolder(View v) {
            super(v);
            mTime = v.findViewById(R.id.m_time);
        }
    }

    /**
     * Holder for message cards. Its fields are looked up once by id so onBindViewHolder can
     * restyle them on every bind without searching the view tree.
     */
    public static class ViewTagHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;
        private TextView mTime;
        private TextView mOrder;
        private TextView mContent;
        private TextView mClick;
        private ImageView mTypeIcon;
        private ImageView mIconUser;
        private LinearLayout mTitleLL;
        private LinearLayout mParent;

        public ViewTagHolder(View v) {
            super(v);
            mTypeIcon = v.findViewById(R.id.m_type_icon);
            mTitle = v.findViewById(R.id.m_title);
            mOrder = v.findViewById(R.id.m_order);
            mTime = v.findViewById(R.id.m_time);
            mTitleLL = v.findViewById(R.id.m_title_ll);
            mParent = v.findViewById(R.id.m_parent);
            mIconUser = v.findViewById(R.id.m_icon_user);
            mContent = v.findViewById(R.id.m_content);
            mClick = v.findViewById(R.id.m_click);
        }
    }


    /**
     * Positions past the last row return null and leave the list and view unchanged. A negative
     * position is not caught and makes the list throw IndexOutOfBoundsException. On success the
     * view is told of exactly one removed item.
     */
    public AlertInfoListModelBean.DatasEntity remove(int position) {
        if (position > datas.size() - 1) {
            return null;
        }
        AlertInfoListModelBean.DatasEntity remove = datas.remove(position);
        notifyItemRemoved(position);
        return remove;
    }

    /**
     * Clamps the insert position to the range 0 to size: with 3 rows, position 7 becomes 3 (an
     * append) and position -2 becomes 0. The view is then notified of the single insertion.
     */
    public void add(int position, AlertInfoListModelBean.DatasEntity data) {
        if (position > datas.size()) {
            position = datas.size();
        }
        if (position < 0) {
            position = 0;
        }
        datas.add(position, data);
        notifyItemInserted(position);

    }

    /**
     * A single Toast kept across calls, so repeated messages replace its text rather than queueing
     * separate toasts.
     */
    Toast toast;

    /**
     * The first call creates the toast with the message, and every later call reuses it, updating
     * the text before showing it.
     */
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
    }
}
