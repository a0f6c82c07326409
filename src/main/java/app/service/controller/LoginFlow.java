package app.service.controller;

import app.download.CancelException;
import app.download.FileDownloader;
import app.download.ResponseException;
import sdk.auth.net.HttpRequest;
import sdk.upgrade.dialog.UpgradeDialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.AccountExtraInfo;
import com.meizu.gamesdk.update.info.UpdateInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * GameSdk.login's way in. When the game-centre service app is installed and new enough it runs
 * LoginController; otherwise it fetches the service app's update info, shows the upgrade prompt
 * and downloads the new package, and the game logs in again once it is installed.
 */
public final class LoginFlow {
    /**
     * Compared with the installed version code. A missing package gives -1 and so always counts as
     * too old.
     */
    static final String SERVICE_PACKAGE = "com.meizu.gamecenter.service";
    /**
     * Below this version a failed bind is never answered (RetryTransferHelper), so login needs at
     * least this version.
     */
    static final int MIN_SERVICE_VERSION = 4002000;
    /** Where the service app's update info is asked for. */
    private static String updateInfoUrl = "https://api.gamecenter.example/game/service/update";

    /** The file the service app was last downloaded to; LoginController sends it as "update_path". */
    public static String updatePath;
    /** The service app's update info, fetched once per process. */
    private static UpdateInfo updateInfo;

    private final Activity activity;
    private final MzLoginListener listener;
    private final AccountExtraInfo config;
    /** Whether a download of the service app runs; one at a time per process. */
    private static boolean downloading;

    private String downloadPath;

    public LoginFlow(Activity activity, MzLoginListener listener, AccountExtraInfo config) {
        this.activity = activity;
        this.listener = listener;
        this.config = config;
    }

