/*
 * Asks the server whether a full-package update or a patch-based diff update is available, and
 * reports the answer to a listener as one of three state codes. Each answer is cached in SdkState,
 * so later checkUpdate calls answer from the cache. A failed check shows a toast and retries after
 * two seconds, again after each failure. A positive answer opens an update dialog; for a diff
 * update the dialog opens only if the installed APK's MD5 matches the server's base value.
 * startDownload fetches the patch while a progress listener updates shared byte counters. When the
 * download completes, PatchTask merges the patch into the installed APK, checks the merged file's
 * MD5 and reports its path.
 */
package com.valrovan.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valrovan.activity.DiffUpdateDialogActivity;
import com.valrovan.activity.UpdateDialogActivity;
import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.common.ProgressTask;
import com.valrovan.sdk.common.SdkConstants;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.dto.CheckDiffUpdateResponse;
import com.valrovan.sdk.dto.CheckUpdateResponse;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.oknet.NetMsgHandler;
import com.valrovan.sdk.oknet.OkHttpAsyncTask;
import com.valrovan.sdk.oknet.OkHttpDownloader;
import com.valrovan.sdk.so.PatchUtil;
import com.valrovan.sdk.util.DeviceUtils;
import com.valrovan.sdk.util.DigestUtils;

import java.io.File;

/**
 * 版本更新对象
 */
@Deprecated
public class UpdateManager {

    private static final String TAG = "b";
    /**
     * 当前的检查状态,已经是最新版本
     */
    public static final int STATE_NO_UPDATE = 4;
    /**
     * 当前状态,可选更新
     */
    public static final int STATE_OPTIONAL_UPDATE = 2;
    /**
     * 当前的检查状态,必须更新
     */
    public static final int STATE_FORCE_UPDATE = 3;
    
    /**
     * The byte count a resumed download starts from. pauseDownload sets it, each progress update
     * adds it to the bytes read, and a completed download resets it to zero.
     */
    long resumeOffset = 0;
    /**
     * Set in each check callback's onStart and cleared only in onSuccess, and shared by the full
     * and diff checks. While it is set, checkUpdate sends no new request; after a failure only the
     * retry task sends one.
     */
    volatile boolean checking = false;

    private static UpdateManager instance;
    /**
     * Replaced by each startDownload. pauseDownload uses it, so startDownload must run before any
     * pause.
     */
    private OkHttpDownloader.ProgressDownloader downloader;
    /**
     * Bytes done across the whole file: bytes read in the current request plus resumeOffset.
     */
    long downloadedBytes;
    /**
     * Set only while zero, so a resumed request's length is ignored. Example: the first request
     * reports 1000 bytes and a pause at 400 sets resumeOffset to 400. On resume, totalBytes stays
     * 1000, so 300 more bytes read gives 700 downloaded, which is 70 percent.
     */
    long totalBytes;

    private volatile UpdateStateListener listener;

    private UpdateManager() {
    }

