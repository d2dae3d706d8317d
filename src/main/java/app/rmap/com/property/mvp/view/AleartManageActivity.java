/*
 * Marks, with a dot on each category row, which categories have pending counts, and opens a
 * filtered list when a row is tapped. The counts first arrive in the launching intent under
 * TAG_DATA. They are replaced by the presenter's result through showData each time the screen
 * starts with a logged-in session. Each time, showHint turns every count into a shown or hidden
 * dot. onClick builds one AlertInfoListActivity intent and adds a type string chosen by the tapped
 * row.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.contract.MainFourFragmentContract;
import app.rmap.com.property.mvp.model.bean.MainFourFragmentModelBean;
import app.rmap.com.property.mvp.presenter.MainFourFragmentPresenter;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 角标管理界面
 */
public class AleartManageActivity extends BaseActivity<MainFourFragmentContract.View, MainFourFragmentPresenter> implements  MainFourFragmentContract.View,View.OnClickListener {

    public static final String TAG = "AleartManageActivity";
    /**
     * The extras key under which the caller passes the MainFourFragmentModelBean that holds the
     * counts.
     */
    public final static String TAG_DATA = "data";
    @BindView(R.id.toolbar)
    OkToolBar toolbar;
    @BindView(R.id.aleart_ll_repair)
    LinearLayout aleartLlRepair;
    @BindView(R.id.aleart_ll_help)
    LinearLayout aleartLlHelp;
    @BindView(R.id.aleart_ll_complain)
    LinearLayout aleartLlComplain;
    @BindView(R.id.aleart_ll_household)
    LinearLayout aleartLlHousehold;
    @BindView(R.id.aleart_ll_space)
    LinearLayout aleartLlSpace;
    @BindView(R.id.aleart_ll_proxyhouse)
    LinearLayout aleartLlProxyhouse;
    @BindView(R.id.aleart_ll_proxycar)
    LinearLayout aleartLlProxycar;
    @BindView(R.id.aleart_ll_proxyshop)
    LinearLayout aleartLlProxyshop;
    @BindView(R.id.aleart_ll_proxypush)
    LinearLayout aleartLlProxypush;
    @BindView(R.id.aleart_ll_dec)
    LinearLayout aleartLlDec;
    @BindView(R.id.aleart_ll_fee)
    LinearLayout aleartLlFee;

    @BindView(R.id.repair_hint)
    View repairHint;
    @BindView(R.id.help_hint)
    View helpHint;
    @BindView(R.id.com_hint)
    View comHint;
    @BindView(R.id.household_hint)
    View householdHint;
    @BindView(R.id.space_hint)
    View spaceHint;
    @BindView(R.id.proxyhouse_hint)
    View proxyhouseHint;
    @BindView(R.id.proxycar_hint)
    View proxycarHint;
    @BindView(R.id.proxyshop_hint)
    View proxyshopHint;
    @BindView(R.id.push_hint)
    View pushHint;
    @BindView(R.id.dec_hint)
    View decHint;
    @BindView(R.id.fee_hint)
    View feeHint;
    /**
     * The latest counts. It starts as whatever the intent carried and is overwritten by showData,
     * so showHint always draws the most recent set.
     */
    MainFourFragmentModelBean data;

    @Override
    public MainFourFragmentPresenter createPresenter() {
        return new MainFourFragmentPresenter();
    }

    @Override
    public void initContentView() {
        this.setContentView(R.layout.activity_aleartmanage);
        ButterKnife.bind(this);
        // getExtras() returns null for an intent with no extras, so any launcher must supply them.
        // A missing TAG_DATA entry only leaves data null.
        data = (MainFourFragmentModelBean) getIntent().getExtras().getSerializable(TAG_DATA);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from the list screen, so the dots are
        // refreshed. Without a login no request is made, and the counts from the intent stay on
        // screen.
        if (SessionHelper.getInstance().isLogin()) {
            mPresenter.loadData();
        }
    }

    @Override
    public void initData() {
        this.setSupportActionBar(toolbar);
        showHint();
    }

