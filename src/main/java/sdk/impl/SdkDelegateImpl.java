/*
 * Implements SdkDelegate by forwarding each call to one GameSdkFacade created with the instance,
 * so every call through a given SdkDelegateImpl reaches the same core. Several interface methods
 * map to core methods with other names, so matching them by name is misleading.
 */
package sdk.impl;

import sdk.api.SdkDelegate;
import sdk.platform.controller.GameSdkFacade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;

public class SdkDelegateImpl implements SdkDelegate{
	
	private GameSdkFacade core = new GameSdkFacade();
	
	@Override
	public void init(Context application, String appId,
			String appKey) {
		core.init(application, appId, appKey);
	}

	@Override
	public void loginOnMainThread(Activity activity, MzLoginListener listener) {
		// loginOnMainThread goes to core.login, and login goes to loginWithDialog, which is a
		// different core method.
		core.login(activity, listener);
	}

	@Override
	public void login(Activity activity,
			MzLoginListener listener) {
		core.loginWithDialog(activity, listener);
	}

	@Override
	public void authenticate(Activity activity,
			MzAuthenticateListener listener) {
		// authenticate only stores the listener on the core and ignores the activity;
		// core.authenticate is reached through authenticateId below.
		core.setAuthenticateListener(listener);
	}

	@Override
	public void pay(Activity activity, Bundle gamePayInfo,
			MzPayListener listener) {
		// pay maps to payOnline on the core, passing the bundle and listener unchanged.
		core.payOnline(activity, gamePayInfo, listener);
	}

	@Override
	public void logout(Context context, MzLoginListener callback) {
		core.logout(context, callback);
	}

	@Override
	public void exit(Activity activity, MzExitListener listener) {
		core.exit(activity, listener);
	}

	@Override
	public void authenticateId(Activity activity,
			MzAuthenticateListener listener) {
		core.authenticate(activity, listener);
	}

	@Override
	public void submitRoleInfo(Activity activity, Bundle gameRoleBundle) {
		core.submitRoleInfo(activity, gameRoleBundle);
	}
}
