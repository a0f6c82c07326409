/*
 * Checks the server for an app update once, then downloads, verifies and installs it according to
 * the update type in the response. The singleton holds one state code that covers both progress
 * and errors, and every change is pushed to an optional UpdateCallback. handleUpdateResponse
 * builds a DownloadTask from the response and either shows a dialog or starts a download. Progress
 * is saved as an offset in a ".downloading" marker file, so an interrupted download resumes from
 * that point. When a download finishes, the md5 is checked and an UpdateInstaller patches, renames
 * or installs the file. checkUpdate must run before handleForceUpdate or getDownloadTask, because
 * the task is created only when a response is handled.
 */
package com.valrovan.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import app.patch.install.AppInitializer;

import com.valrovan.activity.CompatUpdateDialogActivity;
import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.dto.CheckCompatUpdateResponse;
import com.valrovan.sdk.oknet.NetMsgHandler;
import com.valrovan.sdk.oknet.OkHttpAsyncTask;
import com.valrovan.sdk.oknet.OkHttpDownloader;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.so.PatchUtil;
import com.valrovan.sdk.util.DigestUtils;
import com.valrovan.sdk.util.DeviceUtils;
import com.valrovan.sdk.util.LocalizedResourceHelper;
import com.valrovan.sdk.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import org.json.JSONObject;

public class AppCompatUpdateManager {

	private static final String TAG = "AppCompatUpdateManager";
	/**
	 * 更新类型取值，FLAG_FALSE 表示否
	 */
	public static final String UPDATE_TYPE_RESTART = "1", UPDATE_TYPE_PATCH = "2", UPDATE_TYPE_SOURCE = "3", UPDATE_TYPE_FULL = "4", FLAG_FALSE = "0";

	// 恢复下载时从已保存的偏移量中减去的长度
	private static final long HEADER_SIZE = 10 * 1024;
	// 下载大于这个尺寸需要确认
	private static final int CONFIRM_SIZE_THRESHOLD = 3 * 1024 * 1024;

	/**
	 * Progress states sit in the range 1..10; checkUpdate treats any value in that range as
	 * already handled.
	 */
	public static final int STATE_CHECKING = 1, STATE_CHECKED = 2, STATE_READY = 3, STATE_DOWNLOADING = 4, STATE_PAUSED = 5,
			STATE_PATCHING = 6, STATE_COMPLETE = 10;

	/**
	 * Error codes are stored in the same state field and are all above STATE_COMPLETE, so after
	 * any error checkUpdate is allowed to check again.
	 */
	public static final int ERROR_REQUEST = 101, ERROR_DOWNLOAD = 401, ERROR_VERIFY = 602, ERROR_PATCH = 603, ERROR_UNKNOWN = 999 ;

	private static AppCompatUpdateManager instance;

	/**
	 * Null until handleUpdateResponse runs; handleForceUpdate and the dialogs read its title,
	 * remark and URLs.
	 */
	private DownloadTask downloadTask;

	/**
	 * Zero means no check has started yet; volatile makes writes from download callbacks visible
	 * to other threads.
	 */
	private volatile int state = 0;
	private UpdateCallback listener;

	private AppCompatUpdateManager() {

	}

	public static AppCompatUpdateManager getInstance() {
		if (instance == null) {
			instance = new AppCompatUpdateManager();
		}
		return instance;
	}

