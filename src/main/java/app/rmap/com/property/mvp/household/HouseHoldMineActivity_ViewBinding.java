/*
 * Looks up each view of HouseHoldMineActivity by resource id, assigns it to the matching activity
 * field, and nulls every field again on unbind. The one-argument constructor searches the
 * activity's decor view, while the two-argument one accepts any root view. findRequiredViewAsType
 * throws when a view is missing or has the wrong type, naming the field in its message, so every
 * id here must exist in the inflated layout. unbind can run once; a second call throws because
 * target is already null.
 */
package app.rmap.com.property.mvp.household;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.rmap.com.property.R;
import app.rmap.com.property.widget.OkToolBar;
import app.rmap.com.property.widget.TimeLineCoreView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HouseHoldMineActivity_ViewBinding implements Unbinder {
  private HouseHoldMineActivity target;

  public HouseHoldMineActivity_ViewBinding(HouseHoldMineActivity target) {
    // The decor view holds the content only after setContentView, which the activity calls just
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public HouseHoldMineActivity_ViewBinding(HouseHoldMineActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the error message when the lookup fails.
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.m_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.m_end_time, "field 'mEndTime'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", OkToolBar.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.m_order, "field 'mOrder'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.m_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", TextView.class);
    target.mIcon5 = Utils.findRequiredViewAsType(source, R.id.m_icon_5, "field 'mIcon5'", TimeLineCoreView.class);
    target.m5Date = Utils.findRequiredViewAsType(source, R.id.m_5_date, "field 'm5Date'", TextView.class);
    target.m5Time = Utils.findRequiredViewAsType(source, R.id.m_5_time, "field 'm5Time'", TextView.class);
    target.mLl5 = Utils.findRequiredViewAsType(source, R.id.m_ll_5, "field 'mLl5'", LinearLayout.class);
    target.mIcon4 = Utils.findRequiredViewAsType(source, R.id.m_icon_4, "field 'mIcon4'", TimeLineCoreView.class);
    target.m4Date = Utils.findRequiredViewAsType(source, R.id.m_4_date, "field 'm4Date'", TextView.class);
    target.m4Time = Utils.findRequiredViewAsType(source, R.id.m_4_time, "field 'm4Time'", TextView.class);
    target.mLl4 = Utils.findRequiredViewAsType(source, R.id.m_ll_4, "field 'mLl4'", LinearLayout.class);
    target.mIcon3 = Utils.findRequiredViewAsType(source, R.id.m_icon_3, "field 'mIcon3'", TimeLineCoreView.class);
    target.m3Date = Utils.findRequiredViewAsType(source, R.id.m_3_date, "field 'm3Date'", TextView.class);
    target.m3Time = Utils.findRequiredViewAsType(source, R.id.m_3_time, "field 'm3Time'", TextView.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.m_ll_3, "field 'mLl3'", LinearLayout.class);
    target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.m_icon_2, "field 'mIcon2'", TimeLineCoreView.class);
    target.m2Date = Utils.findRequiredViewAsType(source, R.id.m_2_date, "field 'm2Date'", TextView.class);
    target.m2Time = Utils.findRequiredViewAsType(source, R.id.m_2_time, "field 'm2Time'", TextView.class);
    // Some ids do not mirror their field names: mdisposeIcon comes from dispose_icon, house21 from
    // house_2_1, mStar from ratingBar and mParent from parent. Renaming a layout id means changing
    // it here as well.
    target.mdisposeIcon = Utils.findRequiredViewAsType(source, R.id.dispose_icon, "field 'mdisposeIcon'", ImageView.class);
    target.house21 = Utils.findRequiredViewAsType(source, R.id.house_2_1, "field 'house21'", TextView.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.m_ll_2, "field 'mLl2'", LinearLayout.class);
    target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.m_icon_1, "field 'mIcon1'", TimeLineCoreView.class);
    target.m1Date = Utils.findRequiredViewAsType(source, R.id.m_1_date, "field 'm1Date'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.m_ll_1, "field 'mLl1'", LinearLayout.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mStar'", RatingBar.class);
    target.mStarHintScore = Utils.findRequiredViewAsType(source, R.id.m_star_hint_score, "field 'mStarHintScore'", LinearLayout.class);
    target.mLLScore = Utils.findRequiredViewAsType(source, R.id.m_ll_score, "field 'mLLScore'", LinearLayout.class);
    target.mLLSave = Utils.findRequiredViewAsType(source, R.id.m_ll_save, "field 'mLLSave'", LinearLayout.class);
    target.mStarContent = Utils.findRequiredViewAsType(source, R.id.m_star_content, "field 'mStarContent'", EditText.class);
    target.mStarScore = Utils.findRequiredViewAsType(source, R.id.m_star_score, "field 'mStarScore'", LinearLayout.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.m_save, "field 'mSave'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.m_type, "field 'mType'", TextView.class);
    // mParent must be bound in this constructor because the activity passes it to setupUI right
    // after binding.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind finds
    // null and throws instead of clearing twice.
    HouseHoldMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no view references; any of its methods that use these fields
    // afterwards will see null.
    target.mStartTime = null;
    target.mEndTime = null;
    target.mToolbar = null;
    target.mOrder = null;
    target.mTime = null;
    target.mContent = null;
    target.mIcon5 = null;
    target.m5Date = null;
    target.m5Time = null;
    target.mLl5 = null;
    target.mIcon4 = null;
    target.m4Date = null;
    target.m4Time = null;
    target.mLl4 = null;
    target.mIcon3 = null;
    target.m3Date = null;
    target.m3Time = null;
    target.mLl3 = null;
    target.mIcon2 = null;
    target.m2Date = null;
    target.m2Time = null;
    target.mdisposeIcon = null;
    target.house21 = null;
    target.mLl2 = null;
    target.mIcon1 = null;
    target.m1Date = null;
    target.mLl1 = null;
    target.mStar = null;
    target.mStarHintScore = null;
    target.mLLScore = null;
    target.mLLSave = null;
    target.mStarContent = null;
    target.mStarScore = null;
    target.mSave = null;
    target.mType = null;
    target.mParent = null;
  }
}
