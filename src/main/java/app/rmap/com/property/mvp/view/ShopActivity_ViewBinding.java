/*
 * Fills ShopActivity's twenty-five view fields by looking up each id in a view tree, and sets them
 * back to null on unbind. The one-argument constructor searches from the activity window's decor
 * view. Every field except one is cast to its declared widget type. mTran is declared as a plain
 * View, so its lookup needs no cast. unbind clears its own target reference before the fields, so
 * a second call fails rather than running again.
 */
package app.rmap.com.property.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.ObservableScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Starting from the decor view lets every id in the inflated activity_shop layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an exception that
    // names the field. The layout must therefore contain all twenty-five ids, including
    // bottom-sheet views such as m_sum and rv_tag.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mImageView'", ImageView.class);
    target.mImageSmall = Utils.findRequiredViewAsType(source, R.id.m_image, "field 'mImageSmall'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.m_money, "field 'mMoney'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.m_weight, "field 'mWeight'", TextView.class);
    target.mSumMoney = Utils.findRequiredViewAsType(source, R.id.m_sum_money, "field 'mSumMoney'", TextView.class);
    target.mContext = Utils.findRequiredViewAsType(source, R.id.m_context, "field 'mContext'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.m_company, "field 'mCompany'", TextView.class);
    target.mClickBuy = Utils.findRequiredViewAsType(source, R.id.m_click_buy, "field 'mClickBuy'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ObservableScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.mCom = Utils.findRequiredViewAsType(source, R.id.m_com, "field 'mCom'", LinearLayout.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.m_top, "field 'mTop'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    // mTran's field is a plain View, so this lookup only checks that the view exists, not its
    // type.
    target.mTran = Utils.findRequiredView(source, R.id.m_tran, "field 'mTran'");
    target.mClickPhone = Utils.findRequiredViewAsType(source, R.id.m_click_phone, "field 'mClickPhone'", FrameLayout.class);
    target.mClick = Utils.findRequiredViewAsType(source, R.id.m_click, "field 'mClick'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.m_add, "field 'mAdd'", ImageView.class);
    target.mSub = Utils.findRequiredViewAsType(source, R.id.m_sub, "field 'mSub'", ImageView.class);
    target.mCloseSheet = Utils.findRequiredViewAsType(source, R.id.m_close_sheet, "field 'mCloseSheet'", ImageView.class);
    target.mSum = Utils.findRequiredViewAsType(source, R.id.m_sum, "field 'mSum'", TextView.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    // mBack takes the header_layout_leftview_container id, which is the same id
    // ShopActivity.onClick matches in order to finish the screen.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.header_layout_leftview_container, "field 'mBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every view field is null, so any later use of these fields in ShopActivity
    // gives a NullPointerException.
    target.mParent = null;
    target.mImageView = null;
    target.mImageSmall = null;
    target.mTitle = null;
    target.mMoney = null;
    target.mWeight = null;
    target.mSumMoney = null;
    target.mContext = null;
    target.mName = null;
    target.mCompany = null;
    target.mClickBuy = null;
    target.mScrollView = null;
    target.mToolbar = null;
    target.mCom = null;
    target.mTop = null;
    target.textView = null;
    target.mTran = null;
    target.mClickPhone = null;
    target.mClick = null;
    target.mAdd = null;
    target.mSub = null;
    target.mCloseSheet = null;
    target.mSum = null;
    target.mRvTag = null;
    target.mBack = null;
  }
}
