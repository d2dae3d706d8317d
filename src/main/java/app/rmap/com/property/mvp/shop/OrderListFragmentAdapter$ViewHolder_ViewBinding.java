/*
 * Wires the six view fields of an order-list row holder to the child views of the row it is given,
 * looking each one up by resource id and expected type. unbind clears those fields again. The
 * holder's constructor calls ButterKnife.bind, which builds this binding, so the fields are filled
 * before the adapter ever binds data to the row.
 */
package app.rmap.com.property.mvp.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderListFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListFragmentAdapter.ViewHolder target;

  public OrderListFragmentAdapter$ViewHolder_ViewBinding(OrderListFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name is used in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.m_des, "field 'mDes'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'mMoney'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.m_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListFragmentAdapter.ViewHolder target = this.target;
    // The first unbind nulls the target, so any second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTitle = null;
    target.mStatus = null;
    target.mDes = null;
    target.mMoney = null;
    target.mSubmit = null;
  }
}
