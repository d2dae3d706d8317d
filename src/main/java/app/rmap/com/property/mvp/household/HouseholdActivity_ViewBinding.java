/*
 * Binds HouseholdActivity's annotated view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the whole window decor view, while the
 * two-argument one searches any given root and assigns every field. unbind may be called only
 * once, because it nulls the stored target and a later call throws.
 */
package app.rmap.com.property.mvp.household;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HouseholdActivity_ViewBinding implements Unbinder {
  private HouseholdActivity target;

  public HouseholdActivity_ViewBinding(HouseholdActivity target) {
    // Using the decor view means setContentView must already have run, as initContentView does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HouseholdActivity_ViewBinding(HouseholdActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type, so a layout change shows up at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.m_date, "field 'mDate'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.m_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.m_end_time, "field 'mEndTime'", TextView.class);
    target.mContactEt = Utils.findRequiredViewAsType(source, R.id.m_contact_et, "field 'mContactEt'", EditText.class);
    target.mContactPhoneEt = Utils.findRequiredViewAsType(source, R.id.m_contact_phone_et, "field 'mContactPhoneEt'", EditText.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.m_save, "field 'mSave'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.m_type_text, "field 'mTypeText'", TextView.class);
    target.mTypeIcon = Utils.findRequiredViewAsType(source, R.id.m_type_icon, "field 'mTypeIcon'", ImageView.class);
    target.mTypeParent = Utils.findRequiredViewAsType(source, R.id.m_type_parent, "field 'mTypeParent'", LinearLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    HouseholdActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.mToolbar = null;
    target.mAddress = null;
    target.mContent = null;
    target.mDate = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mContactEt = null;
    target.mContactPhoneEt = null;
    target.mSave = null;
    target.mTypeText = null;
    target.mTypeIcon = null;
    target.mTypeParent = null;
    target.mParent = null;
  }
}
