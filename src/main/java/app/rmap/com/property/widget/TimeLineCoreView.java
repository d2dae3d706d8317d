/*
 * Draws a timeline node: optional vertical line segments above and below the center, with three
 * concentric circles in different colors drawn over them. Sizes are fixed dp values converted to
 * pixels on each draw. Whether each half line shows comes from XML attributes in init or from the
 * setters, which request a redraw.
 */
package app.rmap.com.property.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import app.rmap.com.property.R;

/**
 * 竖线状中心有同心圆
 */
public class TimeLineCoreView extends View {

    Paint mPaint;
    int smallRedius, middleRedius, bigRedius, lineWidth;
    boolean lineTop, lineBottom;

    public TimeLineCoreView(Context context) {
        this(context, null);
    }

    public TimeLineCoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineCoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(0);

        smallRedius = 3;
        middleRedius = 6;
        bigRedius = 11;
        lineWidth = 2;
        // Both line halves are shown by default; the attribute loop below overrides only those set
        // in XML.
        lineTop = true;
        lineBottom = true;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TimeLineCoreView, defStyleAttr, 0);
        // getIndexCount covers only attributes actually present, so absent ones keep the defaults
        // above. The switch matches raw index values, where 0 sets the bottom line and 1 sets the
        // top line.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    lineBottom = a.getBoolean(attr, false);
                    break;
                case 1:
                    lineTop = a.getBoolean(attr, false);
                    break;
            }
        }
        a.recycle();
    }

    public void setLineTop(boolean lineTop) {
        this.lineTop = lineTop;
        postInvalidate();
    }

    public void setLineBottom(boolean lineBottom) {
        this.lineBottom = lineBottom;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The lines share their color with the innermost circle.
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.circle_small));
        if (lineTop) {
            // Each half line is a rectangle centered horizontally and spanning from the top edge
            // to the middle. At width 100 px and density 2, the 2 dp line width becomes 4 px, so
            // the rectangle runs from x 48 to 52.
            canvas.drawRect(getWidth() / 2 - dip_px(getContext(), lineWidth) / 2, 0,
                    getWidth() / 2 + dip_px(getContext(), lineWidth) / 2, getHeight() / 2, mPaint);
        }
        if (lineBottom) {
            canvas.drawRect(getWidth() / 2 - dip_px(getContext(), lineWidth) / 2, getHeight() / 2,
                    getWidth() / 2 + dip_px(getContext(), lineWidth) / 2, getHeight(), mPaint);
        }

        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.circle_big));
        // Circles are drawn largest first so each smaller one stays visible on top of the larger
        // one and of the lines.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, dip_px(getContext(), bigRedius), mPaint);

        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.circle_middle));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, dip_px(getContext(), middleRedius), mPaint);

        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.circle_small));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, dip_px(getContext(), smallRedius), mPaint);
    }

    /**
     * @param context  上下文
     * @param pxValue  dp值
     * @return px
     * 根据分辨率，将dp转成px
     */
    public static int dip_px(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 11 dp at
        // density 1.5 is 16.5, giving 17.
        return (int) (pxValue * scale + 0.5f);
    }
}
