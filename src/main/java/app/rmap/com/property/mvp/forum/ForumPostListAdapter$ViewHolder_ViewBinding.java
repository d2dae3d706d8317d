/*
 * Wires the views of one forum post row to the fields of ForumPostListAdapter.ViewHolder, and
 * later clears them. The constructor finds each view by resource id inside the row view and stores
 * it on the holder. unbind drops the holder reference and nulls every field. It can run only once
 * per binding, because a second call finds the reference already null and throws.
 */
package app.rmap.com.property.mvp.forum;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.ShapedImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForumPostListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value means the bindings were already cleared.
   */
  private ForumPostListAdapter.ViewHolder target;

  public ForumPostListAdapter$ViewHolder_ViewBinding(ForumPostListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If an id is absent from source, or the view found is not of the
    // requested class, ButterKnife throws IllegalStateException and puts the quoted field
    // description in the message. So the row layout must contain all twenty-two ids bound here.
    target.mPostIcon = Utils.findRequiredViewAsType(source, R.id.post_icon, "field 'mPostIcon'", ShapedImageView.class);
    target.mPostName = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'mPostName'", TextView.class);
    target.mPostContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'mPostContent'", TextView.class);
    target.mPostReviewTotal = Utils.findRequiredViewAsType(source, R.id.post_review_total, "field 'mPostReviewTotal'", TextView.class);
    target.mPostTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'mPostTime'", TextView.class);
    target.mPostCommentsNumber = Utils.findRequiredViewAsType(source, R.id.post_comments_number, "field 'mPostCommentsNumber'", TextView.class);
    target.mPostMore = Utils.findRequiredViewAsType(source, R.id.post_more, "field 'mPostMore'", ImageView.class);
    target.mPostReview = Utils.findRequiredViewAsType(source, R.id.post_review, "field 'mPostReview'", ImageView.class);
    target.mPostShare = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'mPostShare'", ImageView.class);
    target.mPostComments = Utils.findRequiredViewAsType(source, R.id.post_comments, "field 'mPostComments'", ImageView.class);
    // The nine image slots are bound in order from img1 to img9, the same order in which the
    // adapter fills them from a post's image list.
    target.mPostImg1 = Utils.findRequiredViewAsType(source, R.id.post_img1, "field 'mPostImg1'", ImageView.class);
    target.mPostImg2 = Utils.findRequiredViewAsType(source, R.id.post_img2, "field 'mPostImg2'", ImageView.class);
    target.mPostImg3 = Utils.findRequiredViewAsType(source, R.id.post_img3, "field 'mPostImg3'", ImageView.class);
    target.mPostImg4 = Utils.findRequiredViewAsType(source, R.id.post_img4, "field 'mPostImg4'", ImageView.class);
    target.mPostImg5 = Utils.findRequiredViewAsType(source, R.id.post_img5, "field 'mPostImg5'", ImageView.class);
    target.mPostImg6 = Utils.findRequiredViewAsType(source, R.id.post_img6, "field 'mPostImg6'", ImageView.class);
    target.mPostImg7 = Utils.findRequiredViewAsType(source, R.id.post_img7, "field 'mPostImg7'", ImageView.class);
    target.mPostImg8 = Utils.findRequiredViewAsType(source, R.id.post_img8, "field 'mPostImg8'", ImageView.class);
    target.mPostImg9 = Utils.findRequiredViewAsType(source, R.id.post_img9, "field 'mPostImg9'", ImageView.class);
    // mLine1 and mLine2 are declared as plain View, so findRequiredView is used and no class is
    // requested or checked.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mGuideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'mGuideline1'", Guideline.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
  }

  @Override
  public void unbind() {
    ForumPostListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call sets the field to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from referencing the row's views after unbinding.
    target.mPostIcon = null;
    target.mPostName = null;
    target.mPostContent = null;
    target.mPostReviewTotal = null;
    target.mPostTime = null;
    target.mPostCommentsNumber = null;
    target.mPostMore = null;
    target.mPostReview = null;
    target.mPostShare = null;
    target.mPostComments = null;
    target.mPostImg1 = null;
    target.mPostImg2 = null;
    target.mPostImg3 = null;
    target.mPostImg4 = null;
    target.mPostImg5 = null;
    target.mPostImg6 = null;
    target.mPostImg7 = null;
    target.mPostImg8 = null;
    target.mPostImg9 = null;
    target.mLine1 = null;
    target.mGuideline1 = null;
    target.mLine2 = null;
  }
}