    /**
     * A lazy singleton; the download and check state in its fields is shared by every caller.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    final void requestDiffUpdate(final Context context) {
        OkHttpAsyncTask<CheckDiffUpdateResponse> task = new OkHttpAsyncTask<CheckDiffUpdateResponse>(
                new CheckDiffUpdateCallback(context), CheckDiffUpdateResponse.class, context);
        // Not cancelable; CheckDiffUpdateCallback handles the answer and any retry.
        task.setCancelAble(false);
        task.execute(NetMsgHandler.createAppDiffUpdateCheckRequest(context));
    }

    final void requestUpdate(final Context context) {
        OkHttpAsyncTask<CheckUpdateResponse> task = new OkHttpAsyncTask<CheckUpdateResponse>(
                new CheckUpdateCallback(context), CheckUpdateResponse.class, context);
        task.setCancelAble(false);
        // The request includes the current network type name.
        task.execute(NetMsgHandler.createAppUpdateCheckRequest(context, DeviceUtils.getNetworkTypeName(context)));
    }

    public void setListener(UpdateStateListener listener) {
        this.listener = listener;
    }

    /**
     * 版本更新-检查接口,结果从listener返回
     */
    public void checkUpdate(Context context) {
        // Before an init result exists, this reports no update without asking the server.
        if (SdkState.initResult == null) {
            notifyState(STATE_NO_UPDATE);
            return;
        }

        if (!SdkState.initResult.isUpdate() && !SdkState.initResult.isDiffUpdate()) {
            notifyState(STATE_NO_UPDATE);
            return;
        }

        // 基包更新
        if (SdkState.initResult.isUpdate()) {
            // 如果已经检查过了版本更新,则不再检查
            if (SdkState.checkUpdateResult != null) {
                // Codes are "0" for none, "2" for forced and "1" for optional, and any other value
                // counts as none. A cached answer only notifies and does not reopen the dialog.
                // The return means the diff check is skipped whenever a full-update answer is
                // cached.
                String isUpdate = SdkState.checkUpdateResult.data.getIs_update();
                if ("0".equals(isUpdate)) {
                    notifyState(STATE_NO_UPDATE);
                } else if ("2".equals(isUpdate)) {
                    notifyState(STATE_FORCE_UPDATE);
                } else if ("1".equals(isUpdate)) {
                    notifyState(STATE_OPTIONAL_UPDATE);
                } else {
                    notifyState(STATE_NO_UPDATE);
                }
                return;
            } else if (!checking) {
                // There is no return after this request, so execution continues into the diff
                // block. When both update kinds are enabled, whether a diff request is also sent
                // depends on whether checking has been set by then, and the listener may then be
                // notified twice.
                requestUpdate(context);
            }
        }

        // 差量包更新
        if (SdkState.initResult.isDiffUpdate()) {
            // This runs each time the diff branch is reached, before any cached answer is read.
            // Repeated loads of the same library name are ignored by System.loadLibrary.
            System.loadLibrary("ApkPatchLibrary");
            // 如果已经检查过了差异更新,则不再检查
            if (SdkState.checkDiffUpdateResult != null) {
                String isDiffUpdate = SdkState.checkDiffUpdateResult.data.getIs_update();
                if ("0".equals(isDiffUpdate)) {
                    notifyState(STATE_NO_UPDATE);
                } else if ("2".equals(isDiffUpdate)) {
                    notifyState(STATE_FORCE_UPDATE);
                } else if ("1".equals(isDiffUpdate)) {
                    notifyState(STATE_OPTIONAL_UPDATE);
                } else {
                    notifyState(STATE_NO_UPDATE);
                }
            } else if (!checking) {
                requestDiffUpdate(context);
            }
        }

    }

    /**
     * 显示更新对话框
     * @param force 是否强制更新
     */
    public void showUpdateDialog(Context context, boolean force) {
        // With no cached answer, the dialog still opens, with empty title, remark and URL.
        String title = SdkState.checkUpdateResult == null ? "" : SdkState.checkUpdateResult.data.getTitle();

        String remark = SdkState.checkUpdateResult == null ? "" : SdkState.checkUpdateResult.data.getRemark();

        String url = SdkState.checkUpdateResult == null ? "" : SdkState.checkUpdateResult.data.getUrl();

        // force is passed straight to the dialog activity.
        UpdateDialogActivity.launch(context, title, remark, url, force);
    }
    
    public boolean isDownloading() {
        // True from startDownload until the download completes or is paused.
        return downloading;
    }

