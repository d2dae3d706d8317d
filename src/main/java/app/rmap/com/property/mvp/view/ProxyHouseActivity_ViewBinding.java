/*
 * Connects the views of a ProxyHouseActivity screen to that activity's fields, and later
 * disconnects them. The two-argument constructor looks up each id in the given root view and
 * writes the typed view straight into the activity, so the activity's layout must already be in
 * place when it runs. The one-argument form uses the window's decor view as that root. unbind()
 * undoes the work once by nulling the same 23 fields, and a second call throws.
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

public class ProxyHouseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(). A null here is how a repeated unbind is detected.
   */
  private ProxyHouseActivity target;

  public ProxyHouseActivity_ViewBinding(ProxyHouseActivity target) {
    // The decor view is the top of the window's view tree, so ids anywhere in the activity's
    // content are found. The views are searched at the moment of construction, not later.
    this(target, target.getWindow().getDecorView());
  }

  public ProxyHouseActivity_ViewBinding(ProxyHouseActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the requested class. A layout edit that drops or retypes one of these views therefore fails
    // here rather than leaving a null field behind.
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
    // Only the view reference is bound. The RecyclerView gets no layout manager or adapter from
    // this class.
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.m_rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.m_user_name, "field 'mUserName'", EditText.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.m_user_phone, "field 'mUserPhone'", EditText.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.m_save, "field 'mSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyHouseActivity target = this.target;
    // The target reference is the only state, so a second unbind finds null and fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this object no longer keeps the activity reachable once
    // unbind returns.
    this.target = null;

    // From here on the activity's view fields are null, so any code that touches them after
    // unbinding has to check first.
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
  }
}
