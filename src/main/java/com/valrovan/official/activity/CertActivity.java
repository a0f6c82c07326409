/*
 * Collects a name and a number for certification and reports how the screen closed through
 * CertResult.certClose. start passes the message, the current and expire times, the force flag and
 * the show-time flag as extras with FLAG_ACTIVITY_SINGLE_TOP. A repeat start while this activity
 * is on top therefore arrives in onNewIntent, which re-reads the extras and refreshes the views.
 * Submitting goes through CertificationPresenterImpl, whose answer arrives in
 * showCertificationResult; that sets resultCode to 0 and calls finish. finish is overridden: in
 * forced mode without a result it asks for confirmation instead of closing, and declining ends the
 * whole process.
 */
package com.valrovan.official.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.CertificationContract;
import com.valrovan.official.presenter.CertificationPresenterImpl;
import com.valrovan.official.vo.CertResult;

public class CertActivity extends BaseActivity implements CertificationContract.View {
    private ImageButton backBtn;
    private Button submitBtn;
    private EditText nameEdt;
    private EditText numEdt;
    private TextView timeTxt;
    private TextView msgTxt;
    /**
     * Created in onCreate. Its answer comes back through showCertificationResult.
     */
    CertificationPresenterImpl presenter;
    private static final String EXTRA_TIME = "extra_time";
    private static final String EXTRA_CURRENT_TIME = "extra_current_time";
    private static final String EXTRA_MSG = "extra_msg";
    private static final String EXTRA_FORCE = "extra_force";
    private static final String EXTRA_SHOW_TIME = "extra_show_time";

    /**
     * Built once in onCreate with a title and with cancelling disabled. finish attaches its yes
     * and no buttons each time the dialog is shown in forced mode.
     */
    private AlertDialog.Builder dialogBuilder;
    private long expireTime;
    private long currentTime;
    private String msg;
    private boolean forceCert;
    /**
     * Stays at -1 until showCertificationResult sets it to 0. finish uses it to tell a received
     * result apart from the user closing the screen.
     */
    private int resultCode = -1;
    private boolean showTime;
    /**
     * certFlag and certMessage are filled from the presenter's result and passed on to certClose.
     */
    private boolean certFlag = false;
    private String certMessage = "";

    @Override
    public void finish() {
        // A result was received, so it is reported as closed-with-result and the activity closes
        // normally.
        if (resultCode == 0) {
            CertResult.certClose(true, forceCert, certFlag, certMessage);
        } else {
            if (forceCert) {
                // Yes only dismisses the dialog and leaves the user on this screen to certify.
                dialogBuilder.setPositiveButton(string("ln4_cert_yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
                dialogBuilder.setNegativeButton(string("ln4_cert_no"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null)
                            dialog.dismiss();
                        // No reports the close, then finishes through the superclass, which
                        // bypasses this override's dialog. Finally System.exit terminates the
                        // process.
                        CertResult.certClose(false, true, certFlag, certMessage);
                        CertActivity.super.finish();
                        System.exit(0);
                    }
                });
                dialogBuilder.show();
                // Returning here keeps the activity open until one of the dialog buttons is
                // chosen.
                return;
            } else {
                // A non-forced close without a result is reported with true as the third argument,
                // and the activity then closes.
                CertResult.certClose(false, forceCert, true, certMessage);
            }
        }

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("CertActivity", "onCreate");
        presenter = new CertificationPresenterImpl(this, this);
        msg = getIntent().getStringExtra(EXTRA_MSG);
        forceCert = getIntent().getBooleanExtra(EXTRA_FORCE, false);
        expireTime = getIntent().getLongExtra(EXTRA_TIME, 0);
        currentTime = getIntent().getLongExtra(EXTRA_CURRENT_TIME, 0);
        showTime = getIntent().getBooleanExtra(EXTRA_SHOW_TIME, false);
        setContentView(layout("ln_cert"));
        bindViews();
        bindListeners();
        // finish needs this builder, so it must exist before any path can call finish.
        dialogBuilder = new AlertDialog.Builder(CertActivity.this);
        dialogBuilder.setTitle(string("ln4_cert_title"));
        dialogBuilder.setCancelable(false);
        Log.i("CertActivity", "onCreate mIsForceCert = " + forceCert);
    }

