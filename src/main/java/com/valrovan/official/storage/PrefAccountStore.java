package com.valrovan.official.storage;

import android.content.Context;

import com.valrovan.official.util.JsonUtil;
import com.valrovan.official.util.KeyValueStore;
import com.valrovan.official.vo.UserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Accounts kept as one JSON list in the "valrovan" preferences.
 */
public class PrefAccountStore implements AccountStore {

    private static final String KEY_ACCOUNTS = "accounts";

    private KeyValueStore store;

    private PrefAccountStore(Context context) {
        store = new KeyValueStore(context, "valrovan");
    }

    public static PrefAccountStore create(Context context) {
        return new PrefAccountStore(context);
    }

    @Override
    public synchronized List<UserBean> getUsers() {
        // A missing key reads as an empty JSON list.
        UserBean[] users = JsonUtil.getInstance().parseJson(UserBean[].class, store.getString(KEY_ACCOUNTS, "[]"));
        // A null parse result also gives an empty list. The copy is needed because Arrays.asList
        // is fixed-size, and save and delete insert and remove entries.
        return users == null ? new ArrayList<UserBean>() : new ArrayList<UserBean>(Arrays.asList(users));
    }

    @Override
    public synchronized void save(UserBean user) {
        List<UserBean> users = getUsers();
        int index = indexOf(users, user.getAccount());
        if (index >= 0) {
            users.remove(index);
        }
        // Index 0 is the latest, as AccountStore.getLastUser expects.
        users.add(0, user);
        write(users);
    }

    @Override
    public synchronized void delete(String account) {
        List<UserBean> users = getUsers();
        int index = indexOf(users, account);
        // Only rewrites the list when the account was present. An unknown account changes nothing.
        if (index >= 0) {
            users.remove(index);
            write(users);
        }
    }

    private static int indexOf(List<UserBean> users, String account) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getAccount() != null && users.get(i).getAccount().equals(account)) {
                return i;
            }
        }
        return -1;
    }

    private void write(List<UserBean> users) {
        try {
            store.putString(KEY_ACCOUNTS, JsonUtil.getInstance().toJson(users));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
