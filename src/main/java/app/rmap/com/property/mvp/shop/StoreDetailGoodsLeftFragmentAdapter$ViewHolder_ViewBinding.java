/*
 * Looks up the name text view of a left-list row by id and stores it in the holder's mName field.
 * unbind clears that field and the target.
 */
package app.rmap.com.property.mvp.shop;

import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreDetailGoodsLeftFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreDetailGoodsLeftFragmentAdapter.ViewHolder target;

  public StoreDetailGoodsLeftFragmentAdapter$ViewHolder_ViewBinding(
      StoreDetailGoodsLeftFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws if the row layout lacks R.id.m_name or that view is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailGoodsLeftFragmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
