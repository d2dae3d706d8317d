/*
 * Order submission screen for one store's cart: it shows that store's cart goods and the user's
 * address, creates the order and pays for it through the Alipay SDK. startPresenter asks the
 * presenter for the cart and the address, and showCartData and showAddressData fill the screen.
 * The pay button submits the address id, store id, remark and pickup flag. The presenter answers
 * through showAddOrderData, which requests Alipay order data, and showAlipayData then runs the
 * payment on a worker thread whose result comes back to the main thread through mHandler.
 */
package app.rmap.com.property.mvp.shop;

import app.rmap.com.property.constant.Config;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.data.shop.AddressBean;
import app.rmap.com.property.data.shop.AliPayBean;
import app.rmap.com.property.data.shop.CartBean;
import app.rmap.com.property.data.shop.OrderAddBean;
import app.rmap.com.property.net.ResponseArrayBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.net.ResponseObjectBean;
import app.rmap.com.property.utils.alipay.PayResult;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;

import java.util.Map;

/**
 * 提交新订单页
 */

public class OrderFreshActivity extends BaseActivity<OrderFreshContract.View, OrderFreshPresenter>
        implements OrderFreshContract.View, View.OnClickListener {

    OkToolBar mToolbar;
    TextView address;
    TextView name;
    TextView phone;
    ImageView more;
    View line1;
    View line2;
    View line3;
    TextView storeName;
    LinearLayout cartGoods;
    TextView hintRemark;
    EditText editRemark;
    View line4;
    TextView hintShip;
    View line5;
    Switch ship;
    View mClickAddress;
    TextView mTotalPrice;
    TextView mGotoPay;

    /**
     * Store id from the "id" extra. showCartData uses it to pick this store's cart entry, and it
     * is also sent when the order is created.
     */
    private String id;

    /**
     * This store's cart entry; null until showCartData finds a match.
     */
    CartBean cartBean;
    /**
     * The address last loaded successfully. The pay button refuses to submit while it is null.
     */
    AddressBean addressBean;

    /**
     * Mirrors the ship switch; when true, the pickup flag "1" is sent with the order.
     */
    boolean isFetch = false;

    public static void show(Activity context, String id) {
        Intent intent = new Intent(context, OrderFreshActivity.class);
        intent.putExtra("id", id);
        // The caller receives this screen's result under request code 2000.
        context.startActivityForResult(intent, 2000);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shop_order_fresh_activity);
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
                .setMiddleText("提交订单");
        mClickAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current address, which may be null before one has loaded. The address
                // is reloaded in onActivityResult when the editor returns.
                AddressEditActivity.show(OrderFreshActivity.this, addressBean);
            }
        });
        mGotoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressBean == null) {
                    showComFragmentDialog("请选择地址");
                } else {
                    // The remark is trimmed. The pickup flag is "1" when the switch is on and "0"
                    // otherwise; OrderDetailActivity shows "0" as delivery.
                    mPresenter.loadAddOrderData(addressBean.getId(), id, editRemark.getText()
                            .toString().trim(), !isFetch ? "0" : "1");
                }
            }
        });
        ship.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isFetch = isChecked;
            }
        });
    }

    @Override
    public OrderFreshPresenter createPresenter() {
        return new OrderFreshPresenter();
    }

    @Override
    public void startPresenter() {
        // Without a store id neither request is made, which also keeps id non-null for the
        // matching in showCartData.
        if (id != null) {
            mPresenter.loadCartData(id);
            mPresenter.loadAddressData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_layout_leftview_container) {
            this.finish();
        }
    }

    @Override
    public void showData(ResponseBean bean) {

    }

    @Override
    public void showCartData(ResponseArrayBean<CartBean> bean) {
        if (bean == null || bean.getContent() == null) {
            return;
        } else {
            // Clearing the previous match and rows first lets a reload, such as the one after a
            // successful payment, replace the list instead of adding to it.
            this.cartBean = null;
            cartGoods.removeAllViews();
            for (CartBean cartBean : bean.getContent()) {
                // The first cart entry with a matching store id is used. If none matches, no goods
                // are shown.
                if (id.equals(cartBean.getStore().getId())) {
                    this.cartBean = cartBean;
                    break;
                }
            }
            if (this.cartBean == null) {
                return;
            }
            // The total is a decimal worked out by the server.
            mTotalPrice.setText(String.format("共计: ¥ %s", this.cartBean.getTotal_price()));

            storeName.setText(this.cartBean.getStore().getStore_name());
            int index = 0;
            // Each entry becomes an inflated row appended to cartGoods, and only the last row
            // hides its divider. For example, with two goods, index is 2 on the second row and 2
            // >= 2 holds.
            for (CartBean.GcsBean gc : this.cartBean.getGcs()) {
                index++;
                //遍历商品逐条显示
                View view = LayoutInflater.from(OrderFreshActivity.this).inflate(R.layout.shop_order_fresh_item, cartGoods, false);
                cartGoods.addView(view);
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
                CartBean.GcsBean.GoodsBean goodsBean = gc.getGoods();
                String imgUrl = Config.SHOP_IMAGE_URL + goodsBean.getGoods_main_photo().getPath() + goodsBean.getGoods_main_photo().getName();
                Glide.with(OrderFreshActivity.this)
                        .load(imgUrl)
                        .into(imageView);
                if (index >= this.cartBean.getGcs().size()) {
                    view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void showAddressData(ResponseObjectBean<AddressBean> bean) {
        // On an unsuccessful response the previous address, if any, stays shown and selected.
        if (bean.isSuccess()) {
            addressBean = bean.getContent();
            address.setText(addressBean.getArea_info());
            name.setText(addressBean.getTrueName());
            phone.setText(addressBean.getTelephone());
        }
    }

    @Override
    public void showAddOrderData(OrderAddBean bean) {
        // Passes the new order's id on to the Alipay request.
        mPresenter.loadAliPayData(bean.getId());
    }

    @Override
    public void showAlipayData(AliPayBean bean) {
        final String orderInfo = bean.getOrderString();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs on this worker thread
                // instead of the main thread. The true argument asks the SDK to show its loading
                // indicator.
                Map<String, String> result = new PayTask(OrderFreshActivity.this).payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result goes through mHandler because views may only be changed on the main
                // thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code that marks a payment result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showComFragmentDialog("支付成功 ");
                        // Reloads the cart and address after payment, and result 2302 reports the
                        // successful payment to the caller.
                        startPresenter();
                        OrderFreshActivity.this.setResult(2302);
                    } else {
                        // Any other status shows the SDK's memo text.
                        showComFragmentDialog(payResult.getMemo());
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the address after any activity returns, whatever the request code or result
        // code.
        mPresenter.loadAddressData();
    }
}
