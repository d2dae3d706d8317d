/*
 * Looks up every view field of a RepairMineActivity under a root view by resource id, stores each
 * one into the activity's package-visible fields, and clears them all again on unbind.
 * Construction does all the lookups at once, so it must come after the activity has set its
 * content view. The instance keeps the target until unbind, which may run only once. Each field is
 * required: ButterKnife's Utils throws IllegalStateException naming the field when an id is
 * missing or, for the typed lookups, when the view found is not of the requested class.
 */
package app.rmap.com.property.mvp.repair;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.TimeLineCoreView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RepairMineActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind and null afterwards; a second
   * unbind is detected by this null.
   */
  private RepairMineActivity target;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so any
   * view in the inflated layout can be found.
   */
  public RepairMineActivity_ViewBinding(RepairMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Assignments run in order, so an id missing under source
   * throws at that line and leaves the fields bound before it set.
   */
  public RepairMineActivity_ViewBinding(RepairMineActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when a lookup fails, so it should keep
    // matching the field it describes.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.m_order, "field 'mOrder'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.m_content_ll, "field 'mContentLl'", LinearLayout.class);
    // Uses the untyped lookup and takes the result as a plain View, so no class check is made for
    // this id.
    target.mContentL = Utils.findRequiredView(source, R.id.m_content_l, "field 'mContentL'");
    // Timeline steps bind from 5 down to 1, each as an icon, a date text, a time text (none for
    // step 1) and an enclosing LinearLayout; step 2 also binds four extra views before its layout.
    target.mIcon5 = Utils.findRequiredViewAsType(source, R.id.m_icon_5, "field 'mIcon5'", TimeLineCoreView.class);
    target.m5Date = Utils.findRequiredViewAsType(source, R.id.m_5_date, "field 'm5Date'", TextView.class);
    target.m5Time = Utils.findRequiredViewAsType(source, R.id.m_5_time, "field 'm5Time'", TextView.class);
    target.mLl5 = Utils.findRequiredViewAsType(source, R.id.m_ll_5, "field 'mLl5'", LinearLayout.class);
    target.mIcon4 = Utils.findRequiredViewAsType(source, R.id.m_icon_4, "field 'mIcon4'", TimeLineCoreView.class);
    target.m4Date = Utils.findRequiredViewAsType(source, R.id.m_4_date, "field 'm4Date'", TextView.class);
    target.m4Time = Utils.findRequiredViewAsType(source, R.id.m_4_time, "field 'm4Time'", TextView.class);
    target.mLl4 = Utils.findRequiredViewAsType(source, R.id.m_ll_4, "field 'mLl4'", LinearLayout.class);
    target.mIcon3 = Utils.findRequiredViewAsType(source, R.id.m_icon_3, "field 'mIcon3'", TimeLineCoreView.class);
    target.m3Date = Utils.findRequiredViewAsType(source, R.id.m_3_date, "field 'm3Date'", TextView.class);
    target.m3Time = Utils.findRequiredViewAsType(source, R.id.m_3_time, "field 'm3Time'", TextView.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.m_ll_3, "field 'mLl3'", LinearLayout.class);
    target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.m_icon_2, "field 'mIcon2'", TimeLineCoreView.class);
    target.m2Date = Utils.findRequiredViewAsType(source, R.id.m_2_date, "field 'm2Date'", TextView.class);
    target.m2Time = Utils.findRequiredViewAsType(source, R.id.m_2_time, "field 'm2Time'", TextView.class);
    target.mdisposeIcon = Utils.findRequiredViewAsType(source, R.id.dispose_icon, "field 'mdisposeIcon'", ImageView.class);
    target.house21 = Utils.findRequiredViewAsType(source, R.id.house_2_1, "field 'house21'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.m_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.m_end_time, "field 'mEndTime'", TextView.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.m_ll_2, "field 'mLl2'", LinearLayout.class);
    target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.m_icon_1, "field 'mIcon1'", TimeLineCoreView.class);
    target.m1Date = Utils.findRequiredViewAsType(source, R.id.m_1_date, "field 'm1Date'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.m_ll_1, "field 'mLl1'", LinearLayout.class);
    // The field name mStar and the id ratingBar differ; only the id decides which view is found.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mStar'", RatingBar.class);
    target.mStarHintScore = Utils.findRequiredViewAsType(source, R.id.m_star_hint_score, "field 'mStarHintScore'", LinearLayout.class);
    target.mLLScore = Utils.findRequiredViewAsType(source, R.id.m_ll_score, "field 'mLLScore'", LinearLayout.class);
    target.mLLSave = Utils.findRequiredViewAsType(source, R.id.m_ll_save, "field 'mLLSave'", LinearLayout.class);
    target.mStarContent = Utils.findRequiredViewAsType(source, R.id.m_star_content, "field 'mStarContent'", EditText.class);
    target.mStarScore = Utils.findRequiredViewAsType(source, R.id.m_star_score, "field 'mStarScore'", LinearLayout.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.m_save, "field 'mSave'", TextView.class);
    target.mVoice = Utils.findRequiredViewAsType(source, R.id.m_voice, "field 'mVoice'", TextView.class);
    target.mVoiceIcon = Utils.findRequiredViewAsType(source, R.id.m_voice_icon, "field 'mVoiceIcon'", ImageView.class);
    target.mVoiceTime = Utils.findRequiredViewAsType(source, R.id.m_voice_time, "field 'mVoiceTime'", TextView.class);
    target.mVoiceLl = Utils.findRequiredViewAsType(source, R.id.m_voice_ll, "field 'mVoiceLl'", RelativeLayout.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.m_rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.m_rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mVoiceDiv = Utils.findRequiredViewAsType(source, R.id.m_voice_div, "field 'mVoiceDiv'", LinearLayout.class);
    // The voice, video and image sections each bind a divider container plus a separator line
    // taken as a plain View.
    target.mVoiceLine = Utils.findRequiredView(source, R.id.m_voice_line, "field 'mVoiceLine'");
    target.mVideoDiv = Utils.findRequiredViewAsType(source, R.id.m_video_div, "field 'mVideoDiv'", LinearLayout.class);
    target.mVideoLine = Utils.findRequiredView(source, R.id.m_video_line, "field 'mVideoLine'");
    target.mImageDiv = Utils.findRequiredViewAsType(source, R.id.m_image_div, "field 'mImageDiv'", LinearLayout.class);
    target.mImageLine = Utils.findRequiredView(source, R.id.m_image_line, "field 'mImageLine'");
    // The CoordinatorLayout is found by id like the other views; with the one-argument constructor
    // it lies under the decor view with the rest of the content.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before the activity is touched,
    // so a repeated call hits the null check and throws instead of running twice.
    RepairMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so any activity code that
    // reads these fields after unbind gets null.
    target.mToolbar = null;
    target.mOrder = null;
    target.mTime = null;
    target.mContent = null;
    target.mContentLl = null;
    target.mContentL = null;
    target.mIcon5 = null;
    target.m5Date = null;
    target.m5Time = null;
    target.mLl5 = null;
    target.mIcon4 = null;
    target.m4Date = null;
    target.m4Time = null;
    target.mLl4 = null;
    target.mIcon3 = null;
    target.m3Date = null;
    target.m3Time = null;
    target.mLl3 = null;
    target.mIcon2 = null;
    target.m2Date = null;
    target.m2Time = null;
    target.mdisposeIcon = null;
    target.house21 = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mLl2 = null;
    target.mIcon1 = null;
    target.m1Date = null;
    target.mLl1 = null;
    target.mStar = null;
    target.mStarHintScore = null;
    target.mLLScore = null;
    target.mLLSave = null;
    target.mStarContent = null;
    target.mStarScore = null;
    target.mSave = null;
    target.mVoice = null;
    target.mVoiceIcon = null;
    target.mVoiceTime = null;
    target.mVoiceLl = null;
    target.mRvVideo = null;
    target.mRvImage = null;
    target.mVoiceDiv = null;
    target.mVoiceLine = null;
    target.mVideoDiv = null;
    target.mVideoLine = null;
    target.mImageDiv = null;
    target.mImageLine = null;
    target.mParent = null;
  }
}
