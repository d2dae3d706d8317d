/*
 * Binds the profile detail activity's view fields to layout views by id, and clears them again.
 * The constructor looks up each view once, in field order, and assigns it straight into the
 * activity's fields. unbind nulls every field and drops the activity reference, so the binder can
 * be used only once, and a second unbind throws.
 */
package app.rmap.com.property.mvp.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The target reference is kept so unbind can reach the fields. Setting it to null marks the
   * binder as already cleared.
   */
  private UserInfoDetailActivity target;

  public UserInfoDetailActivity_ViewBinding(UserInfoDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDetailActivity_ViewBinding(UserInfoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error. The row ids bound here are the same ids the
    // activity's onClick switches on.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", OkToolBar.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.m_tv_username, "field 'mTvUsername'", TextView.class);
    target.mLlUsername = Utils.findRequiredViewAsType(source, R.id.m_ll_username, "field 'mLlUsername'", LinearLayout.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.m_tv_signature, "field 'mTvSignature'", TextView.class);
    target.mLlSignature = Utils.findRequiredViewAsType(source, R.id.m_ll_signature, "field 'mLlSignature'", LinearLayout.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.m_tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mLlBirthday = Utils.findRequiredViewAsType(source, R.id.m_ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    target.mTvBloodtype = Utils.findRequiredViewAsType(source, R.id.m_tv_bloodtype, "field 'mTvBloodtype'", TextView.class);
    target.mLlBloodtype = Utils.findRequiredViewAsType(source, R.id.m_ll_bloodtype, "field 'mLlBloodtype'", LinearLayout.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.m_tv_education, "field 'mTvEducation'", TextView.class);
    target.mLlEducation = Utils.findRequiredViewAsType(source, R.id.m_ll_education, "field 'mLlEducation'", LinearLayout.class);
    target.mTvCarcolor = Utils.findRequiredViewAsType(source, R.id.m_tv_carcolor, "field 'mTvCarcolor'", TextView.class);
    target.mLlCarcolor = Utils.findRequiredViewAsType(source, R.id.m_ll_carcolor, "field 'mLlCarcolor'", LinearLayout.class);
    target.mTvCarbrand = Utils.findRequiredViewAsType(source, R.id.m_tv_carbrand, "field 'mTvCarbrand'", TextView.class);
    target.mLlCarbrand = Utils.findRequiredViewAsType(source, R.id.m_ll_carbrand, "field 'mLlCarbrand'", LinearLayout.class);
    target.mTvCarnumber = Utils.findRequiredViewAsType(source, R.id.m_tv_carnumber, "field 'mTvCarnumber'", TextView.class);
    target.mLlCarnumber = Utils.findRequiredViewAsType(source, R.id.m_ll_carnumber, "field 'mLlCarnumber'", LinearLayout.class);
    target.mTvAnimaltype = Utils.findRequiredViewAsType(source, R.id.m_tv_animaltype, "field 'mTvAnimaltype'", TextView.class);
    target.mLlAnimaltype = Utils.findRequiredViewAsType(source, R.id.m_ll_animaltype, "field 'mLlAnimaltype'", LinearLayout.class);
    target.mTvAnimalcount = Utils.findRequiredViewAsType(source, R.id.m_tv_animalcount, "field 'mTvAnimalcount'", TextView.class);
    target.mLlAnimalcount = Utils.findRequiredViewAsType(source, R.id.m_ll_animalcount, "field 'mLlAnimalcount'", LinearLayout.class);
    target.mTvAnimalishavecard = Utils.findRequiredViewAsType(source, R.id.m_tv_animalishavecard, "field 'mTvAnimalishavecard'", TextView.class);
    target.mLlAnimalishavecard = Utils.findRequiredViewAsType(source, R.id.m_ll_animalishavecard, "field 'mLlAnimalishavecard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoDetailActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call reaches the check above.
    this.target = null;

    // Nulling the fields drops the activity's hold on the views; code that touches them after
    // unbind sees null.
    target.toolbar = null;
    target.mTvUsername = null;
    target.mLlUsername = null;
    target.mTvSignature = null;
    target.mLlSignature = null;
    target.mTvBirthday = null;
    target.mLlBirthday = null;
    target.mTvBloodtype = null;
    target.mLlBloodtype = null;
    target.mTvEducation = null;
    target.mLlEducation = null;
    target.mTvCarcolor = null;
    target.mLlCarcolor = null;
    target.mTvCarbrand = null;
    target.mLlCarbrand = null;
    target.mTvCarnumber = null;
    target.mLlCarnumber = null;
    target.mTvAnimaltype = null;
    target.mLlAnimaltype = null;
    target.mTvAnimalcount = null;
    target.mLlAnimalcount = null;
    target.mTvAnimalishavecard = null;
    target.mLlAnimalishavecard = null;
  }
}
