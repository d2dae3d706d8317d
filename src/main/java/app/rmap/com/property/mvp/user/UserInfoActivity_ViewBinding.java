/*
 * Binds UserInfoActivity's view fields to layout views by id and clears them again on unbind. The
 * one-argument constructor uses the activity's decor view as the search root and delegates to the
 * two-argument one.
 */
package app.rmap.com.property.mvp.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind.
   */
  private UserInfoActivity target;

  /**
   * Looks up views under the window's decor view, so setContentView must run before this.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class makes binding
    // fail instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", OkToolBar.class);
    target.mUserinfoIvIcon = Utils.findRequiredViewAsType(source, R.id.m_userinfo_iv_icon, "field 'mUserinfoIvIcon'", ImageView.class);
    target.mUserinfoLlIcon = Utils.findRequiredViewAsType(source, R.id.m_userinfo_ll_icon, "field 'mUserinfoLlIcon'", LinearLayout.class);
    target.mUserinfoTvName = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv_name, "field 'mUserinfoTvName'", TextView.class);
    target.mUserinfoLlName = Utils.findRequiredViewAsType(source, R.id.m_userinfo_ll_name, "field 'mUserinfoLlName'", LinearLayout.class);
    target.mUserinfoTvSex = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv_sex, "field 'mUserinfoTvSex'", TextView.class);
    target.mUserinfoLlSex = Utils.findRequiredViewAsType(source, R.id.m_userinfo_ll_sex, "field 'mUserinfoLlSex'", LinearLayout.class);
    target.mUserinfoTvPhone = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv_phone, "field 'mUserinfoTvPhone'", TextView.class);
    target.mUserinfoLlPhone = Utils.findRequiredViewAsType(source, R.id.m_userinfo_ll_phone, "field 'mUserinfoLlPhone'", LinearLayout.class);
    target.mUserinfoTvChangePassword = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv_change_password, "field 'mUserinfoTvChangePassword'", TextView.class);
    target.mUserinfoLlChangePassword = Utils.findRequiredViewAsType(source, R.id.m_userinfo_ll_change_password, "field 'mUserinfoLlChangePassword'", LinearLayout.class);
    target.mUserinfoTvProject = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv_project, "field 'mUserinfoTvProject'", TextView.class);
    target.mUserinfoLlProject = Utils.findRequiredViewAsType(source, R.id.m_userinfo_ll_project, "field 'mUserinfoLlProject'", LinearLayout.class);
    target.mRegisteredInvite = Utils.findRequiredViewAsType(source, R.id.registered_invite, "field 'mRegisteredInvite'", TextView.class);
  }

  /**
   * Clears the stored target first, so a second unbind call hits the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mUserinfoIvIcon = null;
    target.mUserinfoLlIcon = null;
    target.mUserinfoTvName = null;
    target.mUserinfoLlName = null;
    target.mUserinfoTvSex = null;
    target.mUserinfoLlSex = null;
    target.mUserinfoTvPhone = null;
    target.mUserinfoLlPhone = null;
    target.mUserinfoTvChangePassword = null;
    target.mUserinfoLlChangePassword = null;
    target.mUserinfoTvProject = null;
    target.mUserinfoLlProject = null;
    target.mRegisteredInvite = null;
  }
}
