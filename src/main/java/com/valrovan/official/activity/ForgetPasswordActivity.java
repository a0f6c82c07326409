/*
 * Resets a password with a verification code and hands the new credentials on before returning to
 * the caller. start launches it for a result with REQUEST_FORGET. The caller receives
 * RESULT_SUCCESS after a completed reset, or RESULT_CANCEL when the user goes back. The reset
 * presenter drives the send-code button through onCodeSent, updateCountDown and onCountDownFinish,
 * and reports success through onResetSuccess. onResetSuccess passes a UserBean to the account
 * presenter, and its onAccountLoaded callback runs checkCert and finishes. Support contacts from
 * SdkState.initialResult appear only when set, and tapping one either dials it or copies it.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.AccountListContract;
import com.valrovan.official.contract.PhoneResetContract;
import com.valrovan.official.presenter.AccountListPresenterImpl;
import com.valrovan.official.presenter.PhoneResetPresenterImpl;
import com.valrovan.official.vo.UserBean;

public class ForgetPasswordActivity extends BaseActivity implements PhoneResetContract.View, AccountListContract.View {

    protected static final int REQUEST_FORGET = 11;// 找回密码
    protected static final int RESULT_CANCEL = 0;// 取消
    protected static final int RESULT_SUCCESS = 1;// 成功
    private ImageButton backBtn;
    private EditText accountEdt, passwordEdt, codeEdt;
    private CheckBox passwordCheck;
    private Button codeBtn, submitBtn;
    private TextView tipsTxt, qqTxt, weixinTxt, phoneTxt;
    /**
     * One handler serves the buttons, the contact texts, the password checkbox and also the back
     * key.
     */
    private ForgetPasswordClickHandler clickHandler = new ForgetPasswordClickHandler();
    /**
     * Both presenters are created with this activity at field initialisation, before onCreate
     * runs.
     */
    private PhoneResetContract.Presenter smsPresenter = new PhoneResetPresenterImpl(this, this);
    private AccountListContract.Presenter loginPresenter
            = new AccountListPresenterImpl(this, this);

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCEL in the same way as the back button.
        clickHandler.goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("ln4_forget_password"));
        bindViews();
        // Called after bindViews, because the countdown callbacks write to codeBtn.
        smsPresenter.startCountDown();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivityForResult(intent, REQUEST_FORGET);
    }

    private void bindViews() {
        backBtn = (ImageButton) findViewById(id("ln4_forget_password_back_ibtn"));
        accountEdt = (EditText) findViewById(id("ln4_forget_password_accout_edt"));
        passwordEdt = (EditText) findViewById(id("ln4_forget_password_psw_edt"));
        passwordCheck = (CheckBox) findViewById(id("ln4_forget_password_psw_chk"));
        codeEdt = (EditText) findViewById(id("ln4_forget_password_code_edt"));
        codeBtn = (Button) findViewById(id("ln4_forget_password_code_btn"));
        submitBtn = (Button) findViewById(id("ln4_forget_password_submit_btn"));
        qqTxt = (TextView) findViewById(id("ln4_forget_password_qq_txt"));
        weixinTxt = (TextView) findViewById(id("ln4_forget_password_weixin_txt"));
        phoneTxt = (TextView) findViewById(id("ln4_forget_password_phone_txt"));
        tipsTxt = (TextView) findViewById(id("ln4_forget_password_tips_txt"));

        backBtn.setOnClickListener(clickHandler);
        passwordCheck.setOnCheckedChangeListener(clickHandler);
        codeBtn.setOnClickListener(clickHandler);
        submitBtn.setOnClickListener(clickHandler);

        // Each contact row appears only when its value is non-null and non-empty, shown as the
        // label, a full-width colon and the value. Only then does the row get a click listener.
        if (SdkState.initialResult.qq != null && !"".equals(SdkState.initialResult.qq)) {
            qqTxt.setText(SdkState.initialResult.txt_qq + "：" + SdkState.initialResult.qq);
            qqTxt.setOnClickListener(clickHandler);
        } else {
            qqTxt.setVisibility(View.GONE);
        }

        if (SdkState.initialResult.weixin != null && !"".equals(SdkState.initialResult.weixin)) {
            weixinTxt.setText(SdkState.initialResult.txt_weixin + "：" + SdkState.initialResult.weixin);
            weixinTxt.setOnClickListener(clickHandler);
        } else {
            weixinTxt.setVisibility(View.GONE);
        }

        if (SdkState.initialResult.phone != null && !"".equals(SdkState.initialResult.phone)) {
            phoneTxt.setText(SdkState.initialResult.txt_phone + "：" + SdkState.initialResult.phone);
            phoneTxt.setOnClickListener(clickHandler);
        } else {
            phoneTxt.setVisibility(View.GONE);
        }

        // hide the tips when no contact channel is configured
        if (qqTxt.getVisibility() == View.GONE
                && weixinTxt.getVisibility() == View.GONE
                && phoneTxt.getVisibility() == View.GONE) {
            // INVISIBLE keeps the space the tips take in the layout, unlike the GONE used for the
            // contact rows.
            tipsTxt.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCodeSent() {
        // The button stays disabled until onCountDownFinish re-enables it, so no new code can be
        // requested during the countdown.
        codeBtn.setEnabled(false);
    }

    @Override
    public void updateCountDown(int second) {
        // For example, a value of 42 is shown as "  42s  " with padding spaces.
        codeBtn.setText("  " + second + "s  ");
    }

    @Override
    public void onCountDownFinish() {
        codeBtn.setText(string("ln4_forget_password_send_code"));
        codeBtn.setEnabled(true);
    }

    @Override
    public void onResetSuccess(String account, String password) {

        // The new account and password are wrapped in a UserBean of type 11 and passed to the
        // account presenter.
        UserBean accountBean = new UserBean();
        accountBean.setAccount(account);
        accountBean.setPassword(password);
        accountBean.setType(11);
        loginPresenter.updateAccount(accountBean);
    }

    @Override
    public void onAccountLoaded(UserBean accountBean) {
        // checkCert runs before the success result is set and the activity finishes.
        checkCert(accountBean);
        setResult(RESULT_SUCCESS);
        finish();
    }

    private class ForgetPasswordClickHandler implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener {
        void goBack() {
            setResult(RESULT_CANCEL);
            finish();
        }

        /**
         * The phone value is passed straight to systemCall.
         */
        void callPhone(String phone) {
            systemCall(phone);
        }

        /**
         * Copies the value, then shows the copied notice followed by the channel's label text.
         */
        void copyAndToast(String content, String prefix) {
            systemCopy(content);
            Toast.makeText(
                    ForgetPasswordActivity.this,
                    string("ln4_forget_password_copied")
                            + prefix, Toast.LENGTH_SHORT).show();
        }

        /**
         * The code request uses whatever is in the account field, without any check here.
         */
        void sendCode() {
            String username = accountEdt.getText().toString();
            smsPresenter.sendCode(username);
        }

        /**
         * The account, code and new password are passed to the presenter without being checked
         * here.
         */
        void submit() {
            String username = accountEdt.getText().toString();
            String code = codeEdt.getText().toString();
            String newPassword = passwordEdt.getText().toString();
            smsPresenter.resetPassword(username, code, newPassword);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == backBtn.getId()) {
                goBack();
            } else if (view.getId() == codeBtn.getId()) {
                sendCode();
            } else if (view.getId() == submitBtn.getId()) {
                submit();
            } else if (view.getId() == phoneTxt.getId()) {
                // Phone taps dial the number, while qq and weixin taps copy the value to the
                // clipboard and show a toast.
                callPhone(SdkState.initialResult.phone);
            } else if (view.getId() == qqTxt.getId()) {
                copyAndToast(SdkState.initialResult.qq, SdkState.initialResult.txt_qq);
            } else if (view.getId() == weixinTxt.getId()) {
                copyAndToast(SdkState.initialResult.weixin, SdkState.initialResult.txt_weixin);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (compoundButton.getId() == passwordCheck.getId()) {
                // HideReturnsTransformationMethod shows the password as plain text, and
                // PasswordTransformationMethod masks it.
                passwordEdt.setTransformationMethod((isChecked ?
                        HideReturnsTransformationMethod
                                .getInstance() :
                        PasswordTransformationMethod
                                .getInstance()));
                // checkbox选择：true显示密码
            }
        }
    }
}
