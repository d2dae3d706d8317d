/*
 * Puts a head row's TabLayout and ViewPager into the fields of a PhsAdapter.ViewHeadHolder and
 * clears both on unbind. The adapter reads these fields when it connects the pager to the tabs, so
 * they must be set before that bind.
 */
package app.rmap.com.property.mvp.phs;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhsAdapter$ViewHeadHolder_ViewBinding implements Unbinder {
  private PhsAdapter.ViewHeadHolder target;

  public PhsAdapter$ViewHeadHolder_ViewBinding(PhsAdapter.ViewHeadHolder target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhsAdapter.ViewHeadHolder target = this.target;
    // Rejects a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
