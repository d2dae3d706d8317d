/*
 * Binds StarActivity's views into its fields and later clears them. The constructor looks up a
 * toolbar, a coordinator parent, five star check boxes and a text field by id, and unbind nulls
 * those same fields. Construct it only after the content view is set, and call unbind at most
 * once.
 */
package app.rmap.com.property.mvp.view;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StarActivity_ViewBinding implements Unbinder {
  private StarActivity target;

  /**
   * Searches the window's decor view, so the whole activity layout is the lookup root.
   */
  public StarActivity_ViewBinding(StarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarActivity_ViewBinding(StarActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so a layout change fails here rather than as a later null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
    target.mStar1 = Utils.findRequiredViewAsType(source, R.id.m_star1, "field 'mStar1'", CheckBox.class);
    target.mStar2 = Utils.findRequiredViewAsType(source, R.id.m_star2, "field 'mStar2'", CheckBox.class);
    target.mStar3 = Utils.findRequiredViewAsType(source, R.id.m_star3, "field 'mStar3'", CheckBox.class);
    target.mStar4 = Utils.findRequiredViewAsType(source, R.id.m_star4, "field 'mStar4'", CheckBox.class);
    target.mStar5 = Utils.findRequiredViewAsType(source, R.id.m_star5, "field 'mStar5'", CheckBox.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.m_text, "field 'mText'", EditText.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling this.target before the fields makes any second unbind call
    // throw at the check below.
    StarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mParent = null;
    target.mStar1 = null;
    target.mStar2 = null;
    target.mStar3 = null;
    target.mStar4 = null;
    target.mStar5 = null;
    target.mText = null;
  }
}
