/*
 * Holds one category row (id, name and type) together with the table name, column names and CREATE
 * TABLE statement that DatabaseHelper uses to build, fill and read the category table.
 */
package com.obrotec.planner.database.model;

public class Category {
    /**
     * These constants are shared with DatabaseHelper's queries, so changing one changes both the
     * schema and every query that uses it.
     */
    public static final String TABLE_NAME = "category";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_CATEGORY_TYPE = "category_type";


    private int id;
    private String category;
    private String categoryType;


    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_CATEGORY + " TEXT,"
                    + COLUMN_CATEGORY_TYPE + " TEXT"


                    + ")";

    public Category() {
    }

    /**
     * DatabaseHelper builds categories with the empty constructor and setters instead.
     */
    public Category(int id, String category,String category_type) {
        this.id = id;
        this.category = category;
        this.categoryType = category_type;



    }

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setId(int id) {
        this.id = id;
    }



    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }
}
