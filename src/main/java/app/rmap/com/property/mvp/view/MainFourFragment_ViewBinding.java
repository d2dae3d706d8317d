/*
 * Wires views from a MainFourFragment layout into the fragment's fields, and later clears them,
 * following the ButterKnife Unbinder contract. The constructor looks up every view once, by
 * resource id under the given root view, and casts it to its field's type. unbind() may be called
 * only once after that. It drops this object's reference to the fragment and every field it set,
 * so the views can be released along with the layout.
 */
package app.rmap.com.property.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.NumberView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainFourFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. It is null once unbind() has run, which is how a second
   * unbind() is detected.
   */
  private MainFourFragment target;

  /**
   * Every lookup here is required. If an id is absent under source, or the view there has another
   * type, Utils throws an exception naming the field. Fields assigned before the failing line stay
   * set.
   */
  public MainFourFragment_ViewBinding(MainFourFragment target, View source) {
    this.target = target;

    target.mProcenterIvIcon = Utils.findRequiredViewAsType(source, R.id.mprocenter_iv_icon, "field 'mProcenterIvIcon'", ImageView.class);
    target.mProcenterTvName = Utils.findRequiredViewAsType(source, R.id.mprocenter_tv_name, "field 'mProcenterTvName'", TextView.class);
    target.mProcenterLlTools = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_tools, "field 'mProcenterLlTools'", LinearLayout.class);
    target.mProcenterLlEvaluate = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_evaluate, "field 'mProcenterLlEvaluate'", LinearLayout.class);
    target.mProcenterLlAbout = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_about, "field 'mProcenterLlAbout'", LinearLayout.class);
    target.mProcenterLlUsingHelp = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_usinghelp, "field 'mProcenterLlUsingHelp'", LinearLayout.class);
    target.mProcenterLlPaybill = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_paybill, "field 'mProcenterLlPaybill'", LinearLayout.class);
    target.mProcenterLlServe = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_serve, "field 'mProcenterLlServe'", LinearLayout.class);
    target.mProcenterLlOpen = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_open, "field 'mProcenterLlOpen'", LinearLayout.class);
    target.mProcenterLlPost = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_post, "field 'mProcenterLlPost'", LinearLayout.class);
    target.mProcenterLlDraft = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_draft, "field 'mProcenterLlDraft'", LinearLayout.class);
    target.mProcenterLlTakes = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_talks, "field 'mProcenterLlTakes'", LinearLayout.class);
    target.mProcenterLlShopping = Utils.findRequiredViewAsType(source, R.id.mprocenter_ll_shopping, "field 'mProcenterLlShopping'", LinearLayout.class);
    target.mProcenterTvExit = Utils.findRequiredViewAsType(source, R.id.mprocenter_tv_exit, "field 'mProcenterTvExit'", TextView.class);
    target.mCache = Utils.findRequiredViewAsType(source, R.id.m_cache, "field 'mCache'", TextView.class);
    // NumberView is the app's own widget, so this cast succeeds only if the layout puts that
    // class, or a subclass, at this id.
    target.mMsgNum = Utils.findRequiredViewAsType(source, R.id.m_msg_num, "field 'mMsgNum'", NumberView.class);
    target.mDesText = Utils.findRequiredViewAsType(source, R.id.m_des_text, "field 'mDesText'", TextView.class);
    target.mDesImage = Utils.findRequiredViewAsType(source, R.id.m_des_image, "field 'mDesImage'", ImageView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.m_message, "field 'mMessage'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any view type at message_hint is accepted.
    target.mmessageHint = Utils.findRequiredView(source, R.id.message_hint, "field 'mmessageHint'");
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields below can still be nulled after the member reference is
    // cleared.
    MainFourFragment target = this.target;
    // A repeated call fails loudly here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.mProcenterIvIcon = null;
    target.mProcenterTvName = null;
    target.mProcenterLlTools = null;
    target.mProcenterLlEvaluate = null;
    target.mProcenterLlAbout = null;
    target.mProcenterLlUsingHelp = null;
    target.mProcenterLlPaybill = null;
    target.mProcenterLlServe = null;
    target.mProcenterLlOpen = null;
    target.mProcenterLlPost = null;
    target.mProcenterLlDraft = null;
    target.mProcenterLlTakes = null;
    target.mProcenterLlShopping = null;
    target.mProcenterTvExit = null;
    target.mCache = null;
    target.mMsgNum = null;
    target.mDesText = null;
    target.mDesImage = null;
    target.mMessage = null;
    target.mmessageHint = null;
  }
}
