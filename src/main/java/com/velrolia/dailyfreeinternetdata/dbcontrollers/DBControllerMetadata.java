/*
 * A SQLite helper for one table of app entries, each with a package, icon, URL, value, description
 * and a text status. insertMetadata adds rows, getAllSubCategories reads them back as string maps,
 * updatePackageStatus sets a package's status to '1', and isChallengeCompleted reports whether any
 * row still has status '0'. Each public method opens the database, does its work and closes it, so
 * no connection is held between calls.
 */
package com.velrolia.dailyfreeinternetdata.dbcontrollers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.velrolia.dailyfreeinternetdata.constants.Dbconstants;

import java.util.ArrayList;
import java.util.HashMap;

public class DBControllerMetadata extends SQLiteOpenHelper {

    private static final String TAG = DBControllerMetadata.class.getSimpleName();

    public DBControllerMetadata(Context applicationcontext) {
        // The schema version is 2. Opening a database created at a lower version runs onUpgrade,
        // which drops all stored rows.
        super(applicationcontext, Dbconstants.DATABASE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Only the id is an INTEGER; every other column, including status, is TEXT. Status is
        // therefore compared as the strings '0' and '1', not as numbers.
        String query = "CREATE TABLE " + Dbconstants.METADATA_TABLE_NAME + " ( " +
                Dbconstants.ID_TAG + " INTEGER PRIMARY KEY, " +
                Dbconstants.APPLICATION_ID + " TEXT," +
                Dbconstants.CATEGORY_ID + " TEXT," +
                Dbconstants.APPLICATION_NAME + " TEXT," +
                Dbconstants.CATEGORY_NAME + " TEXT," +
                Dbconstants.APPLICATION_ICON + " TEXT," +
                Dbconstants.PACKAGE + " TEXT," +
                Dbconstants.APP_URL + " TEXT," +
                Dbconstants.APP_VALUE + " TEXT," +
                Dbconstants.DESCRIPTION + " TEXT," +
                Dbconstants.STATUS + " TEXT)";
        database.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int version_old, int current_version) {
        // The upgrade keeps no data: it drops the table and then rebuilds it empty through
        // onCreate.
        String query = "DROP TABLE IF EXISTS " + Dbconstants.METADATA_TABLE_NAME;
        database.execSQL(query);
        onCreate(database);
    }

    /**
     * This clears all rows by dropping and recreating the table, which also resets the id
     * sequence.
     */
    public void deleteTable() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("DROP TABLE IF EXISTS " + Dbconstants.METADATA_TABLE_NAME);
        onCreate(database);
        database.close();
    }

    /**
     * Each column is copied from the map by its constant key. A missing key puts null, which
     * stores NULL. A row whose STATUS is NULL counts as neither pending nor done in the status
     * queries.
     */
    public void insertMetadata(HashMap<String, String> queryValues) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        values.put(Dbconstants.APPLICATION_ID, queryValues.get(Dbconstants.APPLICATION_ID));
        values.put(Dbconstants.CATEGORY_ID, queryValues.get(Dbconstants.CATEGORY_ID));
        values.put(Dbconstants.APPLICATION_NAME, queryValues.get(Dbconstants.APPLICATION_NAME));
        values.put(Dbconstants.CATEGORY_NAME, queryValues.get(Dbconstants.CATEGORY_NAME));
        values.put(Dbconstants.APPLICATION_ICON, queryValues.get(Dbconstants.APPLICATION_ICON));
        values.put(Dbconstants.PACKAGE, queryValues.get(Dbconstants.PACKAGE));
        values.put(Dbconstants.APP_URL, queryValues.get(Dbconstants.APP_URL));
        values.put(Dbconstants.APP_VALUE, queryValues.get(Dbconstants.APP_VALUE));
        values.put(Dbconstants.DESCRIPTION, queryValues.get(Dbconstants.DESCRIPTION));
        values.put(Dbconstants.STATUS, queryValues.get(Dbconstants.STATUS));

        // The id is left out, so SQLite assigns the next rowid.
        database.insert(Dbconstants.METADATA_TABLE_NAME, null, values);
        // The row count is logged after each insert through a second query.
        Log.d("Count", getCount() + "  ");
        database.close();
    }

    /**
     * Returns the total number of rows, or 0 when the cursor gives no result row.
     */
    private int getCount() {
        int count = 0;
        String selectQuery = "SELECT COUNT(*) FROM " + Dbconstants.METADATA_TABLE_NAME;
        SQLiteDatabase database = this.getWritableDatabase();

        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        database.close();
        return count;
    }

    public ArrayList<HashMap<String, String>> getAllSubCategories() {
        ArrayList<HashMap<String, String>> wordList;
        wordList = new ArrayList<HashMap<String, String>>();

        // The select order fixes the cursor indexes 0 to 8 used below. ID_TAG and CATEGORY_ID are
        // not selected, so they never appear in the returned maps.
        String selectQuery = "SELECT " +
                Dbconstants.APPLICATION_ID + "," +
                Dbconstants.APPLICATION_NAME + "," +
                Dbconstants.CATEGORY_NAME + "," +
                Dbconstants.APPLICATION_ICON + "," +
                Dbconstants.PACKAGE + "," +
                Dbconstants.APP_URL + "," +
                Dbconstants.APP_VALUE + "," +
                Dbconstants.DESCRIPTION + "," +
                Dbconstants.STATUS
                + " FROM " + Dbconstants.METADATA_TABLE_NAME;

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // An empty table skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();

                map.put(Dbconstants.APPLICATION_ID, cursor.getString(0));
                map.put(Dbconstants.APPLICATION_NAME, cursor.getString(1));
                map.put(Dbconstants.CATEGORY_NAME, cursor.getString(2));
                map.put(Dbconstants.APPLICATION_ICON, cursor.getString(3));
                map.put(Dbconstants.PACKAGE, cursor.getString(4));
                map.put(Dbconstants.APP_URL, cursor.getString(5));
                map.put(Dbconstants.APP_VALUE, cursor.getString(6));
                map.put(Dbconstants.DESCRIPTION, cursor.getString(7));
                map.put(Dbconstants.STATUS, cursor.getString(8));

                wordList.add(map);
            } while (cursor.moveToNext());
        }
        Log.d(TAG, wordList.toString());
        cursor.close();
        database.close();
        return wordList;
    }

    public void updatePackageStatus(String packagename) {
        SQLiteDatabase database = this.getWritableDatabase();
        String updateQuery = "UPDATE " + Dbconstants.METADATA_TABLE_NAME + " SET " + Dbconstants.STATUS +
                " = '1' WHERE " + Dbconstants.PACKAGE + "=?";
        // The package name is bound as a parameter. Every row with that package is marked '1', and
        // a name with no match changes nothing.
        database.execSQL(updateQuery, new Object[]{packagename});
        database.close();
    }

    /**
     * The challenge counts as completed when no row has status '0'. For example, statuses
     * '1','0','1' give a count of 1 and return false, and an empty table gives 0 and returns true.
     */
    public boolean isChallengeCompleted() {
        // The default of true is only returned if the cursor yields no row.
        boolean status = true;
        String selectQuery = "SELECT COUNT(*) FROM " + Dbconstants.METADATA_TABLE_NAME + " WHERE " + Dbconstants.STATUS + " = '0'";
        SQLiteDatabase database = this.getWritableDatabase();

        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            // Completed only when no app is still pending
            status = cursor.getInt(0) == 0;
        }
        cursor.close();
        database.close();
        return status;
    }


}
