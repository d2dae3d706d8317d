/*
 * Assigns the activity's seventeen view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as root, which is the form
 * ButterKnife.bind(activity) invokes, so setContentView must already have run. Each lookup fails
 * at once if an id is missing or the view's type differs, and the error names the field.
 */
package app.rmap.com.property.mvp.phs;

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

public class SellInfoActivity_ViewBinding implements Unbinder {
  private SellInfoActivity target;

  public SellInfoActivity_ViewBinding(SellInfoActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content layout or header are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SellInfoActivity_ViewBinding(SellInfoActivity target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ObservableScrollView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.m_number, "field 'mNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tvTime is looked up by R.id.m_time, not a tv_ id, so renaming either side breaks this
    // lookup.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'tvTime'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.headerLayoutLeftviewContainer = Utils.findRequiredViewAsType(source, R.id.header_layout_leftview_container, "field 'headerLayoutLeftviewContainer'", RelativeLayout.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    // mRight is the header's right container; SellInfoActivity treats a click on it as the
    // share-sheet toggle.
    target.mRight = Utils.findRequiredViewAsType(source, R.id.header_layout_rightview_container, "field 'mRight'", RelativeLayout.class);
    // The bottom_sheet layout must carry a BottomSheetBehavior, since the activity calls
    // BottomSheetBehavior.from on this field right after binding.
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.mWxSheet = Utils.findRequiredViewAsType(source, R.id.m_wx_sheet, "field 'mWxSheet'", ImageView.class);
    target.mFriendsSheet = Utils.findRequiredViewAsType(source, R.id.m_friends_sheet, "field 'mFriendsSheet'", ImageView.class);
    target.mQQSheet = Utils.findRequiredViewAsType(source, R.id.m_qq_sheet, "field 'mQQSheet'", ImageView.class);
    target.mQQspaceSheet = Utils.findRequiredViewAsType(source, R.id.m_qqspace_sheet, "field 'mQQspaceSheet'", ImageView.class);
    target.mCancelSheet = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet, "field 'mCancelSheet'", TextView.class);
  }

  @Override
  public void unbind() {
    SellInfoActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views; any listener or call that uses them after this would
    // hit null.
    target.mScrollView = null;
    target.mConvenientBanner = null;
    target.tvTitle = null;
    target.mNumber = null;
    target.tvMoney = null;
    target.tvTime = null;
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
