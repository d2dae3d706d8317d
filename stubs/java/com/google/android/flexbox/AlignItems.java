// Stand-in for the Flexbox library: how FlexboxLayoutManager aligns the items of a line across it.
package com.google.android.flexbox;

public interface AlignItems {
    /** Every item is made as tall as the tallest item of its line. */
    int STRETCH = 4;
}
