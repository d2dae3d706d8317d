/*
 * Binds the icon and text of a section title row to a PhsAdapter.ViewTitleHolder, so the adapter
 * can set them for each section. unbind clears both references, and it can run only once per
 * binding.
 */
package app.rmap.com.property.mvp.phs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhsAdapter$ViewTitleHolder_ViewBinding implements Unbinder {
  private PhsAdapter.ViewTitleHolder target;

  public PhsAdapter$ViewTitleHolder_ViewBinding(PhsAdapter.ViewTitleHolder target, View source) {
    this.target = target;

    // Both lookups throw when the title layout lacks the id or holds a view of another class.
    target.mMTitleImage = Utils.findRequiredViewAsType(source, R.id.m_title_image, "field 'mMTitleImage'", ImageView.class);
    target.mMTitleText = Utils.findRequiredViewAsType(source, R.id.m_title_text, "field 'mMTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    PhsAdapter.ViewTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMTitleImage = null;
    target.mMTitleText = null;
  }
}
