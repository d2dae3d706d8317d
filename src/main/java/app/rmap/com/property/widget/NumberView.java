/*
 * Draws a filled circle in the theme color with a centred white number inside it, and draws
 * nothing while the number is zero or negative. setText stores the number and requests a redraw.
 * onDraw then reads it using one shared Paint, whose color and text alignment it changes on each
 * pass.
 */
package app.rmap.com.property.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import app.rmap.com.property.R;

/**
 * 带数字的圆圈
 */
public class NumberView extends View {

    /**
     * Number shown by onDraw; values above 99 are drawn as the text 99+, and values of 0 or less
     * leave the view blank.
     */
    int number;
    Paint mPaint;

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_button_size));
    }

    public void setText(int number) {
        this.number = number;
        // postInvalidate only queues the redraw, so setText may be called from a non-UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number > 0) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.theme));
            // Radius is half the shorter side so the circle fits inside the view: a 40×30 view
            // gets center (20, 15) and radius 15. Integer division drops the half pixel on odd
            // sizes.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() < getHeight() ? getWidth() : getHeight()) / 2, mPaint);

            String numberString = number > 99 ? "99+" : String.valueOf(number);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
            // The baseline is chosen so the text's vertical middle sits on the view's center,
            // since top is negative: with height 30, top -20 and bottom 5 the baseline is (30 + 20
            // - 5) / 2 = 22.
            canvas.drawText(numberString, getWidth() / 2, (getHeight() - fontMetrics.top - fontMetrics.bottom) / 2, mPaint);
        }
    }

    /**
     * @param context  上下文
     * @param pxValue  dp值
     * @return px
     * 根据分辨率，将dp转成px
     */
    public static int dip_px(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 7 dp at density
        // 1.5 is 10.5, giving 11.
        return (int) (pxValue * scale + 0.5f);
    }
}
