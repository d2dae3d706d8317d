/*
 * Looks up seventeen views in a FactorSpreadInfoActivity's layout and stores each in a matching
 * field of that activity, then clears those fields again on unbind. Either constructor fills every
 * field at once; the one-argument form searches the whole window by passing the decor view as the
 * root. unbind may be called only once per binding, because it detaches the stored activity before
 * clearing its fields.
 */
package app.rmap.com.property.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.ObservableScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class FactorSpreadInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private FactorSpreadInfoActivity target;

  @UiThread
  public FactorSpreadInfoActivity_ViewBinding(FactorSpreadInfoActivity target) {
    // Uses the window's decor view so that views anywhere in the activity's content are found; the
    // window must already hold the inflated layout or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorSpreadInfoActivity_ViewBinding(FactorSpreadInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; if the view
    // is missing or of another type, an IllegalStateException is thrown whose message uses the
    // quoted field description, and the fields assigned before it stay set.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ObservableScrollView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.headerLayoutLeftviewContainer = Utils.findRequiredViewAsType(source, R.id.header_layout_leftview_container, "field 'headerLayoutLeftviewContainer'", RelativeLayout.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.header_layout_rightview_container, "field 'mRight'", RelativeLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.mWxSheet = Utils.findRequiredViewAsType(source, R.id.m_wx_sheet, "field 'mWxSheet'", ImageView.class);
    target.mFriendsSheet = Utils.findRequiredViewAsType(source, R.id.m_friends_sheet, "field 'mFriendsSheet'", ImageView.class);
    target.mQQSheet = Utils.findRequiredViewAsType(source, R.id.m_qq_sheet, "field 'mQQSheet'", ImageView.class);
    target.mQQspaceSheet = Utils.findRequiredViewAsType(source, R.id.m_qqspace_sheet, "field 'mQQspaceSheet'", ImageView.class);
    target.mCancelSheet = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet, "field 'mCancelSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorSpreadInfoActivity target = this.target;
    // Reading and clearing target before nulling the fields makes a repeat call fail fast instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be released even while the activity object
    // is still reachable.
    target.mScrollView = null;
    target.mConvenientBanner = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLinkman = null;
    target.tvPhone = null;
    target.tvBody = null;
    target.headerLayoutLeftviewContainer = null;
    target.textview = null;
    target.mToolbar = null;
    target.mRight = null;
    target.llBottomSheet = null;
    target.mWxSheet = null;
    target.mFriendsSheet = null;
    target.mQQSheet = null;
    target.mQQspaceSheet = null;
    target.mCancelSheet = null;
  }
}
