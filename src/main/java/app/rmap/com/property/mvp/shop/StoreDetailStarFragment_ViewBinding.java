/*
 * Wires the review tab's views into a StoreDetailStarFragment and clears them again. These are
 * three groups of five CheckBox views, a score TextView, the review RecyclerView and its
 * RefreshLayout. The constructor assigns each field from the given root view. unbind drops the
 * fragment reference and nulls every field, so the fragment holds no views after its layout is
 * gone.
 */
package app.rmap.com.property.mvp.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StoreDetailStarFragment_ViewBinding implements Unbinder {
  private StoreDetailStarFragment target;

  @UiThread
  public StoreDetailStarFragment_ViewBinding(StoreDetailStarFragment target, View source) {
    this.target = target;

    // Each lookup is required, so an id missing from the layout, or a view of another type, fails
    // here while binding rather than on first use.
    target.mDesStar1 = Utils.findRequiredViewAsType(source, R.id.m_des_star1, "field 'mDesStar1'", CheckBox.class);
    target.mDesStar2 = Utils.findRequiredViewAsType(source, R.id.m_des_star2, "field 'mDesStar2'", CheckBox.class);
    target.mDesStar3 = Utils.findRequiredViewAsType(source, R.id.m_des_star3, "field 'mDesStar3'", CheckBox.class);
    target.mDesStar4 = Utils.findRequiredViewAsType(source, R.id.m_des_star4, "field 'mDesStar4'", CheckBox.class);
    target.mDesStar5 = Utils.findRequiredViewAsType(source, R.id.m_des_star5, "field 'mDesStar5'", CheckBox.class);
    target.mShipStar1 = Utils.findRequiredViewAsType(source, R.id.m_ship_star1, "field 'mShipStar1'", CheckBox.class);
    target.mShipStar2 = Utils.findRequiredViewAsType(source, R.id.m_ship_star2, "field 'mShipStar2'", CheckBox.class);
    target.mShipStar3 = Utils.findRequiredViewAsType(source, R.id.m_ship_star3, "field 'mShipStar3'", CheckBox.class);
    target.mShipStar4 = Utils.findRequiredViewAsType(source, R.id.m_ship_star4, "field 'mShipStar4'", CheckBox.class);
    target.mShipStar5 = Utils.findRequiredViewAsType(source, R.id.m_ship_star5, "field 'mShipStar5'", CheckBox.class);
    target.mServiceStar1 = Utils.findRequiredViewAsType(source, R.id.m_service_star1, "field 'mServiceStar1'", CheckBox.class);
    target.mServiceStar2 = Utils.findRequiredViewAsType(source, R.id.m_service_star2, "field 'mServiceStar2'", CheckBox.class);
    target.mServiceStar3 = Utils.findRequiredViewAsType(source, R.id.m_service_star3, "field 'mServiceStar3'", CheckBox.class);
    target.mServiceStar4 = Utils.findRequiredViewAsType(source, R.id.m_service_star4, "field 'mServiceStar4'", CheckBox.class);
    target.mServiceStar5 = Utils.findRequiredViewAsType(source, R.id.m_service_star5, "field 'mServiceStar5'", CheckBox.class);
    target.storeScore = Utils.findRequiredViewAsType(source, R.id.store_score, "field 'storeScore'", TextView.class);
    target.mBody = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'mBody'", RecyclerView.class);
    // RefreshLayout is an interface, so the view found under refreshLayout must implement it or
    // the type check fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailStarFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once. The fragment must not touch the bound fields after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added to one list must be
    // added to the other, or it stays bound.
    target.mDesStar1 = null;
    target.mDesStar2 = null;
    target.mDesStar3 = null;
    target.mDesStar4 = null;
    target.mDesStar5 = null;
    target.mShipStar1 = null;
    target.mShipStar2 = null;
    target.mShipStar3 = null;
    target.mShipStar4 = null;
    target.mShipStar5 = null;
    target.mServiceStar1 = null;
    target.mServiceStar2 = null;
    target.mServiceStar3 = null;
    target.mServiceStar4 = null;
    target.mServiceStar5 = null;
    target.storeScore = null;
    target.mBody = null;
    target.mRefreshLayout = null;
  }
}
