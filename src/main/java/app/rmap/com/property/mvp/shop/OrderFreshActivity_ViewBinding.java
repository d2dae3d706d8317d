/*
 * Binds OrderFreshActivity's view fields to views in its layout by resource id, and clears them on
 * unbind. The one-argument constructor searches the activity's window decor view; the other
 * searches any given root. Lookups are required: Butterknife's Utils throws when an id is missing
 * or, for typed lookups, when the view has another type, and names the field using the description
 * string.
 */
package app.rmap.com.property.mvp.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderFreshActivity_ViewBinding implements Unbinder {
  private OrderFreshActivity target;

  public OrderFreshActivity_ViewBinding(OrderFreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes directly into the activity's fields, so they must stay non-private. Renaming a field or
   * changing its type needs the matching line changed here.
   */
  public OrderFreshActivity_ViewBinding(OrderFreshActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    // Plain View fields such as the divider lines use findRequiredView, which checks that the view
    // exists but does no cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.cartGoods = Utils.findRequiredViewAsType(source, R.id.cart_goods, "field 'cartGoods'", LinearLayout.class);
    target.hintRemark = Utils.findRequiredViewAsType(source, R.id.hint_remark, "field 'hintRemark'", TextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.hintShip = Utils.findRequiredViewAsType(source, R.id.hint_ship, "field 'hintShip'", TextView.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.ship = Utils.findRequiredViewAsType(source, R.id.ship, "field 'ship'", Switch.class);
    // mClickAddress is a plain View too, so any view type can serve as the tappable address area.
    target.mClickAddress = Utils.findRequiredView(source, R.id.click_address, "field 'mClickAddress'");
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mGotoPay = Utils.findRequiredViewAsType(source, R.id.gotopay, "field 'mGotoPay'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFreshActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.mToolbar = null;
    target.address = null;
    target.name = null;
    target.phone = null;
    target.more = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.storeName = null;
    target.cartGoods = null;
    target.hintRemark = null;
    target.editRemark = null;
    target.line4 = null;
    target.hintShip = null;
    target.line5 = null;
    target.ship = null;
    target.mClickAddress = null;
    target.mTotalPrice = null;
    target.mGotoPay = null;
  }
}
