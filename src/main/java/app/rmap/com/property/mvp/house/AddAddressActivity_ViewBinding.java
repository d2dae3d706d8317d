/*
 * Fills the activity's view fields by looking up each id in a source view, and sets them back to
 * null on unbind. Each field must exist with the stated type or binding fails.
 */
package app.rmap.com.property.mvp.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With no source given, lookups run against the window's decor view, so any id in the whole
    // window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error text.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.m_tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlCity = Utils.findRequiredViewAsType(source, R.id.m_ll_city, "field 'mLlCity'", LinearLayout.class);
    target.mLlProject = Utils.findRequiredViewAsType(source, R.id.m_ll_project, "field 'mLlProject'", LinearLayout.class);
    target.mLlBuilding = Utils.findRequiredViewAsType(source, R.id.m_ll_building, "field 'mLlBuilding'", LinearLayout.class);
    target.mLlNumber = Utils.findRequiredViewAsType(source, R.id.m_ll_number, "field 'mLlNumber'", LinearLayout.class);
    target.mEtOwner = Utils.findRequiredViewAsType(source, R.id.m_et_owner, "field 'mEtOwner'", EditText.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.m_tv_save, "field 'mTvSave'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvAddress = null;
    target.mLlCity = null;
    target.mLlProject = null;
    target.mLlBuilding = null;
    target.mLlNumber = null;
    target.mEtOwner = null;
    target.mTvSave = null;
    target.mParent = null;
  }
}
