/*
 * Keeps a SQLite file at valrovan/valrovan.db under external storage, holding a single uuidinfo
 * table. The constructor runs ensureDatabase, which creates the folder, the file and the table
 * when any is missing, and SqliteUuidStore calls it again before each access. The open methods
 * return a new connection on each call, and callers release it through closeQuietly.
 */
package com.valrovan.sdk.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class UuidDatabase {

    private static final String TAG = "c";
    public static final int DATABASE_VERSION = 2;
    /**
     * Returns one row holding the number of tables named uuidinfo, which is 0 or 1.
     */
    private static final String checkTableSql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='uuidinfo';";
    private static final String createTableSql = "create table uuidinfo (id Integer not null primary key autoincrement,uuid varchar);";

    private File databaseFile;
    private File databaseDir;


    public UuidDatabase(Context context) {
        databaseFile = new File(Environment.getExternalStorageDirectory() + "/valrovan/valrovan.db");
        databaseDir = new File(Environment.getExternalStorageDirectory() + "/valrovan");
        ensureDatabase();
    }

    public void ensureDatabase() {

        if (!databaseDir.exists()) {
            // Only the single valrovan folder is made; a failed mkdir is just logged and the open
            // below will then fail.
            boolean mkdir = databaseDir.mkdir();
            Log.e(TAG, "path: " + databaseDir.getAbsolutePath() + ", mkdir: " + mkdir);
        }

        //数据库文件不存在,创建表
        if (!databaseFile.exists()) {
            Log.e(TAG, "1");
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
            database.execSQL(createTableSql);
            database.close();
        } else {
            Log.e(TAG, "2");
            //数据库文件存在，表不存在也创建表
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
            // Reads the single count row. A count of 0 means the file exists but lacks the table.
            Cursor cursor = database.rawQuery(checkTableSql, null);
            cursor.moveToNext();
            int count = cursor.getInt(0);
            cursor.close();
            database.close();
            // Creating the table opens a fresh connection because the one used for the check is
            // already closed.
            if (count == 0) {
                Log.e(TAG, "3");
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
                db.execSQL(createTableSql);
                db.close();
            }
        }
    }

    /**
     * Both open methods are synchronized on this instance and return a read-write connection from
     * openOrCreateDatabase. The writable variant does exactly the same thing.
     */
    public synchronized SQLiteDatabase openDatabase() {
        return SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
    }

    public synchronized SQLiteDatabase openWritableDatabase() {
        return SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
    }

    /**
     * Null or already-closed arguments are skipped, so either argument may be passed as null.
     */
    public void closeQuietly(Cursor cursor, SQLiteDatabase database) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

}
