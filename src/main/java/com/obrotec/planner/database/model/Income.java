/*
 * Describes an income table, with an id plus income, category and month stored as text, and a
 * plain holder for one of its rows. DatabaseHelper's onCreate runs only the Transaction and
 * Category schemas, so this table is not created there.
 */
package com.obrotec.planner.database.model;

public class Income {
    public static final String TABLE_NAME = "income";
    public static final String COLUMN_ID = "id";
    /**
     * Declared as TEXT, so an income amount here would be a string, unlike the INTEGER amount
     * column of the transaction table.
     */
    public static final String COLUMN_INCOME = "income";
    public static final String COLUMN_INCOME_CATEGORY = "income_category";
    public static final String COLUMN_INCOME_MONTH = "income_month";


    private int id;
    private String income;
    private String incomeCategory;
    private String incomeMonth;


    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_INCOME + " TEXT,"
                    + COLUMN_INCOME_CATEGORY + " TEXT,"
                    + COLUMN_INCOME_MONTH + " TEXT"


                    + ")";

    public Income() {
    }

    /**
     * Sets every field at once; the empty constructor leaves id at 0 and the strings null until
     * the setters run.
     */
    public Income(int id, String income,String incomeCategory, String incomeMonth) {
        this.id = id;
        this.income = income;
        this.incomeCategory = incomeCategory;
        this.incomeMonth = incomeMonth;


    }

    public int getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getIncomeCategory() {
        return incomeCategory;
    }

    public String getIncomeMonth() {
        return incomeMonth;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setId(int id) {
        this.id = id;
    }



    public void setIncomeCategory(String incomeCategory) {
        this.incomeCategory = incomeCategory;
    }

    public void setIncomeMonth(String incomeMonth) {
        this.incomeMonth = incomeMonth;
    }
}
