/*
 * Connects LoginActivity's view fields to the views in its layout and releases them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given root and casts the view to the field's type. unbind sets every field and
 * the stored target to null, so it can succeed only once.
 */
package app.rmap.com.property.mvp.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Uses the decor view as the root, so lookups see the whole content set by setContentView; it
   * must therefore run after the layout is set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // another type.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.m_et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.m_et_password, "field 'mEtPassword'", EditText.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.m_tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvForgetpassword = Utils.findRequiredViewAsType(source, R.id.m_tv_forgetpassword, "field 'mTvForgetpassword'", TextView.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.m_tv_register, "field 'mTvRegister'", TextView.class);
    target.mSwitchPassword = Utils.findRequiredViewAsType(source, R.id.m_switch_password, "field 'mSwitchPassword'", ImageView.class);
    target.mSwitchPasswordLl = Utils.findRequiredViewAsType(source, R.id.m_switch_password_ll, "field 'mSwitchPasswordLl'", LinearLayout.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.m_logo, "field 'mLogo'", ImageView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.m_user, "field 'mUser'", CheckBox.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.m_pwd, "field 'mPwd'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws IllegalStateException because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mTvLogin = null;
    target.mTvForgetpassword = null;
    target.mTvRegister = null;
    target.mSwitchPassword = null;
    target.mSwitchPasswordLl = null;
    target.mLogo = null;
    target.mUser = null;
    target.mPwd = null;
  }
}
