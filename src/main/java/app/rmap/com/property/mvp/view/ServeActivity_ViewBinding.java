/*
 * Fills ServeActivity's eight view fields by looking up each id in a view tree, and sets them back
 * to null on unbind. The one-argument constructor uses the activity window's decor view as the
 * root to search. unbind clears its own target reference first, so calling it twice fails.
 */
package app.rmap.com.property.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServeActivity_ViewBinding implements Unbinder {
  private ServeActivity target;

  @UiThread
  public ServeActivity_ViewBinding(ServeActivity target) {
    // The decor view is the window's top-level view, so any id in the inflated layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServeActivity_ViewBinding(ServeActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has a different type, so activity_serve must contain every id listed here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mProcenterLlRepair = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_repair, "field 'mProcenterLlRepair'", LinearLayout.class);
    target.mProcenterLlHelp = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_help, "field 'mProcenterLlHelp'", LinearLayout.class);
    target.mProcenterLlComplain = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_complain, "field 'mProcenterLlComplain'", LinearLayout.class);
    target.mProcenterLlProxy = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_proxy, "field 'mProcenterLlProxy'", LinearLayout.class);
    target.mProcenterLlSpace = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_space, "field 'mProcenterLlSpace'", LinearLayout.class);
    target.mProcenterLlHouse = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_house, "field 'mProcenterLlHouse'", LinearLayout.class);
    target.mProcenterLlDec = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_dec, "field 'mProcenterLlDec'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this step, touching any of the activity's view fields gives a NullPointerException.
    target.mToolbar = null;
    target.mProcenterLlRepair = null;
    target.mProcenterLlHelp = null;
    target.mProcenterLlComplain = null;
    target.mProcenterLlProxy = null;
    target.mProcenterLlSpace = null;
    target.mProcenterLlHouse = null;
    target.mProcenterLlDec = null;
  }
}
