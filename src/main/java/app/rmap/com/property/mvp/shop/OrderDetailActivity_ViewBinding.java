/*
 * Binds OrderDetailActivity's view fields to views in its layout by resource id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one can search any root. Each lookup is required: Butterknife's Utils throws if the
 * id is missing or the view has another type, and names the field using the description string.
 */
package app.rmap.com.property.mvp.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes directly into the activity's fields, so those fields must stay non-private. Renaming a
   * field or changing its type needs the matching line changed here.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mCartGoods = Utils.findRequiredViewAsType(source, R.id.cart_goods, "field 'mCartGoods'", LinearLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderFetch = Utils.findRequiredViewAsType(source, R.id.order_fetch, "field 'mOrderFetch'", TextView.class);
    target.mOrderAddressUser = Utils.findRequiredViewAsType(source, R.id.order_address_user, "field 'mOrderAddressUser'", TextView.class);
    target.mOrderAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'mOrderAddressName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.mToolbar = null;
    target.mStatus = null;
    target.mStoreName = null;
    target.mCartGoods = null;
    target.mMoney = null;
    target.mOrderNum = null;
    target.mOrderTime = null;
    target.mOrderFetch = null;
    target.mOrderAddressUser = null;
    target.mOrderAddressName = null;
  }
}
