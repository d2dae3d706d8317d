/*
 * Looks up the order-list fragment's RecyclerView (id right) and its refresh layout in the given
 * root view and stores them in the fragment's fields. unbind clears both fields. A second unbind
 * throws, because the first one nulls the target.
 */
package app.rmap.com.property.mvp.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.mRightBody = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRightBody'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightBody = null;
    target.mRefreshLayout = null;
  }
}
