package app.rmap.com.property.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for wrapped tag lists (flexbox rows of tags): every tag gets the gap to its right and
 * below it, so neighbouring tags and wrapped rows stay apart. The gaps are filled with the given
 * colour. Tags wrap in both directions, so the orientation does not change the spacing.
 */
public class ShopTagRecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mSpace;

    public ShopTagRecyclerViewDivider(Context context, int orientation, int space, int color) {
        mSpace = space;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSpace, mSpace);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            c.drawRect(right, child.getTop(), right + mSpace, bottom + mSpace, mPaint);
            c.drawRect(child.getLeft(), bottom, right, bottom + mSpace, mPaint);
        }
    }
}
