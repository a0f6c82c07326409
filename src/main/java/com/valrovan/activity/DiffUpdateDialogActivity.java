package com.valrovan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovan.sdk.core.UpdateManager;
import com.valrovan.sdk.util.DeviceUtils;

/**
 * The diff update: OK downloads the patch, patches the installed package and offers the result
 * for install; exit leaves (to home when the update is forced).
 */
public class DiffUpdateDialogActivity extends BaseActivity {
    private static final String EXTRA_MD5 = "extra_md5";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_REMARK = "extra_remark";
    private static final String EXTRA_FORCE = "force_update";

    private boolean force;
    private Button okButton;
    private ProgressBar progressBar;

    /**
     * newMd5 and diffUrl go to UpdateManager.startDownload unchanged; force also blocks back and
     * turns exit into leaving to home.
     */
    public static void start(Context context, String newMd5, String diffUrl, String remark, boolean force) {
        Intent intent = new Intent(context, DiffUpdateDialogActivity.class);
        intent.putExtra(EXTRA_MD5, newMd5);
        intent.putExtra(EXTRA_URL, diffUrl);
        intent.putExtra(EXTRA_REMARK, remark);
        intent.putExtra(EXTRA_FORCE, force);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("lnfusion_diffupdate_layout"));
        force = getIntent().getBooleanExtra(EXTRA_FORCE, false);
        final String md5 = getIntent().getStringExtra(EXTRA_MD5);
        final String url = getIntent().getStringExtra(EXTRA_URL);
        String remark = getIntent().getStringExtra(EXTRA_REMARK);

        ((TextView) findViewById(id("ln_fusion_diffupdate_title_txt"))).setText(string("lnfusion_update_title"));
        ((TextView) findViewById(id("ln_fusion_diffupdate_content_txt"))).setText(Html.fromHtml(remark == null ? "" : remark));
        ((WebView) findViewById(id("ln_fusion_diffupdate_content_web"))).setVisibility(View.GONE);
        progressBar = findViewById(id("ln_fusion_diffupdate_progressbar"));
        // onProgress reports a percentage, so the bar runs from 0 to 100.
        progressBar.setMax(100);
        // Hidden until OK starts a download.
        progressBar.setVisibility(View.GONE);
        okButton = findViewById(id("ln_fusion_diffupdate_ok_btn"));
        Button exitButton = findViewById(id("ln_fusion_diffupdate_exit_btn"));
        okButton.setText(string("lnfusion_update_submit"));
        // When the update is forced, this button leaves the app instead of just closing the
        // dialog.
        exitButton.setText(string(force ? "lnfusion_update_exit" : "lnfusion_update_cancel"));
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (force) {
                    DeviceUtils.exitToHome(DiffUpdateDialogActivity.this);
                } else {
                    finish();
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so a second tap cannot start another download while one runs; onError
                // enables it again.
                okButton.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                UpdateManager.getInstance().startDownload(DiffUpdateDialogActivity.this, url, md5, new UpdateManager.DownloadCallback() {
                    @Override
                    public void onProgress(final int percent) {
                        // Views are only touched through runOnUiThread, since the callback is not
                        // assumed to run on the main thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressBar.setProgress(percent);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFinished() {
                    }

                    @Override
                    public void onSuccess(String apkPath) {
                        // Hands the patched package at apkPath to the installer; the dialog stays
                        // open.
                        DeviceUtils.installApk(DiffUpdateDialogActivity.this, apkPath);
                    }

                    @Override
                    public void onError(final String message) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(DiffUpdateDialogActivity.this, message, Toast.LENGTH_SHORT).show();
                                // Turns OK into a retry; the progress bar stays visible at its
                                // last value.
                                okButton.setEnabled(true);
                                okButton.setText(string("lnfusion_update_retry"));
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A forced update cannot be dismissed with back; only the exit button leaves.
        if (!force) {
            super.onBackPressed();
        }
    }
}
