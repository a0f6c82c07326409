/*
 * Declares the listener interfaces the SDK reports through, plus static entry points that hand
 * login, logout and compat events to CallbackDispatcher. Each setter wraps the caller's listener
 * in a new anonymous instance before registering it. A null listener therefore still registers a
 * wrapper: it ignores user events, and its compat callback returns null. User events are re-posted
 * with runOnUiThread on SdkState.currentActivity, so that activity must be set before an event
 * reaches a non-null listener.
 */
package com.valrovan.sdk.open;

import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.facade.CallbackDispatcher;
import com.valrovan.sdk.vo.PayResult;

import org.json.JSONObject;

public class CallbackHandler {
	/**
	 * Takes a JSON string and may return any object; the wrapper set in setCompatListener returns
	 * null when no listener was given.
	 */
	public interface ValroVanCompatListener {
        Object callback(String json);
    }

    public interface OnChargeListener {
		void onFailure(int statusCode, String message);

		void onSuccess(PayResult result);
	}

	public interface OnExitListener {
		void onChannelExit();

		void onGameExit();
	}

	public interface OnInitListener {
		void onFailure(int statusCode, String message);

		void onSuccess();
	}

	public interface OnUserListener {
		void onLoginFailure(int errorCode, String errorMessage);

		void onLoginSuccess(String account, String unionUid, String login_token);

		void onLogout();
	}

	public interface OnVerifiMobileListener {
		void onFailure(int statusCode, String message);

		void onSuccess();
	}
	
	/**
	 * Returns whatever CallbackDispatcher.invokeCompatCallback yields for the channel, interface
	 * and method names and the data, without changing it.
	 */
	public static Object compatCallback(String channel, String interfaceName, String methodName,
             JSONObject data) {
		return CallbackDispatcher.invokeCompatCallback(channel, interfaceName, methodName, data);
	}

	public static void onLoginFailure(int errorCode, String errorMessage) {
		CallbackDispatcher.notifyLoginFailure(errorCode, errorMessage);
	}

	public static void onLoginSuccess(String account, String unionUid, String login_token) {
		CallbackDispatcher.notifyLoginSuccess(account, unionUid, login_token);
	}

	public static void onLogoutSuccess() {
		CallbackDispatcher.notifyLogout();
	}
	
	/**
	 * compatListener is captured once by the wrapper, so passing null still registers a wrapper
	 * whose callback returns null for every JSON string.
	 */
	public static void setCompatListener(final ValroVanCompatListener compatListener) {
        CallbackDispatcher.setCompatListener(new ValroVanCompatListener() {

            @Override
            public Object callback(String json) {
                if (null != compatListener) {
                    return compatListener.callback(json);
                }
                return null;
            }
        });
    }

	/**
	 * SdkState.currentActivity is read when each event fires, not when the listener is set, so
	 * events follow the activity current at that moment; with a null onUserListener every event is
	 * dropped.
	 */
	public static void setOnUserListener(final OnUserListener onUserListener) {
		CallbackDispatcher.setUserListener(new OnUserListener() {
			public void onLoginFailure(final int errorCode, final String errorMsg) {
				if (null != onUserListener) {
					// The parameters are final so the Runnable can capture them; the game's
					// listener then runs on the activity's UI thread, whichever thread reported
					// the failure.
					SdkState.currentActivity.runOnUiThread(new Runnable() {
						public void run() {
							onUserListener.onLoginFailure(errorCode, errorMsg);
						}
					});
				}
			}

			public void onLoginSuccess(final String account, final String unionUid, final String login_token) {
				if (null != onUserListener) {
					SdkState.currentActivity.runOnUiThread(new Runnable() {
						public void run() {
							onUserListener.onLoginSuccess(account, unionUid, login_token);
						}
					});
				}
			}

			public void onLogout() {
				if (null != onUserListener) {
					SdkState.currentActivity.runOnUiThread(new Runnable() {
						public void run() {
							onUserListener.onLogout();
						}
					});
				}
			}
		});
	}
}
