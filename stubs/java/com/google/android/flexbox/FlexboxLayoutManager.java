// Stand-in for the Flexbox library: a RecyclerView LayoutManager that places items left to right in
// lines, starting a new line when the next item does not fit (FlexWrap.WRAP). Lines can be centred
// (JustifyContent.CENTER) and their items stretched to the line height (AlignItems.STRETCH). Every
// item is laid out (no recycling), which suits the short tag lists it is used for; the content
// scrolls vertically when it is taller than the view.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexWrap;
    private int alignItems;
    private int justifyContent;
    private int scrollOffset;
    private int contentHeight;

    /**
     * The fields start at 0, so wrapping, stretching and centring stay off until their setters are
     * called, unlike the library, whose constructor already sets FlexWrap.WRAP and
     * AlignItems.STRETCH.
     */
    public FlexboxLayoutManager(Context context) {
    }

    /** Only FlexDirection.ROW exists here, and rows are what this manager lays out. */
    public void setFlexDirection(int flexDirection) {
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int available = getWidthMode() == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = outerWidth(child);
            if (flexWrap == FlexWrap.WRAP && !line.isEmpty() && lineWidth + width > available) {
                top += layoutLine(line, lineWidth, left, available, top);
                line.clear();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += width;
        }
        if (!line.isEmpty()) {
            top += layoutLine(line, lineWidth, left, available, top);
        }
        contentHeight = top + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    /** Lays one line out at top and returns its height. */
    private int layoutLine(List<View> line, int lineWidth, int left, int available, int top) {
        int height = 0;
        for (View child : line) {
            height = Math.max(height, outerHeight(child));
        }
        int x = left;
        // Only CENTER moves a line here; any other JustifyContent value packs the line at its
        // start, unlike the library, which also lays lines out to the end, space-between and
        // space-around.
        if (justifyContent == JustifyContent.CENTER && available != Integer.MAX_VALUE) {
            x += Math.max(0, (available - lineWidth) / 2);
        }
        for (View child : line) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Only STRETCH changes item heights; any other AlignItems value leaves items at the
            // top of their line, unlike the library, which also aligns items to the end, the
            // centre or the baseline.
            if (alignItems == AlignItems.STRETCH && outerHeight(child) < height) {
                int insets = getDecoratedMeasuredHeight(child) - child.getMeasuredHeight();
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height - insets - lp.topMargin - lp.bottomMargin,
                                View.MeasureSpec.EXACTLY));
            }
            int width = outerWidth(child);
            layoutDecoratedWithMargins(child, x, top, x + width, top + outerHeight(child));
            x += width;
        }
        return height;
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, contentHeight - getHeight()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
