/*
 * Binds the apply activity's view fields by id from its layout and clears them again on unbind,
 * following ButterKnife's Unbinder pattern.
 */
package app.rmap.com.property.mvp.decoration;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DecApplyActivity_ViewBinding implements Unbinder {
  private DecApplyActivity target;

  public DecApplyActivity_ViewBinding(DecApplyActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public DecApplyActivity_ViewBinding(DecApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws, citing the quoted field description, when the id is absent or the view
    // has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", EditText.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", EditText.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.m_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.m_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.m_save, "field 'mSave'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mRecordName = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'mRecordName'", TextView.class);
    target.mRecordPhone = Utils.findRequiredViewAsType(source, R.id.record_phone, "field 'mRecordPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    DecApplyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; using them afterwards would
    // hit null.
    target.mToolbar = null;
    target.mTitle = null;
    target.mTextView2 = null;
    target.mContent = null;
    target.mContentLl = null;
    target.mLlBottom = null;
    target.mSave = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mRecordName = null;
    target.mRecordPhone = null;
  }
}
