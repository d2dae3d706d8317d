/*
 * Stores the row view found under R.id.button in PhsAdapter.ViewMoreHolder.mMoreButton and nulls
 * it on unbind. Unbinding a second time throws.
 */
package app.rmap.com.property.mvp.phs;

import android.view.View;
import android.widget.LinearLayout;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhsAdapter$ViewMoreHolder_ViewBinding implements Unbinder {
  private PhsAdapter.ViewMoreHolder target;

  public PhsAdapter$ViewMoreHolder_ViewBinding(PhsAdapter.ViewMoreHolder target, View source) {
    this.target = target;

    // The field's type is LinearLayout, so the view with this id must be a LinearLayout or the
    // lookup throws.
    target.mMoreButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mMoreButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhsAdapter.ViewMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoreButton = null;
  }
}
