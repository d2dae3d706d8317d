/*
 * Binds the four TextViews of HelpMineListAdapter.ViewHolder to views in its row, and
 * ButterKnife.bind in that holder's constructor reaches this class. The constructor fills the
 * holder's package-private fields by id. unbind clears them once and throws if it is called again.
 */
package app.rmap.com.property.adapter;

import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HelpMineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpMineListAdapter.ViewHolder target;

  public HelpMineListAdapter$ViewHolder_ViewBinding(HelpMineListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView, so a layout missing one of these ids fails while the holder is being created.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpMineListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind hit the check above.
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mStatus = null;
    target.mOrderNumber = null;
  }
}
