package com.obrotec.planner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrotec.planner.database.DatabaseHelper;
import com.obrotec.planner.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Test helpers: the app's month keys, rows, its start, clicks, and the texts a view shows. */
final class Screens {

    /** The month key the app queries with, offset months from this one. */
    static String month(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("MMMM - yyy", Locale.US).format(cal.getTime());
    }

    /** Two expenses and an income this month; an expense and an income the month before. */
    static void seed() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertTransection(1250, "income", "Salary", month(0), "day 1");
        db.insertTransection(300, "expense", "Food", month(0), "day 2");
        db.insertTransection(450, "expense", "Bills", month(0), "day 3");
        db.insertTransection(2000, "expense", "Rent", month(-1), "day 4");
        db.insertTransection(100, "income", "Salary", month(-1), "day 5");
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Layout waits for the next frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown in the view and its children, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
