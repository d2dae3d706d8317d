// Stand-in for the Flexbox library: where FlexboxLayoutManager puts the items of a line along it.
package com.google.android.flexbox;

public interface JustifyContent {
    /** The items of each line are centred. */
    int CENTER = 2;
}
