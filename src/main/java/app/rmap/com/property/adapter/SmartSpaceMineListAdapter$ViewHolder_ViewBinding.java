/*
 * Binds the order, status, space and time text views of a booking row onto a
 * SmartSpaceMineListAdapter.ViewHolder, and clears them on unbind. Unbind drops the target first,
 * so a second call throws IllegalStateException.
 */
package app.rmap.com.property.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmartSpaceMineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmartSpaceMineListAdapter.ViewHolder target;

  @UiThread
  public SmartSpaceMineListAdapter$ViewHolder_ViewBinding(SmartSpaceMineListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name so that a missing or mistyped view fails with an error
    // that names it.
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.m_order, "field 'mOrder'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.m_space, "field 'mSpace'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartSpaceMineListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and the call fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrder = null;
    target.mStatus = null;
    target.mSpace = null;
    target.mTime = null;
  }
}