    public void notifyState(int state) {
        // The listener is volatile, so a listener set on another thread is seen here; with no
        // listener, state changes are dropped.
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * 显示差量更新对话框<br>
     * 原安装包md5校验不通过时只提示,不显示对话框
     * @param context
     * @param force 是否强制更新
     */
    public void showDiffUpdateDialog(Context context, boolean force) {
        String originMd5 = SdkState.checkDiffUpdateResult == null ? "" : SdkState.checkDiffUpdateResult.data
                .getMd5();
        String newMd5 = SdkState.checkDiffUpdateResult == null ? "" : SdkState.checkDiffUpdateResult.data.getMd5_new();
        String diffUrl = SdkState.checkDiffUpdateResult == null ? "" : SdkState.checkDiffUpdateResult.data.getUrl();
        String remark = SdkState.checkDiffUpdateResult == null ? "" : SdkState.checkDiffUpdateResult.data.getRemark();
        String rawApkPath = DeviceUtils.getApkPath(context);
        File rawApkFile = new File(rawApkPath);
        // This compares the installed APK with the server's expected base MD5. On a mismatch the
        // user sees only a toast and no download is offered.
        if (DigestUtils.checkMd5(rawApkFile, originMd5)) {
            DiffUpdateDialogActivity.start(context, newMd5, diffUrl, remark, force);
        } else {
            Toast.makeText(context, SdkConstants.Messages.updateVerifyFailMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动差量包的下载工作
     * 
     * @param activity 用来获取下载存放的地方和回调task中的runOnUIThread方法
     * @param url
     *            差量包的下载地址
     * @param newApkMd5
     *            完成差量合并后的新安装包的md5值
     * @param downloadCallback
     *            下载回调对象
     */
    public void startDownload(final Activity activity, String url, final String newApkMd5,
            final DownloadCallback downloadCallback) {
        // The patch and the merged APK are sibling files named after the package, next to the
        // external cache directory. For example, cache dir /x and package com.a give
        // /x/com.a.patch and /x/com.a.apk.
        final String storeDir = activity.getExternalCacheDir().getAbsolutePath() + File.separator
                + activity.getPackageName();
        final String patchPath = storeDir + ".patch";
        final String destNewApkPath = storeDir + ".apk";

        final File patchFile = new File(patchPath);
        OkHttpDownloader.ProgressListener downloadProgressListener = new DownloadProgressListener(downloadCallback,
                activity, patchPath, destNewApkPath, newApkMd5);
        downloader = new OkHttpDownloader.ProgressDownloader(url, patchFile, downloadProgressListener);
        // A fresh download starts at offset 0; after a pause it continues from the saved offset
        // into the same patch file.
        downloader.download(resumeOffset);
        downloading = true;
    }

    /**
     * 下载进度监听,下载完成后在主线程启动合并任务
     */
    class DownloadProgressListener implements OkHttpDownloader.ProgressListener {

        final DownloadCallback callback;
        final Activity activity;
        final String patchPath;
        final String apkPath;
        final String md5;

        /**
         * @param callback
         *            传递下载回调对象
         * @param activity
         *            传递activity对象
         * @param patchPath
         *            差异包下载的位置
         * @param apkPath
         *            合并生成新安装包的位置
         * @param md5
         *            合并生成的新包的md5(发起下载任务时传入的服务器计算值)
         */
        public DownloadProgressListener(DownloadCallback callback, Activity activity, String patchPath,
                String apkPath, String md5) {
            this.callback = callback;
            this.activity = activity;
            this.patchPath = patchPath;
            this.apkPath = apkPath;
            this.md5 = md5;
        }

        @Override
        public void onError(String message) {
            // Only the message is forwarded; downloading, resumeOffset and totalBytes are left as
            // they are.
            if (callback != null) {
                callback.onError(message);
            }
        }

        @Override
        public void onPreExecute(long contentLength) {
            if (totalBytes == 0) {
                totalBytes = contentLength;
            }
        }

        @Override
        public void update(long bytesRead, boolean done) {
            downloadedBytes = bytesRead + resumeOffset;
            if (callback != null) {
                // The percentage is computed in long arithmetic before the cast, so multiplying by
                // 100 first keeps integer precision.
                callback.onProgress((int) (downloadedBytes * 100 / totalBytes));
            }
            // On completion the counters are reset so the next download starts fresh.
            // onDownloadFinished is called before patching starts, from the thread that delivers
            // progress.
            if (done) {
                resumeOffset = 0;
                totalBytes = 0;
                downloading = false;
                if (callback != null) {
                    callback.onDownloadFinished();
                }
                class StartPatchRunnable implements Runnable {
                    @Override
                    public void run() {
                        PatchTask task = new PatchTask(activity, callback);
                        // The order patchPath, apkPath, md5 matches params[0], params[1] and
                        // params[2] in doInBackground.
                        task.execute(patchPath, apkPath, md5);
                    }
                }

                // The PatchTask is created and executed on the activity's UI thread, not on the
                // download callback's thread.
                activity.runOnUiThread(new StartPatchRunnable());
            }
        }
    }

    /**
     * 暂停下载<br>
     * 下载暂停后,重新开始下载,会从记录的进度开始
     */
    public void pauseDownload() {
        downloader.pause();
        // Keeps the byte count so the next startDownload, which builds a new downloader, resumes
        // from it.
        resumeOffset = downloadedBytes;
        downloading = false;
    }
    private boolean downloading = false;

    class CheckDiffUpdateCallback implements Callback<CheckDiffUpdateResponse> {
        final Context context;

        CheckDiffUpdateCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onStart() {
            checking = true;
        }

        @Override
        public void onSuccess(CheckDiffUpdateResponse response) {
            // The response is cached before notifying, so later checkUpdate calls answer from the
            // cache. An unrecognized code gives no notification and no dialog here.
            SdkState.checkDiffUpdateResult = response;
            checking = false;
            String isDiffUpdate = SdkState.checkDiffUpdateResult.data.getIs_update();
            if ("0".equals(isDiffUpdate)) {
                notifyState(STATE_NO_UPDATE);
            } else if ("2".equals(isDiffUpdate)) {
                notifyState(STATE_FORCE_UPDATE);
                showDiffUpdateDialog(context, true);
            } else if ("1".equals(isDiffUpdate)) {
                notifyState(STATE_OPTIONAL_UPDATE);
                showDiffUpdateDialog(context, false);
            }
        }

        @Override
        public void onFailure(SdkException e) {
            Toast.makeText(context, SdkConstants.Messages.updateCheckFailMessage, Toast.LENGTH_SHORT).show();
            // Retries have no count limit; each failure schedules another request after two
            // seconds.
            RetryDiffCheckTask task = new RetryDiffCheckTask();
            task.execute();
        }

        class RetryDiffCheckTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The wait runs on the AsyncTask background thread, so the thread that called
                    // onFailure is not blocked.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                requestDiffUpdate(context);
                return null;
            }
        }

    }

    class CheckUpdateCallback implements Callback<CheckUpdateResponse> {
        final Context context;

        CheckUpdateCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onStart() {
            checking = true;
        }

        @Override
        public void onSuccess(CheckUpdateResponse response) {
            // Same handling as the diff callback but for the full package. The dialog gets the
            // download URL from this cached response.
            SdkState.checkUpdateResult = response;
            checking = false;
            String isUpdate = SdkState.checkUpdateResult.data.getIs_update();
            if ("0".equals(isUpdate)) {
                notifyState(STATE_NO_UPDATE);
            } else if ("2".equals(isUpdate)) {
                notifyState(STATE_FORCE_UPDATE);
                showUpdateDialog(context, true);
            } else if ("1".equals(isUpdate)) {
                notifyState(STATE_OPTIONAL_UPDATE);
                showUpdateDialog(context, false);
            }
        }

        @Override
        public void onFailure(SdkException e) {
            // A failure shows a toast and schedules a new check after two seconds, with no limit
            // on how many times.
            Toast.makeText(context, SdkConstants.Messages.updateCheckFailMessage, Toast.LENGTH_SHORT).show();
            RetryCheckTask task = new RetryCheckTask();
            task.execute();
        }

        class RetryCheckTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                requestUpdate(context);
                return null;
            }
        }
    }