	/**
	 * mkdirs is called on every use and its result is ignored, so a directory that already exists
	 * is fine.
	 */
	private File getUpdateDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "sdkvendor/update");
		dir.mkdirs();
		return dir;
	}

	public int getState() {
		return state;
	}

	/**
	 * Does nothing unless init has finished and its result allows updates.
	 */
	public void checkUpdate(final Context context) {
		if(SdkState.initResult == null) return ;
		if(!SdkState.initResult.isUpdate()) return ;

		// Example: state 5 (paused) returns here, while state 101 (request failed) goes on to
		// check again.
		if (state > 0 && state <= STATE_COMPLETE) {
			//已经检测过更新的话就不再检测
			return;
		}

		if(SdkState.checkCompatUpdateResult != null){//已有更新检查结果，就直接处理
			handleUpdateResponse(context, SdkState.checkCompatUpdateResult);
		}else{//没有检查结果，请求一次更新检查
			OkHttpAsyncTask<CheckCompatUpdateResponse> task = new OkHttpAsyncTask<>(new Callback<CheckCompatUpdateResponse>() {

				@Override
				public void onStart() {
					changeState(STATE_CHECKING);
				}

				@Override
				public void onSuccess(CheckCompatUpdateResponse otaResult) {
					// The response is cached before it is handled, so later checkUpdate and
					// handleForceUpdate calls can reuse it.
					SdkState.checkCompatUpdateResult = otaResult;
					handleUpdateResponse(context, otaResult);
				}

				@Override
				public void onFailure(SdkException exception) {
					changeState(ERROR_REQUEST);
				}

			}, CheckCompatUpdateResponse.class, context);
			task.setCancelAble(false);
			task.execute(NetMsgHandler.createAppCompatUpdateCheckRequest(context, DeviceUtils.getNetworkTypeName(context)));
		}
	}

	public void setListener(UpdateCallback listener) {
		this.listener = listener;
	}

	/**
	 * The listener is called on whichever thread changes the state, including download callbacks,
	 * and it is called again even when the value has not changed.
	 */
	public void changeState(int newState) {
		state = newState;
		Logger.Debug.log(TAG, "changeState=" + state);
		if (listener != null) {
			listener.onStateChanged(newState);
		}
	}

	public DownloadTask getDownloadTask() {
		return downloadTask;
	}

	/**
	 * Any is_force value other than "0" counts as forced here, whereas handleUpdateResponse passes
	 * isForce to dialogs only when the value is "1".
	 */
	public boolean handleForceUpdate(final Context context){
		//不强制更新时返回true；强制更新时按当前状态再弹一次窗口并返回false
		if (SdkState.checkCompatUpdateResult == null || SdkState.checkCompatUpdateResult.data.getIs_force().equals(FLAG_FALSE)) {
			return true;
		} else {
			String updateType = SdkState.checkCompatUpdateResult.data.getUpdate_type();
			// Every installable file is named md5.apk: applyPatch turns md5.patch into md5.apk,
			// and installFullApk renames md5.source to md5.apk.
			if (state == STATE_COMPLETE) {
				if(UPDATE_TYPE_RESTART.equals(updateType)){
					Toast.makeText(
							context,
							LocalizedResourceHelper.getInstance().getResources().getString(LocalizedResourceHelper.getInstance().getStringId("lnfusion_update_restart")),
							Toast.LENGTH_SHORT
					).show();
					// new Handler() binds to the looper of the calling thread, so the restart runs
					// on that thread about 2000 ms after the toast.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							DeviceUtils.restartApp(context);
						}
					}, 2000);
				}else if(UPDATE_TYPE_PATCH.equals(updateType)){
					// 完成后显示下载窗 去安装
					CompatUpdateDialogActivity.startInstallDialog(context,downloadTask.title,
							downloadTask.remark,true,getApkFile(downloadTask.md5, "apk").getAbsolutePath());
				}else if(UPDATE_TYPE_SOURCE.equals(updateType)){
					// 强更去安装
					CompatUpdateDialogActivity.startInstallDialog(context,downloadTask.title,
							downloadTask.remark,true,getApkFile(downloadTask.md5, "apk").getAbsolutePath());
				}else if(UPDATE_TYPE_FULL.equals(updateType)){
					// 二次确认提示框
					CompatUpdateDialogActivity.startConfirmDialog(context,UPDATE_TYPE_FULL,
							downloadTask.title,downloadTask.remark, true, downloadTask.fullUrl);
				}
			} else if (state == STATE_DOWNLOADING || state == ERROR_DOWNLOAD || state == STATE_PATCHING || state == ERROR_PATCH || state == ERROR_VERIFY
					|| state == ERROR_UNKNOWN) {
				// In checking, checked, ready, paused or request-error states no dialog is shown,
				// but false is still returned.
				CompatUpdateDialogActivity.startUpdateDialog(context,updateType,downloadTask.title,downloadTask.remark,true, downloadTask.fullUrl);
			}
			return false;
		}
	}

	private void handleUpdateResponse(final Context context, final CheckCompatUpdateResponse otaResult) {
		changeState(STATE_CHECKED);
		downloadTask = new DownloadTask();
		downloadTask.context = context;
		downloadTask.md5 = otaResult.data.getMd5();
		downloadTask.url = otaResult.data.getUrl();
		downloadTask.length = otaResult.data.getLength();
		downloadTask.title = otaResult.data.getTitle();
		downloadTask.remark = otaResult.data.getRemark();
		downloadTask.fullUrl = otaResult.data.getFull_url();
		downloadTask.fullMd5 = otaResult.data.getFull_md5();

		String type = otaResult.data.getUpdate_type();
		// Only the exact string "1" makes the dialogs forced.
		boolean isForce = "1".equals(otaResult.data.getIs_force());

		// Reports the check to the callback as is_update "1" together with the raw is_force value;
		// a failure here is only printed and does not stop the update.
		JSONObject data = new JSONObject();
		try {
			data.put("is_update", "1");
			data.put("is_force",otaResult.data.getIs_force());// 是否强更 0 非强更 1强更
			Logger.print(TAG, "CheckUpdate="+data.toString());
			CallbackHandler.compatCallback("sdkvendor", "CheckUpdate","checkUpdate",data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		UpdateInstaller installer = new UpdateInstaller();
		installer.context = context;
		// getApkFile creates md5.apk as an empty file if it is absent.
		installer.file = getApkFile(downloadTask.md5, "apk");

		// The restart type downloads straight away, without checking for an existing file and
		// without asking for confirmation.
		if (UPDATE_TYPE_RESTART.equals(type)) {
			// 仅重启游戏
			downloadTask.startApkDownload();
		} else if (UPDATE_TYPE_PATCH.equals(type)) {
			// 热更apk
			if (installer.file.exists()) {
				// The patch type checks the assembled APK against fullMd5, because md5 is the hash
				// of the patch file itself.
				boolean isApkOK = installer.verifyMd5(downloadTask.fullMd5);
				if (isApkOK) {
					changeState(STATE_READY);
					// 完成后显示下载窗 去安装
					CompatUpdateDialogActivity.startInstallDialog(context,downloadTask.title,
							downloadTask.remark,isForce,installer.file.getAbsolutePath());
					return;
				} else {
					changeState(ERROR_VERIFY);
					installer.file.delete();
				}
			}
			// The threshold is 3 × 1024 × 1024 = 3,145,728 bytes. A 2 MiB patch downloads at once;
			// a 4 MiB patch asks first unless is_confirm is "0".
			if (downloadTask.length >= CONFIRM_SIZE_THRESHOLD && !FLAG_FALSE.equals(otaResult.data.getIs_confirm())) {
				// 二次确认提示框
				CompatUpdateDialogActivity.startConfirmDialog(context,UPDATE_TYPE_PATCH,
						downloadTask.title,downloadTask.remark, isForce, downloadTask.fullUrl);
			} else {
				downloadTask.startPatchDownload();
			}
		} else if (UPDATE_TYPE_SOURCE.equals(type)) {
			// 源码更新
			if (installer.file.exists()) {
				boolean isSourceOk = installer.verifyMd5(downloadTask.md5);
				if (isSourceOk) {
					changeState(STATE_READY);
					// 完成后显示下载窗 去安装
					CompatUpdateDialogActivity.startInstallDialog(context,downloadTask.title,
							downloadTask.remark,isForce,installer.file.getAbsolutePath());
					return;
				} else {
					changeState(ERROR_VERIFY);
					installer.file.delete();
				}
			}
			// Source updates ask for confirmation whatever their size, unless is_confirm is "0".
			if (!FLAG_FALSE.equals(otaResult.data.getIs_confirm())) {
				CompatUpdateDialogActivity.startConfirmDialog(context,UPDATE_TYPE_SOURCE,
						downloadTask.title,downloadTask.remark, isForce, downloadTask.fullUrl);
			} else {
				downloadTask.startSourceDownload();
			}
		} else if (UPDATE_TYPE_FULL.equals(type)) {
			// apk封包升级
			CompatUpdateDialogActivity.startConfirmDialog(context,UPDATE_TYPE_FULL,
					downloadTask.title,downloadTask.remark,isForce, downloadTask.fullUrl);
		} else {
			// 不需要更新
			SdkState.checkCompatUpdateResult.data.setIs_force(FLAG_FALSE);
		}
	}

	/**
	 * Holds the fields from the response; the three start methods differ only in the file suffix
	 * and the type passed on to onDownloadFinished.
	 */
	public class DownloadTask {

		Context context;
		String url;
		String md5;
		long length;
		String title, remark, fullUrl, fullMd5;
		/**
		 * Assigned by each start method; pauseDownload needs one of them to have run first.
		 */
		OkHttpDownloader.ProgressDownloader downloader;

		public void startSourceDownload(){
			changeState(STATE_DOWNLOADING);
			File saveFile = getApkFile(md5, "source");
			// All three download kinds share one marker file, md5.downloading, keyed only by the
			// md5.
			long downloadLength = readSavedOffset(getDownloadingFile(md5));
			OkHttpDownloader.ProgressListener listener = createProgressListener(saveFile,UPDATE_TYPE_SOURCE,downloadLength);
			downloader = new OkHttpDownloader.ProgressDownloader(url, saveFile, listener);

			// 如果saveFile的长度等于服务器告知的包长度，说明已经下载完成,需要验证md5 ,但如果标记文件仍存在,说明未完成.(标记文件会在下载完成后在回调函数中删除)
			if (saveFile.length() == length && !getDownloadingFile(md5).exists()) {
				onDownloadFinished(UPDATE_TYPE_SOURCE,saveFile);
			}else{
				// Passes the resume offset, which readSavedOffset has already moved back by
				// HEADER_SIZE.
				downloader.download(downloadLength);
			}
		}
		
		public void startApkDownload() {
			changeState(STATE_DOWNLOADING);
			File saveFile = getApkFile(md5, "apk");
			long downloadLength = readSavedOffset(getDownloadingFile(md5));
			OkHttpDownloader.ProgressListener listener = createProgressListener(saveFile,UPDATE_TYPE_RESTART,downloadLength);
			downloader = new OkHttpDownloader.ProgressDownloader(url, saveFile, listener);

			// 如果saveFile的长度等于服务器告知的包长度，说明已经下载完成,需要验证md5 ,但如果标记文件仍存在,说明未完成.(标记文件会在下载完成后在回调函数中删除)
			if (saveFile.length() == length && !getDownloadingFile(md5).exists()) {
				onDownloadFinished(UPDATE_TYPE_RESTART,saveFile);
			}else {
				downloader.download(downloadLength);
			}
		}

		public void pauseDownload() {
			downloader.pause();
			changeState(STATE_PAUSED);
		}

		public void startPatchDownload() {
			changeState(STATE_DOWNLOADING);
			File saveFile = getApkFile(md5, "patch");
			long downloadLength = readSavedOffset(getDownloadingFile(md5));
			OkHttpDownloader.ProgressListener listener = createProgressListener(saveFile,UPDATE_TYPE_PATCH,downloadLength);
			downloader = new OkHttpDownloader.ProgressDownloader(url, saveFile, listener);
			// 如果saveFile的长度等于服务器告知的包长度，说明已经下载完成,需要验证md5 ,但如果标记文件仍存在,说明未完成.(标记文件会在下载完成后在回调函数中删除)
			if (saveFile.length() == length && !getDownloadingFile(md5).exists()) {
				onDownloadFinished(UPDATE_TYPE_PATCH,saveFile);
			}else {
				downloader.download(downloadLength);
			}
		}

		public void openUrl(String url){

			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(it);
		}

		/**
		 * The marker is deleted first, so a later start that finds a full-length file treats it as
		 * complete. On an md5 mismatch the file is deleted so that the next attempt starts from
		 * scratch.
		 */
		public void onDownloadFinished(String type,File downloadFile){
			getDownloadingFile(md5).delete();
			UpdateInstaller installer = new UpdateInstaller();
			installer.context = context;
			installer.file = downloadFile;
			if (!installer.verifyMd5(md5)) {
				changeState(ERROR_VERIFY);
				downloadFile.delete();
				return;
			}
			if(UPDATE_TYPE_SOURCE.equals(type)){
				installer.installFullApk();
			}else if(UPDATE_TYPE_PATCH.equals(type)){
				installer.applyPatch(fullMd5);
			}else if(UPDATE_TYPE_RESTART.equals(type)){
				// The restart type is installed through installSource, while the source type goes
				// through installFullApk.
				installer.installSource();
			}
		}

		/**
		 * The marker holds one big-endian long written by saveOffset, and ByteBuffer reads
		 * big-endian by default. Example: a saved 50,000 gives 50,000 − 10,240 = 39,760; a saved
		 * 4,000 is clamped to 0. A missing or shorter-than-8-byte marker throws and also gives 0.
		 */
		private long readSavedOffset(File targetFile) {
			FileInputStream is = null;
			long ret = 0;
			try {
				is = new FileInputStream(targetFile);
				byte[] readBuffer = new byte[(int) targetFile.length()];// 临时容器
				is.read(readBuffer);
				ByteBuffer buf = ByteBuffer.allocate(readBuffer.length);
				buf.put(readBuffer);
				buf.flip();
				ret = Math.max(0, buf.getLong() - HEADER_SIZE);
			} catch (Exception e) {
				ret = 0;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
			return ret;
		}

		/**
		 * startLength is added to every read count, so progress and saved offsets are absolute.
		 * For example, startLength 39,760 plus 1,000 read gives 40,760.
		 */
		private OkHttpDownloader.ProgressListener createProgressListener(final File targetFile, final String type,final long startLength) {
			return new OkHttpDownloader.ProgressListener() {

				// Opened once in onPreExecute; the "rw"-family modes create the marker file, and
				// "rwd" writes its content synchronously to storage.
				private RandomAccessFile raf;

				// Overwrites the first 8 bytes each time, so the marker always holds only the
				// latest offset.
				private void saveOffset(long offset) {
					try {
						raf.seek(0);
						raf.writeLong(offset);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// The marker is closed but kept, so the next start resumes from the last saved
				// offset.
				@Override public void onError(String msg) {
					changeState(ERROR_DOWNLOAD);
					closeFile();
				}

				@Override
				public void onPreExecute(long contentLength) {
					try{
						if(raf == null) {
							raf = new RandomAccessFile(getDownloadingFile(md5), "rwd");
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}

				@Override
				public void update(long read, boolean done) {
					long length = read + startLength;
					if (done) {
						// The file is closed before onDownloadFinished deletes the marker.
						closeFile();
						DownloadTask.this.onDownloadFinished(type,targetFile);
					}else{
						if(listener != null){
							listener.onProgress(length, DownloadTask.this.length);
						}
						// The offset is saved only while the download is still running; the
						// finished case relies on the marker being deleted instead.
						saveOffset(length);
					}
					Logger.Trace.log(TAG, "downloading: " + length);
				}

				private void closeFile(){
					try {
						if(raf!=null) raf.close();
					} catch (Exception e) {
					}
				}
			};
		}
	}

	class UpdateInstaller {
		Context context;
		File file;

		public boolean verifyMd5(String md5) {
			return DigestUtils.checkMd5(file, md5);
		}

		/**
		 * Example: the file "abc.patch" gives the base name "abc" and the output file abc.apk. A
		 * result of 0 with an existing output is checked against fullMd5 before the state becomes
		 * complete.
		 */
		public void applyPatch(String fullMd5){
			changeState(STATE_PATCHING);
			final String baseName = file.getName().substring(0, file.getName().lastIndexOf("."));
			final File newApk = getApkFile(baseName, "apk");
			int result = PatchUtil.createPatch(DeviceUtils.getApkPath(context), newApk.getAbsolutePath(), file.getAbsolutePath());
			if(result == 0 && newApk.exists()){
				boolean md5OK = DigestUtils.checkMd5(newApk, fullMd5);
				if(md5OK){
					changeState(STATE_COMPLETE);
				}else{
					changeState(ERROR_VERIFY);
					newApk.delete();
				}
			}else{
				changeState(ERROR_PATCH);
				newApk.delete();
			}
			// The patch file is deleted whatever the outcome, so a failed patch needs a new
			// download.
			file.delete();
		}

		public void installFullApk(){
			changeState(STATE_PATCHING);
			// Example: "abc.source" becomes abc.apk, the path that the install dialogs open.
			final String baseName = file.getName().substring(0, file.getName().lastIndexOf("."));
			final File newApk = getApkFile(baseName, "apk");
			file.renameTo(newApk);
			changeState(STATE_COMPLETE);
			file.delete();
		}

		/**
		 * Passes the downloaded file to AppInitializer, enables the patch, and then deletes the
		 * download.
		 */
		public void installSource(){
			changeState(STATE_PATCHING);
			AppInitializer.installPatch(context,file,false);
			AppInitializer.setPatchEnabled(context, true);
			changeState(STATE_COMPLETE);
			file.delete();
		}
	}

	/**
	 * Names files md5.suffix inside the update directory and creates an empty file if none exists;
	 * a creation failure is only printed.
	 */
	private File getApkFile(String md5, String suffix) {
		File ret = new File(getUpdateDir(), md5 + "." + suffix);
		try {
			if (!ret.exists()) {
				ret.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private File getDownloadingFile(String md5){
		// Not created here: the download makes the marker when it starts and deletes it when done.
		return new File(getUpdateDir(), md5 + ".downloading");
	}

	/**
	 * onStateChanged receives both progress and error codes; onProgress receives absolute bytes
	 * and the length reported by the server.
	 */
	public interface UpdateCallback {

		void onStateChanged(int state);

		void onProgress(long downloadLength, long totalLength);

	}

}
