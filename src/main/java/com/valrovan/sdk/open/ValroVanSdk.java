/*
 * Singleton front end that the game calls; each public method forwards to one SdkManager held in
 * mAgent. Calls that start a flow, such as init, login, logout, charge, exit, bind phone, verify
 * mobile, open web and role data, are posted to mMainActivity's UI thread. Listener results are
 * posted back to that thread, so the game's callbacks run there. Lifecycle, activity-result,
 * permission, scan, channel-label and invokeMethod calls forward directly on the caller's thread.
 * Init keeps two flags so that repeat calls neither overlap nor re-run a finished init.
 */
package com.valrovan.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.facade.SdkManager;
import com.valrovan.sdk.open.CallbackHandler.OnChargeListener;
import com.valrovan.sdk.open.CallbackHandler.OnExitListener;
import com.valrovan.sdk.open.CallbackHandler.OnInitListener;
import com.valrovan.sdk.open.CallbackHandler.OnVerifiMobileListener;
import com.valrovan.sdk.vo.AppInfo;
import com.valrovan.sdk.vo.GameRoleBean;
import com.valrovan.sdk.vo.PayResult;

public class ValroVanSdk {
	/**
	 * Created once by getInstance; the activity passed to any later call is ignored.
	 */
	private static ValroVanSdk sInstance;
	/**
	 * Target of every runOnUiThread in this class; it is taken from SdkState.currentActivity in
	 * the constructor and never changed afterwards.
	 */
	private Activity mMainActivity;
	private SdkManager mAgent;
	/**
	 * initing and initSucc are only read and written inside runnables on mMainActivity's UI
	 * thread, so valroVanInit's checks need no lock.
	 */
	private boolean initing = false;
	private boolean initSucc = false;

	/**
	 * The activity argument goes only to SdkManager; mMainActivity comes from SdkState, which must
	 * already hold an activity.
	 */
	private ValroVanSdk(Activity activity) {
		this.mAgent = new SdkManager(activity);
		this.mMainActivity = SdkState.currentActivity;
	}

	/**
	 * synchronized stops two threads from each building an instance on the first call.
	 */
	public static synchronized ValroVanSdk getInstance(Activity activity) {
		if (sInstance == null) {
			sInstance = new ValroVanSdk(activity);
		}
		return sInstance;
	}

	public String getChannelLabel(Activity activity) {
		return this.mAgent.getChannel(activity);
	}

	private String getH5Url() {
		return this.mAgent.getH5Url();
	}

	@Deprecated
	private String getVertifyKey() {
		return this.mAgent.getVertifyKey();
	}

	/**
	 * Same result as the deprecated getVertifyKey; both read mAgent.getVertifyKey().
	 */
	private String getVerifyKey() {
		return this.mAgent.getVertifyKey();
	}

	private boolean isVerify() {
		return this.mAgent.isVertify();
	}

	@Deprecated
	private boolean isVertify() {
		return this.mAgent.isVertify();
	}

	/**
	 * Capitalized name kept as deprecated; delegates unchanged to valroVanExit.
	 */
	@Deprecated
	public void ValroVanExit(Activity activity, OnExitListener onExitListener) {
		valroVanExit(activity, onExitListener);
	}

	public void valroVanBindPhone(final Activity activity) {
		this.mMainActivity.runOnUiThread(new Runnable() {
			public void run() {
				ValroVanSdk.this.mAgent.bindPhone(activity);
			}
		});
	}

	/**
	 * Ten-argument overload: passes empty strings as both flag and notifyUrl to the full overload.
	 */
	public void valroVanCharge(Context context, String orderId, String goodName, long amount,
                            String serverNo, String roleName, String rolelevel, boolean isFixed, String extension,
                            OnChargeListener listener) {
		valroVanCharge(context, orderId, goodName, amount, serverNo, roleName, rolelevel,
				isFixed, extension, "", "", listener);
	}

