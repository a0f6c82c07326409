/*
 * Shows a newly created account name and password under a countdown, then closes through either
 * skip or submit. onCreate binds the views and wires one shared click handler. It then fills the
 * two text views from the launch intent and starts a CountDownTimer sized by
 * SdkState.initialResult.bind_sec. Skipping, whether by the skip control, the back key or the end
 * of the timer, saves a screenshot of the screen once per account and finishes. Submitting opens
 * BindActivity instead, and both exits cancel the timer so its onFinish cannot fire after the
 * activity has closed.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
 * Shows the account and password once, saves a screenshot of them when skipped
 * and closes itself after the configured number of seconds.
 */
public class BindNoticeActivity extends BaseActivity {
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_USERNAME = "username";
    public static final String EXTRA_PSW = "psw";

    private CountDownTimer countDownTimer;
    private TextView accountTxt, passwordTxt, skipTimerTxt;
    private LinearLayout skipLayout;
    private Button submitBtn;
    /**
     * One handler serves both clickable views, the back key and the timer. Its methods read the
     * view fields, so they rely on bindViews having run first.
     */
    private BindNoticeClickHandler clickHandler = new BindNoticeClickHandler();

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the skip control: it saves the screenshot, cancels the timer
        // and finishes.
        clickHandler.skip();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("ln4_bind_notice"));
        // Views must be bound before fillFromIntent and startCountdown, because both of them
        // dereference the views. startCountdown comes last because a bind_sec of 0 finishes the
        // activity immediately.
        bindViews();
        bindListeners();
        fillFromIntent();
        startCountdown();
    }

    public static void start(Activity activity, String username, String psw, String uid, String token) {
        Intent intent = null;

        // Not shown while anti-addiction is on and a forced real-name certification is still pending
        if (SdkState.certResult != null &&
                SdkState.initialResult.isAntiAddiction
                && SdkState.certResult.getForce_cert_status() == 0 && SdkState.certResult.isForce()) {
        } else {
            // Within this activity only username and psw are read back, by fillFromIntent.
            intent = new Intent(activity, BindNoticeActivity.class);
            intent.putExtra(EXTRA_USERNAME, username);
            intent.putExtra(EXTRA_PSW, psw);
            intent.putExtra(EXTRA_UID, uid);
            intent.putExtra(EXTRA_TOKEN, token);
            activity.startActivity(intent);
        }

    }

    private void startCountdown() {
        int timer = SdkState.initialResult.bind_sec;

        // A configured 0 seconds skips at once while still inside onCreate, so the notice closes
        // with no countdown at all.
        if (timer == 0) {
            clickHandler.skip();
        } else {
            // The total length is bind_sec converted to milliseconds, with onTick called every 500
            // ms.
            countDownTimer = new CountDownTimer(timer * 1000, 500) {
                @Override
                public void onFinish() {
                    // Both controls are made unclickable before skip runs, so a tap arriving while
                    // the activity finishes no longer reaches the handler.
                    skipLayout.setClickable(false);
                    submitBtn.setClickable(false);
                    clickHandler.skip();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // The cast binds to millisUntilFinished before the division, so the result is
                    // whole seconds rounded down plus one. For example, 4500 ms shows 5 and 800 ms
                    // shows 1, so the display never reads 0 while ticking.
                    skipTimerTxt.setText(String.valueOf((int) millisUntilFinished / 1000 + 1));
                }
            };
            countDownTimer.start();
        }
    }

    private void fillFromIntent() {
        Intent intent = getIntent();

        accountTxt.setText(intent.getStringExtra(EXTRA_USERNAME));
        passwordTxt.setText(intent.getStringExtra(EXTRA_PSW));
    }

    private void bindViews() {
        accountTxt = (TextView) findViewById(id("ln4_bind_notice_account_txt"));
        passwordTxt = (TextView) findViewById(id("ln4_bind_notice_password_txt"));
        skipLayout = (LinearLayout) findViewById(id("ln4_bind_notice_skip_btn"));
        skipTimerTxt = (TextView) findViewById(id("ln4_bind_notice_skip_timer_txt"));
        submitBtn = (Button) findViewById(id("ln4_bind_notice_submit_btn"));
    }

    private void bindListeners() {
        skipLayout.setOnClickListener(clickHandler);
        submitBtn.setOnClickListener(clickHandler);
    }

    private class BindNoticeClickHandler implements View.OnClickListener {
        /**
         * Exits without binding. The screenshot is taken before finish, while the views still show
         * the account and password.
         */
        void skip() {
            saveScreenshot();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        }

        /**
         * Opens the bind flow from ApiAgent.currentActivity and closes this notice without saving
         * a screenshot.
         */
        void submit() {
            BindActivity.start(ApiAgent.currentActivity);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        }

        void saveScreenshot() {
            String account = accountTxt.getText().toString();
            File file = new File(Environment.getExternalStorageDirectory(),
                    "valrovan");
            // The path is <external storage>/valrovan/save/<account>.png, giving one file per
            // account name.
            File picFile = new File(file, "save" + File.separator + account + ".png");
            // An existing file is kept as it is, so repeated skips for the same account neither
            // overwrite it nor show the toast again.
            if (!picFile.exists()) {
                systemScreenshot(picFile, submitBtn.getRootView());
                ResourceHelper helper = ResourceHelper.getInstance();
                Toast.makeText(ApiAgent.currentActivity, helper.getAResources().getString(helper.getStringId
                        ("ln4_bind_notice_screen_done")), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClick(View view) {
            // Clicks are dispatched by view id, and clicks on any other view are ignored.
            if (view.getId() == skipLayout.getId()) {
                skip();
            } else if (view.getId() == submitBtn.getId()) {
                submit();
            }
        }
    }
}
