/*
 * Keeps a SQLite file under the external storage directory and makes sure its two tables exist.
 * The constructor builds the file and directory paths and runs checkTables at once, which creates
 * the directory, the file or any missing table. After that, openDatabase hands out a fresh handle
 * on each call, and the caller closes it, for example through closeQuietly together with its
 * cursor.
 */
package com.valrovan.official.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.valrovan.official.util.DebugLog;

import java.io.File;

public class LocalDatabase {

    private static final String tag = "d";

    private File dbFile;
    private File dbDir;

    /**
     * The user table has an autoincrement id, a required username, and an optional password, login
     * token and integer type.
     */
    private static final String createUserInfoSql = "create table userinfo ("
            + "id Integer not null primary key autoincrement, "
            + "username varchar not null, "
            + "password varchar, "
            + "login_token varchar, "
            + "type Integer" + ");";

    /**
     * Each of these counts sqlite_master rows for one table name, which gives 1 if the table
     * exists and 0 if not.
     */
    private static final String queryUserTableSql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='userinfo';";
    private static final String queryUuidTableSql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='uuidinfo';";

    private static final String createUuidInfoSql = "create table uuidinfo ("
            + "id Integer not null primary key autoincrement,"
            + "uuid varchar" + ");";

    public static final int version = 2;

    public LocalDatabase(Context context) {
        dbFile = new File(Environment.getExternalStorageDirectory() + "/valrovan/valrovan.db");
        dbDir = new File(Environment.getExternalStorageDirectory() + "/valrovan");

        checkTables();
    }

    public void checkTables() {
        if (!dbDir.exists()) {
            // mkdir creates only the last path level and returns false if that fails; the result
            // is only logged.
            boolean mkdir = dbDir.mkdir();
            DebugLog.InfoLog.infoLog(tag, "path: " + dbDir.getAbsolutePath() + ", mkdir: " + mkdir);
        }
        if (!dbFile.exists()) {
            // openOrCreateDatabase creates the file here, so both tables are created on this first
            // run.
            SQLiteDatabase mdb = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            mdb.execSQL(createUserInfoSql);
            mdb.execSQL(createUuidInfoSql);
            mdb.close();
        } else {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            int countUser = 0;
            int countUUid = 0;
            Cursor cursorUser = db.rawQuery(queryUserTableSql, null);
            // The count query yields one row, so the loop reads it once; countUser stays 0 if no
            // row comes back.
            while (cursorUser.moveToNext()) {
                countUser = cursorUser.getInt(0);
            }
            cursorUser.close();

            Cursor cursorUUid = db.rawQuery(queryUuidTableSql, null);
            while (cursorUUid.moveToNext()) {
                countUUid = cursorUUid.getInt(0);
            }
            cursorUUid.close();
            db.close();

            // When the file exists but one table is missing (for example countUser 0 and countUUid
            // 1), only that table is created, and the other table's rows stay untouched.
            if (0 == countUser) {
                SQLiteDatabase mdb = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                mdb.execSQL(createUserInfoSql);
                mdb.close();
            }
            if (0 == countUUid) {
                SQLiteDatabase mdb = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                mdb.execSQL(createUuidInfoSql);
                mdb.close();
            }
        }
    }

    /**
     * Each call opens a new handle, and reopenDatabase does exactly the same; callers must close
     * whatever they get.
     */
    public synchronized SQLiteDatabase openDatabase() {
        return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
    }

    public synchronized SQLiteDatabase reopenDatabase() {
        return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
    }

    /**
     * Null or already-closed arguments are skipped, so this can run in a finally block whatever
     * state the query reached.
     */
    public void closeQuietly(Cursor cursor, SQLiteDatabase db) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        if (db != null) {
            if (db.isOpen()) {
                db.close();
            }
        }
    }

}
