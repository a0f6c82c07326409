/*
 * Adapts the abstract SDK agent to the Api singleton: init builds an AppInfo from properties and
 * SdkState, prepares AppInfo2, starts valroVanInit and registers a static user listener. Login
 * results go to CallbackHandler directly, or through doFusionSdkLogin on repackaged builds. The
 * callback variant of login swaps that listener for one that can hand a Callback to
 * doFusionSdkLogin. Login, logout, lifecycle, charge and role calls forward to mApi and are
 * skipped while it is null, the state until init runs.
 */
package com.valrovan.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.valrovan.official.appinfo.AppInfo2;
import com.valrovan.official.open.Api;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.AppInfo;
import com.valrovan.official.vo.PayResult;
import com.valrovan.sdk.common.AbstractSdkAgent;
import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.dto.LoginResponse;
import com.valrovan.sdk.facade.SdkManager;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.vo.GameRoleBean;

import app.patch.install.ContextHelper;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class ValroVanPlatform extends AbstractSdkAgent {
	/**
	 * The only field; set in init and checked for null by the forwarding methods. No init-success
	 * flag is kept, so the lifecycle hooks forward as soon as init has set it.
	 */
	private Api mApi;

	/**
	 * Both Api exit outcomes are passed straight through; before init the caller is told
	 * onGameExit directly. A null listener makes every path silent.
	 */
	@Override
	public void exit(final Activity activity, final CallbackHandler.OnExitListener onExitListener) {

		if (mApi != null) {
			mApi.ValroVanExit(activity, new CallbackHelper.OnExitListener() {
				@Override
				public void onChannelExit() {
					if (null != onExitListener) {
						onExitListener.onChannelExit();
					}
				}

				@Override
				public void onGameExit() {
					if (null != onExitListener) {
						onExitListener.onGameExit();
					}
				}
			});

		} else {
			if (null != onExitListener) {
				onExitListener.onGameExit();
			}
		}
	}

	/**
	 * Maps the first three arguments to account, union_uid and login_token in that order; ("a",
	 * "b", "c") gives {"account":"a","union_uid":"b","login_token":"c"}. Fewer than three throw
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	protected JSONObject getLoginParam(String... args) throws JSONException {
		JSONObject param = new JSONObject();
		param.put("account", args[0]);
		param.put("union_uid", args[1]);
		param.put("login_token", args[2]);
		return param;
	}

	@Override
	public void init(final Activity activity, Properties properties, final CallbackHandler.OnInitListener initListener) {
		mApi = Api.getInstance();
		// A local here, since the AppInfo is only passed to the valroVanInit call below.
		AppInfo appInfo = new AppInfo();
		
		// 乐牛appid
	     appInfo.setAppId(properties.getProperty("ln_appid"));
	     // 乐牛appkey
	     appInfo.setAppSeceret(properties.getProperty("ln_appkey"));
	     // 乐牛融合版本号。
	     appInfo.setAdVer(properties.getProperty("ln_fusion_ver"));
		// The host region and language are carried in the host and language fields of AppInfo.
		appInfo.setHost(SdkState.hostRegion);
		//渠道id
		appInfo.setLanguage(SdkState.language);
		
		// AppInfo2 is set up before valroVanInit so the init call can see package, channel,
		// resources, debug flag and code path.
		AppInfo2.init(ContextHelper.getPackageName(activity), ContextHelper.getChannelName(), ContextHelper.getResources(activity), ContextHelper.isDebug(), ContextHelper.getCodePath(activity));
		
		// Success first copies the SDK's anti-addiction flag into the Api's SdkState, then
		// notifies the caller; failure passes code and text through unchanged. A null initListener
		// silences both.
		mApi.valroVanInit(activity, appInfo, new CallbackHelper.OnInitListener() {
			@Override
			public void onFailure(int resultCode, String errOrDesc) {
				if (null != initListener) {
					initListener.onFailure(resultCode, errOrDesc);
				}
			}

			@Override
			public void onSuccess() {
				com.valrovan.official.common.SdkState.initialResult.isAntiAddiction = com.valrovan.sdk.common.SdkState.initResult.isAntiAddiction();
				if (null != initListener) {
					initListener.onSuccess();
				}
			}
		});

		// Registered after valroVanInit; a later call to login with a callback replaces this
		// listener.
		CallbackHelper.setOnUserListener(new CallbackHelper.OnUserListener() {
			@Override
			public void onLoginFailure(int code, String des) {
				CallbackHandler.onLoginFailure(code, des);
			}

			@Override
			public void onLoginSuccess(String phone, String uniqueid, String token) {
				// Repackaged builds go through doFusionSdkLogin; others hand phone, id and token
				// to CallbackHandler as received.
				if (SdkManager.isRepackaged()) {
					doFusionSdkLogin(activity, phone, uniqueid, token);
				} else {
					CallbackHandler.onLoginSuccess(phone, uniqueid, token);
				}
			}

			@Override
			public void onLogout() {
				CallbackHandler.onLogoutSuccess();
			}
		});
	}

	/**
	 * Starts the Api login only; the result comes through whichever user listener is registered at
	 * that time.
	 */
	@Override
	public void login(final Activity activity) {
		if (mApi != null) {
			mApi.valroVanLogin(activity);
		}
	}

	/**
	 * Starts the Api login and then replaces the static user listener; the new one stays
	 * registered for later logins until another listener is set.
	 */
	public void login(final Activity activity, final Callback<LoginResponse> callback) {
		if (mApi != null) {
			mApi.valroVanLogin(activity);
			CallbackHelper.setOnUserListener(new CallbackHelper.OnUserListener() {
				@Override
				public void onLoginFailure(int code, String des) {
					CallbackHandler.onLoginFailure(code, des);
				}

				@Override
				public void onLoginSuccess(String phone, String uniqueid, String token) {
					if (SdkManager.isRepackaged()) {
						// The callback is used only on repackaged builds; with no callback this
						// falls back to the same call the init listener makes, and non-repackaged
						// logins never reach the callback.
						if (callback != null) {
							doFusionSdkLogin(activity, true, callback, phone, uniqueid, token);
						} else {
							doFusionSdkLogin(activity, phone, uniqueid, token);
						}
					} else {
						CallbackHandler.onLoginSuccess(phone, uniqueid, token);
					}
				}

				@Override
				public void onLogout() {
					CallbackHandler.onLogoutSuccess();
				}
			});
		}
	}

	@Override
	public void logout(final Activity activity) {
		if (mApi != null) {
			mApi.valroVanLogout(activity);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mApi != null) {
			mApi.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The lifecycle hooks below forward unchanged once mApi is set and do nothing before init.
	 */
	@Override
	public void onCreate(final Activity activity) {
		if (mApi != null) {
			mApi.onCreate(activity);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		if (mApi != null) {
			mApi.onDestroy(activity);
		}
	}

	@Override
	public void onNewIntent(final Intent intent) {
		if (mApi != null) {
			mApi.onNewIntent(intent);
		}
	}

	/**
	 * No init-success check here, so pause and resume reach the Api as soon as mApi exists.
	 */
	@Override
	public void onPause(final Activity activity) {
		if (mApi != null) {
			mApi.onPause(activity);
		}
	}

	@Override
	public void onRestart(final Activity activity) {
		if (mApi != null) {
			mApi.onRestart(activity);
		}
	}

	@Override
	public void onResume(final Activity activity) {
		if (mApi != null) {
			mApi.onResume(activity);
		}
	}

	@Override
	public void onStart(final Activity activity) {
		if (mApi != null) {
			mApi.onStart(activity);
		}
	}

	@Override
	public void onStop(final Activity activity) {
		if (mApi != null) {
			mApi.onStop(activity);
		}
	}

	/**
	 * Before init this returns silently, without calling onChargeListener.
	 */
	@Override
	public void parseOrderAndPay(final Context context, final JsonObject jsonParam, final CallbackHandler.OnChargeListener onChargeListener) {
		if (mApi == null) {
			return;
		}
		// Every key must be present: a missing key makes get return null and the getAs call throw.
		// Nothing is checked before valroVanCharge.
		String ext = jsonParam.get("ext").getAsString();
		long gold = jsonParam.get("gold").getAsLong();// 生成订单的钱
		String cp_orderId = jsonParam.get("order_id").getAsString();// 订单号
		String cp_goodName = jsonParam.get("cp_goodName").getAsString(); // 物品名称
		String cp_serverNo = jsonParam.get("cp_serverNo").getAsString(); //服务器id
		String cp_roleName = jsonParam.get("cp_roleName").getAsString();//角色名称
		String cp_rolelevel = jsonParam.get("cp_rolelevel").getAsString();//角色等级
		boolean cp_isFixed = jsonParam.get("cp_isFixed").getAsBoolean();
		// The Api takes the order id first and ext last, unlike the order in which the fields are
		// read.
		mApi.valroVanCharge(context, cp_orderId, cp_goodName, gold, cp_serverNo, cp_roleName, cp_rolelevel, cp_isFixed, ext, new CallbackHelper.OnChargeListener() {
			@Override
			public void onFailure(int resultCode, String errOrDesc) {
				if (null != onChargeListener) {
					onChargeListener.onFailure(resultCode, errOrDesc);
				}
			}

			@Override
			public void onSuccess(PayResult payResult) {
				if (null != onChargeListener) {
					// The full class name is needed because the imported PayResult is the Api's;
					// only amount and pay identify are copied.
					com.valrovan.sdk.vo.PayResult sdkPayResult = new com.valrovan.sdk.vo.PayResult();
					sdkPayResult.setAmount(payResult.getAmount());
					sdkPayResult.setPayIdentify(payResult.getPayIdentify());
					onChargeListener.onSuccess(sdkPayResult);
				}
			}
		});
	}

	/**
	 * 设置角色信息
	 */
	@Override
	public void setRoleData(Context context, GameRoleBean gameRole) {
		// Copies the twelve role fields into the Api's GameRoleBean, named in full because the
		// imported GameRoleBean is the SDK's.
		if (mApi != null) {
			com.valrovan.official.vo.GameRoleBean officialRole = new com.valrovan.official.vo.GameRoleBean();
			officialRole.setBalance(gameRole.getBalance());
			officialRole.setChannel(gameRole.getChannel());
			officialRole.setLevel(gameRole.getLevel());
			officialRole.setMount(gameRole.getMount());
			officialRole.setPartyname(gameRole.getPartyname());
			officialRole.setRoleid(gameRole.getRoleid());
			officialRole.setRolename(gameRole.getRolename());
			officialRole.setServer_id(gameRole.getServer_id());
			officialRole.setSex(gameRole.getSex());
			officialRole.setSword(gameRole.getSword());
			officialRole.setType(gameRole.getType());
			officialRole.setVip(gameRole.getVip());
			mApi.setRoleData(context, officialRole);
		}
	}
}
