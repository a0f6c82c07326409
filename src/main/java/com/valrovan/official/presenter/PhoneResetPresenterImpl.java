/*
 * Resets a password by phone. sendCode validates the phone, requests a code and starts the
 * countdown with this presenter's listener. startCountDown resumes the display of a countdown that
 * is still running. resetPassword validates the phone and code, then calls forgotPassword. On
 * success the phone number is handed to the view as the account, together with the new password.
 */
package com.valrovan.official.presenter;

import android.content.Context;
import android.util.Pair;

import com.valrovan.official.account.AccountManager;
import com.valrovan.official.account.CountdownManager;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.contract.PhoneResetContract;
import com.valrovan.official.dto.BaseResponse;
import com.valrovan.official.exception.SdkException;

public class PhoneResetPresenterImpl implements PhoneResetContract.Presenter {
    private PhoneResetContract.View view;
    private Context context;
    private AccountManager accountManager;
    private CountdownManager countDownTimer;
    /**
     * Ticks become whole seconds for the view: 30999 ms left shows as 30.
     */
    private CountdownManager.CountdownListener countDownListener = new CountdownManager.CountdownListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            view.updateCountDown((int) millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            view.onCountDownFinish();
        }
    };

    public PhoneResetPresenterImpl(Context context, PhoneResetContract.View view) {
        this.view = view;
        this.context = context;
        this.accountManager = AccountManager.getInstance(context);
        this.countDownTimer = CountdownManager.getInstance();
    }

    @Override
    public void startCountDown() {
        // An idle timer means there is no countdown to resume. Otherwise the view enters the
        // code-sent state and gets the remaining seconds immediately, and then this listener is
        // attached.
        if (countDownTimer.isIdle()) {
            return;
        }

        view.onCodeSent();
        view.updateCountDown((int) countDownTimer.getRemainingMillis() / 1000);
        countDownTimer.setListener(countDownListener);
    }

    @Override
    public void resetPassword(final String phone, String code, final String password) {

        // Validation stops at the first failure, checking the phone first and then the code. The
        // password is passed to forgotPassword as given.
        Pair<Boolean, String> pair = accountManager.checkAlwaysValid(phone);
        if(!pair.first){
            view.showError(pair.second);
            return;
        }

        pair = accountManager.checkVerifyCode(code);
        if (!pair.first) {
            view.showError(pair.second);
            return;
        }

        accountManager.forgotPassword(context, phone, code, password, new Emitter<BaseResponse>() {
            @Override
            public void onNext(BaseResponse data) {
                view.onResetSuccess(phone, password);
            }

            @Override
            public void onError(SdkException e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void sendCode(final String phone) {

        Pair<Boolean, String> pair = accountManager.checkAlwaysValid(phone);
        if (!pair.first) {
            view.showError(pair.second);
            return;
        }

        // The code is requested with sendSmsType3; the register and binding presenters call
        // sendSmsType2 and sendSmsType4 at this point.
        accountManager.sendSmsType3(context, phone, new Emitter<BaseResponse>() {
            @Override
            public void onError(SdkException e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse data) {
                view.onCodeSent();

                //设置倒计时监听
                countDownTimer.setListener(countDownListener);
                // The listener is attached before start so the first tick updates this view.
                countDownTimer.start();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
