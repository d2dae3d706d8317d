/*
 * Binds the six views of a smart-space list row onto a SmartSpaceListAdapter.ViewHolder by looking
 * each one up by id inside the row view, and clears them again on unbind. The constructor fills
 * the holder's fields, and unbind drops both the target reference and every bound field. A second
 * call to unbind throws IllegalStateException.
 */
package app.rmap.com.property.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmartSpaceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind, and that null is what marks
   * the bindings as cleared.
   */
  private SmartSpaceListAdapter.ViewHolder target;

  @UiThread
  public SmartSpaceListAdapter$ViewHolder_ViewBinding(SmartSpaceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is passed along with the id, so a missing view or a view of the wrong
    // type fails with an error naming that field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'mMoney'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.m_contact, "field 'mContact'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.m_contact_phone, "field 'mContactPhone'", TextView.class);
    target.smatSpaceLl = Utils.findRequiredViewAsType(source, R.id.smat_space_ll, "field 'smatSpaceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartSpaceListAdapter.ViewHolder target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails loudly and leaves no fields
    // half-reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMoney = null;
    target.mTime = null;
    target.mContact = null;
    target.mContactPhone = null;
    target.smatSpaceLl = null;
  }
}
