// Stand-in for the Flexbox library: the direction in which FlexboxLayoutManager places items.
package com.google.android.flexbox;

public interface FlexDirection {
    /** Left to right, lines from top to bottom. */
    int ROW = 0;
}
