/*
 * Follows an expense from the main screen's expense button through TransactionActivity. The
 * started intent carries the type and the main screen finishes. An empty amount is refused and
 * nothing is stored. A filled amount is stored under this month with the chosen category and
 * today's date, then MainActivity starts again and its expense total includes it. A second test
 * checks the income category choices and that Back stores nothing.
 */
package com.obrotec.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.database.model.Transaction;
import com.obrotec.planner.ui.MainActivity;
import com.obrotec.planner.ui.TransactionActivity;
import com.obrotec.planner.utils.Categories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    @Test
    public void addsAnExpenseToThisMonthAndRefusesAnEmptyAmount() {
        MainActivity main = Screens.start();
        Screens.click(main, R.id.btn_expense);
        // The button's click starts TransactionActivity with the type extra and finishes the main
        // screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("expense", intent.getStringExtra("transaction_type"));
        assertTrue(main.isFinishing());

        // Built from the captured intent, so the activity sees the same extra.
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class, intent).setup().get();
        EditText amount = activity.findViewById(R.id.et_amount);
        DatabaseHelper db = new DatabaseHelper(activity);
        Screens.click(activity, R.id.btn_save);
        assertEquals("Amount required", String.valueOf(amount.getError()));
        // The refused save wrote no row.
        assertEquals(0, db.getTransactionCount());

        amount.setText("1250");
        ((Spinner) activity.findViewById(R.id.spinner_category)).setSelection(1);
        Screens.click(activity, R.id.btn_save);
        List<Transaction> rows = db.getAllTransactions(Screens.month(0));
        assertEquals(1, rows.size());
        assertEquals(1250, rows.get(0).getTransactionAmount());
        assertEquals("expense", rows.get(0).getTransactionType());
        // Position 1 is the second built-in expense name, because built-ins come before own
        // categories.
        assertEquals(Categories.categoriesExpense[1], rows.get(0).getTransactionCategory());
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()), rows.get(0).getTransactionDate());
        assertTrue(activity.isFinishing());
        // Saving finishes this screen and starts MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A freshly started main screen reads the new row, with its expense total at 1,250.
        assertEquals("1,250", Screens.text(Screens.start().getWindow().getDecorView(), R.id.txt_expense));
    }

    @Test
    public void incomeOffersItsOwnCategoriesAndBackStoresNothing() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertCategory("Bonus", "income");
        // One own category of each type, so the spinner can show it filters by type.
        db.insertCategory("Rent", "expense");
        Intent intent = new Intent().putExtra("transaction_type", "income");
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class, intent).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner_category);
        assertEquals(Arrays.asList(Categories.categoriesIncome[0], "Bonus"),
                Arrays.asList(spinner.getItemAtPosition(0), spinner.getItemAtPosition(1)));
        // Exactly two: the Rent expense category is not offered.
        assertEquals(2, spinner.getCount());

        ((EditText) activity.findViewById(R.id.et_amount)).setText("80");
        // Back with an amount typed still stores nothing.
        activity.onBackPressed();
        assertEquals(0, db.getTransactionCount());
        assertTrue(activity.isFinishing());
        // Back, like saving, returns through a new MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
