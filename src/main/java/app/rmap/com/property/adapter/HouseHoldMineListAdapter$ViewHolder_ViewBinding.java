/*
 * Binds mOrder, mStatus, mAddress and mTime of HouseHoldMineListAdapter.ViewHolder to their views
 * by id when ButterKnife.bind runs in that holder's constructor. unbind nulls the fields and may
 * run only once; a second call throws IllegalStateException.
 */
package app.rmap.com.property.adapter;

import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HouseHoldMineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseHoldMineListAdapter.ViewHolder target;

  public HouseHoldMineListAdapter$ViewHolder_ViewBinding(HouseHoldMineListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a wrong
    // layout fails while the holder is being built rather than at bind time.
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.m_order, "field 'mOrder'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseHoldMineListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrder = null;
    target.mStatus = null;
    target.mAddress = null;
    target.mTime = null;
  }
}
