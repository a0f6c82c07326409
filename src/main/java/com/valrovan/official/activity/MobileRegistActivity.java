/*
 * Runs phone-number registration with a phone field, a password with a show/hide toggle, an SMS
 * code with a send button, and a protocol checkbox that may be hidden. The register presenter
 * sends codes and drives the send button's countdown through onCodeSent, updateCountDown and
 * onCountDownFinish. It can read isProtocolAgreed and reports a finished registration through
 * onRegisterSuccess. The account-list presenter stores the new account or loads a guest one and
 * answers through onAccountLoaded, which runs checkCert and closes the screen. Back returns to the
 * entry screen.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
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
import com.valrovan.official.contract.MobileRegisterContract;
import com.valrovan.official.presenter.AccountListPresenterImpl;
import com.valrovan.official.presenter.MobileRegisterPresenterImpl;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileRegistActivity extends BaseActivity
        implements MobileRegisterContract.View, AccountListContract.View {
    private ImageButton backButton;
    private EditText accountEdit;
    private EditText passwordEdit;
    private CheckBox passwordCheck;
    private EditText codeEdit;
    private Button codeButton;
    private CheckBox protocolCheck;
    private TextView protocolText;
    private Button submitButton;
    private TextView guestText;
    private TextView accountRegistText;

    /**
     * One listener handles every click and the eye checkbox's checked changes.
     */
    private RegistListener clickListener = new RegistListener();

    /**
     * Both presenters are built as fields, before onCreate, with this activity passed to each.
     */
    private MobileRegisterContract.Presenter smsPresenter = new MobileRegisterPresenterImpl(this, this);
    private AccountListContract.Presenter presenter = new AccountListPresenterImpl(this, this);

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MobileRegistActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back starts a new entry screen, which closed itself when it opened registration.
        clickListener.backToIndex();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("ln4_mobile_regist"));
        initViews();
        // A countdown still running from an earlier send is picked up, so the code button stays
        // disabled until it ends.
        smsPresenter.startCountDown();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(id("ln4_mobile_regist_back_ibtn"));
        accountEdit = (EditText) findViewById(id("ln4_mobile_regist_accout_edt"));
        passwordEdit = (EditText) findViewById(id("ln4_mobile_regist_psw_edt"));
        passwordCheck = (CheckBox) findViewById(id("ln4_mobile_regist_psw_chk"));
        codeEdit = (EditText) findViewById(id("ln4_mobile_regist_code_edt"));
        codeButton = (Button) findViewById(id("ln4_mobile_regist_code_btn"));
        protocolCheck = (CheckBox) findViewById(id("ln4_mobile_regist_protocal_chk"));
        protocolText = (TextView) findViewById(id("ln4_mobile_regist_protocal_txt"));
        submitButton = (Button) findViewById(id("ln4_mobile_regist_submit_btn"));
        guestText = (TextView) findViewById(id("ln4_mobile_regist_guest_txt"));
        accountRegistText = (TextView) findViewById(id("ln4_mobile_regist_account_regist_txt"));

        backButton.setOnClickListener(clickListener);
        passwordCheck.setOnCheckedChangeListener(clickListener);
        codeButton.setOnClickListener(clickListener);
        protocolText.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        guestText.setOnClickListener(clickListener);
        accountRegistText.setOnClickListener(clickListener);

        if (!SdkState.initialResult.isGuest) {
            guestText.setVisibility(View.GONE);
        }
        // Without the init flag, the protocol is accepted automatically and hidden, so
        // isProtocolAgreed returns true. With it, the box starts unchecked and the user must tick
        // it.
        if (!SdkState.initialResult.isValroVan) {
            protocolText.setText(string("ln4_mobile_regist_protocal_brief"));
            protocolCheck.setChecked(true);
            protocolText.setVisibility(View.GONE);
            protocolCheck.setVisibility(View.GONE);
        } else {
            protocolCheck.setChecked(false);
        }
    }

    @Override
    public void onCodeSent() {
        // The send button stays disabled until onCountDownFinish enables it again.
        codeButton.setEnabled(false);
    }

    @Override
    public boolean isProtocolAgreed() {
        return protocolCheck.isChecked();
    }

    @Override
    public void onRegisterSuccess(String username, String password) {
        UserBean userBean = new UserBean();
        userBean.setAccount(username);
        userBean.setPassword(password);
        // The account with the entered password and type 11 is handed to updateAccount below,
        // after the host is told through CallbackHelper.
        userBean.setType(11);
        JSONObject customData = new JSONObject();
        try {
            // Both values are strings, so "true" is sent as text, not as a JSON boolean.
            customData.put("type", "mobile");
            customData.put("is_update", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallbackHelper.onRegisterSuccess(username, customData);
        // The new account goes to the account-list presenter only after the host callback has run.
        presenter.updateAccount(userBean);
    }

    @Override
    public void updateCountDown(int remaining) {
        // The label shows the remaining seconds with padding; for example, 45 gives "  45s  ".
        codeButton.setText("  " + remaining + "s  ");
    }

    @Override
    public void onCountDownFinish() {
        // Restores the send label and enables the button again.
        codeButton.setText(string("ln4_mobile_regist_sms"));
        codeButton.setEnabled(true);
    }

    @Override
    public void onAccountLoaded(UserBean userBean) {
        checkCert(userBean);
        finish();
    }

    private class RegistListener
            implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == backButton.getId()) {
                backToIndex();
            } else if (v.getId() == codeButton.getId()) {
                sendSmsCode();
            } else if (v.getId() == protocolText.getId()) {
                openProtocol();
            } else if (v.getId() == submitButton.getId()) {
                submitRegist();
            } else if (v.getId() == guestText.getId()) {
                guestLogin();
            } else if (v.getId() == accountRegistText.getId()) {
                openAccountRegist();
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == passwordCheck.getId()) {
                TransformationMethod method = isChecked ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance();
                passwordEdit.setTransformationMethod(method);
            }
        }

        void backToIndex() {
            IndexActivity.start(MobileRegistActivity.this);
            finish();
        }

        void sendSmsCode() {
            String phone = accountEdit.getText().toString();
            // The phone text is passed exactly as typed, without trimming.
            smsPresenter.sendCode(phone);
        }

        void openProtocol() {
            // The protocol URL is read only once SdkState reports initialization; otherwise a
            // failure toast is shown.
            if (SdkState.isInitialized()) {
                NoticeDialogActivity.start(MobileRegistActivity.this,
                        SdkState.initialResult.protocalUrl, null);
            } else {
                Toast.makeText(MobileRegistActivity.this,
                        string("ln4_mobile_regist_protocol_fail"), Toast.LENGTH_SHORT).show();
            }
        }

        void submitRegist() {
            String phone = accountEdit.getText().toString();
            String code = codeEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            // The three values are passed unchanged in the order phone, code, password.
            smsPresenter.register(phone,code,password);
        }

        void guestLogin() {
            // Guest login uses the same loadAccount path as the entry and login screens.
            presenter.loadAccount();
        }

        void openAccountRegist() {
            AccountRegistActivity.start(MobileRegistActivity.this);
            // Registration closes when the user switches to account registration.
            finish();
        }
    }
}
