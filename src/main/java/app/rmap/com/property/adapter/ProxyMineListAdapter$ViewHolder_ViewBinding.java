/*
 * Binds each view of a proxy list row, found by id in the inflated row, into the matching field of
 * a ProxyMineListAdapter.ViewHolder, which onBindViewHolder then reads; unbind clears those fields
 * again.
 */
package app.rmap.com.property.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Keeps the holder between construction and unbind, and uses it to know whether unbind has already
 * run.
 */
public class ProxyMineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProxyMineListAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception if the row has no view with that id or the view is of
   * another type. The quoted field name is used only in that error message. The icon field comes
   * from the m_proxytype id, not an id named after the field.
   */
  @UiThread
  public ProxyMineListAdapter$ViewHolder_ViewBinding(ProxyMineListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.m_proxytype, "field 'mIcon'", ImageView.class);
    target.mTvRentsell = Utils.findRequiredViewAsType(source, R.id.tv_rentsell, "field 'mTvRentsell'", TextView.class);
    target.mTvRentway = Utils.findRequiredViewAsType(source, R.id.tv_rentway, "field 'mTvRentway'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyMineListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mOrderNumber = null;
    target.mStatus = null;
    target.mIcon = null;
    target.mTvRentsell = null;
    target.mTvRentway = null;
    target.mTvMoney = null;
  }
}