    /**
     * Implementations receive only the state codes defined above. Calls come from whichever thread
     * runs checkUpdate or a check callback.
     */
    public interface UpdateStateListener {
        /**
         * 回调状态的改变
         * 
         * @param state 包含三种状态: <br>
         *            {@link UpdateManager#STATE_NO_UPDATE}, {@link UpdateManager#STATE_OPTIONAL_UPDATE},
         *            {@link UpdateManager#STATE_FORCE_UPDATE}
         */
        void onStateChanged(int state);
    }

    /**
     * 用来进行差异更新进行合并操作, 这里使用的是伪异步task(override 的```onPreExecute```和```onPostExecute```都是回到主线程中的)
     * <p>
     * 这里是PatchTask在execute()使用的时候传递的字符串都将放在#doInBackground方法中,
     * 这里使用传递的参数进行合并, 合并结果作为doInBackground的返回值传入```onPostExecute```
     *
     */
    public class PatchTask extends ProgressTask<String, Void, String> {

        private DownloadCallback callback;
        private Context context;

        /**
         * @param context 当前上下文, 因为在Toast的时候是需要的
         * @param callback 合并结果回调对象
         */
        public PatchTask(Context context, DownloadCallback callback) {
            super(context);
            this.context = context;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... params) {
            super.doInBackground(params);

            // 用原安装包(DeviceUtils.getApkPath(context))与差量包(params[0])合并生成新安装包(params[1]),
            // 再用服务器下发的新安装包md5值(params[2])校验, 例如</br>
            // params[0]=/storage/emulated/0/Android/data/com.test.test/cache/com.test.test.patch</br>
            // params[1]=/storage/emulated/0/Android/data/com.test.test/cache/com.test.test.apk</br>
            // params[2]=7be093cee33e9fa70a7bc53d4fa04bc8</br>
            int state = PatchUtil.createPatch(DeviceUtils.getApkPath(context), params[1], params[0]);
            // The MD5 is checked even when the merge failed. A failed merge, a failed MD5 check or
            // a null callback all give a null result.
            boolean md5Verify = DigestUtils.checkMd5(new File(params[1]), params[2]);
            if (callback != null && state == 0 && md5Verify) {
                return params[1];
            } else {
                if(callback != null) {
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(context, SdkConstants.Messages.updatePatchingMessage, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String apkPath) {
            super.onPostExecute(apkPath);
            // A null path, from any failed step, is reported as the fixed patch-failure message.
            if (apkPath != null) {
                if (callback != null) {
                    callback.onSuccess(apkPath);
                }
            } else {
                if (callback != null) {
                    callback.onError(SdkConstants.Messages.updatePatchFailMessage);
                }
            }
        }

    }

    /**
     * 版本更新下载回调类
     */
    public interface DownloadCallback {

        /**
         * The percentage comes from downloadedBytes and totalBytes, including bytes fetched before
         * a pause.
         */
        void onProgress(int percent);

        /**
         * Called once per completed download, before patching starts.
         */
        void onDownloadFinished();

        /**
         * 合并差异包到基包, 生成新的安装包路径
         * @param apkPath
         */
        void onSuccess(String apkPath);

        /**
         * Receives the downloader's raw message for download errors, or a fixed message when
         * patching fails.
         */
        void onError(String message);
    }
}
