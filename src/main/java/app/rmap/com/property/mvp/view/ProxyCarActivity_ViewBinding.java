/*
 * Binds the views of the ProxyCarActivity layout into the activity's fields and later releases
 * them. The one-argument constructor hands off to the two-argument one, using the window's decor
 * view as the root to search. The two-argument constructor looks up each id under that root and
 * stores the typed view in the matching field. unbind() is meant to run once after construction
 * and sets every field it filled back to null.
 */
package app.rmap.com.property.mvp.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProxyCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind() sets this to null, which is how a second
   * unbind call is detected.
   */
  private ProxyCarActivity target;

  public ProxyCarActivity_ViewBinding(ProxyCarActivity target) {
    // The search starts at the decor view, so the activity's content view must already be set
    // before this constructor runs. Otherwise the required lookups below find no views and fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProxyCarActivity_ViewBinding(ProxyCarActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class.
    // The quoted field name is what the failure message reports when the id is missing or the view
    // has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", EditText.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.m_project, "field 'mProject'", TextView.class);
    target.mRbRentneed = Utils.findRequiredViewAsType(source, R.id.m_rb_rentneed, "field 'mRbRentneed'", RadioButton.class);
    target.mRbSellneed = Utils.findRequiredViewAsType(source, R.id.m_rb_sellneed, "field 'mRbSellneed'", RadioButton.class);
    target.mRbRent = Utils.findRequiredViewAsType(source, R.id.m_rb_rent, "field 'mRbRent'", RadioButton.class);
    target.mRbSell = Utils.findRequiredViewAsType(source, R.id.m_rb_sell, "field 'mRbSell'", RadioButton.class);
    target.mRgRental = Utils.findRequiredViewAsType(source, R.id.m_rg_rental, "field 'mRgRental'", RadioGroup.class);
    target.mRent = Utils.findRequiredViewAsType(source, R.id.m_rent, "field 'mRent'", TextView.class);
    target.mRentEdit = Utils.findRequiredViewAsType(source, R.id.m_rent_edit, "field 'mRentEdit'", EditText.class);
    target.mRentExtra = Utils.findRequiredViewAsType(source, R.id.m_rent_extra, "field 'mRentExtra'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.m_price, "field 'mPrice'", TextView.class);
    target.mPriceEdit = Utils.findRequiredViewAsType(source, R.id.m_price_edit, "field 'mPriceEdit'", EditText.class);
    target.mPriceExtra = Utils.findRequiredViewAsType(source, R.id.m_price_extra, "field 'mPriceExtra'", TextView.class);
    target.mPostNumber = Utils.findRequiredViewAsType(source, R.id.m_post_number, "field 'mPostNumber'", EditText.class);
    target.mPostArea = Utils.findRequiredViewAsType(source, R.id.m_post_area, "field 'mPostArea'", EditText.class);
    target.mPostDes = Utils.findRequiredViewAsType(source, R.id.m_post_des, "field 'mPostDes'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.m_rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.m_user_name, "field 'mUserName'", EditText.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.m_user_phone, "field 'mUserPhone'", EditText.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.m_save, "field 'mSave'", TextView.class);
    target.mMode = Utils.findRequiredViewAsType(source, R.id.m_mode, "field 'mMode'", TextView.class);
    target.mRbMonth = Utils.findRequiredViewAsType(source, R.id.m_rb_month, "field 'mRbMonth'", RadioButton.class);
    target.mRbDay = Utils.findRequiredViewAsType(source, R.id.m_rb_day, "field 'mRbDay'", RadioButton.class);
    target.mRbHour = Utils.findRequiredViewAsType(source, R.id.m_rb_hour, "field 'mRbHour'", RadioButton.class);
    target.mRgMode = Utils.findRequiredViewAsType(source, R.id.m_rg_mode, "field 'mRgMode'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Reads target and clears it before touching any field. A second call then finds null and
    // throws, instead of clearing an activity that was already released.
    ProxyCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be collected even while the activity object is still
    // reachable. This list matches the constructor's lookups one for one, 27 fields in each.
    target.mToolbar = null;
    target.mParent = null;
    target.mTitle = null;
    target.mProject = null;
    target.mRbRentneed = null;
    target.mRbSellneed = null;
    target.mRbRent = null;
    target.mRbSell = null;
    target.mRgRental = null;
    target.mRent = null;
    target.mRentEdit = null;
    target.mRentExtra = null;
    target.mPrice = null;
    target.mPriceEdit = null;
    target.mPriceExtra = null;
    target.mPostNumber = null;
    target.mPostArea = null;
    target.mPostDes = null;
    target.mRvImage = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mSave = null;
    target.mMode = null;
    target.mRbMonth = null;
    target.mRbDay = null;
    target.mRbHour = null;
    target.mRgMode = null;
  }
}
