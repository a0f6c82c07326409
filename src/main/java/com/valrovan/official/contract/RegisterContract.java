/*
 * Registration goes ahead only when the view reports the protocol agreed, and the credentials are
 * then returned to the view.
 */
package com.valrovan.official.contract;

public interface RegisterContract {
    interface View extends BaseView {
        void onRegisterSuccess(String account, String password);

        boolean isProtocolAgreed();
    }

    interface Presenter extends BasePresenter {
        void register(String account, String password);
    }
}
