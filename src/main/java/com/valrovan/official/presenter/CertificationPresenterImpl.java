/*
 * Submits real-name certification through AccountManager and turns the response into the view's
 * result call. On success the response's integer flags become booleans; on failure the exception
 * message is shown.
 */
package com.valrovan.official.presenter;

import android.content.Context;

import com.valrovan.official.account.AccountManager;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.contract.CertificationContract;
import com.valrovan.official.dto.CertificationResponse;
import com.valrovan.official.exception.SdkException;

public class CertificationPresenterImpl implements CertificationContract.Presenter {
    private CertificationContract.View view;
    private Context context;
    private AccountManager accountManager;

    public CertificationPresenterImpl(Context context, CertificationContract.View view) {
        this.view = view;
        this.context = context;
        this.accountManager = AccountManager.getInstance(context);
    }

    @Override
    public void submitCertification(String name, String mobile, String idNumber, String type) {
        accountManager.submitCertification(context, name, mobile, idNumber, type, new Emitter<CertificationResponse>() {
            @Override
            public void onNext(CertificationResponse data) {
                // Each flag is false only when it equals 0; any other value, such as 1 or 2,
                // becomes true. The call reads data.data, so the response must carry its inner
                // data object.
                view.showCertificationResult(
                        data.data.getReal_name(),
                        data.data.getIs_adult() == 0 ? false : true,
                        data.data.getIs_allow_online() == 0 ? false : true,
                        data.data.getCert_msg()
                );
            }

            @Override
            public void onError(SdkException e) {
                // The message comes straight from the SdkException passed to the emitter.
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
