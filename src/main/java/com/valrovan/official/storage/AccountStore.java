package com.valrovan.official.storage;

import com.valrovan.official.vo.UserBean;

import java.util.List;

/**
 * The accounts that have logged in on this device, the latest first.
 */
public interface AccountStore {

    List<UserBean> getUsers();

    UserBean getLastUser();

    boolean contains(String account);

    /**
     * Adds the account, or replaces the stored one of that name, and makes it the latest.
     */
    void save(UserBean user);

    void delete(String account);
}
