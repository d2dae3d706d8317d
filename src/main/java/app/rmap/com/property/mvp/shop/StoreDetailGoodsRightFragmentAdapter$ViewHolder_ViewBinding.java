/*
 * Looks up the seven views of a goods row by id and stores them in the holder's fields: the image,
 * the title, description, price and count texts, and the minus and add buttons. unbind sets them
 * back to null and clears the target, so a second unbind throws IllegalStateException.
 */
package app.rmap.com.property.mvp.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreDetailGoodsRightFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreDetailGoodsRightFragmentAdapter.ViewHolder target;

  public StoreDetailGoodsRightFragmentAdapter$ViewHolder_ViewBinding(
      StoreDetailGoodsRightFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different class. So the
    // ids and types in shop_storedetailgoods_right_item must match these seven lines, and the
    // holder's @BindView fields as well.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.m_des, "field 'mDes'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'mMoney'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.m_count, "field 'mCount'", TextView.class);
    target.mSub = Utils.findRequiredViewAsType(source, R.id.m_sub, "field 'mSub'", ImageView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.m_add, "field 'mAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreDetailGoodsRightFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTitle = null;
    target.mDes = null;
    target.mMoney = null;
    target.mCount = null;
    target.mSub = null;
    target.mAdd = null;
  }
}
