/*
 * Checks the transaction table. Updating by id changes only the amount. Deleting removes just that
 * row, and the count spans every month.
 */
package com.obrotec.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.database.model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void updateChangesOnlyTheAmountDeleteRemovesTheRowAndCountCountsAll() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The insert returns the new row's id, narrowed to int for the model.
        int id = (int) db.insertTransection(300, "expense", "Food", "May - 2026", "day 1");
        db.insertTransection(90, "income", "Salary", "June - 2026", "day 2");
        assertEquals(2, db.getTransactionCount());

        // Every field but the id differs from the stored row, so any field the update wrote would
        // show below.
        Transaction changed = new Transaction(id, 450, "Rent", "June - 2026", "day 9");
        changed.setTransactionType("income");
        assertEquals(1, db.updateTransaction(changed));
        // Looked up under the original month key: the row stays there because the month is not
        // updated.
        Transaction row = db.getAllTransactions("May - 2026").get(0);
        assertEquals(450, row.getTransactionAmount());
        assertEquals("expense", row.getTransactionType());
        assertEquals("Food", row.getTransactionCategory());
        assertEquals("day 1", row.getTransactionDate());

        db.deleteTransaction(id);
        // The other month's row is still counted after the delete.
        assertEquals(1, db.getTransactionCount());
        assertTrue(db.getAllTransactions("May - 2026").isEmpty());
    }
}
