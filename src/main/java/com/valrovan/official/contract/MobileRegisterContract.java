/*
 * Phone registration: the presenter sends an SMS code and drives a countdown shown by the view. It
 * registers only after the view confirms the protocol was agreed.
 */
package com.valrovan.official.contract;

public interface MobileRegisterContract {
    interface View extends BaseView {
        void onCountDownFinish();

        void updateCountDown(int second);

        void onCodeSent();

        void onRegisterSuccess(String phone, String password);

        boolean isProtocolAgreed();
    }

    interface Presenter extends BasePresenter {
        void startCountDown();

        void sendCode(String phone);

        void register(String phone, String verifyCode, String password);
    }
}
