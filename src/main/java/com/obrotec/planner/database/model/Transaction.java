/*
 * Carries the schema of the transaction table and one row of it as a mutable object.
 * DatabaseHelper creates the table from CREATE_TABLE, writes rows column by column using the
 * COLUMN_ constants, and rebuilds Transaction objects from cursors through the setters. The amount
 * is an int kept in an INTEGER column, while type, category, month and date are free text that
 * queries match exactly.
 */
package com.obrotec.planner.database.model;

public class Transaction {
    /**
     * This is the actual SQLite table name; onUpgrade drops tables by the current name, so
     * renaming it would leave rows in a table under the old name.
     */
    public static final String TABLE_NAME = "table_transection";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TRANSACTION_AMOUNT = "transaction_amount";
    public static final String COLUMN_TRANSACTION_TYPE = "transaction_type";
    public static final String COLUMN_TRANSACTION_CATEGORY = "transaction_category";
    public static final String COLUMN_TRANSACTION_MONTH = "transaction_month";
    public static final String COLUMN_TRANSACTION_DATE = "transaction_date";


    /**
     * Fields start at 0 or null, and query methods that set only some of them leave the rest at
     * these defaults.
     */
    private int id;
    private int transactionAmount;
    private String transactionType;
    private String transactionCategory;
    private String transactionMonth;
    private String transactionDate;


    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_TRANSACTION_AMOUNT + " INTEGER,"
                    + COLUMN_TRANSACTION_TYPE + " TEXT,"
                    + COLUMN_TRANSACTION_CATEGORY + " TEXT,"
                    + COLUMN_TRANSACTION_MONTH + " TEXT,"
                    + COLUMN_TRANSACTION_DATE + " TEXT"


                    + ")";

    public Transaction() {
    }

    /**
     * Takes no type, so transactionType stays null until setTransactionType is called.
     */
    public Transaction(int id, int transactionAmount, String transactionCategory, String transactionMonth,String transactionDate) {
        this.id = id;
        this.transactionAmount = transactionAmount;
        this.transactionCategory = transactionCategory;
        this.transactionMonth = transactionMonth;
        this.transactionDate=transactionDate;


    }

    public int getId() {
        return id;
    }

    public int getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionCategory() {
        return transactionCategory;
    }

    public String getTransactionMonth() {
        return transactionMonth;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTransactionAmount(int transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionCategory(String transactionCategory) {
        this.transactionCategory = transactionCategory;
    }

    public void setTransactionMonth(String transactionMonth) {
        this.transactionMonth = transactionMonth;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }
}