    /**
     * show hint
     */
    public void showHint() {
        // Opened before Me's counts arrived: onStart loads them and showData calls this again.
        if (data == null) return;
        // Each count arrives as a string and is parsed here. A null, empty or non-numeric value
        // throws NumberFormatException, and the rows after it are not updated.
        if (Integer.parseInt(data.getRepairNum()) > 0) {
            repairHint.setVisibility(View.VISIBLE);
        } else {
            // The GONE branch is needed because showHint runs again after each reload; a dot shown
            // earlier must disappear once its count drops to zero.
            repairHint.setVisibility(View.GONE);
        }
        if (Integer.parseInt(data.getHelpNum()) > 0) {
            helpHint.setVisibility(View.VISIBLE);
        } else {
            helpHint.setVisibility(View.GONE);
        }
        if (Integer.parseInt(data.getComplainNum()) > 0) {
            comHint.setVisibility(View.VISIBLE);
        } else {
            comHint.setVisibility(View.GONE);
        }
        if (Integer.parseInt(data.getHouseNum()) > 0) {
            householdHint.setVisibility(View.VISIBLE);
        } else {
            householdHint.setVisibility(View.GONE);
        }
        if (Integer.parseInt(data.getSpaceNum()) > 0) {
            spaceHint.setVisibility(View.VISIBLE);
        } else {
            spaceHint.setVisibility(View.GONE);
        }
        // Each of the three proxy rows shows its dot when the plain count and the apply count
        // together are above zero. For example, "0" and "2" sum to 2 and show the dot, while "0"
        // and "0" hide it.
        if (Integer.parseInt(data.getProxyHouseNum()) + Integer.parseInt(data.getProxyHouseApplyNum()) > 0) {
            proxyhouseHint.setVisibility(View.VISIBLE);
        } else {
            proxyhouseHint.setVisibility(View.GONE);
        }
        if (Integer.parseInt(data.getProxyCarNum()) + Integer.parseInt(data.getProxyCarApplyNum()) > 0) {
            proxycarHint.setVisibility(View.VISIBLE);
        } else {
            proxycarHint.setVisibility(View.GONE);
        }
        if (Integer.parseInt(data.getProxyShopNum()) + Integer.parseInt(data.getProxyShopApplyNum()) > 0) {
            proxyshopHint.setVisibility(View.VISIBLE);
        } else {
            proxyshopHint.setVisibility(View.GONE);
        }



        // The push row's dot follows the third count only, with no apply count added.
        if (Integer.parseInt(data.getThirdNum()) > 0) {
            pushHint.setVisibility(View.VISIBLE);
        } else {
            pushHint.setVisibility(View.GONE);
        }


        if (Integer.parseInt(data.getDecNum()) > 0) {
            decHint.setVisibility(View.VISIBLE);
        } else {
            decHint.setVisibility(View.GONE);
        }
        if (Integer.parseInt(data.getFeeNum()) > 0) {
            feeHint.setVisibility(View.VISIBLE);
        } else {
            feeHint.setVisibility(View.GONE);
        }


    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.alert_title))
                .setLeftListener(this);
        aleartLlRepair.setOnClickListener(this);
        aleartLlHelp.setOnClickListener(this);
        aleartLlComplain.setOnClickListener(this);
        aleartLlHousehold.setOnClickListener(this);
        aleartLlSpace.setOnClickListener(this);
        aleartLlProxyhouse.setOnClickListener(this);
        aleartLlProxycar.setOnClickListener(this);
        aleartLlProxyshop.setOnClickListener(this);
        aleartLlProxypush.setOnClickListener(this);
        aleartLlDec.setOnClickListener(this);
        aleartLlFee.setOnClickListener(this);

    }

    @Override
    public void startPresenter() {


    }


    @Override
    public void onClick(View view) {
        Intent intent;
        // The intent is built before the switch, so each category case only has to add its type
        // extra.
        intent = new Intent(this, AlertInfoListActivity.class);
        switch (view.getId()) {
            case R.id.header_layout_leftview_container:
                finish();
                // Uses return rather than break, so the startActivity at the end is skipped and
                // only the screen closes.
                return;
            case R.id.aleart_ll_repair:
                // Each row sends its own value under the "type" key; for example, the repair row
                // sends apply_repair.
                intent.putExtra("type", "apply_repair");
                break;
            case R.id.aleart_ll_help:
                intent.putExtra("type", "apply_help");
                break;
            case R.id.aleart_ll_complain:
                intent.putExtra("type", "apply_complain");
                break;
            case R.id.aleart_ll_household:
                intent.putExtra("type", "apply_house");
                break;
            case R.id.aleart_ll_space:
                intent.putExtra("type", "apply_space");
                break;
            case R.id.aleart_ll_proxyhouse:
                intent.putExtra("type", "proxy_house");
                break;
            case R.id.aleart_ll_proxycar:
                intent.putExtra("type", "proxy_carport");
                break;
            case R.id.aleart_ll_proxyshop:
                intent.putExtra("type", "proxy_shop");
                break;
            case R.id.aleart_ll_proxypush:
                intent.putExtra("type", "thirdannounce");
                break;
            case R.id.aleart_ll_dec:
                intent.putExtra("type", "apply_dec");
                break;
            case R.id.aleart_ll_fee:
                intent.putExtra("type", "apply_fee");
                break;
            // An id that matches no case still reaches startActivity and opens the list with no
            // type extra.
            default:
                break;

        }

        startActivity(intent);
    }

    @Override
    public void showData(MainFourFragmentModelBean data) {
        // Replaces the earlier counts with the newly loaded ones before the dots are drawn again.
        this.data = data;
        showHint();
    }
}
