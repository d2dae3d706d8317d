/*
 * Connects a QRCodeListAdapter.ViewTagHolder to its row layout and later releases it. The
 * constructor looks up five required TextViews by id and stores them in the holder's fields.
 * unbind clears those fields and drops the held target.
 */
package app.rmap.com.property.adapter;

import android.view.View;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QRCodeListAdapter$ViewTagHolder_ViewBinding implements Unbinder {
  private QRCodeListAdapter.ViewTagHolder target;

  public QRCodeListAdapter$ViewTagHolder_ViewBinding(QRCodeListAdapter.ViewTagHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from the row or
    // the view is not a TextView.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mApplyAddress = Utils.findRequiredViewAsType(source, R.id.m_apply_address, "field 'mApplyAddress'", TextView.class);
    target.mApplyUsername = Utils.findRequiredViewAsType(source, R.id.m_apply_username, "field 'mApplyUsername'", TextView.class);
    target.mApplyUserSex = Utils.findRequiredViewAsType(source, R.id.m_apply_usersex, "field 'mApplyUserSex'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.m_order, "field 'mOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    QRCodeListAdapter.ViewTagHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mApplyAddress = null;
    target.mApplyUsername = null;
    target.mApplyUserSex = null;
    target.mOrder = null;
  }
}
