/*
 * Callback reporting a click with the clicked view, an index and an associated object.
 */
package app.rmap.com.property.widget;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    public void onItemClick(View v, int index, Object obj);
}
