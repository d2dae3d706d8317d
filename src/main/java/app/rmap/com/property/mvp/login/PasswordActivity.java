/*
 * Lets a signed-in user change the password with three fields: the old password and the new one
 * typed twice. A save click first requires all three fields to be non-empty. It then requires the
 * new password to differ from the old one and to match its repeat, and shows a dialog for the
 * first rule broken. Only then does it call mPresenter.updatePassword with the old and new values.
 * On success the fields are cleared, save is disabled and the screen closes two seconds later; the
 * toolbar's left button closes it at once.
 */
package app.rmap.com.property.mvp.login;

import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.base.BaseActivity;
import app.rmap.com.property.utils.NoFastClickUtils;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.ButterKnife;

public class PasswordActivity extends BaseActivity<PasswordContract.View, PasswordPresenter> implements PasswordContract.View, View.OnClickListener {

    OkToolBar toolbar;
    EditText mPasswordEtOld;
    EditText mPasswordEtNew1;
    EditText mPasswordEtNew2;
    TextView mPasswordTvSave;
    CoordinatorLayout mParent;
    /**
     * Filled by isNullAllEdittext on each save click and read by isSameOfTwoPwd, so the two checks
     * must run in that order.
     */
    private String oldStr;
    private String new1Str;
    private String new2Str;
    FragmentTransaction mFragTransaction;

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses any validation dialog once the screen is no longer visible.
        hideComFragmentDialog();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_password);
        // Binding comes before setupUI because mParent is one of the bound fields and is null
        // until then.
        ButterKnife.bind(this);
        setupUI(mParent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setSupportActionBar(toolbar);
    }

    @Override
    public void initListener() {
        toolbar.init(getSupportActionBar())
                .setLeftImage(R.drawable.btn_return_nor)
                .setMiddleText(getString(R.string.title_change_password))
                .setLeftListener(this);
        mPasswordTvSave.setOnClickListener(this);
    }

    @Override
    public void startPresenter() {

    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public void onClick(View v) {
        if (NoFastClickUtils.isAllowClick()) {
            switch (v.getId()) {
                // The container id of the back icon, which initListener registers through
                // setLeftListener.
                case R.id.header_layout_leftview_container:
                    finish();
                    break;
                case R.id.m_userinfo_tv_save:
                    if (isNullAllEdittext()) {
                        if (isSameOfTwoPwd()) {
                            // new2Str is sent, and it equals new1Str once isSameOfTwoPwd has
                            // passed.
                            mPresenter.updatePassword(oldStr, new2Str);
                        }
                    }
                    break;

            }
        }
    }

    /**
     * 清空所有输入内容
     */
    private void clearAllEdittext() {
        mPasswordEtOld.setText(new String());
        mPasswordEtOld.requestFocus();
        mPasswordEtNew1.setText(new String());
        mPasswordEtNew2.setText(new String());
    }

    /**
     * 获取输入框的内容，并判空提示输入
     */
    private boolean isNullAllEdittext() {
        oldStr = mPasswordEtOld.getText().toString();
        new1Str = mPasswordEtNew1.getText().toString();
        new2Str = mPasswordEtNew2.getText().toString();
        // Checks the old field, then the first new field, then the repeat; the first empty one
        // gets its own message and the method returns false.
        if (oldStr != null && ! oldStr.isEmpty()) {
            if (new1Str != null && ! new1Str.isEmpty()) {
                if (new2Str != null && ! new2Str.isEmpty()) {
                    return true;
                } else {
                    showComFragmentDialog(getString(R.string.password_new2_notnull));
                }
            } else {
                showComFragmentDialog(getString(R.string.password_new1_notnull));
            }
        } else {
            showComFragmentDialog(getString(R.string.password_old_notnull));
        }
        return false;
    }

    /**
     * 判断两次输入的密码是否相同
     */
    private boolean isSameOfTwoPwd() {
        // Example: old "abc" with new "abc" stops here with the same-password message. Old "abc",
        // new "xyz" and repeat "xy" fails the match and shows the not-same message. Only new and
        // repeat both "xyz" returns true.
        if (new1Str.equals(oldStr)) {
            showComFragmentDialog(getString(R.string.password_oldandnew_same));
            return false;
        }
        if (new1Str.equals(new2Str)) {
            return true;
        }
        showComFragmentDialog(getString(R.string.password_not_same));
        return false;
    }

    @Override
    public void loadPasswordDataSuccess() {
        clearAllEdittext();
        // Save is disabled so that no second update can start during the 2000 ms before finish
        // runs.
        mPasswordTvSave.setClickable(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

}
