/*
 * Runs the entry screen of the login flow. It offers phone registration, account login and, when
 * SdkState.initialResult allows it, guest login, plus contact lines built from the same init
 * result. The register and login buttons start their screens and close this one. The guest button
 * asks the account-list presenter to load an account, and the answer arrives through
 * onAccountLoaded, which runs checkCert and closes the screen. Two back presses within two seconds
 * report a cancelled login through CallbackHelper and close the screen.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.AccountListContract;
import com.valrovan.official.presenter.AccountListPresenterImpl;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.open.Code;
import com.valrovan.official.vo.UserBean;

public class IndexActivity extends BaseActivity implements AccountListContract.View {
    private Button quickRegButton;
    private Button accountButton;
    private Button guestButton;

    private TextView qqView;
    private TextView weixinView;
    private TextView phoneView;

    private ImageView logoView;
    private TextView titleView;

    /**
     * Time in milliseconds of the last back press that showed the quit notice. It starts at 0, so
     * the first press only shows the notice.
     */
    private long lastBackTime;
    private AccountListContract.Presenter presenter;

    /**
     * One listener serves the three buttons and the clickable contact lines, and tells them apart
     * by view id.
     */
    private IndexClickListener clickListener = new IndexClickListener();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IndexActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("ln4_index"));
        initViews();
        // This activity is handed to the presenter as the contract view, so results of loadAccount
        // come back through onAccountLoaded.
        presenter = new AccountListPresenterImpl(this, this);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    private void handleBackPress() {
        // Example: a press at t=10000 shows the notice and stores 10000. A press at t=11500 (1500
        // ms later) cancels and closes. A press at t=12500 instead shows the notice again and
        // restarts the window.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(this, string("ln4_index_quit_notice"), Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            // On the second press the host is told the login was cancelled before the screen
            // closes, so the caller still gets a result.
            CallbackHelper.onLoginFailure(Code.OPERATE_CANCELLED, string("ln4_index_cancel"));
            finish();
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(id("ln4_index_title_txt"));
        quickRegButton = (Button) findViewById(id("ln4_index_quick_reg_btn"));
        accountButton = (Button) findViewById(id("ln4_index_account_btn"));
        guestButton = (Button) findViewById(id("ln4_index_guest_btn"));

        qqView = (TextView) findViewById(id("ln4_index_qq_txt"));
        weixinView = (TextView) findViewById(id("ln4_index_weixin_txt"));
        phoneView = (TextView) findViewById(id("ln4_index_phone_txt"));
        logoView = (ImageView) findViewById(id("ln4_index_logo_img"));

        quickRegButton.setOnClickListener(clickListener);
        accountButton.setOnClickListener(clickListener);
        guestButton.setOnClickListener(clickListener);

        // 按初始化结果设置各控件的显示状态
        if (!SdkState.initialResult.isGuest) {
            guestButton.setVisibility(View.GONE);
        }
        if (!SdkState.initialResult.isValroVan) {
            titleView.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the logo's space, so the rest of the layout does not
        // shift.
        if (SdkState.initialResult.isHideAllValroVan) {
            logoView.setVisibility(View.INVISIBLE);
        }

        // Each contact line is hidden when its value is null or empty. Otherwise it shows the
        // label, a full-width colon and the value, and becomes clickable; for example, label L and
        // value 12345 give "L：12345".
        String txt = SdkState.initialResult.qq;
        if (txt == null || "".equals(txt)) {
            qqView.setVisibility(View.GONE);
        } else {
            qqView.setText(SdkState.initialResult.txt_qq + "：" + SdkState.initialResult.qq);
            qqView.setOnClickListener(clickListener);
        }

        txt = SdkState.initialResult.weixin;
        if (txt == null || "".equals(txt)) {
            weixinView.setVisibility(View.GONE);
        } else {
            weixinView.setText(SdkState.initialResult.txt_weixin + "：" + SdkState.initialResult.weixin);
            weixinView.setOnClickListener(clickListener);
        }

        txt = SdkState.initialResult.phone;
        if (txt == null || "".equals(txt)) {
            phoneView.setVisibility(View.GONE);
        } else {
            phoneView.setText(SdkState.initialResult.txt_phone + "：" + SdkState.initialResult.phone);
            phoneView.setOnClickListener(clickListener);
        }
    }

    /**
     * Contract callback for the loaded account: checkCert receives it, then the entry screen
     * closes.
     */
    @Override
    public void onAccountLoaded(UserBean userBean) {
        checkCert(userBean);
        finish();
    }

    private class IndexClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ids are compared with the fields from initViews. Register and login close this
            // screen; their back handling starts a new one.
            if (v.getId() == quickRegButton.getId()) {
                MobileRegistActivity.start(IndexActivity.this);
                finish();
            } else if (v.getId() == accountButton.getId()) {
                LoginActivity.start(IndexActivity.this);
                finish();
            } else if (v.getId() == guestButton.getId()) {
                presenter.loadAccount();
            } else if (v.getId() == qqView.getId()) {
                // QQ and weixin values are copied through systemCopy with a toast, while the phone
                // value goes to systemCall.
                copyAndToast(SdkState.initialResult.qq, SdkState.initialResult.txt_qq);
            } else if (v.getId() == weixinView.getId()) {
                copyAndToast(SdkState.initialResult.weixin, SdkState.initialResult.txt_weixin);
            } else if (v.getId() == phoneView.getId()) {
                dialPhone(SdkState.initialResult.phone);
            }
        }

        void copyAndToast(String original, String desc) {
            systemCopy(original);
            // The toast text is the ln4_index_copied string followed directly by the label, with
            // no separator added.
            String template = string("ln4_index_copied");
            Toast.makeText(IndexActivity.this, template + desc, Toast.LENGTH_SHORT).show();
        }

        void dialPhone(String phone) {
            systemCall(phone);
        }
    }
}
