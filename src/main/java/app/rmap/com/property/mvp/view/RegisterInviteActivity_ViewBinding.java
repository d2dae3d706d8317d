/*
 * Wires the RegisterInviteActivity view fields that ButterKnife.bind fills. The constructor looks
 * up each id under the source view and assigns it straight into the activity's package-private
 * fields. Utils.findRequiredViewAsType throws when a view is missing or has the wrong class, and
 * the quoted field text names the field in that error. unbind nulls every one of those fields and
 * drops the target, so the views cannot be reached through this object afterward.
 */
package app.rmap.com.property.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterInviteActivity_ViewBinding implements Unbinder {
  private RegisterInviteActivity target;

  @UiThread
  public RegisterInviteActivity_ViewBinding(RegisterInviteActivity target) {
    // Searching from the decor view covers the whole window, toolbar included, so every id must
    // exist somewhere in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInviteActivity_ViewBinding(RegisterInviteActivity target, View source) {
    this.target = target;

    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.mWxSheet = Utils.findRequiredViewAsType(source, R.id.m_wx_sheet, "field 'mWxSheet'", ImageView.class);
    target.mFriendsSheet = Utils.findRequiredViewAsType(source, R.id.m_friends_sheet, "field 'mFriendsSheet'", ImageView.class);
    target.mQQSheet = Utils.findRequiredViewAsType(source, R.id.m_qq_sheet, "field 'mQQSheet'", ImageView.class);
    target.mQQspaceSheet = Utils.findRequiredViewAsType(source, R.id.m_qqspace_sheet, "field 'mQQspaceSheet'", ImageView.class);
    target.mLocalSheet = Utils.findRequiredViewAsType(source, R.id.m_local_sheet, "field 'mLocalSheet'", ImageView.class);
    // The spacer is typed as plain View, so it needs no cast check; a missing id still throws.
    target.mLocalSheetSpace = Utils.findRequiredView(source, R.id.m_local_sheet_spcae, "field 'mLocalSheetSpace'");
    target.mCancelSheet = Utils.findRequiredViewAsType(source, R.id.m_cancel_sheet, "field 'mCancelSheet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInviteActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
    target.mPhone = null;
    target.mToolbar = null;
    target.llBottomSheet = null;
    target.mWxSheet = null;
    target.mFriendsSheet = null;
    target.mQQSheet = null;
    target.mQQspaceSheet = null;
    target.mLocalSheet = null;
    target.mLocalSheetSpace = null;
    target.mCancelSheet = null;
  }
}
