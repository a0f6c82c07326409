package com.valrovan.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * One named SharedPreferences file; writes are committed at once.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public boolean saveString(String key, String value) {
        // commit blocks until written and returns whether the write succeeded.
        return preferences.edit().putString(key, value).commit();
    }

    public boolean removeKey(String key) {
        return preferences.edit().remove(key).commit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public Map<String, ?> getAll() {
        // The returned map must not be modified.
        return preferences.getAll();
    }
}
