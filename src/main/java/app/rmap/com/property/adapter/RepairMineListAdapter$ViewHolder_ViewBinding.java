/*
 * Binds the four TextViews of a RepairMineListAdapter.ViewHolder to the views with matching ids in
 * a row view, and clears those fields again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is missing or the view is not a TextView.
 * The quoted field name is passed along for that error message. The constructor must run before
 * unbind, and unbind may run only once.
 */
package app.rmap.com.property.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RepairMineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepairMineListAdapter.ViewHolder target;

  @UiThread
  public RepairMineListAdapter$ViewHolder_ViewBinding(RepairMineListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mOrder = Utils.findRequiredViewAsType(source, R.id.m_order, "field 'mOrder'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairMineListAdapter.ViewHolder target = this.target;
    // The target is read and then nulled before the fields are cleared, so a second unbind hits
    // this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrder = null;
    target.mStatus = null;
    target.mAddress = null;
    target.mTime = null;
  }
}
