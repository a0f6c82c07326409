/*
 * Keeps the current account state in one lazily created shared instance; the setters store the
 * account and extra info references as given, and the getters return them unchanged.
 */
package com.meizu.gamesdk.platform;

import com.meizu.gamesdk.model.model.AccountExtraInfo;
import com.meizu.gamesdk.model.model.MzAccountInfo;

public final class AccountSession {
    /**
     * Both the method and the inner block lock on the class, so concurrent first calls create only
     * one instance.
     */
    public static synchronized AccountSession getInstance() {
        synchronized (AccountSession.class) {
            if (instance == null) {
                instance = new AccountSession();
            }
        }
        return instance;
    }

    public final MzAccountInfo getAccountInfo() {
        return accountInfo;
    }

    public final void setAccountInfo(MzAccountInfo mzAccountInfo) {
        accountInfo = mzAccountInfo;
    }

    public final AccountExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public final void setExtraInfo(AccountExtraInfo accountExtraInfo) {
        extraInfo = accountExtraInfo;
    }

    private static AccountSession instance = null;
    private MzAccountInfo accountInfo;
    private AccountExtraInfo extraInfo;
}
