/*
 * Connects each ProxyApplyMineActivity view field to its layout view and clears the fields again
 * on unbind. ButterKnife.bind(activity) finds this class by name and calls the one-argument
 * constructor, which searches from the window's decor view. Every lookup goes through
 * findRequiredViewAsType. A missing id or a view of the wrong type therefore fails at bind time,
 * with a message naming the field, before any activity code uses it.
 */
package app.rmap.com.property.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProxyApplyMineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as used
   * up.
   */
  private ProxyApplyMineActivity target;

  public ProxyApplyMineActivity_ViewBinding(ProxyApplyMineActivity target) {
    // The decor view spans the whole window, so setContentView must already have run; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProxyApplyMineActivity_ViewBinding(ProxyApplyMineActivity target, View source) {
    this.target = target;

    // The string argument appears only in the error thrown when the id is missing or the view has
    // a different class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvfacing = Utils.findRequiredViewAsType(source, R.id.tv_facing, "field 'mTvfacing'", TextView.class);
    target.mTvRentsell = Utils.findRequiredViewAsType(source, R.id.tv_rentsell, "field 'mTvRentsell'", TextView.class);
    target.mTvRentway = Utils.findRequiredViewAsType(source, R.id.tv_rentway, "field 'mTvRentway'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'mTvLinkman'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'mTvBody'", TextView.class);
    target.mLlImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'mLlImages'", LinearLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.m_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mShopAddressLL = Utils.findRequiredViewAsType(source, R.id.m_shopaddress_ll, "field 'mShopAddressLL'", LinearLayout.class);
    target.mShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopaddress, "field 'mShopAddress'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
    target.mOrderNumber2 = Utils.findRequiredViewAsType(source, R.id.m_order_number2, "field 'mOrderNumber2'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyApplyMineActivity target = this.target;
    // A second unbind throws instead of repeating quietly, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding cannot be unbound twice; the local copy is still
    // used below.
    this.target = null;

    // After this the activity holds no view references, and any showData call made later would
    // reach null fields.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvArea = null;
    target.mTvfacing = null;
    target.mTvRentsell = null;
    target.mTvRentway = null;
    target.mTvMoney = null;
    target.mTvLinkman = null;
    target.mTvPhone = null;
    target.mTvBody = null;
    target.mLlImages = null;
    target.mStatus = null;
    target.mIcon = null;
    target.mName = null;
    target.mTime = null;
    target.mShopAddressLL = null;
    target.mShopAddress = null;
    target.mOrderNumber = null;
    target.mOrderNumber2 = null;
  }
}
