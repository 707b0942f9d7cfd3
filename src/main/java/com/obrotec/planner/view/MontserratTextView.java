package com.obrotec.planner.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the Montserrat typeface from assets.
 */
public class MontserratTextView extends AppCompatTextView {

    // Loaded once: list rows create these views over and over.
    private static Typeface montserrat;

    public MontserratTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (montserrat == null)
            montserrat = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf");
        setTypeface(montserrat);
    }
}
