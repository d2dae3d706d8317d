/*
 * Binds the three views of the QR code invite screen. The constructor finds submit, qrcode and
 * toolbar under the source view and stores them in the activity's fields, throwing if any is
 * missing or of the wrong class. unbind clears those fields and the target, and it can run only
 * once.
 */
package app.rmap.com.property.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterInviteQRCodeActivity_ViewBinding implements Unbinder {
  private RegisterInviteQRCodeActivity target;

  @UiThread
  public RegisterInviteQRCodeActivity_ViewBinding(RegisterInviteQRCodeActivity target) {
    // The single-argument form searches from the window's decor view, so the layout must already
    // be set when the binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInviteQRCodeActivity_ViewBinding(RegisterInviteQRCodeActivity target,
      View source) {
    this.target = target;

    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
    target.mQrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'mQrcode'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInviteQRCodeActivity target = this.target;
    // Once the target is cleared, a second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
    target.mQrcode = null;
    target.mToolbar = null;
  }
}
