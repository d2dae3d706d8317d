/*
 * Looks up four views of the goods fragment's layout by id (two lists, the total price text and
 * the pay button) and stores them in the fragment's fields. unbind sets those fields back to null.
 * The lookups throw if a view is missing or has another type.
 */
package app.rmap.com.property.mvp.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreDetailGoodsFragment_ViewBinding implements Unbinder {
  private StoreDetailGoodsFragment target;

  public StoreDetailGoodsFragment_ViewBinding(StoreDetailGoodsFragment target, View source) {
    this.target = target;

    target.mLeftBody = Utils.findRequiredViewAsType(source, R.id.left, "field 'mLeftBody'", RecyclerView.class);
    target.mRightBody = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRightBody'", RecyclerView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mGotoPay = Utils.findRequiredViewAsType(source, R.id.gotopay, "field 'mGotoPay'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailGoodsFragment target = this.target;
    // Clearing this.target before the fields means a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftBody = null;
    target.mRightBody = null;
    target.mTotalPrice = null;
    target.mGotoPay = null;
  }
}
