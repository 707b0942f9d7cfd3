/*
 * Checks the spending summary against Screens.seed's rows: this month's income, expenses and
 * balance with thousands grouping, the currency symbol, the expense rows and the arc. The tests
 * read the arc's sweep as 270 × expenses / income, full when expenses reach income and half for an
 * empty month. The month arrows step back but never past the current month.
 */
package com.obrotec.planner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentSpendingTest {

    private MainActivity activity;

    @Before
    public void seed() {
        Screens.seed();
    }

    @Test
    public void showsThisMonthsTotalsArcAndExpenses() {
        activity = Screens.start();
        // Income 1250, expenses 300 + 450 = 750, balance 1250 − 750 = 500.
        assertEquals(Arrays.asList("1,250", "750", "500"), totals());
        assertEquals("$", Screens.text(screen(), R.id.txt_curency_symbol_total));
        // Only expenses are listed, three texts per row with an empty middle one; the Salary
        // income is left out.
        assertEquals(Arrays.asList("Food", "", "300", "Bills", "", "450"), Screens.texts(screen().findViewById(R.id.recycler_view)));
        // 750 of 1250 gives a sweep of 162 degrees.
        assertEquals(270f * 750 / 1250, arcSweep(), 0.01f);
    }

    @Test
    public void nextMonthIsRefusedAndPreviousShowsThatMonth() {
        activity = Screens.start();
        // Next from the current month is refused, so the label and totals stay.
        Screens.click(activity, R.id.next_month);
        assertEquals(Screens.month(0), Screens.text(screen(), R.id.txt_date));
        assertEquals(Arrays.asList("1,250", "750", "500"), totals());

        Screens.click(activity, R.id.previous_month);
        assertEquals(Screens.month(-1), Screens.text(screen(), R.id.txt_date));
        // Balance 100 − 2000 = −1,900, grouped and signed.
        assertEquals(Arrays.asList("100", "2,000", "-1,900"), totals());
        assertEquals(Arrays.asList("Rent", "", "2000"), Screens.texts(screen().findViewById(R.id.recycler_view)));
        // Expenses of 2000 above income of 100 fill the whole arc.
        assertEquals(270f, arcSweep(), 0.01f);

        Screens.click(activity, R.id.next_month);
        assertEquals(Arrays.asList("1,250", "750", "500"), totals());
    }

    @Test
    public void arcIsHalfForAnEmptyMonthAndFullWithoutIncome() {
        // An expense with no income two months back; three months back stays empty.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertTransection(40, "expense", "Food", Screens.month(-2), "day 6");
        activity = Screens.start();
        Screens.click(activity, R.id.previous_month);
        Screens.click(activity, R.id.previous_month);
        // Expenses with no income give a full sweep.
        assertEquals(270f, arcSweep(), 0.01f);
        Screens.click(activity, R.id.previous_month);
        // A month with no rows at all shows half the arc, 135 degrees.
        assertEquals(135f, arcSweep(), 0.01f);
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private List<String> totals() {
        return Arrays.asList(Screens.text(screen(), R.id.txt_income), Screens.text(screen(), R.id.txt_expense),
                Screens.text(screen(), R.id.total_balance));
    }

    /** The sweep of the arc's progress, drawn over its track. */
    private float arcSweep() {
        // The bitmap only supplies a canvas; the arc's laid-out size sets what is drawn, and the
        // sweep does not depend on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        screen().findViewById(R.id.spending_progress).draw(canvas);
        // Index 1 is the progress sweep, drawn after the track at index 0.
        return shadowOf(canvas).getDrawnArc(1).sweepAngle;
    }
}
