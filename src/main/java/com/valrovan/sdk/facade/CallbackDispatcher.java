/*
 * Relays SDK events to the host app's listeners. Login success and logout go to the registered
 * OnUserListener, if any, and then to AssistManager for SdkState.currentActivity. Login failure
 * reaches only the listener. invokeCompatCallback packs its arguments into one JSON string for the
 * compat listener and returns that listener's result, or null when no listener is set or an
 * exception occurs.
 */
package com.valrovan.sdk.facade;

import android.text.TextUtils;

import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.core.AssistManager;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 回调管理类。
 */
public class CallbackDispatcher {
	private static final String TAG = "CallbackHandler";

	private static CallbackHandler.OnUserListener userListener;
	private static CallbackHandler.ValroVanCompatListener compatListener;

	/**
	 * 通知登录成功。
	 */
	public static void notifyLoginSuccess(String account, String uuid,
			String loginToken) {
		if (userListener != null) {
			userListener.onLoginSuccess(account, uuid, loginToken);
		}
		// Runs even when no user listener is set and uses the shared current activity, so
		// SdkState.currentActivity should be set before a login is reported.
		AssistManager.getInstance(SdkState.currentActivity).onLogin(SdkState.currentActivity,
				account);
		Logger.Trace.log(TAG, "onLoginSuccess");
		// The account, uuid and token are logged only when debug logging is enabled.
		if (Logger.Debug.enabled) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("account", account);
			params.put("uuid", uuid);
			params.put("login_token", loginToken);
			Logger.Debug.logData(TAG, "user", params);
		}
	}

	/**
	 * 通知登录失败
	 */
	public static void notifyLoginFailure(int errorCode, String errorMsg) {
		if (userListener != null) {
			userListener.onLoginFailure(errorCode, errorMsg);
		}
		Logger.Trace.log(TAG, "onLoginFailure");
		Logger.Debug.log(TAG, "errorCode=" + errorCode + ", errorMsg="
				+ errorMsg);
	}

	/**
	 * 通知退出
	 */
	public static void notifyLogout() {
		if (userListener != null) {
			userListener.onLogout();
		}
		// The logout goes to the assist plugins only when an account uuid is known; a null or
		// empty uuid skips that step.
		if (!TextUtils.isEmpty(SdkState.accountUuid)) {
			AssistManager.getInstance(SdkState.currentActivity).onLogout(SdkState.currentActivity,
					SdkState.accountUuid);
		}
		Logger.Trace.log(TAG, "onLogoutSuccess");
	}

	/**
	 * 兼容回调，把参数打包成JSON交给兼容监听器
	 */
	public static Object invokeCompatCallback(String channel,
			String interfaceName, String methodName, JSONObject data) {
		if (compatListener != null) {
			try {
				// The keys are channel, interface, methodName and data. Note that interfaceName is
				// stored under "interface".
				JSONObject json = new JSONObject();
				json.put("channel", channel);
				json.put("interface", interfaceName);
				json.put("methodName", methodName);
				json.put("data", data);
				Logger.Debug.logData(TAG, "compatCallback", json.toString());
				return compatListener.callback(json.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Logger.Trace.log(TAG, "compatCallback, compatListener == null");
		}
		return null;
	}

	public static void setUserListener(CallbackHandler.OnUserListener listener) {
		userListener = listener;
	}

	public static void setCompatListener(CallbackHandler.ValroVanCompatListener listener) {
		compatListener = listener;
	}

}
