/*
 * Fills every @BindView field of AleartManageActivity from the layout and clears each one again in
 * unbind. Each lookup stops with an exception naming the field if its id is absent. The row fields
 * must also be LinearLayouts, while the hint fields accept any View.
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

public class AleartManageActivity_ViewBinding implements Unbinder {
  private AleartManageActivity target;

  @UiThread
  public AleartManageActivity_ViewBinding(AleartManageActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AleartManageActivity_ViewBinding(AleartManageActivity target, View source) {
    this.target = target;

    // ButterKnife.bind in initContentView runs these lookups, so the fields are filled before
    // initData, showHint or initListener reads them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", OkToolBar.class);
    target.aleartLlRepair = Utils.findRequiredViewAsType(source, R.id.aleart_ll_repair, "field 'aleartLlRepair'", LinearLayout.class);
    target.aleartLlHelp = Utils.findRequiredViewAsType(source, R.id.aleart_ll_help, "field 'aleartLlHelp'", LinearLayout.class);
    target.aleartLlComplain = Utils.findRequiredViewAsType(source, R.id.aleart_ll_complain, "field 'aleartLlComplain'", LinearLayout.class);
    target.aleartLlHousehold = Utils.findRequiredViewAsType(source, R.id.aleart_ll_household, "field 'aleartLlHousehold'", LinearLayout.class);
    target.aleartLlSpace = Utils.findRequiredViewAsType(source, R.id.aleart_ll_space, "field 'aleartLlSpace'", LinearLayout.class);
    target.aleartLlProxyhouse = Utils.findRequiredViewAsType(source, R.id.aleart_ll_proxyhouse, "field 'aleartLlProxyhouse'", LinearLayout.class);
    target.aleartLlProxycar = Utils.findRequiredViewAsType(source, R.id.aleart_ll_proxycar, "field 'aleartLlProxycar'", LinearLayout.class);
    target.aleartLlProxyshop = Utils.findRequiredViewAsType(source, R.id.aleart_ll_proxyshop, "field 'aleartLlProxyshop'", LinearLayout.class);
    target.aleartLlProxypush = Utils.findRequiredViewAsType(source, R.id.aleart_ll_proxypush, "field 'aleartLlProxypush'", LinearLayout.class);
    target.aleartLlDec = Utils.findRequiredViewAsType(source, R.id.aleart_ll_dec, "field 'aleartLlDec'", LinearLayout.class);
    target.aleartLlFee = Utils.findRequiredViewAsType(source, R.id.aleart_ll_fee, "field 'aleartLlFee'", LinearLayout.class);
    // The hint dots are bound as plain View, with no type check, because showHint only changes
    // their visibility.
    target.repairHint = Utils.findRequiredView(source, R.id.repair_hint, "field 'repairHint'");
    target.helpHint = Utils.findRequiredView(source, R.id.help_hint, "field 'helpHint'");
    target.comHint = Utils.findRequiredView(source, R.id.com_hint, "field 'comHint'");
    target.householdHint = Utils.findRequiredView(source, R.id.household_hint, "field 'householdHint'");
    target.spaceHint = Utils.findRequiredView(source, R.id.space_hint, "field 'spaceHint'");
    target.proxyhouseHint = Utils.findRequiredView(source, R.id.proxyhouse_hint, "field 'proxyhouseHint'");
    target.proxycarHint = Utils.findRequiredView(source, R.id.proxycar_hint, "field 'proxycarHint'");
    target.proxyshopHint = Utils.findRequiredView(source, R.id.proxyshop_hint, "field 'proxyshopHint'");
    target.pushHint = Utils.findRequiredView(source, R.id.push_hint, "field 'pushHint'");
    target.decHint = Utils.findRequiredView(source, R.id.dec_hint, "field 'decHint'");
    target.feeHint = Utils.findRequiredView(source, R.id.fee_hint, "field 'feeHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AleartManageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views. After this,
    // showHint or onClick would work with null views.
    target.toolbar = null;
    target.aleartLlRepair = null;
    target.aleartLlHelp = null;
    target.aleartLlComplain = null;
    target.aleartLlHousehold = null;
    target.aleartLlSpace = null;
    target.aleartLlProxyhouse = null;
    target.aleartLlProxycar = null;
    target.aleartLlProxyshop = null;
    target.aleartLlProxypush = null;
    target.aleartLlDec = null;
    target.aleartLlFee = null;
    target.repairHint = null;
    target.helpHint = null;
    target.comHint = null;
    target.householdHint = null;
    target.spaceHint = null;
    target.proxyhouseHint = null;
    target.proxycarHint = null;
    target.proxyshopHint = null;
    target.pushHint = null;
    target.decHint = null;
    target.feeHint = null;
  }
}
