/*
 * Callback reporting a button click with the view, an index, an object and a button number such as
 * NUMBER_ONE or NUMBER_TWO.
 */
package app.rmap.com.property.widget;

import android.view.View;

public interface OnRecyclerViewButtonClickListener {
    public static final int NUMBER_ONE = 1;
    public static final int NUMBER_TWO = 2;
    public void onButtonClick(View v, int index, Object obj, int BUTTON_NUMBER);
}
