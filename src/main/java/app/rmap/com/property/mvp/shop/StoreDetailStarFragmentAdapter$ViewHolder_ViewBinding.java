/*
 * Wires the four views of one review row into a StoreDetailStarFragmentAdapter.ViewHolder and
 * clears them again. The constructor fills the holder's fields from the row view, and unbind drops
 * the holder and nulls each field.
 */
package app.rmap.com.property.mvp.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreDetailStarFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreDetailStarFragmentAdapter.ViewHolder target;

  @UiThread
  public StoreDetailStarFragmentAdapter$ViewHolder_ViewBinding(StoreDetailStarFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so an id missing from the row layout, or a view of another type,
    // fails here when the holder is built.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.m_icon, "field 'mIcon'", ShapedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.m_des, "field 'mDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailStarFragmentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mTime = null;
    target.mDes = null;
  }
}
