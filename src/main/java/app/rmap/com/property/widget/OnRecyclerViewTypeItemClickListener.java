/*
 * Click callback carrying the clicked view, an index, an associated object and an int type.
 */
package app.rmap.com.property.widget;

import android.view.View;

public interface OnRecyclerViewTypeItemClickListener {
    public void onItemClick(View v, int index, Object obj, int type);
}
