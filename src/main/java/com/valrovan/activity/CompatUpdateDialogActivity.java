/*
 * Shows a dialog for one update step, chosen by the dialog type extra. Confirm asks whether to
 * start, update follows the shared AppCompatUpdateManager's state and progress, and install offers
 * to install a file at a given path. The static start methods pack the extras that onCreate reads
 * back, so their keys must match. In update mode, beginUpdate registers a callback and replays the
 * manager's current state. Each state is routed by update type to a handler that first lets
 * handleErrorCode take error states. onDestroy removes the callback, and a forced update blocks
 * the back key.
 */
package com.valrovan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrovan.sdk.core.AppCompatUpdateManager;
import com.valrovan.sdk.util.DeviceUtils;
import com.valrovan.sdk.util.StringUtils;

public class CompatUpdateDialogActivity extends BaseActivity {
    /**
     * Intent extra keys, written by the start methods and read in onCreate.
     */
    private static final String EXTRA_DIALOG_TYPE = "extra_dialog_type";
    private static final String EXTRA_UPDATE_TYPE = "extra_update_type";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";
    private static final String FORCE_UPDATE = "force_update";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_PATH = "extra_path";

    /**
     * Copied from the intent extras in onCreate. updateType picks the state handler and the
     * download to retry, and url backs the open-link buttons.
     */
    private String dialogType;
    private String updateType;
    private String title;
    private String content;
    private WebView contentWebView;
    private boolean forceUpdate;
    private String url;
    private String path;

    private AppCompatUpdateManager updater;