    public void start() {
        // Login runs directly only from MIN_SERVICE_VERSION on; for example, 4001999 takes the
        // upgrade way.
        if (GameRoleHelper.getVersionCode(SERVICE_PACKAGE, activity) >= MIN_SERVICE_VERSION) {
            new LoginController(activity, listener, config).startRequest(1);
            return;
        }
        // The service app is missing or too old: offer its upgrade, fetching the info first.
        if (downloading) {
            showToast(this, "正在下载游戏服务");
            listener.onLoginResult(102, null, "游戏服务版本过低");
            return;
        }
        // The network fetch runs off the main thread, and the prompt goes back to it because
        // dialogs need the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetched once per process. A failed fetch leaves the info null, so the next login
                // asks again.
                if (needsUpdateInfo()) {
                    fetchUpdateInfo(LoginFlow.this, updateInfoUrl);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPrompt();
                    }
                });
            }
        }).start();
    }

    private void showPrompt() {
        // Without info or a download URL there is nothing to offer, so the login ends with 102.
        if (updateInfo == null || updateInfo.updateUrl == null) {
            showToast(this, "获取游戏服务更新失败");
            listener.onLoginResult(102, null, "游戏服务版本过低");
            return;
        }
        UpgradeDialog dialog = new UpgradeDialog(activity, updateInfo);
        dialog.setListener(new UpgradeDialog.UpgradeListener() {
            @Override
            public void onConfirm() {
                new ContinueClickListener(LoginFlow.this).onClick(null, 0);
            }

            @Override
            public void onCancel() {
                onPromptClosed(LoginFlow.this, false);
            }
        });
        dialog.show();
    }

    /**
     * The same file on every call: the app's external files folder, or its files folder.
     */
    String getDownloadPath() {
        // Computed once per LoginFlow. getExternalFilesDir returns null when external storage is
        // unavailable, and then the internal files folder is used.
        if (downloadPath == null) {
            File dir = activity.getExternalFilesDir(null);
            downloadPath = new File(dir != null ? dir : activity.getFilesDir(), "gamecenter_service.apk").getPath();
        }
        return downloadPath;
    }

    /**
     * Starts the download of the service app into path.
     */
    void startDownload(final String path) {
        // Marked before the task is posted, so a login started meanwhile sees the download
        // running.
        setDownloading(this, true);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built on the main thread, since a ProgressDialog needs a looper thread.
                DownloadTask task = new DownloadTask(LoginFlow.this, updateInfo.updateUrl, path);
                task.dialog = new ProgressDialog(activity);
                task.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                task.dialog.setMessage("正在下载游戏服务");
                // The player cannot close the dialog with back while the download runs.
                task.dialog.setCancelable(false);
                task.start();
            }
        });
    }

    /**
     * The prompt closed: with download the download runs and the login waits for it; without, the
     * login ends with code 102.
     */
    static void onPromptClosed(LoginFlow flow, boolean download) {
        // With download, nothing is reported here; the result comes from onDownloaded.
        if (!download) {
            flow.listener.onLoginResult(102, null, "游戏服务版本过低");
        }
    }

    /** Records the download path that the next login sends. */
    static void setUpdatePath(LoginFlow flow, String path) {
        updatePath = path;
    }

    /** Whether the update info still has to be fetched. */
    static boolean needsUpdateInfo() {
        return updateInfo == null;
    }

    /** Marks a download as running or ended. */
    static void setDownloading(LoginFlow flow, boolean running) {
        downloading = running;
    }

    /** As setUpdatePath, for the download button. */
    static void setUpdatePathForDownload(LoginFlow flow, String path) {
        setUpdatePath(flow, path);
    }

    /**
     * Fetches the service app's update info from url; off the main thread.
     */
    static void fetchUpdateInfo(LoginFlow flow, String url) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("packageName", SERVICE_PACKAGE);
        params.put("vc", String.valueOf(GameRoleHelper.getVersionCode(SERVICE_PACKAGE, flow.activity)));
        // The reply may be empty or not JSON. Any parse failure is logged and leaves updateInfo as
        // it was.
        String resp = HttpRequest.encodeAndPost(url, params);
        try {
            JSONObject json = new JSONObject(resp);
            // Only code 200 sets the info. "updateUrl" is required because getString throws, while
            // the other fields default to "".
            if (json.getInt("code") == 200) {
                JSONObject value = json.getJSONObject("value");
                UpdateInfo info = new UpdateInfo();
                info.needUpdate = true;
                info.existsUpdate = true;
                info.updateUrl = value.getString("updateUrl");
                info.versionName = value.optString("versionName");
                info.versionDesc = value.optString("versionDesc");
                info.size = value.optString("size");
                // Assigned only after every field was read, so a partly read reply never becomes
                // the info.
                updateInfo = info;
            }
        } catch (Exception e) {
            Log.w("LoginFlow", "no update info: " + resp, e);
        }
    }

    /** Shows a message to the player. */
    static void showToast(LoginFlow flow, String msg) {
        Toast.makeText(flow.activity, msg, Toast.LENGTH_SHORT).show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Runs on the main thread when the download ends: a finished package is handed to the
     * installer, and the login ends with code 102 either way.
     */
    private void onDownloaded(boolean ok, String path) {
        // Cleared first, whatever the outcome, so the next login may start a new download.
        setDownloading(this, false);
        if (ok) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // When no installer can take the file, the path is shown so the player can install
                // it by hand.
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.w("LoginFlow", e);
                showToast(this, "请安装 " + path);
            }
        }
        // Reported in both cases. After installing, the player logs in again, and that login takes
        // the direct way.
        listener.onLoginResult(102, null, ok ? "请安装新版游戏服务后重新登录" : "游戏服务下载失败");
    }

    /**
     * Downloads the service app on its own thread, showing the progress in dialog.
     */
    static final class DownloadTask extends Thread {
        LoginFlow loginFlow;
        ProgressDialog dialog;
        private final String url;
        private final String path;

        DownloadTask(LoginFlow loginFlow, String url, String path) {
            this.loginFlow = loginFlow;
            this.url = url;
            this.path = path;
        }

        @Override
        public void run() {
            // This runs on its own thread, so every UI step is posted to the main looper.
            Handler main = new Handler(Looper.getMainLooper());
            boolean ok = false;
            // A path with no parent folder, or one that cannot be created, is reported as a path
            // error.
            File dir = new File(path).getParentFile();
            if (!loginFlow.isNetworkAvailable()) {
                main.post(new NoNetworkTask(this));
            } else if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                main.post(new PathErrorTask(this));
            } else {
                main.post(new ShowDialogTask(this));
                FileDownloader downloader = new FileDownloader(url, path);
                downloader.setListener(new FileDownloader.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        dialog.setProgress(progress);
                    }
                });
                try {
                    // A false result, a cancel or a response error all leave ok false. Only the
                    // response error shows a message.
                    ok = downloader.download();
                } catch (CancelException e) {
                    Log.w("LoginFlow", "download cancelled");
                } catch (ResponseException e) {
                    main.post(new ShowMessageTask(this, "下载失败：" + e.getMessage()));
                }
                main.post(new DismissDialogTask(this));
            }
            // Copied to a final local for the runnable below.
            final boolean result = ok;
            main.post(new Runnable() {
                @Override
                public void run() {
                    // Posted on every run, so each download attempt answers the listener exactly
                    // once.
                    loginFlow.onDownloaded(result, path);
                }
            });
        }
    }
}
