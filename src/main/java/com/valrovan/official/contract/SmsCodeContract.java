/*
 * Phone binding: the presenter sends a code with a countdown, then checks the code and reports the
 * bound phone to the view.
 */
package com.valrovan.official.contract;

public interface SmsCodeContract {
    interface View extends BaseView {
        void onCountDownFinish();

        void updateCountDown(int second);

        void onPhoneBound(String phone);

        void onCodeSent();
    }

    interface Presenter extends BasePresenter {
        void startCountDown();

        void sendCode(String phone);

        void verifyCode(String phone, String code);
    }
}
