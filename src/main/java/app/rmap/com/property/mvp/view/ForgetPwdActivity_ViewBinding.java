/*
 * Connects ForgetPwdActivity's view fields to views in its layout and later detaches them, under
 * ButterKnife's Unbinder contract. The one-argument constructor searches the activity's decor
 * view; the two-argument one looks up each id with Utils.findRequiredViewAsType, which fails when
 * a view is missing or of the wrong type. unbind sets every field to null, and a second call
 * throws IllegalStateException.
 */
package app.rmap.com.property.mvp.view;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings have been cleared.
     */
    private ForgetPwdActivity target;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Searching the decor view reaches any id in the window, but it requires setContentView to
        // have run already.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // of the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.m_tv_address, "field 'mTvAddress'", TextView.class);
        target.mLlCity = Utils.findRequiredViewAsType(source, R.id.m_ll_city, "field 'mLlCity'", LinearLayout.class);
        target.mLlProject = Utils.findRequiredViewAsType(source, R.id.m_ll_project, "field 'mLlProject'", LinearLayout.class);
        target.mLlBuilding = Utils.findRequiredViewAsType(source, R.id.m_ll_building, "field 'mLlBuilding'", LinearLayout.class);
        target.mLlNumber = Utils.findRequiredViewAsType(source, R.id.m_ll_number, "field 'mLlNumber'", LinearLayout.class);
        target.mEtOwner = Utils.findRequiredViewAsType(source, R.id.m_et_owner, "field 'mEtOwner'", EditText.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.m_tv_hint, "field 'mTvHint'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.m_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.m_et_username, "field 'mEtUsername'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.m_et_password, "field 'mEtPassword'", EditText.class);
        target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.m_et_password2, "field 'mEtPassword2'", EditText.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.m_tv_save, "field 'mTvSave'", TextView.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be cleared after the target field is set
        // to null.
        ForgetPwdActivity target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mTvAddress = null;
        target.mLlCity = null;
        target.mLlProject = null;
        target.mLlBuilding = null;
        target.mLlNumber = null;
        target.mEtOwner = null;
        target.mTvHint = null;
        target.mLlBottom = null;
        target.mEtUsername = null;
        target.mEtPassword = null;
        target.mEtPassword2 = null;
        target.mTvSave = null;
        target.mParent = null;
    }
}
