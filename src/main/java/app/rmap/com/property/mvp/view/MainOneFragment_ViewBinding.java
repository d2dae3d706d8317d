/*
 * Binds the weather views of MainOneFragment from its inflated layout and releases them again. The
 * constructor looks up each view by resource id with ButterKnife's required lookup, which throws
 * if a view is missing or has another type, and writes it straight into the fragment's fields.
 * unbind() sets those same fields back to null and drops the target, so the fragment's views can
 * be collected after teardown.
 */
package app.rmap.com.property.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Provides unbinding support for {@link MainOneFragment.java}.
 */
public class MainOneFragment_ViewBinding implements Unbinder {
  private MainOneFragment target;

  public MainOneFragment_ViewBinding(MainOneFragment target, View source) {
    this.target = target;

    target.mWeatherImage = Utils.findRequiredViewAsType(source, R.id.m_weather_image, "field 'mWeatherImage'", ImageView.class);
    target.mTemperature = Utils.findRequiredViewAsType(source, R.id.m_temperature, "field 'mTemperature'", TextView.class);
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.m_week, "field 'mWeek'", TextView.class);
    target.mWeatherText = Utils.findRequiredViewAsType(source, R.id.m_weather_text, "field 'mWeatherText'", TextView.class);
    target.mLimit = Utils.findRequiredViewAsType(source, R.id.m_limit, "field 'mLimit'", TextView.class);
    target.mLimitHint = Utils.findRequiredViewAsType(source, R.id.m_limit_hint, "field 'mLimitHint'", TextView.class);
    target.mWeatherll = Utils.findRequiredViewAsType(source, R.id.m_weather_ll, "field 'mWeatherll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainOneFragment target = this.target;
    // The first unbind() clears target, so any second call fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeatherImage = null;
    target.mTemperature = null;
    target.mWeek = null;
    target.mWeatherText = null;
    target.mLimit = null;
    target.mLimitHint = null;
    target.mWeatherll = null;
  }
}