    @Override
    protected void onDestroy() {
        Log.i("CertActivity", "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below return the new extras.
        setIntent(intent);
        Log.i("CertActivity", "CertActivity onNewIntent");
        msg = getIntent().getStringExtra(EXTRA_MSG);
        forceCert = getIntent().getBooleanExtra(EXTRA_FORCE, false);
        expireTime = getIntent().getLongExtra(EXTRA_TIME, 0);
        currentTime = getIntent().getLongExtra(EXTRA_CURRENT_TIME, 0);
        showTime = getIntent().getBooleanExtra(EXTRA_SHOW_TIME, false);
        Log.i("CertActivity", "CertActivity onNewIntent, mIsForceCert = " + forceCert);
        // Refreshes back-button visibility, the message and the time text from the new extras. The
        // layout is unchanged, so the same view objects keep their listeners and bindListeners is
        // not needed again.
        bindViews();
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void quit() {
        finish();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

    }

    public static void start(Context context, String msg, long currentTime, long expireTime, boolean isForceCert, boolean showTime) {
        Intent intent = new Intent(context, CertActivity.class);
        intent.putExtra(EXTRA_TIME, expireTime);
        intent.putExtra(EXTRA_CURRENT_TIME, currentTime);
        intent.putExtra(EXTRA_MSG, msg);
        intent.putExtra(EXTRA_FORCE, isForceCert);
        intent.putExtra(EXTRA_SHOW_TIME, showTime);
        // SINGLE_TOP routes a repeat start to onNewIntent instead of stacking a second copy while
        // this activity is on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private void bindListeners() {
        CertClickHandler clickHandler = new CertClickHandler();
        backBtn.setOnClickListener(clickHandler);
        submitBtn.setOnClickListener(clickHandler);
    }

    private void bindViews() {
        backBtn = (ImageButton) findViewById(id("lnfusion_cert_back_ibtn"));
        nameEdt = (EditText) findViewById(id("lnfusion_cert_name_edt"));
        msgTxt = (TextView) findViewById(id("lnfusion_show_msg"));
        numEdt = (EditText) findViewById(id("lnfusion_cert_num_edt"));
        submitBtn = (Button) findViewById(id("lnfusion_cert_submit_btn"));
        timeTxt = (TextView) findViewById(id("lnfusion_show_time"));

        // In forced mode the back button is hidden, so this screen offers no close control of its
        // own.
        if (forceCert) {
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
        }

        msgTxt.setText(msg);
        // The times are treated as seconds. When nothing remains, the text is hidden regardless of
        // showTime.
        if (currentTime >= expireTime) {
            timeTxt.setText("剩余可试玩时间0分0秒");
            timeTxt.setVisibility(View.GONE);
        } else {
            // For example, expireTime 4000 and currentTime 3875 give 125 seconds, shown as 2
            // minutes and 5 seconds. The text is hidden when showTime is false.
            timeTxt.setText(String.format("剩余可试玩时间%s分%s秒", "" + (expireTime - currentTime) / 60, "" + (expireTime - currentTime) % 60));
            if (!showTime) {
                timeTxt.setVisibility(View.GONE);
            }
        }
    }

    // certification result is delivered by the presenter through this callback
    @Override
    public void showCertificationResult(String type, boolean success, boolean compel_status, String message) {
        // Marks that a result arrived, so finish reports it instead of prompting.
        resultCode = 0;
        // Writes 2 on success and 1 otherwise into the shared SdkState.certResult.
        // BindNoticeActivity.start compares this same status with 0.
        SdkState.certResult.setForce_cert_status(success ? 2 : 1);
        certFlag = compel_status;
        certMessage = message;
        finish();
    }

    private class CertClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == backBtn.getId()) {
                finish();
            } else if (v.getId() == submitBtn.getId()) {
                // Sends the name and number fields to the presenter, with "" and "0" fixed for the
                // other two arguments.
                presenter.submitCertification(nameEdt.getText().toString(), "", numEdt.getText().toString(), "0");
            }
        }
    }
}
