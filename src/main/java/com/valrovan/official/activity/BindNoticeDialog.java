/*
 * Shows a dialog with a player's account and password and counts down from a server-set number of
 * seconds. On skip or timeout it saves a screenshot of the dialog, then closes it. show() is the
 * entry point: it builds the dialog on ApiAgent.currentActivity, fills in the texts in bindViews,
 * then starts the countdown. A single ButtonListener handles the skip area, the bind button and
 * the timer's end. Skip saves the image to external storage, while the bind button opens
 * BindActivity instead; both exits dismiss the dialog and cancel the timer.
 */
package com.valrovan.official.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovan.official.api.ApiAgent;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.util.ResourceHelper;

import java.io.File;

/**
 * 绑定账号提示对话框
 */
@Deprecated
public class BindNoticeDialog {
    private Dialog dialog;
    private LinearLayout skipLayout;
    private CountDownTimer bindTimer;
    private TextView timerText;
    private Button submitButton;
    /**
     * Initialized at declaration, so it already exists when the constructor body calls bindViews,
     * which attaches it to both clickable views; the same instance also runs the countdown's
     * automatic skip.
     */
    private ButtonListener clickHandler = new ButtonListener();

    private TextView accountText;
    private TextView passwordText;

    private String account;
    private String password;
    private String userId;
    private String token;

    public final static String KEY_USERNAME = "username";
    public final static String KEY_PSW = "psw";
    public final static String KEY_UID = "uid";
    public final static String KEY_TOKEN = "token";

    /**
     * Reads ApiAgent.currentActivity and SdkState.initialResult.skin, so both must be set before
     * the dialog is built.
     */
    private BindNoticeDialog(final String account, final String password, final String userId, final String token) {
        this.account = account;
        this.password = password;
        dialog = new Dialog(ApiAgent.currentActivity, ResourceHelper.getInstance().getStyleId(SdkState.initialResult.skin));

        dialog.setContentView(ResourceHelper.getInstance().getLayoutId("ln4_bind_notice"));
        bindViews();
    }

    private void bindViews() {
        accountText = (TextView)dialog.findViewById(ResourceHelper.getInstance().getId("ln4_bind_notice_account_txt"));
        passwordText = (TextView)dialog.findViewById(ResourceHelper.getInstance().getId("ln4_bind_notice_password_txt"));
        skipLayout = (LinearLayout)dialog.findViewById(ResourceHelper.getInstance().getId("ln4_bind_notice_skip_btn"));
        timerText = (TextView)dialog.findViewById(ResourceHelper.getInstance().getId("ln4_bind_notice_skip_timer_txt"));
        submitButton = (Button)dialog.findViewById(ResourceHelper.getInstance().getId("ln4_bind_notice_submit_btn"));

        skipLayout.setOnClickListener(clickHandler);
        submitButton.setOnClickListener(clickHandler);

        accountText.setText(account);
        passwordText.setText(password);
    }

    /**
     * Nothing is shown only when a cert result exists, anti-addiction is on, the force cert status
     * is 0 and the cert is forced; if certResult is null, the first check fails and the dialog
     * always appears.
     */
    @Deprecated
    public static void show(final String account, final String password, final String userId, final String token) {

        // 强制实名认证时不显示
        if (SdkState.certResult != null
                && SdkState.initialResult.isAntiAddiction
                && SdkState.certResult.getForce_cert_status() == 0
                && SdkState.certResult.isForce()) {

        } else {
            new BindNoticeDialog(account, password, userId, token).showDialog();
        }

    }

    private void showDialog() {
        dialog.show();
        startCountdown();
    }

    private void startCountdown() {
        // bind_sec is the countdown length in seconds; 0 means skip at once, which saves the
        // screenshot and closes the dialog right after it is shown, leaving bindTimer null.
        final int countDownSeconds = SdkState.initialResult.bind_sec;

        if (countDownSeconds == 0) {
            clickHandler.skip();
        } else {
            // Ticks every 500 ms. The int cast applies to the millisecond count before dividing,
            // so 4500 ms left shows 4 + 1 = 5 and 999 ms shows 0 + 1 = 1.
            bindTimer = new CountDownTimer(countDownSeconds * 1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timerText.setText(String.valueOf((int)millisUntilFinished / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    skipLayout.setClickable(false);
                    submitButton.setClickable(false);
                    clickHandler.skip();
                }
            }.start();
        }
    }

    private class ButtonListener implements View.OnClickListener {
        /** 保存截图 */
        void saveScreenshot() {
            // The image is named after the account text shown in the dialog, so there is one file
            // per account; if that file already exists, nothing is captured and no toast appears.
            String imgName = accountText.getText().toString();
            File savePath = new File(Environment.getExternalStorageDirectory(), "valrovan" + File.separator + "save");
            File imgFile = new File(savePath, imgName + ".png");
            if (!imgFile.exists()) {
                // Captures the dialog's root view, reached through the submit button, into the PNG
                // file under valrovan/save in the external storage root.
                BaseActivity.systemScreenshot(imgFile, submitButton.getRootView());

                ResourceHelper rs = ResourceHelper.getInstance();
                Toast.makeText(
                        ApiAgent.currentActivity,
                        rs.getContext().getString(rs.getStringId("ln4_bind_notice_screen_done")),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }

        /** 跳过后关闭对话框 */
        void skip() {
            // The screenshot is taken before dismiss, while the dialog's views are still showing;
            // the null check covers the case where bind_sec was 0 and no timer was made.
            saveScreenshot();
            dialog.dismiss();
            if (bindTimer != null) {
                bindTimer.cancel();
            }
        }

        /**
         * Goes to BindActivity without saving a screenshot, then closes the dialog and cancels the
         * countdown so onFinish cannot trigger a later skip.
         */
        void openBindPage() {
            BindActivity.start(ApiAgent.currentActivity);
            dialog.dismiss();
            if (bindTimer != null) {
                bindTimer.cancel();
            }
        }

        @Override
        public void onClick(View v) {
            // Views are matched by id, so the skip layout and the submit button need distinct ids
            // in the layout.
            if (v.getId() == skipLayout.getId()) {
                skip();
            } else if (v.getId() == submitButton.getId()) {
                openBindPage();
            }
        }
    }
}
