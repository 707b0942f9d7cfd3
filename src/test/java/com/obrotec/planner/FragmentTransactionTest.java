/*
 * Checks the transaction list on Screens.seed's rows. This month's three rows appear in insertion
 * order, each as date, category, an empty text and a grouped amount. Income amounts take the
 * progress green and expenses the track colour. The tests also check the income and expense totals
 * and the month arrows, and that onTransactionMade reloads the list and totals.
 */
package com.obrotec.planner;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.listener.TransactionListener;
import com.obrotec.planner.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FragmentTransactionTest {

    private MainActivity activity;

    @Before
    public void start() {
        Screens.seed();
        activity = Screens.start();
        Screens.click(activity, R.id.tab_transactions);
    }

    @Test
    public void listsThisMonthsRowsColouredByTypeWithTotals() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three rows this month; last month's two are left out.
        assertEquals(3, list.getChildCount());
        // Salary's 1250 is shown grouped as 1,250.
        assertEquals(Arrays.asList("day 1", "Salary", "", "1,250"), Screens.texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("day 3", "Bills", "", "450"), Screens.texts(list.getChildAt(2)));
        // Income amounts use the arc's green progress colour, and expenses the arc's track colour.
        assertEquals(color(R.color.custom_progress_green_progress), amountColor(list.getChildAt(0)));
        assertEquals(color(R.color.custom_progress_background), amountColor(list.getChildAt(1)));
        assertEquals("1,250", Screens.text(list.getRootView(), R.id.txt_total_income));
        assertEquals("750", Screens.text(list.getRootView(), R.id.txt_total_expenses));
        // The currency symbol sits beside the income total.
        assertEquals("$", Screens.text(list.getRootView(), R.id.txt_curency_symbol_income));
    }

    @Test
    public void nextMonthIsRefusedAndPreviousShowsThatMonth() {
        // Next from the current month leaves the label on it.
        Screens.click(activity, R.id.next_month);
        assertEquals(Screens.month(0), Screens.text(activity.getWindow().getDecorView(), R.id.txt_date));

        Screens.click(activity, R.id.previous_month);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(Screens.month(-1), Screens.text(list.getRootView(), R.id.txt_date));
        // Last month's rows in insertion order, Rent then Salary, with their own totals below.
        assertEquals(Arrays.asList("day 4", "Rent", "", "2,000", "day 5", "Salary", "", "100"), Screens.texts(list));
        assertEquals("100", Screens.text(list.getRootView(), R.id.txt_total_income));
        assertEquals("2,000", Screens.text(list.getRootView(), R.id.txt_total_expenses));
    }

    @Test
    public void aTransactionMadeUpdatesListAndTotals() {
        // Stored straight into the database, so only the callback can bring it onto the screen.
        new DatabaseHelper(activity).insertTransection(50, "expense", "Food", Screens.month(0), "day 6");
        ((TransactionListener) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onTransactionMade();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Four rows now, and expenses of 750 + 50 = 800.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("800", Screens.text(list.getRootView(), R.id.txt_total_expenses));
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    private int amountColor(View row) {
        // The amount's text colour is what marks a row as income or expense.
        return ((TextView) row.findViewById(R.id.transition_amount)).getCurrentTextColor();
    }
}
