/*
 * Binds four ProxyActivity fields to views by id and clears them again on unbind, in the form
 * ButterKnife.bind uses.
 */
package app.rmap.com.property.mvp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProxyActivity_ViewBinding implements Unbinder {
  private ProxyActivity target;

  public ProxyActivity_ViewBinding(ProxyActivity target) {
    // Given only the activity, views are looked up in its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProxyActivity_ViewBinding(ProxyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.m1 = Utils.findRequiredViewAsType(source, R.id.m_1, "field 'm1'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.m_ll_1, "field 'mLl1'", LinearLayout.class);
    target.m2 = Utils.findRequiredViewAsType(source, R.id.m_2, "field 'm2'", TextView.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.m_ll_2, "field 'mLl2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProxyActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m1 = null;
    target.mLl1 = null;
    target.m2 = null;
    target.mLl2 = null;
  }
}
