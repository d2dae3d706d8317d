/*
 * Connects RegisterActivity's view fields to the inflated layout: the constructor finds each view
 * by id under a root view and assigns it to its field, and unbind clears the fields again.
 * ButterKnife.bind(this) in RegisterActivity.initContentView creates it, with the window's decor
 * view as the root.
 */
package app.rmap.com.property.mvp.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity's decor view as the search root, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and names
    // the field in the message; every field bound here is required.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.m_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.m_et_code, "field 'mEtCode'", EditText.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.m_et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.m_et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.m_et_password2, "field 'mEtPassword2'", EditText.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.m_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.m_tv_save, "field 'mTvSave'", TextView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.m_iv_save, "field 'mIvSave'", ImageView.class);
    target.mTvSaveParent = Utils.findRequiredViewAsType(source, R.id.m_tv_save_parent, "field 'mTvSaveParent'", LinearLayout.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.m_agree, "field 'mAgree'", CheckBox.class);
    target.mProtocol = Utils.findRequiredViewAsType(source, R.id.m_protocol, "field 'mProtocol'", TextView.class);
    target.mProtocolHint = Utils.findRequiredViewAsType(source, R.id.m_protocol_hint, "field 'mProtocolHint'", TextView.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.m_send_code, "field 'mSendCode'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views; the activity's code must
    // not use them after this.
    target.mToolbar = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mLlBottom = null;
    target.mTvSave = null;
    target.mIvSave = null;
    target.mTvSaveParent = null;
    target.mAgree = null;
    target.mProtocol = null;
    target.mProtocolHint = null;
    target.mSendCode = null;
    target.parent = null;
  }
}
