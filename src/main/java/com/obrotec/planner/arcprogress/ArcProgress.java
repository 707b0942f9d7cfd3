/*
 * Draws an open 270-degree arc with its gap centred at the bottom. It draws a full track first,
 * then a green sweep over it in proportion to progress/max. Last it hands the canvas, the bounds,
 * the view centre, the stroke width and the progress to an optional OnCenterDraw. Each setter
 * stores its value and calls invalidate, so the next onDraw repaints with it.
 */
package com.obrotec.planner.arcprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obrotec.planner.R;

/**
 * An open arc whose green part fills progress/max of it, over a track of the same sweep. A handed
 * OnCenterDraw draws in its middle.
 */
public class ArcProgress extends View {

    /**
     * Sweep of the track in degrees; the remaining 90 degrees form the gap.
     */
    private static final float ARC_ANGLE = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final float strokeWidth;
    private final int trackColor;
    private final int progressColor;
    private int max = 100;
    private int progress;
    private OnCenterDraw onCenterDraw;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp turned into pixels, so a density of 2 gives a 24-pixel stroke.
        strokeWidth = 12 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        trackColor = ContextCompat.getColor(context, R.color.custom_progress_background);
        progressColor = ContextCompat.getColor(context, R.color.custom_progress_green_progress);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * With max 200, a progress of 50 sweeps 270 × 50 / 200 = 67.5 degrees on the next draw.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setOnCenterDraw(OnCenterDraw onCenterDraw) {
        this.onCenterDraw = onCenterDraw;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the oval by half the width keeps the whole
        // stroke inside the view.
        rectF.set(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // Android measures angles clockwise from three o'clock, so 90 + 45 = 135 starts at the
        // lower left. A 270-degree sweep then ends at 45, the lower right.
        float startAngle = 90 + (360 - ARC_ANGLE) / 2;
        // A progress at or past max fills the whole arc, which also keeps a max of 0 from dividing.
        float finishedAngle = progress >= max ? ARC_ANGLE : ARC_ANGLE * progress / max;
        // The track is drawn first so the progress sweep paints over it. The single Paint is
        // recoloured between the two calls.
        paint.setColor(trackColor);
        canvas.drawArc(rectF, startAngle, ARC_ANGLE, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(rectF, startAngle, finishedAngle, false, paint);
        if (onCenterDraw != null) {
            // The stroke width is passed in the finishedOuterRadius slot, and the centre is the
            // view's middle rather than the oval's.
            onCenterDraw.draw(canvas, rectF, getWidth() / 2f, getHeight() / 2f, strokeWidth, progress);
        }
    }

    public interface OnCenterDraw {

        void draw(Canvas canvas, RectF rectF, float x, float y, float finishedOuterRadius, int progress);
    }
}
