/*
 * Binds all twenty-six of HelpMineActivity's annotated view fields to views found by id, and nulls
 * them again on unbind. ButterKnife.bind(this) in the activity's initContentView reaches this
 * class through the one-argument constructor, which searches the window decor view. Every lookup
 * is required, so the layout in use must contain each id with a matching view class.
 */
package app.rmap.com.property.mvp.help;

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

public class HelpMineActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as spent.
     */
    private HelpMineActivity target;

    public HelpMineActivity_ViewBinding(HelpMineActivity target) {
        // Using the decor view as the search root lets views anywhere in the activity's window be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public HelpMineActivity_ViewBinding(HelpMineActivity target, View source) {
        this.target = target;

        // Each class given here must match the activity's field type. A layout can also use a
        // subclass, such as an EditText for a TextView field, and still pass the class check.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mVoice = Utils.findRequiredViewAsType(source, R.id.m_voice, "field 'mVoice'", TextView.class);
        target.mVoiceIcon = Utils.findRequiredViewAsType(source, R.id.m_voice_icon, "field 'mVoiceIcon'", ImageView.class);
        target.mVoiceTime = Utils.findRequiredViewAsType(source, R.id.m_voice_time, "field 'mVoiceTime'", TextView.class);
        target.mVoiceLl = Utils.findRequiredViewAsType(source, R.id.m_voice_ll, "field 'mVoiceLl'", RelativeLayout.class);
        target.mVoiceDiv = Utils.findRequiredViewAsType(source, R.id.m_voice_div, "field 'mVoiceDiv'", LinearLayout.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.m_content_ll, "field 'mContentLl'", LinearLayout.class);
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.m_rv_image, "field 'mRvImage'", RecyclerView.class);
        target.mImageDiv = Utils.findRequiredViewAsType(source, R.id.m_image_div, "field 'mImageDiv'", LinearLayout.class);
        target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.m_rv_video, "field 'mRvVideo'", RecyclerView.class);
        target.mVideoDiv = Utils.findRequiredViewAsType(source, R.id.m_video_div, "field 'mVideoDiv'", LinearLayout.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.m_icon, "field 'mIcon'", ImageView.class);
        target.mServiceName = Utils.findRequiredViewAsType(source, R.id.m_service_name, "field 'mServiceName'", TextView.class);
        target.mServiceText = Utils.findRequiredViewAsType(source, R.id.m_service_text, "field 'mServiceText'", TextView.class);
        target.mServiceProject = Utils.findRequiredViewAsType(source, R.id.m_service_project, "field 'mServiceProject'", TextView.class);

        // mLlBottom is the service section that showData reveals for status "2"; binding it does
        // not change its visibility.
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.m_ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.m_order_number, "field 'mOrderNumber'", TextView.class);
        target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.m_app_icon, "field 'mAppIcon'", ImageView.class);
        target.mAppName = Utils.findRequiredViewAsType(source, R.id.m_app_name, "field 'mAppName'", TextView.class);
        target.mAppTime = Utils.findRequiredViewAsType(source, R.id.m_app_time, "field 'mAppTime'", TextView.class);
        target.mCloseTime = Utils.findRequiredViewAsType(source, R.id.m_close_time, "field 'mCloseTime'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.m_status, "field 'mStatus'", TextView.class);
        target.mAppAddress = Utils.findRequiredViewAsType(source, R.id.m_app_address, "field 'mAppAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpMineActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets the same set of fields the constructor assigned, so no view stays referenced
        // through the activity after unbind.
        target.mToolbar = null;
        target.mTitle = null;
        target.mVoice = null;
        target.mVoiceIcon = null;
        target.mVoiceTime = null;
        target.mVoiceLl = null;
        target.mVoiceDiv = null;
        target.mTextView2 = null;
        target.mContent = null;
        target.mContentLl = null;
        target.mRvImage = null;
        target.mImageDiv = null;
        target.mRvVideo = null;
        target.mVideoDiv = null;
        target.mIcon = null;
        target.mServiceName = null;
        target.mServiceText = null;
        target.mServiceProject = null;
        target.mLlBottom = null;
        target.mOrderNumber = null;
        target.mAppIcon = null;
        target.mAppName = null;
        target.mAppTime = null;
        target.mCloseTime = null;
        target.mStatus = null;
        target.mAppAddress = null;
    }
}
