/*
 * Fills the fragment's nine view fields from a given root view and clears them again on unbind.
 * Each lookup fails at once if the id is missing or the view has another type, and the error names
 * the quoted field. unbind may be called once; a second call throws because target is already
 * null.
 */
package app.rmap.com.property.mvp.phs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhsFragment_ViewBinding implements Unbinder {
  private PhsFragment target;

  public PhsFragment_ViewBinding(PhsFragment target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone1 = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'mPhone1'", TextView.class);
    target.mUsername1 = Utils.findRequiredViewAsType(source, R.id.username1, "field 'mUsername1'", TextView.class);
    target.mInfo1Ll = Utils.findRequiredViewAsType(source, R.id.info1_ll, "field 'mInfo1Ll'", LinearLayout.class);
    target.mPhone2 = Utils.findRequiredViewAsType(source, R.id.phone2, "field 'mPhone2'", TextView.class);
    target.mUsername2 = Utils.findRequiredViewAsType(source, R.id.username2, "field 'mUsername2'", TextView.class);
    target.mInfo2Ll = Utils.findRequiredViewAsType(source, R.id.info2_ll, "field 'mInfo2Ll'", LinearLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mAddressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'mAddressLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhsFragment target = this.target;
    // target doubles as the bound flag, so clearing it first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the old view tree.
    target.mName = null;
    target.mPhone1 = null;
    target.mUsername1 = null;
    target.mInfo1Ll = null;
    target.mPhone2 = null;
    target.mUsername2 = null;
    target.mInfo2Ll = null;
    target.mAddress = null;
    target.mAddressLl = null;
  }
}
