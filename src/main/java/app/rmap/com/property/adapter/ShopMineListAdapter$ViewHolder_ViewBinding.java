/*
 * Binds the nine views of a ShopMineListAdapter.ViewHolder, eight TextViews and one ImageView, to
 * the views with matching ids in a row view, and clears them on unbind. Every lookup uses
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view is not of the
 * requested class. The quoted field name goes into that error message. unbind nulls the same
 * fields and releases the holder, and it can succeed only once.
 */
package app.rmap.com.property.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopMineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopMineListAdapter.ViewHolder target;

  @UiThread
  public ShopMineListAdapter$ViewHolder_ViewBinding(ShopMineListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mSumNumber = Utils.findRequiredViewAsType(source, R.id.m_sum_number, "field 'mSumNumber'", TextView.class);
    target.mSumMoney = Utils.findRequiredViewAsType(source, R.id.m_sum_money, "field 'mSumMoney'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'mMoney'", TextView.class);
    target.mCloseContent = Utils.findRequiredViewAsType(source, R.id.m_close_content, "field 'mCloseContent'", TextView.class);
    // This is the only lookup that asks for ImageView.class, matching the type of mImage in the
    // holder.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.m_image, "field 'mImage'", ImageView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMineListAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields, so a repeat call throws here. Clearing the fields
    // drops the holder's references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mStatus = null;
    target.mName = null;
    target.mSumNumber = null;
    target.mSumMoney = null;
    target.mMoney = null;
    target.mCloseContent = null;
    target.mImage = null;
    target.mOrderNumber = null;
  }
}
