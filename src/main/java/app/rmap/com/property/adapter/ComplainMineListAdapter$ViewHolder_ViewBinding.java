/*
 * Fills the four TextView fields of ComplainMineListAdapter.ViewHolder from a row view and clears
 * them again in unbind. ButterKnife.bind on the holder finds this class by its name.
 */
package app.rmap.com.property.adapter;

import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComplainMineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComplainMineListAdapter.ViewHolder target;

  public ComplainMineListAdapter$ViewHolder_ViewBinding(ComplainMineListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplainMineListAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mStatus = null;
    target.mOrderNumber = null;
  }
}
