/*
 * Drives the categories screen from MainActivity, with one own category of each type stored first.
 * It checks that each type tab lists the built-in names followed by the own ones. It also checks
 * that the add dialog refuses an empty name, and that a valid name is stored under the checked
 * type, closes the dialog and shows up in the list.
 */
package com.obrotec.planner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;

import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.ui.MainActivity;
import com.obrotec.planner.utils.Categories;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentCategoriesTest {

    private DatabaseHelper db;
    private MainActivity activity;

    @Before
    public void start() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Stored before the activity starts, so the screen's first load already includes them.
        db.insertCategory("Rent", "expense");
        db.insertCategory("Bonus", "income");
        activity = Screens.start();
        Screens.click(activity, R.id.tab_categories);
    }

    @Test
    public void eachTabListsBuiltInAndOwnCategoriesOfItsType() {
        List<String> expense = new ArrayList<>(Arrays.asList(Categories.categoriesExpense));
        expense.add("Rent");
        // The expense side is shown first, with built-ins then Rent; Bonus, an income, must not
        // appear.
        assertEquals(expense, Screens.texts(activity.findViewById(R.id.recycler_view)));

        Screens.click(activity, R.id.categ_income);
        // The income tab lists its single built-in name, then Bonus.
        assertEquals(Arrays.asList(Categories.categoriesIncome[0], "Bonus"), Screens.texts(activity.findViewById(R.id.recycler_view)));
    }

    @Test
    public void addDialogStoresTheNameWithItsTypeAndRefusesAnEmptyOne() {
        Screens.click(activity, R.id.categ_income);
        Screens.click(activity, R.id.fab_add_category);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_add_category);
        // Clicking add with the field empty must set an error and keep the dialog open.
        dialog.findViewById(R.id.add_category).performClick();
        assertEquals("Category name required", String.valueOf(name.getError()));
        assertTrue(dialog.isShowing());
        // Still only Bonus, so the refused click stored nothing.
        assertEquals(1, db.getAllCategories("income").size());

        name.setText("Gifts");
        ((RadioButton) dialog.findViewById(R.id.rb_income)).setChecked(true);
        dialog.findViewById(R.id.add_category).performClick();
        // Runs any work the click queued on the main thread before the checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        // Index 1: the new name comes after Bonus, in the order stored.
        assertEquals("Gifts", db.getAllCategories("income").get(1).getCategory());
        // The expense side still holds only Rent.
        assertEquals(1, db.getAllCategories("expense").size());
        // The open list was reloaded with the new name.
        assertTrue(Screens.texts(activity.findViewById(R.id.recycler_view)).contains("Gifts"));
    }
}
