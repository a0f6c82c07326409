/*
 * Declares the calls that GameSdk forwards through its static delegate field, covering setup, two
 * login paths, payment, logout, exit, authentication and role submission; GameSdk.init creates
 * SdkDelegateImpl as the implementation.
 */
package sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;

public interface SdkDelegate {

	void init(Context application, String appId,
			String appKey);

	void authenticate(Activity activity,
			MzAuthenticateListener listener);

	/**
	 * ThreadSafeGameSdk.loginFromAnyThread reaches this method, while GameSdk.login reaches login
	 * below.
	 */
	void loginOnMainThread(Activity activity, MzLoginListener listener);

	void login(Activity activity,
			MzLoginListener listener);

	void pay(Activity activity, Bundle gamePayInfo,
			MzPayListener listener);

	void logout(Context context, MzLoginListener callback);

	void exit(Activity activity, MzExitListener listener);

	void authenticateId(Activity activity,
			MzAuthenticateListener listener);

	void submitRoleInfo(final Activity activity, Bundle gameRoleBundle);
}
