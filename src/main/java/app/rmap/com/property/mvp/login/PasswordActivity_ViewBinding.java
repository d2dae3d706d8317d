/*
 * Connects PasswordActivity's view fields to views in a layout and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id under the given root and assigns all six fields. unbind may run only once,
 * because a second call throws.
 */
package app.rmap.com.property.mvp.login;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here, with the
    // quoted field name in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", OkToolBar.class);
    target.mPasswordEtOld = Utils.findRequiredViewAsType(source, R.id.m_userinfo_et_old, "field 'mPasswordEtOld'", EditText.class);
    target.mPasswordEtNew1 = Utils.findRequiredViewAsType(source, R.id.m_userinfo_et_new1, "field 'mPasswordEtNew1'", EditText.class);
    target.mPasswordEtNew2 = Utils.findRequiredViewAsType(source, R.id.m_userinfo_et_new2, "field 'mPasswordEtNew2'", EditText.class);
    target.mPasswordTvSave = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv_save, "field 'mPasswordTvSave'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check above.
    this.target = null;

    target.toolbar = null;
    target.mPasswordEtOld = null;
    target.mPasswordEtNew1 = null;
    target.mPasswordEtNew2 = null;
    target.mPasswordTvSave = null;
    target.mParent = null;
  }
}
