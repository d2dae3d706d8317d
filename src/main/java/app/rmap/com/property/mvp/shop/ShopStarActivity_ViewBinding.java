/*
 * Connects ShopStarActivity's view fields to the views in its layout and clears them again on
 * unbind. The constructor looks up each id, checks its type and assigns the field. unbind sets
 * every field to null and can be called only once per binding.
 */
package app.rmap.com.property.mvp.shop;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopStarActivity_ViewBinding implements Unbinder {
  private ShopStarActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public ShopStarActivity_ViewBinding(ShopStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent or
   * the view is not the given class, and its message names the field.
   */
  public ShopStarActivity_ViewBinding(ShopStarActivity target, View source) {
    this.target = target;

    // The field names written here must stay in step with the @BindView fields in
    // ShopStarActivity.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.m_text, "field 'mText'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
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
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.m_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopStarActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity even though the
    // fields are cleared afterwards.
    this.target = null;

    target.mToolbar = null;
    target.mParent = null;
    target.mText = null;
    target.imageView = null;
    target.mTitle = null;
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
    target.mSubmit = null;
  }
}
