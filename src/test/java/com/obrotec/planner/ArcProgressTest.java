/*
 * Checks under Robolectric that ArcProgress invalidates on setProgress and sweeps in proportion to
 * progress/max. It also checks that each handed centre drawer gets the progress and the view's
 * centre. It does this by reading the calls a shadow canvas records.
 */
package com.obrotec.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.obrotec.planner.arcprogress.ArcProgress;
import com.obrotec.planner.arcprogress.OnTextCenter;
import com.obrotec.planner.arcprogress.onImageCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class ArcProgressTest {

    @Test
    public void callsTheCentreDrawerItIsHandedWithItsProgress() {
        Context context = RuntimeEnvironment.getApplication();
        ArcProgress arc = new ArcProgress(context, null);
        // A 400 by 400 layout puts the view's centre at (200, 200).
        arc.layout(0, 0, 400, 400);
        arc.setMax(200);
        // Clearing the flag first means the assertion sees only setProgress's invalidate.
        shadowOf(arc).clearWasInvalidated();
        arc.setProgress(50);
        assertTrue(shadowOf(arc).wasInvalidated());

        arc.setOnCenterDraw(new OnTextCenter());
        ShadowCanvas drawn = draw(arc);
        // Arc 0 is the track and arc 1 the progress: 270 × 50 / 200 = 67.5 degrees.
        assertEquals(67.5f, drawn.getDrawnArc(1).sweepAngle, 0.01f);
        // The text drawer writes the progress value as its first text.
        assertEquals("50", drawn.getDrawnTextEvent(0).text);

        arc.setOnCenterDraw(new onImageCenter(context, android.R.drawable.star_big_on));
        ShadowCanvas.CirclePaintHistoryEvent clip = draw(arc).getDrawnCircle(0);
        // The image drawer's first circle is centred on the middle of the 400-pixel view.
        assertEquals(200f, clip.centerX, 0.01f);
        assertEquals(200f, clip.centerY, 0.01f);
    }

    private ShadowCanvas draw(ArcProgress arc) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        arc.draw(canvas);
        return shadowOf(canvas);
    }
}
