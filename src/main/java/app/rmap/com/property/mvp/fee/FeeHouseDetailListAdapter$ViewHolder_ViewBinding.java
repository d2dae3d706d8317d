/*
 * ButterKnife binding that fills the adapter's ViewHolder fields from one inflated item view and
 * later clears them. The constructor runs once per holder when ButterKnife.bind is called, and
 * unbind() releases the seven view references and may run only once per binding.
 */
package app.rmap.com.property.mvp.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeeHouseDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeHouseDetailListAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the item layout or the view has another type, and
   * the quoted field name appears in the message.
   */
  public FeeHouseDetailListAdapter$ViewHolder_ViewBinding(FeeHouseDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusButton = Utils.findRequiredViewAsType(source, R.id.tv_status_button, "field 'mTvStatusButton'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeeHouseDetailListAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvMoney = null;
    target.mName = null;
    target.mTvStatus = null;
    target.mTvStatusButton = null;
    target.mTvTime = null;
    target.mIvType = null;
  }
}
