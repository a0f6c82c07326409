package com.valrovan.official.storage;

import com.valrovan.official.vo.UserBean;

import java.util.List;

/**
 * The accounts that have logged in on this device, the latest first.
 */
public interface AccountStore {

    List<UserBean> getUsers();

    /**
     * Null when no account is stored. Otherwise it is the first entry, which the ordering rule
     * makes the latest.
     */
    default UserBean getLastUser() {
        List<UserBean> users = getUsers();
        return users.isEmpty() ? null : users.get(0);
    }

    default boolean contains(String account) {
        for (UserBean user : getUsers()) {
            // Entries without an account never match, and a null argument never matches either.
            if (user.getAccount() != null && user.getAccount().equals(account)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the account, or replaces the stored one of that name, and makes it the latest.
     */
    void save(UserBean user);

    void delete(String account);
}
