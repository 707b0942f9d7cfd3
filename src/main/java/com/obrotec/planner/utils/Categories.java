package com.obrotec.planner.utils;

/**
 * Built-in category names, shown before the user's own.
 */
public class Categories {

    public static final String[] categoriesExpense = {"Food", "Transport", "Shopping", "Bills", "Health", "Entertainment"};

    public static final String[] categoriesIncome = {"Salary"};
}
