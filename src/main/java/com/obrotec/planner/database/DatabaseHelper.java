/*
 * Opens and manages the local SQLite database through Android's SQLiteOpenHelper, building the
 * transaction and category tables from the schema strings the model classes hold. Callers insert,
 * query, update and delete rows through these methods, each of which runs one statement on a
 * connection from getWritableDatabase or getReadableDatabase. Query results are copied row by row
 * from a Cursor into new Transaction or Category objects, so callers receive plain lists. Month,
 * type and category are stored as text and matched by exact string equality.
 */
package com.obrotec.planner.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obrotec.planner.database.model.Category;
import com.obrotec.planner.database.model.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade on devices that already have
 * budget_db, which discards every stored row.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "budget_db";

    public DatabaseHelper(Context context) {
        // A null cursor factory makes queries return the platform's default Cursor.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The framework calls this only when budget_db does not exist yet, on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // create transaction and category tables
        db.execSQL(Transaction.CREATE_TABLE);
        db.execSQL(Category.CREATE_TABLE);
    }

    /**
     * Runs when the version given to the constructor is higher than the stored one; both tables
     * are dropped and rebuilt empty, so all transactions and categories are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + Transaction.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Category.TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    /**
     * Stores one transaction row and returns the row id that SQLiteDatabase.insert reports, which
     * is -1 when the insert fails.
     */
    public long insertTransection(int transaction_amount, String transaction_type,String transaction_category,String transaction_month,String transaction_date) {
        // get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();

        // Keys are column names from Transaction; id is left out so the AUTOINCREMENT primary key
        // assigns it.
        ContentValues values = new ContentValues();
        // `id` will be inserted automatically.
        // no need to add it
        values.put(Transaction.COLUMN_TRANSACTION_AMOUNT, transaction_amount);
        values.put(Transaction.COLUMN_TRANSACTION_TYPE, transaction_type);
        values.put(Transaction.COLUMN_TRANSACTION_CATEGORY, transaction_category);
        values.put(Transaction.COLUMN_TRANSACTION_MONTH, transaction_month);
        values.put(Transaction.COLUMN_TRANSACTION_DATE, transaction_date);

        // insert row
        long id = db.insert(Transaction.TABLE_NAME, null, values);

        // close db connection
        db.close();

        // return newly inserted row id
        return id;
    }

    /**
     * Stores one category row and returns its new id, or -1 if SQLiteDatabase.insert fails.
     */
    public long insertCategory(String category, String category_type) {
        // get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Category.COLUMN_CATEGORY, category);
        values.put(Category.COLUMN_CATEGORY_TYPE, category_type);
        // insert row
        long id = db.insert(Category.TABLE_NAME, null, values);

        // close db connection
        db.close();

        // return newly inserted row id
        return id;
    }


    /**
     * Returns categories whose category_type equals the argument exactly, or an empty list when
     * none match; a null argument becomes the text "null" through String.valueOf.
     */
    public List<Category> getAllCategories(String category_type) {
        List<Category> categories = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + Category.TABLE_NAME + " WHERE " + Category.COLUMN_CATEGORY_TYPE +" = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // The ? placeholder binds the value as a parameter rather than splicing it into the SQL
        // text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(category_type)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // The loop runs only after moveToFirst found a row, so an empty result leaves the list
            // empty; moveToNext returns false after the last row and ends it.
            do {
                Category category = new Category();
                // Columns are looked up by name, so the mapping does not depend on the column
                // order SELECT * returns.
                category.setId(cursor.getInt(cursor.getColumnIndex(Category.COLUMN_ID)));
                category.setCategory(cursor.getString(cursor.getColumnIndex(Category.COLUMN_CATEGORY)));
                category.setCategoryType(cursor.getString(cursor.getColumnIndex(Category.COLUMN_CATEGORY_TYPE)));

                categories.add(category);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database, and both are closed before the list is
        // returned.
        cursor.close();
        db.close();
        return categories;
    }

    /**
     * Returns every transaction whose month text equals the argument exactly, with all six fields
     * filled; for example "March" does not match a row stored as "march".
     */
    public List<Transaction> getAllTransactions(String month) {
        List<Transaction> transactions = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + Transaction.TABLE_NAME + " WHERE " + Transaction.COLUMN_TRANSACTION_MONTH +" = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(month)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Transaction transaction = new Transaction();
                transaction.setId(cursor.getInt(cursor.getColumnIndex(Transaction.COLUMN_ID)));
                transaction.setTransactionAmount(cursor.getInt(cursor.getColumnIndex(Transaction.COLUMN_TRANSACTION_AMOUNT)));
                transaction.setTransactionType(cursor.getString(cursor.getColumnIndex(Transaction.COLUMN_TRANSACTION_TYPE)));
                transaction.setTransactionCategory(cursor.getString(cursor.getColumnIndex(Transaction.COLUMN_TRANSACTION_CATEGORY)));
                transaction.setTransactionMonth(cursor.getString(cursor.getColumnIndex(Transaction.COLUMN_TRANSACTION_MONTH)));
                transaction.setTransactionDate(cursor.getString(cursor.getColumnIndex(Transaction.COLUMN_TRANSACTION_DATE)));



                transactions.add(transaction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return transactions;
    }

    /**
     * Filters on both type and month, but fills only id and amount, so category, type, month and
     * date stay null on the returned objects.
     */
    public List<Transaction> getIncome(String type, String month) {
        List<Transaction> transactions = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + Transaction.TABLE_NAME + " WHERE " + Transaction.COLUMN_TRANSACTION_TYPE +" = ? AND " + Transaction.COLUMN_TRANSACTION_MONTH +" = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type), String.valueOf(month)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Transaction transaction = new Transaction();
                transaction.setId(cursor.getInt(cursor.getColumnIndex(Transaction.COLUMN_ID)));
                transaction.setTransactionAmount(cursor.getInt(cursor.getColumnIndex(Transaction.COLUMN_TRANSACTION_AMOUNT)));


                transactions.add(transaction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return transactions;
    }

    /**
     * Runs the same type-and-month query as getIncome; it fills id, category and amount, leaving
     * type, month and date null.
     */
    public List<Transaction> getExpense(String type, String month) {
        List<Transaction> transactions = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + Transaction.TABLE_NAME + " WHERE " + Transaction.COLUMN_TRANSACTION_TYPE +" = ? AND " + Transaction.COLUMN_TRANSACTION_MONTH +" = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type), String.valueOf(month)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Transaction transaction = new Transaction();
                transaction.setId(cursor.getInt(cursor.getColumnIndex(Transaction.COLUMN_ID)));
                transaction.setTransactionCategory(cursor.getString(cursor.getColumnIndex(Transaction.COLUMN_TRANSACTION_CATEGORY)));
                transaction.setTransactionAmount(cursor.getInt(cursor.getColumnIndex(Transaction.COLUMN_TRANSACTION_AMOUNT)));

                transactions.add(transaction);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return transactions;
    }

    /**
     * Counts by fetching every row and reading Cursor.getCount, so an empty table gives 0.
     */
    public int getTransactionCount() {
        String countQuery = "SELECT  * FROM " + Transaction.TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();


        // return count
        return count;
    }

    /**
     * Writes only the amount column of the row whose id matches, ignoring the object's other
     * fields, and returns the number of rows changed, 0 when no row has that id.
     */
    public int updateTransaction(Transaction transaction) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Transaction.COLUMN_TRANSACTION_AMOUNT, transaction.getTransactionAmount());

        // updating row
        return db.update(Transaction.TABLE_NAME, values, Transaction.COLUMN_ID + " = ?",
                new String[]{String.valueOf(transaction.getId())});
    }

    /**
     * Removes the row with the given id; an id that matches no row deletes nothing.
     */
    public void deleteTransaction(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(Transaction.TABLE_NAME, Transaction.COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
        db.close();
    }


}
