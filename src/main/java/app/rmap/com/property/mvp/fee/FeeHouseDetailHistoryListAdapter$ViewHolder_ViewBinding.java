/*
 * Binds a FeeHouseDetailHistoryListAdapter.ViewHolder to the seven views of one row layout and
 * later releases them. The constructor looks each view up by id in source and casts it to the
 * given type. unbind nulls the same fields and may run only once.
 */
package app.rmap.com.property.mvp.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeeHouseDetailHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeHouseDetailHistoryListAdapter.ViewHolder target;

  @UiThread
  public FeeHouseDetailHistoryListAdapter$ViewHolder_ViewBinding(
      FeeHouseDetailHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent from the
    // layout or the view has a different type.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusButton = Utils.findRequiredViewAsType(source, R.id.tv_status_button, "field 'mTvStatusButton'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeHouseDetailHistoryListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so this must be called at most once
    // per binding.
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
