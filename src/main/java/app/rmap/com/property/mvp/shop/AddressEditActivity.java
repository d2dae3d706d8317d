/*
 * Screen for editing one shop delivery address. It receives the address to edit, prefills name,
 * address and telephone, and on submit sends the trimmed values with the address id to
 * AddressEditPresenter. A successful save sets result code 2000 and closes the screen after a
 * short delay.
 */
package app.rmap.com.property.mvp.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.data.shop.AddressBean;
import app.rmap.com.property.net.ResponseBean;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

public class AddressEditActivity extends BaseActivity<AddressEditContract.View, AddressEditPresenter> implements
        AddressEditContract.View, View.OnClickListener {
    public static final String TAG = "AddressEditActivity";
    /**
     * These fields are package-private so the generated ButterKnife binding can assign them
     * directly. They are null until ButterKnife.bind runs in initContentView.
     */
    OkToolBar mToolbar;
    CoordinatorLayout mParent;
    EditText mAddress;
    EditText mName;
    EditText mTelephone;
    TextView mSubmit;

    AddressBean data;
    /**
     * Taken from the passed AddressBean. It stays null when no bean was passed, and is sent to the
     * presenter as it is.
     */
    String id;

    String tureName;
    String areaInfo;
    String telephone;

    /**
     * Opens the editor for a result with request code 1000; the caller receives result code 2000
     * from showData after a successful save.
     */
    public static void show(Activity activity, AddressBean data) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.shop_address_edit_activity);
        // Binding has to come before setupUI(mParent), because mParent is only assigned by the
        // binding.
        ButterKnife.bind(this);
        setupUI(mParent);
        Bundle mQueryArguments = getIntent().getExtras();
        data = (AddressBean) mQueryArguments.getSerializable("data");
        if (data != null) {
            id = data.getId();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(mToolbar);
        if (data != null) {
            mName.setText(data.getTrueName());
            mAddress.setText(data.getArea_info());
            mTelephone.setText(data.getTelephone());
        }
    }

    @Override
    public void initListener() {
        mToolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setLeftListener(this);
        mToolbar.setMiddleText("编辑地址");
        mSubmit.setOnClickListener(this);
    }

    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public void onClick(View v) {
        // The click is handled only when NoFastClickUtils.isAllowClick allows it, so a rejected
        // tap does nothing, including on submit.
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_submit:
                    tureName = mName.getText().toString().trim();
                    areaInfo = mAddress.getText().toString().trim();
                    telephone = mTelephone.getText().toString().trim();
                    // All three trimmed fields are required, and whitespace-only input counts as
                    // empty. For example, a name of three spaces trims to an empty string and
                    // blocks the request.
                    if (TextUtils.isEmpty(tureName) || TextUtils.isEmpty(areaInfo) || TextUtils.isEmpty(telephone)) {
                        showComFragmentDialog("信息不完整");
                    } else {
                        mPresenter.loadData(id, tureName, areaInfo, telephone);
                    }
                    break;
            }
        }
    }

    @Override
    public void showData(ResponseBean content) {
        // The result code is set at once. The presenter shows the server message right after
        // calling this method, and the finish is delayed 2000 ms while that message is on screen.
        setResult(2000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

}
