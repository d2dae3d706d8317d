/*
 * Binds the five views of a comment row into a MeDetailAdapter.ViewHolder by looking each one up
 * by resource id in the given view. unbind sets those fields back to null and may be called only
 * once; a second call throws.
 */
package app.rmap.com.property.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeDetailAdapter.ViewHolder target;

  @UiThread
  public MeDetailAdapter$ViewHolder_ViewBinding(MeDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // The icon must be a ShapedImageView in the layout, not a plain ImageView, because the type
    // check uses that class.
    target.mPostIcon = Utils.findRequiredViewAsType(source, R.id.post_icon, "field 'mPostIcon'", ShapedImageView.class);
    target.mPostName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'mPostName'", TextView.class);
    target.mPostContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'mPostContent'", TextView.class);
    target.mPostTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'mPostTime'", TextView.class);
    // post_more is the view that MeDetailAdapter gives its button-click listener.
    target.mPostMore = Utils.findRequiredViewAsType(source, R.id.post_more, "field 'mPostMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mPostIcon = null;
    target.mPostName = null;
    target.mPostContent = null;
    target.mPostTime = null;
    target.mPostMore = null;
  }
}
