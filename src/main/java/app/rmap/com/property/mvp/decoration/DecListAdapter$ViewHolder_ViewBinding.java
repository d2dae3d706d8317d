/*
 * Looks up the six views of one list row under the row's view and assigns them to the ViewHolder's
 * fields; unbind sets the same fields back to null. A binding can be unbound only once.
 */
package app.rmap.com.property.mvp.decoration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DecListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DecListAdapter.ViewHolder target;

  public DecListAdapter$ViewHolder_ViewBinding(DecListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, naming the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.m_icon, "field 'mIcon'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DecListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOrderNumber = null;
    target.mStatus = null;
    target.mName = null;
    target.mIcon = null;
    target.mTime = null;
  }
}
