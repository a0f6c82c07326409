/*
 * The presenter submits real-name details, and the view receives the confirmed name, the adult and
 * online-allowed flags, and a message.
 */
package com.valrovan.official.contract;

public interface CertificationContract {
    interface View extends BaseView {
        void showCertificationResult(String realName, boolean isAdult, boolean isAllowOnline, String certMsg);
    }

    interface Presenter extends BasePresenter {
        void submitCertification(String realName, String mobile, String idNumber, String type);
    }
}
