/*
 * Binds the five child views of a C1 row into the fields of a PhsAdapter.ViewC1Holder and later
 * releases them. The constructor looks each view up by id inside the given row view. unbind clears
 * the stored target first and then nulls every field, so a second call throws.
 */
package app.rmap.com.property.mvp.phs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhsAdapter$ViewC1Holder_ViewBinding implements Unbinder {
  private PhsAdapter.ViewC1Holder target;

  public PhsAdapter$ViewC1Holder_ViewBinding(PhsAdapter.ViewC1Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // class, and its message names the field.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.m_image, "field 'mImage'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.m_number, "field 'mNumber'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PhsAdapter.ViewC1Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mType = null;
    target.mNumber = null;
    target.mTitle = null;
    target.mTime = null;
  }
}
