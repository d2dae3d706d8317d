/*
 * Clips an image view to a rounded rectangle or a circle. It draws an opaque rounded shape over
 * the image with a DST_IN paint, which keeps image pixels only where the shape covers them. init
 * reads the shape mode and radius from XML, onLayout builds and sizes the RoundRectShape, and
 * onDraw draws the image followed by the mask. Mode 0, the default, draws the image unmasked.
 */
package app.rmap.com.property.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import app.rmap.com.property.R;

import java.util.Arrays;

public class ShapedImageView extends AppCompatImageView {
    private static final int SHAPE_MODE_ROUND_RECT = 1;
    private static final int SHAPE_MODE_CIRCLE = 2;

    private int mShapeMode = 0;
    private float mRadius = 0;
    private Shape mShape;
    private Paint mPaint;

    public ShapedImageView(Context context) {
        super(context);

        init(null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The hardware layer gives the view its own offscreen buffer, so the DST_IN mask cuts
            // only this view's pixels and not what lies beneath it.
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
            // Reads by raw index into the ShapedImageView styleable array: index 1 gives the mode
            // and index 0 the radius in pixels. When they are absent the defaults are mode 0 (no
            // mask) and radius 0.
            mShapeMode = arr.getInt(1, 0);
            mRadius = arr.getDimension(0, 0.0f);

            arr.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        // The opaque alpha is what matters, because DST_IN scales the image by the mask's alpha
        // and ignores its RGB.
        mPaint.setColor(0xff000000);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            switch (mShapeMode) {
                case SHAPE_MODE_ROUND_RECT:
                    break;
                case SHAPE_MODE_CIRCLE:
                    // A circle uses half the shorter side as its radius: a 120×80 view gets 40,
                    // which turns the rounded rectangle into a circle or a pill shape.
                    mRadius = Math.min(getWidth(), getHeight()) / 2.0f;
                    break;
            }

            // Radii are fixed when the shape is first built, except in circle mode, where the
            // shape is rebuilt on each changed layout so the radius follows the view size.
            if (mShape == null || mShapeMode == SHAPE_MODE_CIRCLE) {
                // Eight entries give an x and a y radius for each of the four corners, all set to
                // the same value.
                float radiusArray[] = new float[8];
                Arrays.fill(radiusArray, mRadius);
                mShape = new RoundRectShape(radiusArray, null, null);
            }

            // Sizes the shape to the full view bounds so the mask covers the whole image area.
            mShape.resize(getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the count taken before our save also undoes any saves left unbalanced by
        // super.onDraw.
        int n = canvas.getSaveCount();
        canvas.save();

        super.onDraw(canvas);

        switch (mShapeMode) {
            case SHAPE_MODE_ROUND_RECT:
            case SHAPE_MODE_CIRCLE:
                // mShape stays null until the first layout with changed set, so a draw before that
                // shows the unmasked image.
                if (mShape != null) {
                    mShape.draw(canvas, mPaint);
                }
        }

        canvas.restoreToCount(n);
    }


}
