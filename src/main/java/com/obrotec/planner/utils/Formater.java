package com.obrotec.planner.utils;

import java.util.Locale;

public class Formater {

    /**
     * The whole amount with thousands grouping, e.g. 1234567 gives "1,234,567".
     */
    public static String getFormatedDecimal(int amount) {
        return String.format(Locale.US, "%,d", amount);
    }
}
