/*
 * Fills the two LinearLayout fields of a PhsAdapter.ViewC2Holder from a row view and nulls them
 * again in unbind. The target is held only until unbind, so a second unbind throws.
 */
package app.rmap.com.property.mvp.phs;

import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhsAdapter$ViewC2Holder_ViewBinding implements Unbinder {
  private PhsAdapter.ViewC2Holder target;

  public PhsAdapter$ViewC2Holder_ViewBinding(PhsAdapter.ViewC2Holder target, View source) {
    this.target = target;

    target.mLostLl = Utils.findRequiredViewAsType(source, R.id.lost_ll, "field 'mLostLl'", LinearLayout.class);
    target.mSkillLl = Utils.findRequiredViewAsType(source, R.id.skill_ll, "field 'mSkillLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhsAdapter.ViewC2Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail the null check
    // above.
    this.target = null;

    target.mLostLl = null;
    target.mSkillLl = null;
  }
}
