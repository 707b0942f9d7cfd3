/*
 * Draws the progress value as a number centered on the arc's center point, in gray at 50 pixels
 * unless the two-argument constructor supplies other values.
 */
package com.obrotec.planner.arcprogress;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class OnTextCenter implements ArcProgress.OnCenterDraw {

    private int textColor = Color.GRAY;
    private int textSize = 50;

    public OnTextCenter() {
    }

    public OnTextCenter(int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public void draw(Canvas canvas, RectF rectF, float x, float y, float finishedOuterRadius, int progress) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(35);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        String text = String.valueOf(progress);
        float textWidth = paint.measureText(text); //get text width
        // Ascent is negative, so this is minus half the glyph height; e.g. ascent -40 and descent
        // 10 give -15, putting the baseline at y + 15 to center the text vertically.
        float textHeight = (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, (x - textWidth / 2), y - textHeight, paint);
    }
}
