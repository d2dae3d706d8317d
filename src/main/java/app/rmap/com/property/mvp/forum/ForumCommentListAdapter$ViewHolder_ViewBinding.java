/*
 * Binds the eight views of one comment row: it looks each one up by id in the row's root view and
 * stores it in the matching ViewHolder field. unbind clears those fields once. The ViewHolder
 * constructor's ButterKnife.bind(this, view) reaches this class through its binary nested-class
 * name, so the name and field names must match ForumCommentListAdapter.ViewHolder.
 */
package app.rmap.com.property.mvp.forum;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForumCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ForumCommentListAdapter.ViewHolder target;

  /**
   * The source is the inflated forum_comment_list_item root. Each id must exist there with the
   * stated type, or the lookup throws and names the field.
   */
  public ForumCommentListAdapter$ViewHolder_ViewBinding(ForumCommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPostIcon = Utils.findRequiredViewAsType(source, R.id.post_icon, "field 'mPostIcon'", ShapedImageView.class);
    target.mPostName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'mPostName'", TextView.class);
    target.mPostContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'mPostContent'", TextView.class);
    target.mPostTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'mPostTime'", TextView.class);
    target.mPostMore = Utils.findRequiredViewAsType(source, R.id.post_more, "field 'mPostMore'", ImageView.class);
    target.mPostName2 = Utils.findRequiredViewAsType(source, R.id.post_name2, "field 'mPostName2'", TextView.class);
    target.mPostContent2 = Utils.findRequiredViewAsType(source, R.id.post_content2, "field 'mPostContent2'", TextView.class);
    target.mPostImg1 = Utils.findRequiredViewAsType(source, R.id.post_img1, "field 'mPostImg1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumCommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostIcon = null;
    target.mPostName = null;
    target.mPostContent = null;
    target.mPostTime = null;
    target.mPostMore = null;
    target.mPostName2 = null;
    target.mPostContent2 = null;
    target.mPostImg1 = null;
  }
}
