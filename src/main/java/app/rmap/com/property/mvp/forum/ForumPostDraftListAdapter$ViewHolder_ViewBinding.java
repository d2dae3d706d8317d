/*
 * Binds the draft row's four views into a ViewHolder and clears them on unbind. There is only the
 * two-argument constructor, because a holder has no window and its item view is passed as source.
 */
package app.rmap.com.property.mvp.forum;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForumPostDraftListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ForumPostDraftListAdapter.ViewHolder target;

  @UiThread
  public ForumPostDraftListAdapter$ViewHolder_ViewBinding(ForumPostDraftListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPostContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'mPostContent'", TextView.class);
    target.mPostTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'mPostTime'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.post_submit, "field 'mSubmit'", TextView.class);
    target.mPostImg = Utils.findRequiredViewAsType(source, R.id.post_img, "field 'mPostImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForumPostDraftListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one drops the target; the fields are nulled so the
    // holder no longer refers to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostContent = null;
    target.mPostTime = null;
    target.mSubmit = null;
    target.mPostImg = null;
  }
}
