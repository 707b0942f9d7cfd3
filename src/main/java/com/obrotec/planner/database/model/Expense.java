/*
 * Describes an expenses table, with an id plus expense, category and month stored as text, and a
 * plain holder for one of its rows. DatabaseHelper's onCreate runs only the Transaction and
 * Category schemas, so this table is not created there.
 */
package com.obrotec.planner.database.model;

public class Expense {
    public static final String TABLE_NAME = "expenses";
    public static final String COLUMN_ID = "id";
    /**
     * Declared as TEXT, so any amount kept here is a string, unlike the INTEGER amount column of
     * the transaction table.
     */
    public static final String COLUMN_EXPENSE = "expense";
    public static final String COLUMN_EXPENSE_CATEGORY = "expense_category";
    public static final String COLUMN_EXPENSE_MONTH = "expense_month";


    private int id;
    private String expense;
    private String expenseCategory;
    private String expenseMonth;


    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_EXPENSE + " TEXT,"
                    + COLUMN_EXPENSE_CATEGORY + " TEXT,"
                    + COLUMN_EXPENSE_MONTH + " TEXT"


                    + ")";

    public Expense() {
    }

    /**
     * Sets every field at once; the empty constructor leaves id at 0 and the strings null until
     * the setters run.
     */
    public Expense(int id, String expense,String expenseCategory, String expenseMonth) {
        this.id = id;
        this.expense = expense;
        this.expenseCategory = expenseCategory;
        this.expenseMonth = expenseMonth;


    }

    public int getId() {
        return id;
    }

    public String getExpense() {
        return expense;
    }

    public String getExpenseCategory() {
        return expenseCategory;
    }

    public String getExpenseMonth() {
        return expenseMonth;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public void setId(int id) {
        this.id = id;
    }



    public void setExpenseCategory(String expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public void setExpenseMonth(String expenseMonth) {
        this.expenseMonth = expenseMonth;
    }
}
