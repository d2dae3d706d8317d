/*
 * Connects the 22 annotated views of ProxyMine2Activity to its fields and clears them again. The
 * field names and ids mirror the @BindView declarations in that activity. The constructor resolves
 * every id under a root view, by default the window's decor view, and assigns the cast result
 * directly. unbind() reverses all 22 assignments and can succeed only once.
 */
package app.rmap.com.property.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.ObservableScrollView;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProxyMine2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null afterwards.
   */
  private ProxyMine2Activity target;

  public ProxyMine2Activity_ViewBinding(ProxyMine2Activity target) {
    // Delegates with the decor view so the lookup covers the whole window content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ProxyMine2Activity_ViewBinding(ProxyMine2Activity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing or the view has a
    // different class. Keeping this list and the layout in step is therefore required.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mShopAddressLL = Utils.findRequiredViewAsType(source, R.id.ll_addressshop, "field 'mShopAddressLL'", LinearLayout.class);
    target.mShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_addressshop, "field 'mShopAddress'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvfacing = Utils.findRequiredViewAsType(source, R.id.tv_facing, "field 'mTvfacing'", TextView.class);
    target.mTvRentsell = Utils.findRequiredViewAsType(source, R.id.tv_rentsell, "field 'mTvRentsell'", TextView.class);
    target.mTvRentway = Utils.findRequiredViewAsType(source, R.id.tv_rentway, "field 'mTvRentway'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAddressll = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mTvAddressll'", LinearLayout.class);
    target.mTitleOne = Utils.findRequiredViewAsType(source, R.id.m_title_one, "field 'mTitleOne'", TextView.class);
    target.mTitleTwo = Utils.findRequiredViewAsType(source, R.id.m_title_two, "field 'mTitleTwo'", TextView.class);
    target.mTvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'mTvLinkman'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'mTvBody'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.m_save, "field 'mSave'", TextView.class);
    // The scroll view is only bound here; nothing in this class attaches listeners to it.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ObservableScrollView.class);
    // This field is bound to the m_images id even though its name does not say so. The activity
    // later gives it the grid layout manager and adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_images, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProxyMine2Activity target = this.target;
    // Makes a second unbind fail loudly, since the cleared target reference is the only record of
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the activity reference before nulling the fields means this binding stops holding
    // the activity.
    this.target = null;

    // After this line runs through to the end, every view field of the activity is null, so later
    // callbacks that touch them must check first.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mShopAddressLL = null;
    target.mShopAddress = null;
    target.mTvType = null;
    target.mTvArea = null;
    target.mTvfacing = null;
    target.mTvRentsell = null;
    target.mTvRentway = null;
    target.mTvMoney = null;
    target.mTvAddress = null;
    target.mTvAddressll = null;
    target.mTitleOne = null;
    target.mTitleTwo = null;
    target.mTvLinkman = null;
    target.mTvPhone = null;
    target.mTvBody = null;
    target.mOrderNumber = null;
    target.mTime = null;
    target.mSave = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
  }
}
