/*
 * Connects each view field of RegisterSwpActivity to its layout view by id, and sets the fields
 * back to null on unbind. The single-argument constructor searches the window's decor view, so the
 * activity's content view must already be set. findRequiredView and findRequiredViewAsType fail
 * when a required id is absent, so every id listed here must exist in the layout.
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

public class RegisterSwpActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it. A null value here means the bindings are already
   * gone.
   */
  private RegisterSwpActivity target;

  public RegisterSwpActivity_ViewBinding(RegisterSwpActivity target) {
    // Uses the whole window as the search root, so any view in the content layout or the decor can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSwpActivity_ViewBinding(RegisterSwpActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.m_tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlCity = Utils.findRequiredViewAsType(source, R.id.m_ll_city, "field 'mLlCity'", LinearLayout.class);
    target.mLlProject = Utils.findRequiredViewAsType(source, R.id.m_ll_project, "field 'mLlProject'", LinearLayout.class);
    target.mLlBuilding = Utils.findRequiredViewAsType(source, R.id.m_ll_building, "field 'mLlBuilding'", LinearLayout.class);
    target.mLlNumber = Utils.findRequiredViewAsType(source, R.id.m_ll_number, "field 'mLlNumber'", LinearLayout.class);
    target.mEtOwner = Utils.findRequiredViewAsType(source, R.id.m_et_owner, "field 'mEtOwner'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.m_tv_hint, "field 'mTvHint'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.m_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlRealName = Utils.findRequiredViewAsType(source, R.id.m_ll_realName, "field 'mLlRealName'", LinearLayout.class);
    // mLineRealName is declared as a plain View, so this line does a lookup without a type check.
    target.mLineRealName = Utils.findRequiredView(source, R.id.m_line_realName, "field 'mLineRealName'");
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.m_et_name, "field 'mEtName'", EditText.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.m_et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.m_et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.m_et_password2, "field 'mEtPassword2'", EditText.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.m_tv_save, "field 'mTvSave'", TextView.class);
    target.mProtocol = Utils.findRequiredViewAsType(source, R.id.m_protocol, "field 'mProtocol'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_et_phone, "field 'mPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterSwpActivity target = this.target;
    // A second unbind throws. The reference is dropped before the fields are cleared, so the
    // binding keeps no hold on the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mLlRealName = null;
    target.mLineRealName = null;
    target.mEtName = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mTvSave = null;
    target.mProtocol = null;
    target.mParent = null;
    target.mPhone = null;
  }
}
