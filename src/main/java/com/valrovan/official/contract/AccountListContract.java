/*
 * Pairs an account-list screen with its presenter, which reads, logs in, refreshes or deletes
 * stored accounts and reports each loaded one.
 */
package com.valrovan.official.contract;

import com.valrovan.official.vo.UserBean;

import java.util.List;

public interface AccountListContract {
    interface View extends BaseView {
        void onAccountLoaded(UserBean bean);
    }

    interface Presenter extends BasePresenter {
        UserBean getCurrentUser();

        List<UserBean> getAccountList();

        void loadAccount();

        void loginAccount(UserBean bean);

        void updateAccount(UserBean bean);

        void deleteAccount(String account);
    }
}
