/*
 * Serves as the common parent for the SDK's screens. Its onCreate makes the window full screen,
 * pushes the activity onto ActivityStack (onDestroy removes it), applies the skin style from
 * SdkState.initialResult and, when tracking is on, reports the launching intent's extras. Layout,
 * id, string, anim and style resources are resolved by name through ResourceHelper, and
 * getResources is overridden to return ResourceHelper's Resources. It also supplies shared
 * BaseView behaviour: a loading dialog, error toasts and quit. The static checkCert reports a
 * successful login and sets SdkState.loggedIn.
 */
package com.valrovan.official.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.valrovan.official.common.ActivityStack;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.BaseView;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.DebugLog;
import com.valrovan.official.util.ResourceHelper;
import com.valrovan.official.util.StatHelper;
import com.valrovan.official.view.LoadingDialog;
import com.valrovan.official.vo.UserBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends Activity implements BaseView {
	
	/**
	 * Static and reassigned by every onCreate, always bound to the main looper; subclasses post
	 * work from JavaScript bridge calls to it.
	 */
	public static Handler mainHandler;
	
	private LoadingDialog mProgressDialogUI;
	
	public static void checkCert(UserBean userBean) {
		// Fires the login-success callback before marking the SDK logged in; userBean must not be
		// null.
		CallbackHelper.onLoginSuccess(userBean.getAccount(), userBean.getUnion_uid(), userBean.getLogin_token());
		SdkState.loggedIn = true;
	}
	
	public Context getContext() {
		return BaseActivity.this;
	}

	protected static void systemScreenshot(File file, View view) {
		DebugLog.InfoLog.infoLog("BaseActivity", file.getAbsolutePath());
		// Enabling and building the drawing cache lets getDrawingCache return a bitmap; when it is
		// null, nothing is written.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();

		Bitmap bitmap = view.getDrawingCache();
		if (bitmap != null) {
			// Parent directories are created first so the stream can open the path; the mkdirs
			// result is not checked, and write failures are only printed.
			file.getParentFile().mkdirs();
			try (FileOutputStream bitmapWriter = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, bitmapWriter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected int anim(String name) {
		return ResourceHelper.getInstance().getAnimId(name);
	}

	public Resources getOriginResources() {
		// Returns the activity's own Resources, bypassing the getResources override below.
		return super.getResources();
	}

	@Override
	public Resources getResources() {
		// Every lookup through getResources, including getString in string(), goes through
		// ResourceHelper's Resources instead of the activity's own.
		return ResourceHelper.getInstance().getResources();
	}

	/**
	 * use for object id config
	 */
	protected int id(String name) {
		return ResourceHelper.getInstance().getId(name);
	}

	@Override
	public void hideProgressDialog() {
		if (mProgressDialogUI != null && mProgressDialogUI.isShowing())
			mProgressDialogUI.dismiss();
	}

	protected int layout(String name) {
		return ResourceHelper.getInstance().getLayoutId(name);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Lets ResourceHelper take in the new configuration so later name-based lookups follow it.
		ResourceHelper.getInstance().updateConfiguration();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView, which subclasses call only
		// after this super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
		mainHandler = new Handler(Looper.getMainLooper());
		ActivityStack.getInstance().push(this);

		ResourceHelper.getInstance().updateConfiguration();
		mProgressDialogUI = new LoadingDialog(this);
		// The cancel listener is empty, so cancelling the dialog only dismisses it.
		mProgressDialogUI.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		// 2.设置皮肤
		setTheme(ResourceHelper.getInstance().getStyleId(SdkState.initialResult.skin));
		// 3.设置数据统计开关
		if (StatHelper.tracker.enabled) {
			Map<String, String> extra = new HashMap<String, String>();
			Intent intent = getIntent();
			// A missing intent or missing extras returns early; nothing follows in onCreate, so
			// only the tracking call is skipped.
			if (intent == null)
				return;
			Bundle bundle = intent.getExtras();
			if (bundle == null)
				return;
			Object object;
			for (String key : bundle.keySet()) {
				object = bundle.get(key);
				// Null extra values are sent as empty strings; all other values are sent through
				// toString.
				extra.put(key, object == null ? "" : object.toString());
			}
			StatHelper.tracker.track(getClass().getSimpleName(), "Extras", extra);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().remove(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The immersive flags are applied again whenever the window regains focus, from API level
		// 19 (KitKat) upward only.
		if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 隐藏掉 底部导航栏
			View view = getWindow().getDecorView();
			view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		super.onWindowFocusChanged(hasFocus);

	}

	@Override
	public void quit() {
		finish();
	}

	protected int style(String name) {
		return ResourceHelper.getInstance().getStyleId(name);
	}

	@Override
	public void showError(String errMsg) {
		Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showProgressDialog() {
		// Shows the dialog unconditionally; hideProgressDialog does nothing when the dialog is not
		// showing.
		mProgressDialogUI.show();

	}

	public String string(String name) {
		// Resolves the name to an id through ResourceHelper, then reads the text through the
		// overridden resources.
		return getString(ResourceHelper.getInstance().getStringId(name));
	}

	/**
	 * 调系统拨号界面
	 * 
	 * @param phoneNum
	 */
	protected void systemCall(String phoneNum) {
		// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ phoneNum));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 复制
	 * 
	 * @param text
	 */
	protected void systemCopy(String text) {
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setPrimaryClip(ClipData.newPlainText("text", text));
	}

}
