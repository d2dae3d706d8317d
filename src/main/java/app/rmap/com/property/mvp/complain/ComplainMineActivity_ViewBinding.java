/*
 * Binds the twenty-five view fields of the complaint-detail activity to views under a root view
 * and sets them to null on unbind. The single-argument constructor takes the window's decor view
 * as the root and delegates, so both constructors end in the same lookups. The fields are
 * package-visible, which lets this class in the same package assign them directly. A binding can
 * be unbound once; a second call throws.
 */
package app.rmap.com.property.mvp.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComplainMineActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Its null value marks a binding that has already been cleared.
   */
  private ComplainMineActivity target;

  @UiThread
  public ComplainMineActivity_ViewBinding(ComplainMineActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content layout, including the
    // toolbar, are found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainMineActivity_ViewBinding(ComplainMineActivity target, View source) {
    this.target = target;

    // Typed lookups throw when the id is absent or the view is not of the given class. The layout
    // must therefore declare every id below with a compatible type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mVoice = Utils.findRequiredViewAsType(source, R.id.m_voice, "field 'mVoice'", TextView.class);
    target.mVoiceIcon = Utils.findRequiredViewAsType(source, R.id.m_voice_icon, "field 'mVoiceIcon'", ImageView.class);
    target.mVoiceTime = Utils.findRequiredViewAsType(source, R.id.m_voice_time, "field 'mVoiceTime'", TextView.class);
    target.mVoiceLl = Utils.findRequiredViewAsType(source, R.id.m_voice_ll, "field 'mVoiceLl'", RelativeLayout.class);
    target.mVoiceDiv = Utils.findRequiredViewAsType(source, R.id.m_voice_div, "field 'mVoiceDiv'", LinearLayout.class);
    // A plain lookup with no type check, because mVoiceLine is declared as a bare View. The same
    // applies to mContentL, mVideoLine and mLlBottommLine.
    target.mVoiceLine = Utils.findRequiredView(source, R.id.m_voice_line, "field 'mVoiceLine'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.m_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mContentL = Utils.findRequiredView(source, R.id.m_content_l, "field 'mContentL'");
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.m_rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mVideoDiv = Utils.findRequiredViewAsType(source, R.id.m_video_div, "field 'mVideoDiv'", LinearLayout.class);
    target.mVideoLine = Utils.findRequiredView(source, R.id.m_video_line, "field 'mVideoLine'");
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.m_rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mImageDiv = Utils.findRequiredViewAsType(source, R.id.m_image_div, "field 'mImageDiv'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.m_icon, "field 'mIcon'", ImageView.class);
    target.mServiceName = Utils.findRequiredViewAsType(source, R.id.m_service_name, "field 'mServiceName'", TextView.class);
    target.mServiceText = Utils.findRequiredViewAsType(source, R.id.m_service_text, "field 'mServiceText'", TextView.class);
    target.mServiceProject = Utils.findRequiredViewAsType(source, R.id.m_service_project, "field 'mServiceProject'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
    target.mLlBottomm = Utils.findRequiredViewAsType(source, R.id.m_ll_bottomm, "field 'mLlBottomm'", LinearLayout.class);
    target.mLlBottommLine = Utils.findRequiredView(source, R.id.m_ll_bottomm_line, "field 'mLlBottommLine'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation so that these fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are. A second unbind then
    // finds null and throws.
    ComplainMineActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Setting every view to null removes the activity's references to its view tree. The activity
    // must not use these fields after unbind.
    target.mToolbar = null;
    target.mTitle = null;
    target.mTime = null;
    target.mVoice = null;
    target.mVoiceIcon = null;
    target.mVoiceTime = null;
    target.mVoiceLl = null;
    target.mVoiceDiv = null;
    target.mVoiceLine = null;
    target.mContent = null;
    target.mContentLl = null;
    target.mContentL = null;
    target.mRvVideo = null;
    target.mVideoDiv = null;
    target.mVideoLine = null;
    target.mRvImage = null;
    target.mImageDiv = null;
    target.mIcon = null;
    target.mServiceName = null;
    target.mServiceText = null;
    target.mServiceProject = null;
    target.mOrderNumber = null;
    target.mLlBottomm = null;
    target.mLlBottommLine = null;
    target.parent = null;
  }
}
