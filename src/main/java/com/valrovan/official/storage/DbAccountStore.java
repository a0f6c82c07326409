package com.valrovan.official.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valrovan.official.common.LocalDatabase;
import com.valrovan.official.vo.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts kept in LocalDatabase's userinfo table; the highest id is the latest.
 */
public class DbAccountStore implements AccountStore {

    private LocalDatabase database;

    private DbAccountStore(Context context) {
        database = new LocalDatabase(context);
    }

    public static DbAccountStore create(Context context) {
        return new DbAccountStore(context);
    }

    /**
     * Each call opens and closes the database. synchronized keeps calls on one store from
     * interleaving.
     */
    @Override
    public synchronized List<UserBean> getUsers() {
        List<UserBean> users = new ArrayList<UserBean>();
        SQLiteDatabase db = database.openDatabase();
        Cursor cursor = null;
        try {
            // Newest id first, so getLastUser returns the account saved last.
            cursor = db.query("userinfo", new String[]{"username", "password", "login_token", "type"}, null, null, null, null, "id desc");
            while (cursor.moveToNext()) {
                UserBean user = new UserBean();
                // The indexes 0 to 3 follow the column order in the query above.
                user.setAccount(cursor.getString(0));
                user.setPassword(cursor.getString(1));
                user.setLogin_token(cursor.getString(2));
                user.setType(cursor.getInt(3));
                users.add(user);
            }
        } finally {
            database.closeQuietly(cursor, db);
        }
        return users;
    }

    @Override
    public synchronized void save(UserBean user) {
        SQLiteDatabase db = database.openDatabase();
        try {
            // Deleting the old row before the insert gives the account a new, highest id, which
            // moves it to the front of getUsers.
            db.delete("userinfo", "username = ?", new String[]{user.getAccount()});
            ContentValues values = new ContentValues();
            values.put("username", user.getAccount());
            values.put("password", user.getPassword());
            values.put("login_token", user.getLogin_token());
            values.put("type", user.getType());
            db.insert("userinfo", null, values);
        } finally {
            database.closeQuietly(null, db);
        }
    }

    @Override
    public synchronized void delete(String account) {
        SQLiteDatabase db = database.openDatabase();
        try {
            db.delete("userinfo", "username = ?", new String[]{account});
        } finally {
            database.closeQuietly(null, db);
        }
    }
}
