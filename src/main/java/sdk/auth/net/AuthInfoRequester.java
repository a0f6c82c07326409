/*
 * Asks the game server for a user's certification or verification data and reports it to an
 * MzAuthInfoListener. requestAuthInfo chooses the endpoint and parameters by type and sends them
 * through HttpRequest.postAsync. On a response, parseAuthInfo turns the JSON "value" object into
 * an MzAuthInfo, and then a status code is chosen for the listener. Type 0 uses the certification
 * endpoint with access_token, and any other type uses the check endpoint with session_id.
 */
package sdk.auth.net;

import android.util.Log;

import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthInfoRequester {

	private static String certificationUrl = "https://api.gamevendor.example/game/flyme/cp/certification/%s";
	private static String checkUrl = "https://api.gamevendor.example/game/cp/checkcertification";
	
	/**
	 * If the body isn't JSON or lacks a "value" object, the exception is caught and a newly
	 * constructed MzAuthInfo is returned. Type 0 reads only age; other types read every field, and
	 * a missing verify_status becomes 1.
	 */
	private static MzAuthInfo parseAuthInfo(String resp, int type) {
		MzAuthInfo user = new MzAuthInfo();
		try {
			JSONObject json = new JSONObject(resp).getJSONObject("value");
			if (json != null) {
				if (type == 0) {
					user.setAge(json.optInt("age", 0));
				} else {
					user.setAge(json.optInt("age", 0));
					user.setBirthday(json.optString("birthday", ""));
					user.setId(json.optString("id", ""));
					user.setId_type(json.optInt("id_type", 3));
					user.setOversea(json.optBoolean("oversea", false));
					user.setVerify_status(json.optInt("verify_status", 1));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}
	
	public static void requestAuthInfo(String appId,
									   MzAccountInfo info,
									   final MzAuthInfoListener listener,
									   final int type) {
		String url = type == 0 ? String.format(certificationUrl, info.getUid()) : checkUrl;
		HttpRequest request = new HttpRequest();
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", info.getUid());
		params.put("app_id", appId);
		if (type == 0) {
			params.put("access_token", info.getSession());
		} else {
			params.put("session_id", info.getSession());
		}
		request.postAsync(url, params, new AuthCallback() {
			@Override
			public void onResponse(String resp) {
				MzAuthInfo authInfo = parseAuthInfo(resp, type);
				if (type == 0) {
					listener.onSuccess(1, authInfo);
					return;
				}
				// For non-zero types, verify_status 1 or 3 gives status 0, 2 gives 1, and anything
				// else gives 2. For example, a response without verify_status defaults to 1 and
				// yields onSuccess(0, ...).
				int verifyStatus = authInfo.getVerify_status();
				if (verifyStatus != 1) {
					if (verifyStatus != 2) {
						if (verifyStatus != 3) {
							listener.onSuccess(2, authInfo);
							return;
						}
						listener.onSuccess(0, authInfo);
						return;
					}
					listener.onSuccess(1, authInfo);
					return;
				}
				listener.onSuccess(0, authInfo);
				return;
			}

			@Override
			public void onFailed(int code, String msg) {
				Log.e("MzGameSdk", "requestAuthenticationInfo:"+code+msg);
				// Code 110018 is reported as a success with status 0 and age 0 instead of a
				// failure.
				if (code == 110018) {
					MzAuthInfo emptyInfo = new MzAuthInfo();
					emptyInfo.setAge(0);
					listener.onSuccess(0, emptyInfo);
					return;
				}
				listener.onFailed(code, msg);
			}
		});
	}
}
