/*
 * Wraps another SdkPluginBase and passes each overridden hook straight through to it: lifecycle
 * callbacks, new intents, activity results, init, pay, exit, login, logout and data collection.
 * Arguments go through unchanged, and the wrapped plugin's tag is reused.
 * onRequestPermissionsResult is the one override that does not forward.
 */
package com.valrovan.sdk.common;

import android.app.Activity;
import android.content.Intent;

import java.util.Properties;

import org.json.JSONObject;

public class ThirdAssistPlatformWrapper extends SdkPluginBase {

	private SdkPluginBase mBase;

	public ThirdAssistPlatformWrapper(SdkPluginBase base) {
		// Rejecting null here lets every forwarding method below call mBase without a check.
		if (base == null) {
			throw new NullPointerException(
					"Base assist platform cannot be null");
		}
		mBase = base;
	}

	/**
	 * Final, so subclasses can reach the wrapped plugin but cannot replace this accessor.
	 */
	public final SdkPluginBase getBase() {
		return mBase;
	}

	@Override
	public final String getTag() {
		return mBase.getTag();
	}

	@Override
	public void onCreate(Activity activity) {
		mBase.onCreate(activity);
	}

	@Override
	public void onStart(Activity activity) {
		mBase.onStart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		mBase.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		mBase.onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		mBase.onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		mBase.onDestroy(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		mBase.onRestart(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		mBase.onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int reqeustCode, int resultCode,
			Intent intent) {
		mBase.onActivityResult(reqeustCode, resultCode, intent);
	}

	@Override
	public void init(Activity activity, Properties params) {
		mBase.init(activity, params);
	}

	@Override
	public void onPay(final Activity activity, final JSONObject obj) {
		mBase.onPay(activity, obj);
	}

	@Override
	public void onExit(final Activity activity) {
		mBase.onExit(activity);
	}

	@Override
	public void onLogin(final Activity activity, final String... ext) {
		mBase.onLogin(activity, ext);
	}

	@Override
	public void onLogout(Activity activity, String... ext) {
		mBase.onLogout(activity, ext);
	}

	@Override
	public void onCollectData(Activity activity, final JSONObject obj) {
		mBase.onCollectData(activity, obj);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// 不转发给被包装的平台
	}
}
