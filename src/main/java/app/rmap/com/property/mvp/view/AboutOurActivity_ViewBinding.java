/*
 * Looks up each view that AboutOurActivity marks with @BindView, stores it in the matching field,
 * and clears all of those fields again in unbind. Each lookup fails with an exception naming the
 * field when its id is missing or the view has the wrong type.
 */
package app.rmap.com.property.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutOurActivity_ViewBinding implements Unbinder {
  private AboutOurActivity target;

  @UiThread
  public AboutOurActivity_ViewBinding(AboutOurActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOurActivity_ViewBinding(AboutOurActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.m_version, "field 'mVersion'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.m_company, "field 'mCompany'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.m_describe, "field 'mDescribe'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.m_email, "field 'mEmail'", TextView.class);
    target.mUrl = Utils.findRequiredViewAsType(source, R.id.m_url, "field 'mUrl'", TextView.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'mFeedback'", LinearLayout.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", LinearLayout.class);
    target.mProtro = Utils.findRequiredViewAsType(source, R.id.protro, "field 'mProtro'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOurActivity target = this.target;
    // target is set to null on the first call, so a second unbind is caught here and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views after the bindings
    // end.
    target.mToolbar = null;
    target.mVersion = null;
    target.mCompany = null;
    target.mDescribe = null;
    target.mEmail = null;
    target.mUrl = null;
    target.mFeedback = null;
    target.mStar = null;
    target.mProtro = null;
  }
}
