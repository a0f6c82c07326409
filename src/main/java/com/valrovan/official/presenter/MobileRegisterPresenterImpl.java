/*
 * Handles phone registration: sending the SMS code, showing its countdown and submitting the
 * account. sendCode validates the phone, requests the code, and on success starts the shared timer
 * with this presenter's listener attached. startCountDown reattaches to a countdown that is
 * already running. register checks protocol agreement, phone, code and password in that order and
 * stops at the first failure.
 */
package com.valrovan.official.presenter;

import android.content.Context;
import android.util.Pair;

import com.valrovan.official.account.AccountManager;
import com.valrovan.official.account.CountdownManager;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.contract.MobileRegisterContract;
import com.valrovan.official.dto.BaseResponse;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.util.ResourceHelper;

public class MobileRegisterPresenterImpl implements MobileRegisterContract.Presenter {
    private MobileRegisterContract.View view;
    private Context context;
    private AccountManager accountManager;
    private CountdownManager countDownTimer;
    /**
     * Forwards timer ticks to the view as whole seconds: 59500 ms left is cast to int and divided
     * by 1000, giving 59.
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

    public MobileRegisterPresenterImpl(Context context, MobileRegisterContract.View view) {
        this.view = view;
        this.context = context;
        this.accountManager = AccountManager.getInstance(context);
        // The timer comes from CountdownManager.getInstance(), which the reset and phone-binding
        // presenters also call.
        this.countDownTimer = CountdownManager.getInstance();
    }

    @Override
    public void startCountDown() {
        // An idle timer leaves nothing to resume. Otherwise the view is put in the code-sent state
        // and given the remaining seconds at once instead of waiting for the next tick, and then
        // the listener is reattached.
        if (countDownTimer.isIdle()) {
            return;
        }

        view.onCodeSent();
        view.updateCountDown((int) countDownTimer.getRemainingMillis() / 1000);
        countDownTimer.setListener(countDownListener);
    }

    @Override
    public void sendCode(final String phone) {

        // checkAlwaysValid returns a pass flag and, on failure, the message shown to the user; no
        // request is made for a rejected phone.
        Pair<Boolean, String> pair = accountManager.checkAlwaysValid(phone);
        if (!pair.first) {
            view.showError(pair.second);
            return;
        }

        accountManager.sendSmsType2(context, phone, new Emitter<BaseResponse>() {
            @Override
            public void onError(SdkException e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse data) {
                view.onCodeSent();

                //设置倒计时监听
                countDownTimer.setListener(countDownListener);
                // The listener is set before start so the first tick reaches this view.
                countDownTimer.start();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void register(final String phone, String code, final String password) {

        // The protocol check runs first, so an unagreed protocol is reported even when the fields
        // are also invalid.
        if (!view.isProtocolAgreed()) {
            view.showError(context.getString(ResourceHelper.getInstance().getStringId("ln4_mobile_regist_protocol_check")));
            return;
        }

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

        pair = accountManager.checkPassword(password);
        if (!pair.first) {
            view.showError(pair.second);
            return;
        }

        accountManager.registerMobile(context, phone, code, password, new Emitter<BaseResponse>() {
            @Override
            public void onError(SdkException e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(BaseResponse data) {
                view.onRegisterSuccess(phone, password);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
