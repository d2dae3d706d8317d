/*
 * Binds QRCodeReviewActivity's m_left image to mLeft and clears it again on unbind, which throws
 * if called a second time.
 */
package app.rmap.com.property.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QRCodeReviewActivity_ViewBinding implements Unbinder {
  private QRCodeReviewActivity target;

  @UiThread
  public QRCodeReviewActivity_ViewBinding(QRCodeReviewActivity target) {
    // Uses the window's decor view as root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeReviewActivity_ViewBinding(QRCodeReviewActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if m_left is missing from the layout or is not an ImageView.
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.m_left, "field 'mLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
  }
}
