// Stand-in for the Flexbox library: whether FlexboxLayoutManager starts a new line when one is full.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
