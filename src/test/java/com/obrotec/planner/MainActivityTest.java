/*
 * Checks that MainActivity opens on the spending screen labelled with the current month key, and
 * that the categories tab lists every built-in expense name.
 */
package com.obrotec.planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrotec.planner.ui.MainActivity;
import com.obrotec.planner.utils.Categories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnSpendingAndSwitchesToCategories() {
        MainActivity activity = Screens.start();
        // The label must equal the key format the app stores under, so a row saved today falls in
        // the shown month.
        assertEquals(Screens.month(0), Screens.text(activity.getWindow().getDecorView(), R.id.txt_date));

        Screens.click(activity, R.id.tab_categories);
        // containsAll, since own categories may follow the built-ins.
        assertTrue(Screens.texts(activity.findViewById(R.id.recycler_view)).containsAll(Arrays.asList(Categories.categoriesExpense)));
    }
}
