/*
 * Attaches the views of a fragment's layout to its fields and detaches them again. The constructor
 * looks up thirty views by id in the given root view and stores each one, cast to its expected
 * type, in the matching field of the fragment. unbind() sets all of those fields back to null and
 * can run only once per binding. The fields are one banner, ten text entries, a refresh layout,
 * and three identical groups of six views (type text, type image, time, address, status and a
 * container layout).
 */
package app.rmap.com.property.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The fragment fields must not be private, because this class writes them directly from outside
 * the fragment.
 */
public class MainTwoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while it is bound. unbind() sets it to null, and that null is what
   * marks the binding as already cleared.
   */
  private MainTwoFragment target;

  /**
   * Must be given the inflated root view of the fragment, because every lookup below searches only
   * inside source. Butter Knife's findRequiredViewAsType throws if an id is absent or the view has
   * another type, so a layout missing any of these thirty ids fails here, not later.
   */
  public MainTwoFragment_ViewBinding(MainTwoFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the lookup fails.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mTvRepair = Utils.findRequiredViewAsType(source, R.id.m_tv_repair, "field 'mTvRepair'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.m_tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvQrcode = Utils.findRequiredViewAsType(source, R.id.m_tv_qrcode, "field 'mTvQrcode'", TextView.class);
    target.mTvPropertyManaged = Utils.findRequiredViewAsType(source, R.id.m_tv_property_managed, "field 'mTvPropertyManaged'", TextView.class);
    target.mTvHousekeeping = Utils.findRequiredViewAsType(source, R.id.m_tv_housekeeping, "field 'mTvHousekeeping'", TextView.class);
    target.mTvSmartSpace = Utils.findRequiredViewAsType(source, R.id.m_tv_smart_space, "field 'mTvSmartSpace'", TextView.class);
    target.mTvDec = Utils.findRequiredViewAsType(source, R.id.m_tv_dec, "field 'mTvDec'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.m_tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.m_tv_help, "field 'mTvHelp'", TextView.class);
    target.mTvComplain = Utils.findRequiredViewAsType(source, R.id.m_tv_complain, "field 'mTvComplain'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    // The m1, m2 and m3 groups repeat the same six ids with a different number, so a layout change
    // has to be made to all three groups to keep them in line.
    target.m1Type = Utils.findRequiredViewAsType(source, R.id.m_1_type, "field 'm1Type'", TextView.class);
    target.m1TypeImage = Utils.findRequiredViewAsType(source, R.id.m_1_type_image, "field 'm1TypeImage'", ImageView.class);
    target.m1Time = Utils.findRequiredViewAsType(source, R.id.m_1_time, "field 'm1Time'", TextView.class);
    target.m1Address = Utils.findRequiredViewAsType(source, R.id.m_1_address, "field 'm1Address'", TextView.class);
    target.m1Status = Utils.findRequiredViewAsType(source, R.id.m_1_status, "field 'm1Status'", TextView.class);
    target.m1NewLl = Utils.findRequiredViewAsType(source, R.id.m_1_new_ll, "field 'm1NewLl'", LinearLayout.class);
    target.m2Type = Utils.findRequiredViewAsType(source, R.id.m_2_type, "field 'm2Type'", TextView.class);
    target.m2TypeImage = Utils.findRequiredViewAsType(source, R.id.m_2_type_image, "field 'm2TypeImage'", ImageView.class);
    target.m2Time = Utils.findRequiredViewAsType(source, R.id.m_2_time, "field 'm2Time'", TextView.class);
    target.m2Address = Utils.findRequiredViewAsType(source, R.id.m_2_address, "field 'm2Address'", TextView.class);
    target.m2Status = Utils.findRequiredViewAsType(source, R.id.m_2_status, "field 'm2Status'", TextView.class);
    target.m2NewLl = Utils.findRequiredViewAsType(source, R.id.m_2_new_ll, "field 'm2NewLl'", LinearLayout.class);
    target.m3Type = Utils.findRequiredViewAsType(source, R.id.m_3_type, "field 'm3Type'", TextView.class);
    target.m3TypeImage = Utils.findRequiredViewAsType(source, R.id.m_3_type_image, "field 'm3TypeImage'", ImageView.class);
    target.m3Time = Utils.findRequiredViewAsType(source, R.id.m_3_time, "field 'm3Time'", TextView.class);
    target.m3Address = Utils.findRequiredViewAsType(source, R.id.m_3_address, "field 'm3Address'", TextView.class);
    target.m3Status = Utils.findRequiredViewAsType(source, R.id.m_3_status, "field 'm3Status'", TextView.class);
    target.m3NewLl = Utils.findRequiredViewAsType(source, R.id.m_3_new_ll, "field 'm3NewLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied into a local and the field is cleared before the views are cleared. A
    // second call then finds null and throws at once instead of clearing again.
    MainTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from keeping a view tree that is no longer shown.
    // Each field added to the constructor needs a matching null here.
    target.mConvenientBanner = null;
    target.mTvRepair = null;
    target.mTvPay = null;
    target.mTvQrcode = null;
    target.mTvPropertyManaged = null;
    target.mTvHousekeeping = null;
    target.mTvSmartSpace = null;
    target.mTvDec = null;
    target.mTvShop = null;
    target.mTvHelp = null;
    target.mTvComplain = null;
    target.mRefreshLayout = null;
    target.m1Type = null;
    target.m1TypeImage = null;
    target.m1Time = null;
    target.m1Address = null;
    target.m1Status = null;
    target.m1NewLl = null;
    target.m2Type = null;
    target.m2TypeImage = null;
    target.m2Time = null;
    target.m2Address = null;
    target.m2Status = null;
    target.m2NewLl = null;
    target.m3Type = null;
    target.m3TypeImage = null;
    target.m3Time = null;
    target.m3Address = null;
    target.m3Status = null;
    target.m3NewLl = null;
  }
}
