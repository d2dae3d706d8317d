/*
 * Shows a menu of seven service entries and opens the current user's list for whichever entry is
 * tapped. initContentView inflates the layout and binds the views, and it has to run before
 * initData and initListener, which both use the bound fields. initData makes the toolbar the
 * action bar, and initListener then decorates it. initListener sends the toolbar's left view and
 * all seven entries to the single onClick. onClick closes the screen for the left view; for an
 * entry it opens a screen only while the session reports a logged-in user, and otherwise the tap
 * does nothing.
 */
package app.rmap.com.property.mvp.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseSmallActivity;
import app.rmap.com.property.constant.SessionHelper;
import app.rmap.com.property.mvp.complain.ComplainMineListActivity;
import app.rmap.com.property.mvp.decoration.DecListActivity;
import app.rmap.com.property.mvp.help.HelpMineListActivity;
import app.rmap.com.property.mvp.household.HouseHoldMineListActivity;
import app.rmap.com.property.mvp.repair.RepairMineListActivity;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ServeActivity extends BaseSmallActivity implements View.OnClickListener{

    @BindView(R.id.toolbar)
    OkToolBar mToolbar;

    /**
     * Each LinearLayout is one tappable menu entry, and onClick tells them apart by view id.
     */
    @BindView(R.id.mprocenter_ll_proxy)
    LinearLayout mProcenterLlProxy;
    @BindView(R.id.mprocenter_ll_space)
    LinearLayout mProcenterLlSpace;
    @BindView(R.id.mprocenter_ll_house)
    LinearLayout mProcenterLlHouse;
    @BindView(R.id.mprocenter_ll_dec)
    LinearLayout mProcenterLlDec;

    @BindView(R.id.mprocenter_ll_repair)
    LinearLayout mProcenterLlRepair;
    @BindView(R.id.mprocenter_ll_help)
    LinearLayout mProcenterLlHelp;
    @BindView(R.id.mprocenter_ll_complain)
    LinearLayout mProcenterLlComplain;


    @Override
    public void initView() {

    }

    @Override
    public void initContentView() {
        // Binding must follow setContentView, because the view lookups search the layout inflated
        // here.
        setContentView(R.layout.activity_serve);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // initListener passes getSupportActionBar() to the toolbar, so the toolbar has to be
        // installed as the action bar first.
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initListener() {
        // The left listener is this activity, so back taps reach onClick alongside the entry taps.
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this)
                .setMiddleText(getString(R.string.percenter_serve));

        mProcenterLlRepair.setOnClickListener(this);
        mProcenterLlHelp.setOnClickListener(this);
        mProcenterLlComplain.setOnClickListener(this);
        mProcenterLlProxy.setOnClickListener(this);
        mProcenterLlSpace.setOnClickListener(this);
        mProcenterLlHouse.setOnClickListener(this);
        mProcenterLlDec.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // The back check comes before the login check, so leaving the screen works even when no
        // user is logged in.
        if(v.getId()==R.id.header_layout_leftview_container){
            finish();
        }else {
            Intent intent = new Intent();
            // The login gate covers every entry: without a session, none of the switch cases run.
            if(SessionHelper.getInstance().isLogin()){
                switch (v.getId()){
                    case R.id.mprocenter_ll_complain:
                        intent.setClass(this,ComplainMineListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.mprocenter_ll_dec:
                        // The decoration entry goes through DecListActivity.show with the
                        // session's house id instead of the bare Intent that the other cases use.
                        DecListActivity.show(this, SessionHelper.getInstance().getHouseId());
                        break;
                    case R.id.mprocenter_ll_help:
                        intent.setClass(this,HelpMineListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.mprocenter_ll_house:
                        intent.setClass(this,HouseHoldMineListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.mprocenter_ll_proxy:
                        // ProxyMineListActivity and SmartSpaceMineListActivity are referenced
                        // without an import, so they live in this same package.
                        intent.setClass(this,ProxyMineListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.mprocenter_ll_repair:
                        intent.setClass(this,RepairMineListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.mprocenter_ll_space:
                        intent.setClass(this,SmartSpaceMineListActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        }
    }
}
