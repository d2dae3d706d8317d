/*
 * Ties each @BindView field of FeeDetailActivity to its view in the layout and clears them again.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. The two-argument one looks up every id under the given source and casts it to the
 * field's type. A missing id or wrong type throws here with a message naming the field, instead of
 * leaving the field null. unbind nulls every field and drops the target, and a second call throws.
 */
package app.rmap.com.property.mvp.fee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it as its already-cleared flag.
   */
  private FeeDetailActivity target;

  public FeeDetailActivity_ViewBinding(FeeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeDetailActivity_ViewBinding(FeeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists under source and that the view is an
    // OkToolBar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mHouseCode = Utils.findRequiredViewAsType(source, R.id.house_code, "field 'mHouseCode'", TextView.class);
    target.mHouseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'mHouseName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mMeter = Utils.findRequiredViewAsType(source, R.id.meter, "field 'mMeter'", TextView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'mOrder'", TextView.class);
    target.mRecordDate = Utils.findRequiredViewAsType(source, R.id.record_date, "field 'mRecordDate'", TextView.class);
    target.mDisposeCompany = Utils.findRequiredViewAsType(source, R.id.dispose_company, "field 'mDisposeCompany'", TextView.class);
    target.mRecordName = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'mRecordName'", TextView.class);
    // mLineTotal, mLineMeter and mInvoiceLine are plain Views, so these lookups only check that
    // the view exists, with no cast.
    target.mLineTotal = Utils.findRequiredView(source, R.id.line_total, "field 'mLineTotal'");
    target.mLineMeter = Utils.findRequiredView(source, R.id.line_meter, "field 'mLineMeter'");
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.m_submit, "field 'mSubmit'", TextView.class);
    target.mInvoiceLine = Utils.findRequiredView(source, R.id.invoice_line, "field 'mInvoiceLine'");
    target.mInvoiceLl = Utils.findRequiredViewAsType(source, R.id.invoice_ll, "field 'mInvoiceLl'", LinearLayout.class);
    target.mInvoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'mInvoice'", TextView.class);
  }

  @Override
  public void unbind() {
    FeeDetailActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind fail here instead of nulling
    // the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMoney = null;
    target.mStatus = null;
    target.mHouseCode = null;
    target.mHouseName = null;
    target.mType = null;
    target.mMeter = null;
    target.mTotalAmount = null;
    target.mOrder = null;
    target.mRecordDate = null;
    target.mDisposeCompany = null;
    target.mRecordName = null;
    target.mLineTotal = null;
    target.mLineMeter = null;
    target.mSubmit = null;
    target.mInvoiceLine = null;
    target.mInvoiceLl = null;
    target.mInvoice = null;
  }
}
