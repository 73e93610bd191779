/*
 * Manages the local SQLite file BAZAR1.db through SQLiteOpenHelper: onCreate builds a bazar table
 * and two patti tables with identical columns, and the other methods insert, list or clear rows.
 * Inserts bind their values as parameters and turn any exception into a false result; the patti
 * readers filter by akada with a bound parameter. Every method opens the database with
 * getWritableDatabase, which creates the file and runs onCreate on first use. The J variants
 * mirror the plain patti methods but target PATTI_TABLEJ.
 */
package com.draletec.project.myapplication.cont;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Changing this name makes the helper open a different file, leaving the rows stored in the
     * old one behind.
     */
    private static final String DATABASE_NAME = "BAZAR1.db";
    private static final String MYBAZAR = "MYBAZAR";
    private static final String PATTI_TABLE = "PATTI_TABLE";
    private static final String PATTI_TABLEJ = "PATTI_TABLEJ";
    private static final String BAZAR_ID = "BAZAR_ID";
    private static final String BAZAR_NAME = "BAZAR_NAME";
    private static final String OPENTIME = "OPENTIME";
    private static final String CLOSETIME = "CLOSETIME";
    private static final String RESULT = "RESULT";
    private static final String ICON = "ICON";
    /**
     * onUpgrade runs only when this value is raised above the version recorded in an existing
     * database file.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String PATTI_ID = "PATTI_ID";
    private static final String PATTI = "PATTI";
    private static final String AKADA = "AKADA";

    public DBHelper(@Nullable Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        createBazarTable(db);
        createpatti(db);
        createpattiJ(db);
        System.out.println("Created");

    }

    private void createBazarTable(SQLiteDatabase db) {

        // BAZAR_ID is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and fills it in on
        // insert when it is omitted.
        String sql = "CREATE TABLE " + MYBAZAR + " (" + BAZAR_ID + " INTEGER PRIMARY KEY, " + BAZAR_NAME + " VARCHAR(100),"
                + OPENTIME + " VARCHAR(100)," + CLOSETIME + " VARCHAR(100), " + RESULT + " VARCHAR(100), " + ICON + " VARCHAR(100));";

        db.execSQL(sql);
    }

    private void createpatti(SQLiteDatabase db) {

        // PATTI_ID is likewise the rowid; both patti tables use the same column name constants.
        String sql = "CREATE TABLE " + PATTI_TABLE + " (" + PATTI_ID + " INTEGER PRIMARY KEY, " + PATTI + " VARCHAR(100)," + AKADA + " VARCHAR(100));";

        db.execSQL(sql);
    }

    private void createpattiJ(SQLiteDatabase db) {

        String sql = "CREATE TABLE " + PATTI_TABLEJ + " (" + PATTI_ID + " INTEGER PRIMARY KEY, " + PATTI + " VARCHAR(100)," + AKADA + " VARCHAR(100));";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

        // Runs the same CREATE TABLE statements as onCreate, without dropping the existing tables
        // first.
        onCreate(db);

    }


    public boolean saveData(String bazar_name, String opentime, String closetime, String result, int image) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // BAZAR_ID is left out so each insert gets a new rowid; the icon int is stored as its
        // decimal text, e.g. 7 becomes "7".
        String sql = "INSERT INTO " + MYBAZAR + " ( " + BAZAR_NAME + " , " + OPENTIME + " , " + CLOSETIME + " , " + RESULT + " , " + ICON + ") VALUES ( ? , ? , ? , ?,?);";

        try {
            sqLiteDatabase.execSQL(sql, new Object[]{bazar_name, opentime, closetime, result, String.valueOf(image)});

            System.out.println("data saved successfully");
            return true;

        } catch (Exception e) {
            // Any SQL error, such as a constraint failure, is reported only as false, and the
            // exception itself is discarded.
            return false;
        }
    }

    public boolean savePattiJ(String akada, String patti) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // The binding order, akada then patti, matches this column list; swapping the parameters
        // would store each value in the other column.
        String sql = "INSERT INTO " + PATTI_TABLEJ + " ( " + AKADA + " , " + PATTI + ") VALUES ( ? , ?);";

        try {
            sqLiteDatabase.execSQL(sql, new Object[]{akada, patti});

            System.out.println("data saved successfully");
            return true;

        } catch (Exception e) {
            return false;
        }
    }


    public boolean savePatti(String akada, String patti) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        String sql = "INSERT INTO " + PATTI_TABLE + " ( " + AKADA + " , " + PATTI + ") VALUES ( ? , ?);";

        try {
            sqLiteDatabase.execSQL(sql, new Object[]{akada, patti});

            System.out.println("data saved successfully");
            return true;

        } catch (Exception e) {
            return false;
        }
    }


    public ArrayList<String> getBazar() {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ArrayList<String> arrayList = new ArrayList<>();

        // There is no ORDER BY, so names come back in SQLite's scan order; an empty table yields
        // an empty list, and duplicate names are each returned.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT " + BAZAR_NAME + " FROM " + MYBAZAR + ";", null);

        while (cursor.moveToNext()) {

            arrayList.add(cursor.getString(0));

        }

        return arrayList;
    }


    public ArrayList<String> getPatti(String akada) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ArrayList<String> arrayList = new ArrayList<>();

        // String.valueOf turns a null akada into the text "null", so such a call matches only rows
        // whose AKADA holds that text, and rows with an SQL NULL never match.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT " + PATTI + "  FROM " + PATTI_TABLE + " WHERE " + AKADA + " = ?;", new String[]{String.valueOf(akada)});

        while (cursor.moveToNext()) {

            arrayList.add(cursor.getString(0));

        }

        return arrayList;
    }

    public ArrayList<String> getPattiJ(String akada) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        ArrayList<String> arrayList = new ArrayList<>();

        // Same query as getPatti, run against PATTI_TABLEJ.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT " + PATTI + "  FROM " + PATTI_TABLEJ + " WHERE " + AKADA + " = ?;", new String[]{String.valueOf(akada)});

        while (cursor.moveToNext()) {

            arrayList.add(cursor.getString(0));

        }

        return arrayList;
    }

    public void deletTable() {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // A null where clause deletes every row; the table and its schema remain for later
        // inserts.
        sqLiteDatabase.delete(MYBAZAR, null, null);

    }

    public void deletTableP() {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        sqLiteDatabase.delete(PATTI_TABLE, null, null);


    }

    public void deletTableJ() {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        sqLiteDatabase.delete(PATTI_TABLEJ, null, null);

    }
}
