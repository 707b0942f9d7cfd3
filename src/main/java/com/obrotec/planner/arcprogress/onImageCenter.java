/*
 * Draws a drawable resource as a round image in the middle of the arc. The resource is decoded
 * once in the constructor; on the first draw it is scaled to a square whose side is rectF.right
 * minus twice finishedOuterRadius, and that scaled bitmap is kept for all later draws even if the
 * bounds change.
 */
package com.obrotec.planner.arcprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class onImageCenter implements ArcProgress.OnCenterDraw {

    private Bitmap mBmp;
    private Bitmap mTarget;
    private Context context;
    private int rid;

    public onImageCenter(Context context, int rid) {

        this.context = context;
        this.rid = rid;
        mBmp = BitmapFactory.decodeResource(context.getResources(), rid);
    }

    @Override
    public void draw(Canvas canvas, RectF rectF, float x, float y, float finishedOuterRadius, int progress) {

        if (mTarget == null) {
            // For example, rectF.right 300 and finishedOuterRadius 20 give a 260 by 260 bitmap,
            // matched by a circle of radius 130 below.
            mTarget = Bitmap.createScaledBitmap(mBmp,
                    (int) (rectF.right - finishedOuterRadius * 2),
                    (int) (rectF.right - finishedOuterRadius * 2), false);
        }
        Bitmap bmp = Bitmap.createBitmap(mTarget, 0, 0, mTarget.getWidth(), mTarget.getHeight());
        // Offsetting by half the bitmap size puts its center on (x, y), the same center as the
        // clipping circle.
        float left = x - bmp.getWidth() / 2;
        float top = y - bmp.getHeight() / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Draw a circle first so SRC_IN clips the bitmap to a round shape
        canvas.drawCircle(x, y, (rectF.right - finishedOuterRadius * 2) / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, left, top, paint);
    }
}
