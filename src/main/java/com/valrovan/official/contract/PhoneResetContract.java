/*
 * Password reset by phone: the presenter sends a code and restores or runs the countdown. On
 * success it hands the view the account and new password.
 */
package com.valrovan.official.contract;

public interface PhoneResetContract {
    interface View extends BaseView {
        void onCountDownFinish();

        void onResetSuccess(String account, String password);

        void updateCountDown(int second);

        void onCodeSent();
    }

    interface Presenter extends BasePresenter {
        void startCountDown();

        void sendCode(String phone);

        void resetPassword(String phone, String code, String password);
    }
}
