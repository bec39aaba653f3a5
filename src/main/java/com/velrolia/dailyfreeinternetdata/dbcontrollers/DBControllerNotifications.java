/*
 * A SQLite store for notifications, keyed locally by an autoincrement id and matched by a server
 * id. insertNotData adds rows with the shown flag "1". The two list readers return rows by flag
 * value, and the list of shown rows starts with a blank placeholder map. The remaining methods
 * count rows, test whether a server id exists, delete rows, and update the flag or the creation
 * time by server id. Each method opens and closes the database itself.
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

public class DBControllerNotifications extends SQLiteOpenHelper {

    private static final String TAG = DBControllerNotifications.class.getSimpleName();

    /**
     * These flags are stored as TEXT, and the SQL literals '1' and '0' in the queries must match
     * these strings.
     */
    private static final String YES = "1";
    private static final String NO = "0";

    public DBControllerNotifications(Context applicationcontext) {
        // The schema version is 1. Raising it makes onUpgrade drop every stored notification.
        super(applicationcontext, Dbconstants.DATABASE_NAME_NOTIFICATION, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Column order here decides the cursor indexes that the SELECT * readers use: 0 is the
        // local id, 8 is day/night and 9 is the shown flag.
        String query = "CREATE TABLE " + Dbconstants.NOTIFICATIONS_TABLE_NAME + " ( " +
                Dbconstants.NOTIFICATIONS_ID_LOCAL + " INTEGER PRIMARY KEY, " +
                Dbconstants.NOTIFICATIONS_ID + " TEXT," +
                Dbconstants.FIRSTNAME + " TEXT," +
                Dbconstants.USER_IMAGE + " TEXT," +
                Dbconstants.CREATED_AT + " DATETIME DEFAULT NULL," +
                Dbconstants.TITLE + " TEXT," +
                Dbconstants.CONTENT + " TEXT," +
                Dbconstants.IMAGE_URL + " TEXT," +
                Dbconstants.DAY_OR_NIGHT + " TEXT," +
                Dbconstants.SHOWN_OR_NOT + " TEXT)";
        database.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int version_old, int current_version) {
        // The upgrade discards all rows and rebuilds the table empty.
        String query = "DROP TABLE IF EXISTS " + Dbconstants.NOTIFICATIONS_TABLE_NAME;
        database.execSQL(query);
        onCreate(database);
    }

    public void deleteNotTable() {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("DROP TABLE IF EXISTS " + Dbconstants.NOTIFICATIONS_TABLE_NAME);
        onCreate(database);
        database.close();
    }

    /**
     * CREATED_AT is not set here, so it stays NULL until updateDate runs. The local id is assigned
     * by SQLite.
     */
    public void insertNotData(HashMap<String, String> queryValues) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Dbconstants.NOTIFICATIONS_ID, queryValues.get(Dbconstants.NOTIFICATIONS_ID));
        values.put(Dbconstants.FIRSTNAME, queryValues.get(Dbconstants.FIRSTNAME));
        values.put(Dbconstants.USER_IMAGE, queryValues.get(Dbconstants.USER_IMAGE));
        values.put(Dbconstants.TITLE, queryValues.get(Dbconstants.TITLE));
        values.put(Dbconstants.CONTENT, queryValues.get(Dbconstants.CONTENT));
        values.put(Dbconstants.IMAGE_URL, queryValues.get(Dbconstants.IMAGE_URL));
        values.put(Dbconstants.DAY_OR_NIGHT, queryValues.get(Dbconstants.DAY_OR_NIGHT));

        // Every inserted row starts with the flag "1", so it is picked up by getSingleNotRows at
        // once.
        values.put(Dbconstants.SHOWN_OR_NOT, YES);
        database.insert(Dbconstants.NOTIFICATIONS_TABLE_NAME, null, values);

        database.close();
    }

    /**
     * Counts every row regardless of the shown flag, and returns 0 when the cursor gives no row.
     */
    public int getNotCount() {
        int count = 0;
        String selectQuery = "SELECT COUNT(*) FROM " + Dbconstants.NOTIFICATIONS_TABLE_NAME;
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

    public void deleteNotRow(String id) {
        SQLiteDatabase database = this.getWritableDatabase();
        // The match is on the server id, so all rows that share that id are removed.
        String query = "DELETE FROM " + Dbconstants.NOTIFICATIONS_TABLE_NAME + " WHERE " + Dbconstants.NOTIFICATIONS_ID + " = ?";
        database.execSQL(query, new Object[]{id});
        database.close();
    }


    /**
     * The list always starts with the blank map from emptyhashmap, so n matching rows give n + 1
     * entries. For example, 2 shown rows give 3 entries, with the placeholder at index 0.
     */
    public ArrayList<HashMap<String, String>> getSingleNotRows() {
        ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        wordList.add(emptyhashmap());
        // Rows are sorted newest first by CREATED_AT. SQLite orders NULL lowest, so rows that
        // never had updateDate applied come last.
        String selectQuery = "SELECT * FROM " + Dbconstants.NOTIFICATIONS_TABLE_NAME + " WHERE " + Dbconstants.SHOWN_OR_NOT + " = '1' ORDER BY " + Dbconstants.CREATED_AT + " DESC ";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();

                map.put(Dbconstants.NOTIFICATIONS_ID_LOCAL, cursor.getString(0));
                map.put(Dbconstants.NOTIFICATIONS_ID, cursor.getString(1));
                // Column 2 is stored under FIRSTNAME here, while getSingleNotRowsNotShown stores
                // the same column under USER_NAME.
                map.put(Dbconstants.FIRSTNAME, cursor.getString(2));
                map.put(Dbconstants.USER_IMAGE, cursor.getString(3));
                map.put(Dbconstants.CREATED_AT, cursor.getString(4));
                map.put(Dbconstants.TITLE, cursor.getString(5));
                map.put(Dbconstants.CONTENT, cursor.getString(6));
                map.put(Dbconstants.IMAGE_URL, cursor.getString(7));
                map.put(Dbconstants.SHOWN_OR_NOT, cursor.getString(9));
                map.put(Dbconstants.DAY_OR_NIGHT, cursor.getString(8));


                wordList.add(map);

            } while (cursor.moveToNext());
        }
        Log.d(TAG, wordList.toString());
        cursor.close();
        database.close();
        return wordList;
    }

    /**
     * The placeholder uses USER_NAME rather than FIRSTNAME and has no TITLE key, so reading TITLE
     * from it returns null while the other keys return "".
     */
    private HashMap<String, String> emptyhashmap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(Dbconstants.NOTIFICATIONS_ID_LOCAL, "");
        map.put(Dbconstants.NOTIFICATIONS_ID, "");
        map.put(Dbconstants.USER_NAME, "");
        map.put(Dbconstants.USER_IMAGE, "");
        map.put(Dbconstants.CREATED_AT, "");
        map.put(Dbconstants.CONTENT, "");
        map.put(Dbconstants.IMAGE_URL, "");
        map.put(Dbconstants.SHOWN_OR_NOT, "");
        map.put(Dbconstants.DAY_OR_NIGHT, "");
        return map;
    }

    /**
     * Returns only rows whose flag is '0', with no placeholder and no ordering. Rows written by
     * insertNotData start as "1", so they appear here only after their flag is set to '0'.
     */
    public ArrayList<HashMap<String, String>> getSingleNotRowsNotShown() {
        ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();

        String selectQuery = "SELECT * FROM " + Dbconstants.NOTIFICATIONS_TABLE_NAME + " WHERE " + Dbconstants.SHOWN_OR_NOT + " = '0'";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();

                map.put(Dbconstants.NOTIFICATIONS_ID_LOCAL, cursor.getString(0));
                map.put(Dbconstants.NOTIFICATIONS_ID, cursor.getString(1));
                map.put(Dbconstants.USER_NAME, cursor.getString(2));
                map.put(Dbconstants.USER_IMAGE, cursor.getString(3));
                map.put(Dbconstants.CREATED_AT, cursor.getString(4));
                map.put(Dbconstants.TITLE, cursor.getString(5));
                map.put(Dbconstants.CONTENT, cursor.getString(6));
                map.put(Dbconstants.IMAGE_URL, cursor.getString(7));
                map.put(Dbconstants.SHOWN_OR_NOT, cursor.getString(9));
                map.put(Dbconstants.DAY_OR_NIGHT, cursor.getString(8));


                wordList.add(map);

            } while (cursor.moveToNext());
        }
        Log.d(TAG, wordList.toString());
        cursor.close();
        database.close();
        return wordList;
    }

    /**
     * Despite the name, this returns true when at least one row with the given server id exists.
     * It returns false when there is none, or when the cursor gives no row.
     */
    public boolean IsNotPresent(String id) {
        boolean result = false;
        String selectQuery = "SELECT COUNT(*) FROM " + Dbconstants.NOTIFICATIONS_TABLE_NAME + " WHERE " + Dbconstants.NOTIFICATIONS_ID + " = ?";
        SQLiteDatabase database = this.getWritableDatabase();

        Cursor cursor = database.rawQuery(selectQuery, new String[]{id});

        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            if (count > 0) {
                result = true;
            } else {
                result = false;
            }
            cursor.close();
        }
        database.close();
        return result;
    }

    public void updateSHOWorNOT(String id) {
        SQLiteDatabase database = this.getWritableDatabase();
        String updateQuery = "UPDATE " + Dbconstants.NOTIFICATIONS_TABLE_NAME + " SET " + Dbconstants.SHOWN_OR_NOT +
                " = '1' WHERE " + Dbconstants.NOTIFICATIONS_ID + "=?";
        // Sets the flag to '1' on every row with that server id. An unknown id changes nothing.
        database.execSQL(updateQuery, new Object[]{id});
        database.close();
    }

    /**
     * The date string is stored as given, and getSingleNotRows sorts on it. A zero-padded
     * year-first format keeps that descending order chronological.
     */
    public void updateDate(String date, String id) {
        SQLiteDatabase database = this.getWritableDatabase();
        String updateQuery = "UPDATE " + Dbconstants.NOTIFICATIONS_TABLE_NAME + " SET " + Dbconstants.CREATED_AT +
                " = ? WHERE " + Dbconstants.NOTIFICATIONS_ID + "=?";
        database.execSQL(updateQuery, new Object[]{date, id});
        database.close();
    }
}
