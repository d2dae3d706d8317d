package app.rmap.com.property.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开门按钮上的水波进度
 * A moving wave whose water level rises with the progress. In mode "drawable" the water is drawn
 * only where the view's background drawable is opaque (e.g. a round background over the door
 * button); in any other mode it fills the whole view. Every setProgress is reported to the
 * listener, with isFinish true once the progress has reached the max.
 */
public class OpenWaveView extends View {

    /**
     * Horizontal wave movement per frame, in dp.
     */
    public static final int SPEED_NORMAL = 4;

    private static final String MODE_DRAWABLE = "drawable";

    private String mode;
    private int max = 100;
    private int progress;
    private int speed = SPEED_NORMAL;
    /**
     * Current phase shift of the wave in px. It grows by speed on each frame and wraps at the
     * view width, which is one wave length.
     */
    private float offset;

    private Paint wavePaint;
    private Paint maskPaint;
    private Path wavePath = new Path();
    private waveProgressListener progressListener;

    public OpenWaveView(Context context) {
        this(context, null);
    }

    public OpenWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStyle(Paint.Style.FILL);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMode(String mode) {
        this.mode = mode;
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * Values are kept within 0..max. The listener hears about every call.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        invalidate();
        if (progressListener != null) {
            progressListener.onPorgress(progress >= max, progress, max);
        }
    }

    public void setProgressListener(waveProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0 || max <= 0) {
            return;
        }

        // The water surface sits at the progress share of the height, measured from the bottom.
        float level = height - height * (float) progress / max;
        float amplitude = height / 20f;
        wavePath.reset();
        wavePath.moveTo(0, height);
        for (int x = 0; x <= width; x++) {
            double angle = 2 * Math.PI * (x + offset) / width;
            wavePath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(width, height);
        wavePath.close();

        Drawable mask = getBackground();
        if (MODE_DRAWABLE.equals(mode) && mask != null) {
            int layer = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            canvas.drawPath(wavePath, wavePaint);
            // Keeps the wave only where the background has alpha.
            int saveMask = canvas.saveLayer(0, 0, width, height, maskPaint, Canvas.ALL_SAVE_FLAG);
            mask.setBounds(0, 0, width, height);
            mask.draw(canvas);
            canvas.restoreToCount(saveMask);
            canvas.restoreToCount(layer);
        } else {
            canvas.drawPath(wavePath, wavePaint);
        }

        // Keeps the wave moving while the view is shown.
        if (getVisibility() == VISIBLE) {
            offset = (offset + speed * getResources().getDisplayMetrics().density) % width;
            postInvalidateDelayed(FRAME_MILLIS);
        }
    }

    /** Time between two frames of the moving wave. */
    private static final long FRAME_MILLIS = 30;

    public interface waveProgressListener {
        void onPorgress(boolean isFinish, long progress, long max);
    }
}
