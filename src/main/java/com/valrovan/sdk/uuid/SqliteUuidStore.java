/*
 * Stores the uuid in the uuidinfo table of UuidDatabase, through one lazily created shared
 * instance. Each method first re-runs ensureDatabase, so a deleted file or table is recreated. It
 * then opens a connection and closes it before returning.
 */
package com.valrovan.sdk.uuid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valrovan.sdk.common.UuidDatabase;

public class SqliteUuidStore implements UuidStore {

    private static SqliteUuidStore instance;
    private Context context;
    private UuidDatabase helper;
    private SQLiteDatabase database;
    private Cursor cursor;

    private SqliteUuidStore(Context context) {
        this.context = context;
        helper = new UuidDatabase(this.context);
    }

    /**
     * As in PrefsUuidStore, the first context passed decides which context the instance keeps.
     */
    public static synchronized UuidStore getInstance(Context context) {
        if (instance == null) {
            instance = new SqliteUuidStore(context);
        }
        return instance;
    }

    @Override
    public boolean deleteUuid(String uuid) {
        helper.ensureDatabase();
        database = helper.openWritableDatabase();
        String delSql = "delete from uuidinfo where uuid = ?;";
        // Deletes only rows whose uuid equals the argument, and returns true whether or not any
        // row matched.
        database.execSQL(delSql, new Object[]{uuid});
        helper.closeQuietly(null, database);
        return true;
    }

    @Override
    public boolean saveUuid(String uuid) {
        helper.ensureDatabase();
        database = helper.openWritableDatabase();
        // Replaces the rows, so the table holds one uuid at a time.
        database.execSQL("delete from uuidinfo;");
        database.execSQL("insert into uuidinfo(uuid) values(?);", new Object[]{uuid});
        // The cursor field is either null or the one a previous getUuid already closed, so
        // closeQuietly skips it.
        helper.closeQuietly(cursor, database);
        return true;
    }

    @Override
    public String getUuid() {
        helper.ensureDatabase();
        database = helper.openDatabase();
        // Orders newest first, so the row with the highest id wins if several exist. An empty
        // table yields "".
        cursor = database.rawQuery("select * from uuidinfo order by id desc;", null);
        String uuid = "";
        if (cursor != null && cursor.moveToNext()) {
            uuid = cursor.getString(cursor.getColumnIndex("uuid"));
        }
        helper.closeQuietly(cursor, database);
        return uuid;

    }
}