	/**
	 * The exit call is posted to the UI thread and each callback is posted again; runOnUiThread
	 * runs at once when already on that thread and otherwise queues, so the listener always ends
	 * up on the UI thread.
	 */
	public void valroVanExit(final Activity activity, final OnExitListener onExitListener) {
		this.mMainActivity.runOnUiThread(new Runnable() {
			public void run() {
				ValroVanSdk.this.mAgent.exit(activity, new OnExitListener() {
					public void onChannelExit() {
						// With a null onExitListener the exit result is dropped.
						if (null != onExitListener) {
							ValroVanSdk.this.mMainActivity.runOnUiThread(new Runnable() {
								public void run() {
									onExitListener.onChannelExit();
								}
							});
						}
					}

					public void onGameExit() {
						if (null != onExitListener) {
							ValroVanSdk.this.mMainActivity.runOnUiThread(new Runnable() {
								public void run() {
									onExitListener.onGameExit();
								}
							});
						}
					}
				});
			}
		});
	}

	/**
	 * Three cases, all on the UI thread: while an attempt runs, the call returns and this
	 * initListener is never called; after a success, onSuccess is called at once without
	 * re-running mAgent.init; otherwise a new attempt starts. Example: two calls made before the
	 * first attempt ends mean that only the first listener hears the result.
	 */
	public void valroVanInit(final Activity activity, final AppInfo appInfo,
						  final OnInitListener initListener) {
		this.mMainActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (ValroVanSdk.this.initing) {
					return;
				}
				if (ValroVanSdk.this.initSucc) {
					if (initListener != null) {
						initListener.onSuccess();
					}
					return;
				}
				// Set before mAgent.init, so a valroVanInit made from inside init sees an attempt
				// in progress and returns.
				ValroVanSdk.this.initing = true;

				// The flags are reset inside the posted runnables, which run whether or not
				// initListener is given.
				ValroVanSdk.this.mAgent.init(activity, appInfo, new OnInitListener() {
					public void onFailure(final int errorCode, final String errorMsg) {
						ValroVanSdk.this.mMainActivity.runOnUiThread(new Runnable() {
							public void run() {
								// The flags are reset before the listener runs, so a listener
								// that calls valroVanInit again starts a new attempt.
								ValroVanSdk.this.initSucc = false;
								ValroVanSdk.this.initing = false;
								if (initListener != null) {
									initListener.onFailure(errorCode, errorMsg);
								}
							}
						});
					}

					public void onSuccess() {
						ValroVanSdk.this.mMainActivity.runOnUiThread(new Runnable() {
							public void run() {
								// initSucc stays true from here on, because the check above stops
								// any later attempt that could clear it on failure.
								ValroVanSdk.this.initSucc = true;
								ValroVanSdk.this.initing = false;
								if (initListener != null) {
									initListener.onSuccess();
								}
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Not posted; runs on the caller's thread and returns SdkManager.invokeMethod's result
	 * unchanged.
	 */
	public Object valroVanInvokeMethod(Activity activity, String methodName, String methodJson) {
		return this.mAgent.invokeMethod(activity, methodName, methodJson);
	}

	/**
	 * Posted to the UI thread and takes no listener; no login result is returned through this
	 * method.
	 */
	public void valroVanLogin(final Activity activity) {
		this.mMainActivity.runOnUiThread(new Runnable() {
			public void run() {
				ValroVanSdk.this.mAgent.login(activity);
			}
		});
	}

	public void valroVanLogout(final Activity activity) {
		this.mMainActivity.runOnUiThread(new Runnable() {
			public void run() {
				ValroVanSdk.this.mAgent.logout(activity);
			}
		});
	}

	/**
	 * Same pattern as exit: the call is posted to the UI thread, each result is posted back, and a
	 * null listener drops both results.
	 */
	public void valroVanVerifiMobile(final Context context,
                                  final OnVerifiMobileListener onVerifiMobileListener) {
		this.mMainActivity.runOnUiThread(new Runnable() {
			public void run() {
				ValroVanSdk.this.mAgent.verifyMobile(context, new OnVerifiMobileListener() {
					public void onFailure(final int errorCode, final String errorMsg) {
						if (null != onVerifiMobileListener) {
							ValroVanSdk.this.mMainActivity.runOnUiThread(new Runnable() {
								public void run() {
									onVerifiMobileListener.onFailure(errorCode, errorMsg);
								}
							});
						}
					}

					public void onSuccess() {
						if (null != onVerifiMobileListener) {
							ValroVanSdk.this.mMainActivity.runOnUiThread(new Runnable() {
								public void run() {
									onVerifiMobileListener.onSuccess();
								}
							});
						}
					}
				});
			}
		});
	}

	public void valrovanOpenWeb(final Activity activity, final String url) {
		this.mMainActivity.runOnUiThread(new Runnable() {
			public void run() {
				ValroVanSdk.this.mAgent.openUrl(activity, url);
			}
		});
	}

	/**
	 * The hooks below forward straight to SdkManager without posting, since Android delivers
	 * Activity callbacks on the UI thread already.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		this.mAgent.onActivityResult(requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		this.mAgent.onConfigurationChanged(newConfig);
	}

	public void onCreate(Activity activity) {
		this.mAgent.onCreate(activity);
	}

	public void onDestroy(Activity activity) {
		this.mAgent.onDestroy(activity);
	}

	public void onNewIntent(Intent newIntent) {
		this.mAgent.onNewIntent(newIntent);
	}

	public void onPause(Activity activity) {
		this.mAgent.onPause(activity);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		this.mAgent.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void onRestart(Activity activity) {
		this.mAgent.onRestart(activity);
	}

	public void onResume(Activity activity) {
		this.mAgent.onResume(activity);
	}

	public void onSaveInstanceState(Bundle outState) {
		this.mAgent.onSaveInstanceState(outState);
	}

	public void onStart(Activity activity) {
		this.mAgent.onStart(activity);
	}

	public void onStop(Activity activity) {
		this.mAgent.onStop(activity);
	}

	/**
	 * Not posted: startQrScan runs on the caller's thread with content unchanged.
	 */
	public void scan(Activity activity, String content) {
		this.mAgent.startQrScan(activity, content);
	}

	/**
	 * Posted to the UI thread; no listener reports whether the role data was accepted.
	 */
	public void setRoleData(final Context context, final GameRoleBean gameRole) {
		this.mMainActivity.runOnUiThread(new Runnable() {
			public void run() {
				ValroVanSdk.this.mAgent.setRoleData(context, gameRole);
			}
		});
	}

	/**
	 * Eleven-argument overload: keeps notifyUrl and passes an empty flag.
	 */
	public void valroVanCharge(Context context, String orderId, String goodName, long amount,
			String serverNo, String roleName, String rolelevel, boolean isFixed, String extension,
			String notifyUrl, OnChargeListener listener) {
		valroVanCharge(context, orderId, goodName, amount, serverNo, roleName, rolelevel, isFixed,
				extension, "", notifyUrl, listener);
	}

	/**
	 * Every charge overload ends here, so flag and notifyUrl may be the empty strings supplied by
	 * the shorter ones; a null onChargeListener drops both results.
	 */
	public void valroVanCharge(final Context context, final String orderId, final String goodName,
			final long amount, final String serverNo, final String roleName, final String rolelevel,
			final boolean isFixed, final String extension, final String flag,
			final String notifyUrl, final OnChargeListener onChargeListener) {
		this.mMainActivity.runOnUiThread(new Runnable() {
			public void run() {
				ValroVanSdk.this.mAgent.charge(context, orderId, goodName, amount, serverNo,
						roleName, rolelevel, isFixed, extension, flag, notifyUrl,
						new OnChargeListener() {
							public void onFailure(final int errorCode, final String errorMsg) {
								if (null != onChargeListener) {
									// Posted back so that a result reported from a worker thread
									// reaches the game on the UI thread.
									ValroVanSdk.this.mMainActivity.runOnUiThread(new Runnable() {
										public void run() {
											onChargeListener.onFailure(errorCode, errorMsg);
										}
									});
								}
							}

							public void onSuccess(final PayResult payResult) {
								if (null != onChargeListener) {
									ValroVanSdk.this.mMainActivity.runOnUiThread(new Runnable() {
										public void run() {
											onChargeListener.onSuccess(payResult);
										}
									});
								}
							}
						});
			}
		});
	}

}
