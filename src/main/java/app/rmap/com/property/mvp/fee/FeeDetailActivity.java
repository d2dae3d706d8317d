/*
 * Shows one fee bill fetched by its id and offers at most one action that its state allows: pay,
 * confirm the invoice was received, or apply for an invoice. show() puts the id in the intent
 * under the TAG key, and initContentView reads it back. Every fetch and reload goes through
 * startPresenter, which does nothing when the id is empty. FeeDetailPresenter answers through the
 * show* callbacks, and each confirm or invoice answer triggers a fresh fetch of the bill. Payment
 * first gets an order string, then opens YjfPayActivity, and any return to this screen through
 * onActivityResult reloads the bill.
 */
package app.rmap.com.property.mvp.fee;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.mvp.fee.data.FeeInfoBean;
import app.rmap.com.property.mvp.shop.YjfPayActivity;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.alipay.PayResult;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Map;

public class FeeDetailActivity extends BaseActivity<FeeDetailContract.View, FeeDetailPresenter> implements FeeDetailContract.View, View.OnClickListener {
    public final static String TAG = "FeeDetailActivity";
    /**
     * Message code that mHandler treats as a payment result; any other what value is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.toolbar)
    OkToolBar mToolbar;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.house_code)
    TextView mHouseCode;
    @BindView(R.id.house_name)
    TextView mHouseName;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.meter)
    TextView mMeter;
    @BindView(R.id.total_amount)
    TextView mTotalAmount;
    @BindView(R.id.order)
    TextView mOrder;
    @BindView(R.id.record_date)
    TextView mRecordDate;
    @BindView(R.id.dispose_company)
    TextView mDisposeCompany;
    @BindView(R.id.record_name)
    TextView mRecordName;
    @BindView(R.id.line_total)
    View mLineTotal;
    @BindView(R.id.line_meter)
    View mLineMeter;
    @BindView(R.id.m_submit)
    TextView mSubmit;
    @BindView(R.id.invoice_line)
    View mInvoiceLine;
    @BindView(R.id.invoice_ll)
    LinearLayout mInvoiceLl;
    @BindView(R.id.invoice)
    TextView mInvoice;
    /**
     * Bill id from the launching intent; a missing extra leaves it null, which startPresenter
     * treats the same as empty.
     */
    String id;
    //支付宝参数
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Expects msg.obj to be a Map of Alipay result fields. On success it shows a dialog,
            // reloads the bill and sets result code 2302 for the caller. Otherwise it shows the
            // result's memo text.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showComFragmentDialog("支付成功 ");
                        startPresenter();
                        setResult(2302);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        showComFragmentDialog(payResult.getMemo());

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * @param activity
     * @param id       费用账单详情
     */
    public static void show(Activity activity, String id) {
        // The opener gets back whatever result code this screen last set, such as 2302 after a
        // payment, under request code 2323.
        Intent intent = new Intent(activity, FeeDetailActivity.class);
        intent.putExtra(TAG, id);
        activity.startActivityForResult(intent, 2323);
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.feedetail_activity);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra(TAG);
    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // The left image listener is this activity, and onClick closes the screen when the clicked
        // view has the left-view container id.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.fee_title_detail));
    }

    @Override
    public FeeDetailPresenter createPresenter() {
        return new FeeDetailPresenter();
    }

    @Override
    public void startPresenter() {
        // TextUtils.isEmpty covers both null and "", so with no id no request is sent and no
        // progress is shown.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.loadDetailFeeData(id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                break;
        }
    }

    @Override
    public void showConfirm(ResponseBean bean) {
        // A successful confirm is answered by fetching the bill again rather than editing fields,
        // so the status shown comes from a fresh server copy.
        startPresenter();
    }

    @Override
    public void showConfirmInvoice() {
        startPresenter();
    }

    @Override
    public void showApplyInvoice() {
        startPresenter();
    }

    @Override
    public void showDetailFeeData(FeeInfoBean bean) {
        // A null bean leaves every field as it was.
        if (bean != null) {
            mMoney.setText("￥" + bean.getMoney());
            mHouseCode.setText(bean.getHouseCode());
            mHouseName.setText(bean.getHouseName());
            mOrder.setText(bean.getOrderNumber());
            mRecordDate.setText(bean.getRecordDate());
            mDisposeCompany.setText(bean.getDisposeCompany());
            mRecordName.setText(bean.getRecordName());
            mType.setText(bean.getFeeTypeName());

            // Only electricity and water fees show a meter reading and a total, with the unit 度
            // (kWh) or 吨 (tonnes). Any other type hides the meter and total rows and their divider
            // lines.
            switch (bean.getFeeTypeName()) {
                case "电费":
                    mMeter.setText(bean.getMeterDigital());
                    mTotalAmount.setText(bean.getTotalAmount() + "度");
                    break;
                case "水费":
                    mMeter.setText(bean.getMeterDigital());
                    mTotalAmount.setText(bean.getTotalAmount() + "吨");
                    break;
                default:
                    mMeter.setVisibility(View.GONE);
                    mTotalAmount.setVisibility(View.GONE);
                    mLineTotal.setVisibility(View.GONE);
                    mLineMeter.setVisibility(View.GONE);
                    break;
            }

            // Three branches set the button. Pay status 2 with invoice flag 2 shows the invoice
            // row. Pay status 1 shows a pay button. Any other combination, for example pay status
            // 2 with flag 1, is labelled paid and offers to apply for an invoice. Each branch sets
            // its own click listener, so a reload after a state change rebinds the button.
            if (bean.getConfirmPayStatus().equals("2") && bean.getIsInvoice().equals("2")) {
                mStatus.setText("已支付");
                // Invoice status 1 shows "not printed" and a confirm-received button. Its call
                // succeeds through showConfirmInvoice, which reloads the bill. Any other status
                // hides the button.
                if (bean.getInvoiceStatus().equals("1")) {
                    mInvoice.setText("未打印发票");
                    mInvoiceLine.setVisibility(View.VISIBLE);
                    mInvoiceLl.setVisibility(View.VISIBLE);
                    mSubmit.setVisibility(View.VISIBLE);
                    mSubmit.setText("确认收取");
                    mSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.loadConfirmInvoiceData(id);
                        }
                    });
                } else {
                    mInvoice.setText("普通发票");
                    mInvoiceLine.setVisibility(View.VISIBLE);
                    mInvoiceLl.setVisibility(View.VISIBLE);
                    mSubmit.setVisibility(View.GONE);

                }
            } else if (bean.getConfirmPayStatus().equals("1")) {
                mStatus.setText("未支付");
                mSubmit.setVisibility(View.VISIBLE);
                mSubmit.setText("立即支付");
                mSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOrderString();
                    }
                });
            } else {
                mStatus.setText("已支付");
                mSubmit.setText("申请发票");
                mSubmit.setVisibility(View.VISIBLE);
                mSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.loadApplyInvoiceData(id);
                    }
                });
            }
        }
    }

    public void getOrderString() {
        // The reply arrives in showOrderStringAboutAli, which passes it to confirmData.
        mPresenter.getOrderStringAboutAliData(id);
    }

    @Override
    public void showOrderStringAboutAli(ResponseBean bean) {
        confirmData(bean);
    }


    /**
     * 跳转缴费支付页面
     */
    public void confirmData(ResponseBean bean) {
        // The server message field holds the order info handed to the pay page, not text for
        // display.
        String orderInfo = bean.getMessage();
        // The result is set before the pay page opens, so the opener gets 2302 when this screen
        // finishes even if no payment went through.
        setResult(2302);
        YjfPayActivity.show(this, "云缴费", orderInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return, whatever the request or result code, so the status shown
        // matches the server after the pay page closes.
        startPresenter();
    }
}
