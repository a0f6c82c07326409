/*
 * Registers a plain account through AccountManager once the view confirms the protocol was agreed.
 * On success it returns the same account and password to the view.
 */
package com.valrovan.official.presenter;

import android.content.Context;

import com.valrovan.official.account.AccountManager;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.contract.RegisterContract;
import com.valrovan.official.dto.BaseResponse;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.util.ResourceHelper;

public class RegisterPresenterImpl implements RegisterContract.Presenter {

    private AccountManager accountManager;
    private Context context;
    private RegisterContract.View view;

    public RegisterPresenterImpl(Context context, RegisterContract.View view) {
        this.context = context;
        this.view = view;
        accountManager = AccountManager.getInstance(context);
    }

    @Override
    public void register(final String account, final String password) {
        // Only the protocol is checked here; unlike the phone flows, no local field validation
        // runs before registerAccount.
        if (!view.isProtocolAgreed()) {
            view.showError(context.getString(ResourceHelper.getInstance().getStringId("ln4_account_regist_protocol_check")));
            return;
        }
        accountManager.registerAccount(context, account, password, new Emitter<BaseResponse>() {
            @Override
            public void onNext(BaseResponse data) {
                // The view receives the credentials passed in, not values read from the response.
                view.onRegisterSuccess(account, password);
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

}
