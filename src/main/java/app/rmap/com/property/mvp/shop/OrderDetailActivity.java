/*
 * Shows one shop order's details, fetched by id through OrderDetailPresenter. show() puts the
 * order id into the intent, initContentView binds the views and reads the id back, and
 * startPresenter asks the presenter to load the order only when an id was passed. The presenter
 * later calls showData with the parsed order. The toolbar's left button closes the screen.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.constant.Config;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.data.shop.OrderBean;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity<OrderDetailContract.View, OrderDetailPresenter>
        implements OrderDetailContract.View, View.OnClickListener {

    OkToolBar mToolbar;
    TextView mStatus;
    TextView mStoreName;
    LinearLayout mCartGoods;
    TextView mMoney;
    TextView mOrderNum;
    TextView mOrderTime;
    TextView mOrderFetch;
    TextView mOrderAddressUser;
    TextView mOrderAddressName;
    /**
     * Order id taken from the "id" extra. It is null when the screen was started without that
     * extra, and then nothing is loaded.
     */
    private String id;

    public static void show(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shop_order_detail_activity);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText("易购订单详情");
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void startPresenter() {
        if (id != null) {
            mPresenter.loadData(id);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's left container, registered as a listener in initListener, closes the
        // screen.
        if (v.getId() == R.id.header_layout_leftview_container) {
            this.finish();
        }
    }

    @Override
    public void showData(OrderBean bean) {

        // Status codes map to labels: 0 cancelled, 10 awaiting payment, 20 awaiting shipment, 30
        // in delivery, 40 completed. Any other code is also shown as completed.
        switch (bean.getOrder_status()) {
            case 0:
                mStatus.setText("订单已取消");
                break;
            case 10:
                mStatus.setText("待支付");
                break;
            case 20:
                mStatus.setText("待发货");
                break;
            case 30:
                mStatus.setText("配送中");
                break;
            case 40:
                mStatus.setText("订单已完成");
                break;
            default:
                mStatus.setText("订单已完成");
                break;
        }
        // The store name is taken from the first goods entry, so the order must hold at least one.
        mStoreName.setText(bean.getGcs().get(0).getGoods().getGoods_store().getStore_name());
        mMoney.setText(String.format("共计: ¥ %s", bean.getTotalPrice()));
        mOrderNum.setText(bean.getOrder_id());
        mOrderTime.setText(bean.getAddTime());
        mOrderAddressUser.setText(String.format("%s  %s", bean.getAddr().getTrueName(), bean.getAddr().getTelephone()));
        mOrderAddressName.setText(bean.getAddr().getArea_info());
        // A fetch_self of "0" is shown as delivery; any other value is shown as pickup at the
        // store.
        if (bean.getFetch_self().equals("0")) {
            mOrderFetch.setText("配送");
        } else {
            mOrderFetch.setText("到店自取");
        }
        // Counts the rows rendered so far so the loop can recognise the last one.
        int index = 0;
        for (OrderBean.GcsBean gc : bean.getGcs()) {
            index++;
            //遍历商品逐条显示
            View view = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.shop_order_detail_item, mCartGoods, false);
            mCartGoods.addView(view);
            //设置商品名称
            TextView name = view.findViewById(R.id.m_title);
            name.setText(gc.getGoods().getGoods_name());

            //设置数量
            TextView total = view.findViewById(R.id.m_count);
            total.setText("x" + gc.getCount());

            //设置价格
            TextView count = view.findViewById(R.id.m_money);
            count.setText("¥ " + gc.getPrice());

            //设置图片
            ImageView imageView = view.findViewById(R.id.imageView);
            OrderBean.GcsBean.GoodsBean goodsBean = gc.getGoods();
            // The image address is the shop image base, then the photo's path, then its file name,
            // joined with no separator added.
            String imgUrl = Config.SHOP_IMAGE_URL + goodsBean.getGoods_main_photo().getPath() + goodsBean.getGoods_main_photo().getName();
            Glide.with(OrderDetailActivity.this)
                    .load(imgUrl)
                    .into(imageView);
            // Hides the divider only under the last row. For example, with three goods, index
            // reaches 3 on the third row, and 3 >= 3 holds.
            if (index >= bean.getGcs().size()) {
                view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
        }

    }


}