    private TextView titleView;
    private TextView contentView;
    private ProgressBar progressBar;
    private TextView progressText;
    private LinearLayout controlLayout;
    private Button negativeButton;
    private Button positiveButton;
    private TextView noticeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("lnfusion_compatupdate_layout"));

        titleView = (TextView) findViewById(id("lnfusion_update_title_txt"));
        contentWebView = (WebView) findViewById(id("lnfusion_update_content_web"));
        contentView = (TextView) findViewById(id("lnfusion_update_content_txt"));
        progressBar = (ProgressBar) findViewById(id("lnfusion_update_progressbar"));
        progressText = (TextView) findViewById(id("lnfusion_update_progress_txt"));
        controlLayout = (LinearLayout) findViewById(id("lnfusion_update_control_layout"));
        negativeButton = (Button) findViewById(id("lnfusion_update_no_btn"));
        positiveButton = (Button) findViewById(id("lnfusion_update_yes_btn"));
        noticeView = (TextView) findViewById(id("lnfusion_update_notice_txt"));

        // Only the title, content text and button row start visible; each mode below shows
        // whatever else it needs.
        contentWebView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        controlLayout.setVisibility(View.VISIBLE);
        noticeView.setVisibility(View.GONE);

        dialogType = getIntent().getStringExtra(EXTRA_DIALOG_TYPE);
        updateType = getIntent().getStringExtra(EXTRA_UPDATE_TYPE);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        content = getIntent().getStringExtra(EXTRA_CONTENT);
        forceUpdate = getIntent().getBooleanExtra(FORCE_UPDATE, false);
        url = getIntent().getStringExtra(EXTRA_URL);
        path = getIntent().getStringExtra(EXTRA_PATH);
        updater = AppCompatUpdateManager.getInstance();

        // An HTML title is rendered with clickable links; an empty title falls back to the default
        // title string.
        if (!StringUtils.isEmpty(title)) {
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
            titleView.setText(Html.fromHtml(title));
        } else titleView.setText(string("lnfusion_update_title"));

        // With empty content, the text view keeps whatever the layout gave it.
        if (!StringUtils.isEmpty(content)) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(Html.fromHtml(content));
        }

        // Any other or missing dialog type leaves the dialog as set above, with buttons that have
        // no listeners.
        if ("confirm".equals(dialogType)) {
            setupConfirmView();
        } else if ("update".equals(dialogType)) {
            beginUpdate();
        } else if ("install".equals(dialogType)) {
            setupInstallView();
        }
    }

    /**
     * Handles the patch update type. Every non-error state, including complete, first shows
     * progress and makes the negative button exit to home. While downloading or patching, the
     * positive button opens url to fetch the full package, or hides when url is empty. On
     * complete, this activity is passed to handleForceUpdate and the dialog closes.
     */
    private void handleUpdateType2Status(int status) {
        if (handleErrorCode(status))
            return;
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        noticeView.setVisibility(View.GONE);
        negativeButton.setVisibility(View.VISIBLE);
        // The exit label and listener are set again on every state change, because one dialog
        // handles each state in turn.
        negativeButton.setText(string("lnfusion_update_exit"));
        negativeButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                DeviceUtils.exitToHome(CompatUpdateDialogActivity.this);
            }
        });
        switch (status) {
            case AppCompatUpdateManager.STATE_DOWNLOADING:
            case AppCompatUpdateManager.STATE_PATCHING:
                if (StringUtils.isEmpty(url)) {
                    positiveButton.setVisibility(View.GONE);
                } else {
                    positiveButton.setVisibility(View.VISIBLE);
                    positiveButton.setText(string("lnfusion_update_downloadfull"));
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            updater.getDownloadTask().openUrl(url);
                        }
                    });
                }
                break;
            case AppCompatUpdateManager.STATE_COMPLETE:
                // 对应类型2升级结束情况
                updater.handleForceUpdate(this);
                finish();
                break;
        }
    }

    /**
     * Handles the restart update type. While downloading or patching, both buttons hide and only
     * the updating notice and progress show, so no button is offered. On complete, the application
     * context is passed to handleForceUpdate and the dialog closes.
     */
    private void handleUpdateType1Status(int status) {
        if (handleErrorCode(status))
            return;
        switch (status) {
            case AppCompatUpdateManager.STATE_DOWNLOADING:
            case AppCompatUpdateManager.STATE_PATCHING:
                positiveButton.setVisibility(View.GONE);
                negativeButton.setVisibility(View.GONE);
                noticeView.setVisibility(View.VISIBLE);
                noticeView.setText(string("lnfusion_update_updating"));
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                break;
            case AppCompatUpdateManager.STATE_COMPLETE:
                // 对应类型1升级结束情况
                updater.handleForceUpdate(getApplicationContext());
                finish();
                break;
        }
    }

    /**
     * Returns true when status is an error it has handled, telling the caller to stop. Any other
     * status returns false and changes nothing.
     */
    private boolean handleErrorCode(int status) {
        switch (status) {
        // Verify and patch failures show their own message, and retry runs a fresh update check
        // instead of resuming the download.
        case AppCompatUpdateManager.ERROR_VERIFY:
        case AppCompatUpdateManager.ERROR_PATCH:
        	progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(string(status == AppCompatUpdateManager.ERROR_VERIFY ? "lnfusion_update_md5_fail" : "lnfusion_update_install_fail"));
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(string("lnfusion_update_retry"));
            positiveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    updater.checkUpdate(getApplicationContext());
                }
            });
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(string("lnfusion_update_ok"));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    DeviceUtils.exitToHome(CompatUpdateDialogActivity.this);
                }
            });
            return true;
        // Download and unknown failures make retry restart the download matching updateType; a
        // type matching none of the three makes retry do nothing.
        case AppCompatUpdateManager.ERROR_DOWNLOAD:
        case AppCompatUpdateManager.ERROR_UNKNOWN:
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(string("lnfusion_update_network_fail"));
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(string("lnfusion_update_retry"));
            positiveButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    if (updateType.equals(AppCompatUpdateManager.UPDATE_TYPE_RESTART)) {
                        updater.getDownloadTask().startApkDownload();
                    } else if (updateType.equals(AppCompatUpdateManager.UPDATE_TYPE_PATCH)) {
                        updater.getDownloadTask().startPatchDownload();
                    } else if (updateType.equals(AppCompatUpdateManager.UPDATE_TYPE_SOURCE)) {
                        updater.getDownloadTask().startSourceDownload();
                    }
                }
            });
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(string("lnfusion_update_exit"));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    DeviceUtils.exitToHome(CompatUpdateDialogActivity.this);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The manager outlives this dialog, so an update dialog's callback goes with it.
        if ("update".equals(dialogType))
            updater.setListener(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A forced update ignores the back key, so only the dialog's buttons can leave it.
        if (forceUpdate)
            return;
        super.onBackPressed();
    }

    /**
     * Opens the dialog in confirm mode. Like the other start methods, it calls startActivity on
     * the given context.
     */
    public static void startConfirmDialog(Context context, String updateType, String title, String content, boolean forceUpdate, String url) {
        Intent intent = new Intent(context, CompatUpdateDialogActivity.class);
        intent.putExtra(EXTRA_DIALOG_TYPE, "confirm");
        intent.putExtra(EXTRA_UPDATE_TYPE, updateType);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(FORCE_UPDATE, forceUpdate);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    public static void startUpdateDialog(Context context, String updateType, String title, String content, boolean forceUpdate, String url) {
        Intent intent = new Intent(context, CompatUpdateDialogActivity.class);
        intent.putExtra(EXTRA_DIALOG_TYPE, "update");
        intent.putExtra(EXTRA_UPDATE_TYPE, updateType);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(FORCE_UPDATE, forceUpdate);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    /**
     * Install mode sets no update type or url and needs only the path; beginUpdate never runs in
     * this mode.
     */
    public static void startInstallDialog(Context context, String title, String content, boolean forceUpdate, String path) {
        Intent intent = new Intent(context, CompatUpdateDialogActivity.class);
        intent.putExtra(EXTRA_DIALOG_TYPE, "install");
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(FORCE_UPDATE, forceUpdate);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    private void beginUpdate() {
        // Each callback posts its work with runOnUiThread, which runs it at once on the main
        // thread and queues it from any other thread.
        AppCompatUpdateManager.UpdateCallback cb = new AppCompatUpdateManager.UpdateCallback() {

            @Override
            public void onStateChanged(final int state) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Restart, patch and source map to handlers 1, 2 and 3; any other type
                        // ignores the state.
                        if (updateType.equals(AppCompatUpdateManager.UPDATE_TYPE_RESTART)) {
                            handleUpdateType1Status(state);
                        } else if (updateType.equals(AppCompatUpdateManager.UPDATE_TYPE_PATCH)) {
                            handleUpdateType2Status(state);
                        } else if (updateType.equals(AppCompatUpdateManager.UPDATE_TYPE_SOURCE)) {
                            handleUpdateType3Status(state);
                        }
                    }
                });
            }

            @Override
            public void onProgress(final long current, final long total) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The bar gets thousandths and the text gets percent: 250 of 1000 gives
                        // 250 and "25%". With a total of 0, the float division gives NaN or
                        // infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                        progressBar.setProgress((int) (current / (float) total * 1000));
                        progressText.setText(((int) (current / (float) total * 100)) + "%");
                    }
                });
            }
        };
        // The callback is registered first and the current state is then replayed at once, so the
        // dialog shows any progress reached before it opened.
        updater.setListener(cb);
        cb.onStateChanged(updater.getState());
    }

    /**
     * Handles the source update type the same way as the patch handler, but the download button is
     * labelled for the browser. The positive button is made visible before the switch and hidden
     * again only when url is empty during download or patching.
     */
    private void handleUpdateType3Status(int status) {
        if (handleErrorCode(status))
            return;
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        noticeView.setVisibility(View.GONE);
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(string("lnfusion_update_exit"));
        negativeButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                DeviceUtils.exitToHome(CompatUpdateDialogActivity.this);
            }
        });
        switch (status) {
            case AppCompatUpdateManager.STATE_DOWNLOADING:
            case AppCompatUpdateManager.STATE_PATCHING:
                if (StringUtils.isEmpty(url)) {
                    positiveButton.setVisibility(View.GONE);
                } else {
                    positiveButton.setVisibility(View.VISIBLE);
                    positiveButton.setText(string("lnfusion_update_downloadBrowser"));
                    positiveButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            updater.getDownloadTask().openUrl(url);
                        }
                    });
                }
                break;
            case AppCompatUpdateManager.STATE_COMPLETE:
                updater.handleForceUpdate(this);
                finish();
                break;
        }
    }

    /**
     * Offers install together with exit or cancel. Install passes path to DeviceUtils.installApk
     * and keeps the dialog open; the negative button exits to home when forced and otherwise just
     * closes.
     */
    private void setupInstallView() {
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        noticeView.setVisibility(View.GONE);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(string("lnfusion_update_install"));
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DeviceUtils.installApk(CompatUpdateDialogActivity.this, path);
            }
        });
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(string(forceUpdate ? "lnfusion_update_exit" : "lnfusion_update_cancel"));
        negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (forceUpdate) {
                    DeviceUtils.exitToHome(CompatUpdateDialogActivity.this.getApplicationContext());
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * When not forced, the negative button sets the manager's state to complete and then closes;
     * when forced, it exits to home.
     */
    private void setupConfirmView() {
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        noticeView.setVisibility(View.GONE);
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setText(string("lnfusion_update_submit"));
        negativeButton.setText(string(forceUpdate ? "lnfusion_update_exit" : "lnfusion_update_cancel"));
        negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (forceUpdate) {
                    DeviceUtils.exitToHome(CompatUpdateDialogActivity.this.getApplicationContext());
                } else {
                    updater.changeState(AppCompatUpdateManager.STATE_COMPLETE);
                    finish();
                }
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Patch and source start their download and close the dialog, and source also
                // calls handleForceUpdate right away. Full opens url and keeps the dialog open;
                // any other type does nothing.
                if (updateType.equals(AppCompatUpdateManager.UPDATE_TYPE_PATCH)) {
                    updater.getDownloadTask().startPatchDownload();
                    finish();
                } else if (updateType.equals(AppCompatUpdateManager.UPDATE_TYPE_SOURCE)) {
                    updater.getDownloadTask().startSourceDownload();
                    finish();
                    AppCompatUpdateManager.getInstance().handleForceUpdate(CompatUpdateDialogActivity.this);
                } else if (updateType.equals(AppCompatUpdateManager.UPDATE_TYPE_FULL)) {
                    updater.getDownloadTask().openUrl(url);
                }
            }
        });
    }
}
