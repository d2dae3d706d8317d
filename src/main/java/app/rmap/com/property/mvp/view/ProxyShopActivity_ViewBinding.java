/*
 * Connects ProxyShopActivity to its layout by finding each of its 27 view fields by resource id
 * and assigning it, then lets those references go again. Either constructor fills every field in
 * one pass from a root view. unbind later sets the same 27 fields to null and forgets the
 * activity. The activity is held only between those two calls, so unbind must follow construction
 * and may run once; a second call throws.
 */
package app.rmap.com.property.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ProxyShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until the first unbind,
   * which is how unbind tells that it already ran.
   */
  private ProxyShopActivity target;

  /**
   * For an activity that has already set its content view. The decor view is the root of its whole
   * window, so every id in the layout lies beneath it.
   */
  @UiThread
  public ProxyShopActivity_ViewBinding(ProxyShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view, so the lookups see only that view and its descendants.
   */
  @UiThread
  public ProxyShopActivity_ViewBinding(ProxyShopActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // if the id is absent under source or the view is not of the given class. So a layout edit
    // that drops or retypes one of these ids fails here at bind time, not later as a null field.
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
    target.mPostNumber = Utils.findRequiredViewAsType(source, R.id.m_post_number, "field 'mPostNumber'", TextView.class);
    target.mPostArea = Utils.findRequiredViewAsType(source, R.id.m_post_area, "field 'mPostArea'", EditText.class);
    target.mPostOrien = Utils.findRequiredViewAsType(source, R.id.m_post_orien, "field 'mPostOrien'", TextView.class);
    target.mPostDes = Utils.findRequiredViewAsType(source, R.id.m_post_des, "field 'mPostDes'", EditText.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.m_rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.m_user_name, "field 'mUserName'", EditText.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.m_user_phone, "field 'mUserPhone'", EditText.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.m_save, "field 'mSave'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.m_date, "field 'mDate'", TextView.class);
    target.mDateEdit = Utils.findRequiredViewAsType(source, R.id.m_date_edit, "field 'mDateEdit'", EditText.class);
    target.mDateExtra = Utils.findRequiredViewAsType(source, R.id.m_date_extra, "field 'mDateExtra'", TextView.class);
  }

  /**
   * Drops the view references so the activity no longer holds them. The annotation obliges any
   * override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProxyShopActivity target = this.target;
    // target is cleared just below, so a repeated call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so a view added there needs a matching
    // line here.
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
    target.mPostOrien = null;
    target.mPostDes = null;
    target.mRvImage = null;
    target.mUserName = null;
    target.mUserPhone = null;
    target.mSave = null;
    target.mAddress = null;
    target.mDate = null;
    target.mDateEdit = null;
    target.mDateExtra = null;
  }
}
