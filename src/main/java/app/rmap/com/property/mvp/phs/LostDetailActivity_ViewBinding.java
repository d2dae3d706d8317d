/*
 * Finds LostDetailActivity's toolbar, its six text views and its image container in a root view,
 * stores them in the activity's fields, and nulls them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package app.rmap.com.property.mvp.phs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LostDetailActivity_ViewBinding implements Unbinder {
  private LostDetailActivity target;

  @UiThread
  public LostDetailActivity_ViewBinding(LostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostDetailActivity_ViewBinding(LostDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, raises an error naming
    // the field in the string.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'mTvBody'", TextView.class);
    target.mLlImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'mLlImages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LostDetailActivity target = this.target;
    // target serves as the bound flag. It is nulled before the fields, so a second unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mStatus = null;
    target.mTvTime = null;
    target.mTvAuthor = null;
    target.mTvPhone = null;
    target.mTvBody = null;
    target.mLlImages = null;
  }
}
