/*
 * Wires the detail screen's sixteen views into the fields of a DecDetailActivity and clears them
 * again. The constructor looks each view up by id under a root view and assigns it to the matching
 * field. unbind later sets every one of those fields back to null. Lookups happen once, so the
 * layout must already be set on the activity before a binding is made.
 */
package app.rmap.com.property.mvp.decoration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DecDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as spent.
   */
  private DecDetailActivity target;

  public DecDetailActivity_ViewBinding(DecDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public DecDetailActivity_ViewBinding(DecDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field text only feeds that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.m_app_icon, "field 'mAppIcon'", ImageView.class);
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.m_app_name, "field 'mAppName'", TextView.class);
    target.mAppTime = Utils.findRequiredViewAsType(source, R.id.m_app_time, "field 'mAppTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mAppAddress = Utils.findRequiredViewAsType(source, R.id.m_app_address, "field 'mAppAddress'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.m_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.m_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mRecordName = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'mRecordName'", TextView.class);
    target.mRecordPhone = Utils.findRequiredViewAsType(source, R.id.record_phone, "field 'mRecordPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    DecDetailActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding also drops its own reference to the activity.
    this.target = null;

    target.mToolbar = null;
    target.mOrderNumber = null;
    target.mAppIcon = null;
    target.mAppName = null;
    target.mAppTime = null;
    target.mStatus = null;
    target.mAppAddress = null;
    target.mTitle = null;
    target.mTextView2 = null;
    target.mContent = null;
    target.mContentLl = null;
    target.mLlBottom = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mRecordName = null;
    target.mRecordPhone = null;
  }
}
