package com.obrotec.planner.animation;

import android.app.Activity;
import android.content.Context;

import com.obrotec.planner.R;

public class Animatoo {

    /**
     * Fades between the activity that was just started or finished and the next one.
     */
    public static void animateFade(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
