/*
 * Routes a game's SDK calls to two platform agents: a default agent that is always created and a
 * third-party agent that exists only when both channel property assets load at construction. The
 * constructor merges those properties into config and copies them into static SdkState fields,
 * which every later method reads along with the static repackaged flag. Lifecycle callbacks fan
 * out to every existing agent and then AssistManager. Initialization goes through InitCallback,
 * which uses the server's open-login and open-pay flags to decide which agents to initialize and
 * reports once all needed ones have finished. Login, charge and role reporting rely on
 * SdkState.initResult being set by that init, and charge first places an order whose reply
 * OrderCallback routes to one agent.
 */
package com.valrovan.sdk.facade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bun.miitmdid.core.JLibrary;
import com.google.gson.JsonObject;
import app.patch.install.ContextHelper;
import com.valrovan.activity.FloatWebViewActivity;
import com.valrovan.activity.FusionNoticeDialogActivity;
import com.valrovan.activity.RequestPermissionActivity;
import com.valrovan.official.activity.CertActivity;
import com.valrovan.official.vo.CertResult;
import com.valrovan.sdk.common.AbstractSdkAgent;
import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.common.SdkConstants;
import com.valrovan.sdk.common.SdkPluginBase;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.core.AppCompatUpdateManager;
import com.valrovan.sdk.core.AssistManager;
import com.valrovan.sdk.core.ElapsedTimerTask;
import com.valrovan.sdk.core.ErrorLogManager;
import com.valrovan.sdk.core.InitialManager;
import com.valrovan.sdk.core.PayOrderManager;
import com.valrovan.sdk.core.QrCodeVerifyManager;
import com.valrovan.sdk.core.UploadOnlineManager;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.dto.OrderResponse;
import com.valrovan.sdk.dto.RediretUrlResponse;
import com.valrovan.sdk.dto.UploadOnlineResponse;
import com.valrovan.sdk.dto.VerifyQrCodeResponse;
import com.valrovan.sdk.oknet.NetMsgHandler;
import com.valrovan.sdk.oknet.OkHttpAsyncTask;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.open.CallbackHandler.OnChargeListener;
import com.valrovan.sdk.open.CallbackHandler.OnExitListener;
import com.valrovan.sdk.open.CallbackHandler.OnInitListener;
import com.valrovan.sdk.open.CallbackHandler.OnVerifiMobileListener;
import com.valrovan.sdk.open.SDKErrorCode;
import com.valrovan.sdk.platform.PlatformCreater;
import com.valrovan.sdk.util.DeviceUtils;
import com.valrovan.sdk.util.Logger;
import com.valrovan.sdk.util.PermissionHelper;
import com.valrovan.sdk.util.StringUtils;
import com.valrovan.sdk.vo.AppInfo;
import com.valrovan.sdk.vo.GameRoleBean;
import com.valrovan.sdk.vo.InitResult;
import com.valrovan.sdk.vo.PayResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融合SDK内部统一操作类
 */
public class SdkManager {

  private static final String TAG = "OrbitSdk";
  /**
   * Set by each constructor call: true only when both channel.properties and ln_version.properties
   * load without an IOException. It is static so isRepackaged works without an instance, and every
   * branch that touches thirdPartyPlatform checks it first, because that agent is only created
   * when this is true.
   */
  private static boolean repackaged;

  /**
   * Request code sent by startQrScan; handleScanResult ignores any activity result that carries a
   * different code.
   */
  private static final int SCAN_REQUEST_CODE = 10086;
  /**
   * Extra text from the last startQrScan call, sent with the QR verification request as an empty
   * string when null.
   */
  private String scanExtra;
  /**
   * Rebuilt for every scan result that carries a QR string, holding the fusion version, app key
   * and app id.
   */
  private JSONObject scanParams;

  /**
   * Holds keys from every properties file loaded, with a later load overwriting an earlier key of
   * the same name. The same object is handed to the agents' init and to AssistManager, and the
   * init paths put ln_appid, ln_appkey and ln_fusion_ver into it first.
   */
  Properties config = new Properties();

  /**
   * Set by InitCallback when the default agent finished init successfully, or when the server
   * turns on both open login and open pay so that agent is not initialized at all.
   */
  private volatile boolean defaultInitOk = false;
  /**
   * Set when the third-party agent finished init successfully, or when the server turns off both
   * open login and open pay so that agent is skipped.
   */
  private volatile boolean thirdPartyInitOk = false;
  /**
   * Cleared when the server turns on both open login and open pay; while it stays true, login also
   * waits for defaultInitOk.
   */
  private volatile boolean thirdPartyNeedsInit = true;
  /**
   * Cleared when the server turns off both open login and open pay; while it stays true, login
   * also waits for thirdPartyInitOk.
   */
  private volatile boolean thirdPartyRequired = true;

  private AbstractSdkAgent defaultPlatform;
  /**
   * Stays null unless repackaged is true.
   */
  private AbstractSdkAgent thirdPartyPlatform;
  /**
   * Server id from the last setRoleData call; charge prefers it over its own serverNo argument
   * when it is not blank.
   */
  private String serverId = "";
  /**
   * Activity given to the constructor; init updates only SdkState.currentActivity, so the
   * anti-addiction dialog is always owned by this first activity.
   */
  private Activity currentActivity;
  /**
   * Last role passed to setRoleData; charge reads its role id, or uses an empty string when no
   * role was set.
   */
  private GameRoleBean roleData;

  public SdkManager(Activity activity) {
    AssistManager.getInstance(activity);

    SdkState.currentActivity = activity;
    currentActivity = activity;

    // Load channel and version properties from assets
    try {
      // The second file is opened only after the first loaded, so a missing channel.properties
      // skips ln_version.properties entirely.
      InputStream inputStream = activity.getAssets().open("channel.properties");
      this.config.load(inputStream);
      inputStream.close();
      inputStream = activity.getAssets().open("ln_version.properties");
      this.config.load(inputStream);
      inputStream.close();
      // Reached only when both assets loaded; an IOException from the second file still leaves the
      // first file's keys in config while marking the build as not repackaged.
      repackaged = true;
    } catch (IOException e) {
      e.printStackTrace();
      repackaged = false;
    }

    // Load version properties from the asset context when this is not the base package
    String apkType = ContextHelper.getApkType();
    // An empty or "base" apk type skips this; otherwise the asset context's ln_version.properties
    // overwrites any matching keys from the activity's own assets. A failure here is only logged
    // and does not change repackaged.
    if (!"".equals(apkType) && !"base".equals(apkType)) {
      try {
        InputStream inputStream = ContextHelper.getAssetContext(activity).getAssets().open("ln_version.properties");
        this.config.load(inputStream);
        inputStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // Runs after every load, so the resolved value is the one copied into SdkState.sdkVersionName
    // below; an absent key is resolved from an empty string.
    config.put("ln_fusion_ver", ValueResolver.resolveValue(activity, config.getProperty("ln_fusion_ver", "")));

    // Set internal global variables
    SdkState.hostRegion = this.config.getProperty("ln_host", "cn");
    // A missing key falls back to its default here; only ln_host ("cn") and ln_channel
    // ("valrovan") have non-empty defaults.
    SdkState.language = this.config.getProperty("ln_lang", "");
    SdkState.channel = this.config.getProperty("ln_channel", "valrovan");
    SdkState.source = this.config.getProperty("ln_source", "");
    SdkState.fusionAppKey = this.config.getProperty("ln_fusion_appkey", "");
    SdkState.fusionAppId = this.config.getProperty("ln_fusion_appid", "");
    SdkState.sdkVersionName = this.config.getProperty("ln_fusion_ver", "");
    SdkState.fusionAdVersion = this.config.getProperty("ln_fusion_ad_ver", "");
    SdkState.gameVersion = this.config.getProperty("ln_ver_game", "");
    SdkState.fusionVersion = this.config.getProperty("ln_ver_fusion", "");
    SdkState.officialVersion = this.config.getProperty("ln_ver_official", "");
    SdkState.pushVersion = this.config.getProperty("ln_ver_push", "");
    SdkState.channelVersion = this.config.getProperty("ln_ver_channel", "");
    // Date and time are joined with no separator, so with only the date key present the result is
    // just the date text. Unlike patchTime this is not trimmed.
    SdkState.packageTime = String.format("%s%s", this.config.getProperty("ln_ver_package_date", ""), this.config.getProperty("ln_ver_package_time", ""));
    SdkState.patchTime = String.format("%s%s", this.config.getProperty("ln_ver_patch_date", ""), this.config.getProperty("ln_ver_patch_time", "")).trim();
    SdkState.sourceMd5 = this.config.getProperty("ln_source_md5", "");


    // Initialize SDK messages
    SdkConstants.Messages.loadMessages();

    // Create default and third-party platform agents
    defaultPlatform = PlatformCreater.createDefaultPlatform();
    // The third-party agent is built only for repackaged builds, which is why later calls guard
    // every use of it with repackaged.
    if (repackaged) {
      thirdPartyPlatform = PlatformCreater.createPlatform();
    }
  }

  /**
   * Called only from the repackaged branch of login, after init, so SdkState.initResult is set and
   * the third-party agent exists. A non-empty login notice delays the agent's login until the
   * notice dialog closes; the open-login flag then picks the third-party agent, otherwise the
   * default one.
   */
  private void loginWithNotice(final Activity activity) {

    if (!StringUtils.isEmpty(SdkState.initResult.getLoginNotice())) {
      FusionNoticeDialogActivity.startWithContent(activity, SdkConstants.Messages.globalNotice, SdkState.initResult.getLoginNotice(), new FusionNoticeDialogActivity.CloseListener() {
        @Override
        public void onClose() {
          if (SdkState.initResult.isOpenLogin()) {
            thirdPartyPlatform.login(activity);
          } else {
            defaultPlatform.login(activity);
          }
        }
      });
    } else {
      if (SdkState.initResult.isOpenLogin()) {
        thirdPartyPlatform.login(activity);
      } else {
        defaultPlatform.login(activity);
      }
    }
  }

  /**
   * In a repackaged build that is not initialized this returns early, leaving accountUuid and the
   * elapsed-time timer untouched. Non-repackaged builds always log out through the default agent.
   */
  public void logout(Activity activity) {
    Logger.debug.log(TAG, "orbitLogout");
    if (repackaged && !SdkState.isInitialized()) {
      return;
    }
    if (repackaged && SdkState.initResult.isOpenLogin()) {
      thirdPartyPlatform.logout(activity);
    } else {
      defaultPlatform.logout(activity);
    }

    // Cleared after the agent logs out; stopping the timer ends the online-time uploads that
    // setRoleData started on entering a server.
    SdkState.accountUuid = null;
    ElapsedTimerTask.stop();

  }

  public void onCreate(Activity activity) {

    // Permission helper is set up before any agent's onCreate runs; onDestroy releases it.
    PermissionHelper.getInstance().configure(activity, true, false);

    Logger.debug.log(TAG, "onCreate");
    if (repackaged) {
      // The default agent always goes first and the third-party agent second, the same order used
      // by every lifecycle method below.
      defaultPlatform.onCreate(activity);
      thirdPartyPlatform.onCreate(activity);
    } else {
      defaultPlatform.onCreate(activity);
    }
    AssistManager.getInstance(activity).onCreate(activity);
    // Paired with unregisterBatteryReceiver in onDestroy.
    SdkState.registerBatteryReceiver(activity);
    // 华为设备在 API 23 上不调用该方法
    if (!(DeviceUtils.getDeviceModel(activity).contains("HUAWEI") && Build.VERSION_CODES.M == Build.VERSION.SDK_INT)) {
      try {
        // Catching Throwable covers Errors from the native library, such as a failed library load,
        // so onCreate still completes.
        JLibrary.InitEntry(activity);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  public void onDestroy(Activity activity) {
    Logger.debug.log(TAG, "onDestroy");
    // Cleared before the agents are destroyed, as logout does.
    SdkState.accountUuid = null;
    if (repackaged) {
      defaultPlatform.onDestroy(activity);
      thirdPartyPlatform.onDestroy(activity);
    } else {
      defaultPlatform.onDestroy(activity);
    }

    ElapsedTimerTask.stop();

    AssistManager.getInstance(activity).onDestroy(activity);
    // AssistManager receives onDestroy and then onExit, after the timer is stopped.
    AssistManager.getInstance(activity).onExit(activity);
    PermissionHelper.getInstance().release();
    SdkState.unregisterBatteryReceiver(activity);
  }

  public void onPause(Activity activity) {
    Logger.debug.log(TAG, "onPause");
    if (repackaged) {
      defaultPlatform.onPause(activity);
      thirdPartyPlatform.onPause(activity);
    } else {
      defaultPlatform.onPause(activity);
    }
    // AssistManager hears about each lifecycle event after all agents.
    AssistManager.getInstance(activity).onPause(activity);
  }

  public void onRestart(Activity activity) {
    Logger.debug.log(TAG, "onRestart");
    if (repackaged) {
      defaultPlatform.onRestart(activity);
      thirdPartyPlatform.onRestart(activity);
    } else {
      defaultPlatform.onRestart(activity);
    }
    AssistManager.getInstance(activity).onRestart(activity);
  }

  public void onResume(Activity activity) {
    Logger.debug.log(TAG, "onResume");
    if (repackaged) {
      defaultPlatform.onResume(activity);
      thirdPartyPlatform.onResume(activity);
    } else {
      defaultPlatform.onResume(activity);
    }
    AssistManager.getInstance(activity).onResume(activity);
  }

  public void onStart(Activity activity) {
    Logger.debug.log(TAG, "onStart");
    // Activation runs before the agents' onStart.
    InitialManager.getInstance(activity).activate(activity);
    if (repackaged) {
      defaultPlatform.onStart(activity);
      thirdPartyPlatform.onStart(activity);
    } else {
      defaultPlatform.onStart(activity);
    }
    // Resumes the timer paused in onStop; if no timer was started by setRoleData this has nothing
    // to resume.
    ElapsedTimerTask.resume();
    AssistManager.getInstance(activity).onStart(activity);
  }

  public void onStop(Activity activity) {
    Logger.debug.log(TAG, "onStop");
    if (repackaged) {
      defaultPlatform.onStop(activity);
      thirdPartyPlatform.onStop(activity);
    } else {
      defaultPlatform.onStop(activity);
    }
    // HTTP tasks are stopped and the timer paused whenever the activity stops; onStart resumes the
    // timer but starts no new tasks.
    OkHttpAsyncTask.stopAllHttpTask();
    ElapsedTimerTask.pause();
    AssistManager.getInstance(activity).onStop(activity);
  }

  public void login(final Activity activity) {
    Logger.debug.log(TAG, "orbitLogin");
    // Login waits for three things in a repackaged build: a finished init, thirdPartyInitOk unless
    // thirdPartyRequired was cleared, and defaultInitOk unless thirdPartyNeedsInit was cleared.
    // For example, with open login on and open pay off, neither flag is cleared, so both agents
    // must have succeeded.
    if (repackaged && (!SdkState.isInitialized() || (thirdPartyRequired && !thirdPartyInitOk) || (thirdPartyNeedsInit && !defaultInitOk))) {
      initWithLoadingUi(activity, null, new OnInitListener() {
        @Override
        public void onFailure(int errorCode, String errorMessage) {
          // An init failure becomes a NOT_INIT login failure with the init message appended in
          // parentheses.
          CallbackHandler.onLoginFailure(SDKErrorCode.NOT_INIT, SdkConstants.Messages.notInitMessage + "(" + errorMessage + ")");
        }

        @Override
        public void onSuccess() {
          // Calls login again rather than loginWithNotice, so the readiness check above runs once
          // more before the agent login.
          login(activity);
        }
      });

      return;
    }

    if (repackaged) {
      // Login proceeds only when handleForceUpdate returns true.
      if (AppCompatUpdateManager.getInstance().handleForceUpdate(activity)) {
        loginWithNotice(activity);
      }
    } else {
      // Non-repackaged builds skip both the readiness check and the notice.
      defaultPlatform.login(activity);
    }
  }

  /**
   * Login passes a null appInfo, which is read only in the non-repackaged branch; login calls this
   * only when repackaged.
   */
  private void initWithLoadingUi(Activity activity, AppInfo appInfo, OnInitListener onInitListener) {
    Logger.debug.log(TAG, "orbitInitWithLoadingUi");
    if (repackaged) {
      // Uses plain init, while the public init method uses initWithMd5Check.
      InitialManager.getInstance(activity).init(activity, new InitCallback(activity, onInitListener));
    } else {
      config.put("ln_appid", appInfo.getAppId());
      config.put("ln_appkey", appInfo.getAppSeceret());
      config.put("ln_fusion_ver", "");
      defaultPlatform.init(activity, config, onInitListener);
    }
    // Runs after the app id and key are put into config, so AssistManager receives them.
    AssistManager.getInstance(activity).init(activity, config);
  }

  /**
   * Joins the inits of both agents into one result for the listener. The done flags are fresh for
   * each callback instance, while the outer ok flags persist across inits. errorCode and
   * errorMessage keep the last failure from either agent, so whichever agent finishes second
   * reports it.
   */
  private class InitCallback implements Callback<InitResult> {
    OnInitListener listener;

    private volatile boolean defaultDone = false;
    private volatile boolean thirdPartyDone = false;

    Activity activity;

    private int errorCode;
    private String errorMessage;

    public InitCallback(Activity activity, OnInitListener listener) {
      this.activity = activity;
      this.listener = listener;
    }

    @Override
    public void onFailure(SdkException e) {
      // A failure of the server init request itself is passed straight to the listener, and no
      // agent is initialized.
      if (listener != null) {
        listener.onFailure(e.getCode(), e.getMessage());
      }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(InitResult t) {

      // 渠道登录+渠道支付
      if (t.isOpenLogin() && t.isOpenPay()) {
        // Open login and open pay both on: only the third-party agent is initialized, so the
        // default side is marked done and ok up front and the third-party callback alone reports
        // to the listener.
        defaultInitOk = true;
        defaultDone = true;
        thirdPartyNeedsInit = false;
      }
      // 融合登录+融合支付
      else if (!t.isOpenLogin() && !t.isOpenPay()) {
        // Both off: only the default agent is initialized, so the third-party side is marked done
        // and ok and the default callback alone reports.
        thirdPartyInitOk = true;
        thirdPartyDone = true;
        thirdPartyRequired = false;
      }
      // 融合登录 or 融合支付
      if (!t.isOpenLogin() || !t.isOpenPay()) {
        // 初始化融合包
        defaultPlatform.init(activity, config, new OnInitListener() {
          @Override
          public void onSuccess() {
            // Reports only when the third-party agent has already finished; otherwise the
            // third-party callback reports when it ends. With one on and one off, both agents init
            // and whichever finishes last calls the listener once.
            defaultDone = true;
            defaultInitOk = true;
            if (thirdPartyDone && thirdPartyInitOk) {
              listener.onSuccess();
            } else if (thirdPartyDone && !thirdPartyInitOk) {
              listener.onFailure(errorCode, errorMessage);
            }
          }

          @Override
          public void onFailure(int code, String message) {
            // The code is stored before the done flag so the third-party callback sees it.
            // Example: default fails with code X first, then third-party succeeds; its onSuccess
            // finds defaultDone with defaultInitOk false and reports X.
            errorCode = code;
            errorMessage = message;
            defaultInitOk = false;
            defaultDone = true;
            if (thirdPartyDone) {
              listener.onFailure(errorCode, errorMessage);
            }
          }
        });
      }
      // 渠道登录 or 渠道支付
      if (t.isOpenLogin() || t.isOpenPay()) {
        // 初始化渠道包
        thirdPartyPlatform.init(activity, config, new OnInitListener() {
          @Override
          public void onSuccess() {
            // Mirror of the default callback: reports only when the default side is already done,
            // passing success only if that side succeeded.
            thirdPartyInitOk = true;
            thirdPartyDone = true;
            if (defaultDone && defaultInitOk) {
              listener.onSuccess();
            } else if (defaultDone && !defaultInitOk) {
              listener.onFailure(errorCode, errorMessage);
            }
          }

          @Override
          public void onFailure(int code, String message) {
            errorCode = code;
            errorMessage = message;
            thirdPartyInitOk = false;
            thirdPartyDone = true;
            if (defaultDone) {
              listener.onFailure(errorCode, errorMessage);
            }
          }
        });
      }
    }
  }

  /**
   * 融合SDK是否重新打包
   *
   * @return true为重新打包的渠道包
   */
  public static boolean isRepackaged() {
    return repackaged;
  }

  /**
   * 屏幕是否是刘海屏
   *
   * @param activity
   * @return 到底是刘海屏还是其它的屏呢？ True 刘海屏，False 其他
   */
  public boolean isNotchScreen(Activity activity) {
    // Delegates to NotchDetector with the given activity.
    return NotchDetector.isNotchScreen(activity);
  }

  public void init(Activity activity, AppInfo appInfo, final OnInitListener listener) {
    Logger.debug.log(TAG, "orbitInit");
    // Only the static SdkState.currentActivity follows this activity; the instance field keeps the
    // constructor's activity.
    SdkState.currentActivity = activity;
    if (repackaged) {
      // Repackaged builds ask InitialManager for the init result and let InitCallback initialize
      // the agents.
      InitialManager.getInstance(activity).initWithMd5Check(activity, new InitCallback(activity, listener));
    } else {
      // Non-repackaged builds need a non-null appInfo here; its id and secret go into config and
      // the fusion version is blanked before the default agent init.
      config.put("ln_appid", appInfo.getAppId());
      config.put("ln_appkey", appInfo.getAppSeceret());
      config.put("ln_fusion_ver", "");
      defaultPlatform.init(activity, config, listener);
    }

    AssistManager.getInstance(activity).init(activity, config);
  }

  /**
   * 是否需要实名认证
   *
   * @return
   */
  public boolean isVertify() {
    // Before an init result exists this reports false.
    InitResult initResult = SdkState.initResult;
    if (initResult != null) {
      return initResult.isVertify();
    } else {
      return false;
    }
  }

  public void bindPhone(Activity activity){
    if(repackaged) {
      // Without a logged-in account this only logs and returns; non-repackaged builds do nothing
      // at all.
      if (SdkState.accountUuid == null) {
        Logger.debug.log(TAG, "Invalid login token");
        return;
      }

      String url = "lnSdkUrl://uc/user/bind";
      // Goes through openUrl, so an initialized build first asks the server for the address to
      // open.
      openUrl(activity, url);
    }
  }

  public void startQrScan(Activity activity,String extra){
    // Stored here because the scan result arrives later through onActivityResult, which calls
    // handleScanResult.
    this.scanExtra = extra;//扩展参数
    Intent intent = new Intent(activity, RequestPermissionActivity.class);
    // The host must forward its onActivityResult to this class for the result to be handled.
    activity.startActivityForResult(intent, SCAN_REQUEST_CODE);
  }

  private void handleScanResult(final Activity activity, int requestCode, int resultCode, Intent data) {

    // Other request codes and a null Intent are ignored; resultCode is not checked.
    if (requestCode == SCAN_REQUEST_CODE && data != null) {
      String qrCodeContent = data.getStringExtra("scan_result");

      if(qrCodeContent != null){
        scanParams = new JSONObject();
        try {
          scanParams.put("fusion_ver",SdkState.sdkVersionName);//扫码版本
          scanParams.put("fusion_app_key",SdkState.fusionAppKey);
          scanParams.put("fusion_app_id",SdkState.fusionAppId);


        } catch (JSONException e) {
          e.printStackTrace();
        }
        // The server message on success, or the exception message on failure, is shown as a short
        // Toast; nothing else is done with the reply.
        QrCodeVerifyManager.getInstance(activity).verifyQrCode(activity,qrCodeContent,(scanExtra == null ? "" : scanExtra),scanParams, new Callback<VerifyQrCodeResponse>() {
          @Override
          public void onStart() {

          }

          @Override
          public void onFailure(SdkException e) {
            Toast.makeText(activity,e.getMessage(),Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onSuccess(VerifyQrCodeResponse t) {
            Toast.makeText(activity,t.msg,Toast.LENGTH_SHORT).show();
          }
        });
      }else{
        // A result Intent without a scan_result string only shows a Toast.
        Toast.makeText(activity,"二维码为空",Toast.LENGTH_SHORT).show();
      }
    }
  }

  public boolean isEmulator(Activity activity) {
    return DeviceUtils.isEmulator(activity);
  }

  public String getVertifyKey(){
    // Before an init result exists this returns an empty string.
    InitResult initResult = SdkState.initResult;
    if(initResult == null){
      return "";
    }else{
      return initResult.getVertifyKey();
    }
  }

  public void onNewIntent(Intent intent) {
    Logger.debug.log(TAG, "onNewIntent");
    if (repackaged) {
      defaultPlatform.onNewIntent(intent);
      thirdPartyPlatform.onNewIntent(intent);
    } else {
      defaultPlatform.onNewIntent(intent);
    }
    // Uses the activity last stored in SdkState, set by the constructor or init.
    AssistManager.getInstance(SdkState.currentActivity).onNewIntent(intent);
  }

  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    Logger.debug.log(TAG, "onActivityResult");
    if (repackaged) {
      defaultPlatform.onActivityResult(requestCode, resultCode, data);
      thirdPartyPlatform.onActivityResult(requestCode, resultCode, data);
    } else {
      defaultPlatform.onActivityResult(requestCode, resultCode, data);
    }
    AssistManager.getInstance(SdkState.currentActivity).onActivityResult(requestCode, resultCode, data);

    // Runs after the agents and AssistManager, so they see every result, including scan results.
    handleScanResult(SdkState.currentActivity, requestCode, resultCode, data);
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Logger.debug.log(TAG, "onRequestPermissionsResult");
    if (repackaged) {
      defaultPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
      thirdPartyPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
    } else {
      defaultPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    // PermissionHelper is told after the agents and before AssistManager.
    PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    AssistManager.getInstance(SdkState.currentActivity).onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  public void onConfigurationChanged(Configuration configuration) {
    if (repackaged) {
      // Only the third-party agent receives configuration changes; the default agent never does,
      // and non-repackaged builds forward nothing.
      thirdPartyPlatform.onConfigurationChanged(configuration);
    }
  }

  public void onSaveInstanceState(Bundle outState) {
    if (repackaged) {
      thirdPartyPlatform.onSaveInstanceState(outState);
    }
  }

  public void setRoleData(final Context context, final GameRoleBean data) {
    // The event type is logged on entry, before the role is stored.
    Logger.debug.log(TAG, "setRoleData, type = " + data.getType());

    if (data != null) {
      // Server id and role are stored before the init check, so a later charge can use them even
      // when this call returns early.
      serverId = data.getServer_id();
    }
    roleData = data;

    if (SdkState.initResult == null && repackaged) {
      // A repackaged build without an init result reports a NOT_INIT login failure and skips the
      // agent, the timer and data collection.
      CallbackHandler.onLoginFailure(SDKErrorCode.NOT_INIT, SdkConstants.Messages.notInitMessage);
      return;
    }

    if (repackaged) {

      ErrorLogManager.getInstance().collectRole(context, data, null);

      thirdPartyPlatform.setRoleData(context, data);
      // Only the enter-server event starts the timer, using the init result's alive value; each
      // tick uploads online time for this role and server with the tick's game time.
      if (SdkPluginBase.EVENT_ENTER_SERVER.equals(data.getType())) {

        // 启动防沉迷在线检测程序
        ElapsedTimerTask.start((Activity) context, SdkState.initResult.getAlive(), new UploadOnlineManager.UploadProgressListener() {
          @Override
          public void onProgress(long gameTime) {
            UploadOnlineManager.getInstance().upload(context, new Callback<UploadOnlineResponse>() {

              @Override
              public void onStart() {
              }

              @Override
              public void onSuccess(UploadOnlineResponse t) {

                Log.i(TAG, "t.data.current_time = " + t.data.current_time);
                Log.i(TAG, "t.data.online_time = " + t.data.online_time);
                Log.i(TAG, "t.data.limit_time = " + t.data.limit_time);
                Log.i(TAG, "t.data.is_allow_online = " + t.data.is_allow_online);
                Log.i(TAG, "t.data.cert_msg = " + t.data.cert_msg);
                Log.i(TAG, "t.data.expire_time = " + t.data.expire_time);
                Log.i(TAG, "t.data.type = " + t.data.type);

                // 防沉迷检测
                if (SdkState.initResult.isAntiAddiction()) {
                  // The cert message and expiry are kept in SdkState, and charge later passes them
                  // to CertActivity when it asks for certification.
                  String message = SdkState.channelName = t.data.cert_msg;
                  SdkState.lastCheckTime = t.data.expire_time;
                  // Cases: not allowed with type 1 shows the blocking dialog; not allowed with
                  // type 2 opens the cert screen; allowed with type 2 opens it with the first flag
                  // false. After either cert screen, the dialog appears only when hasReal is true
                  // but hasReal18 is false. Other combinations do nothing.
                  if (t.data.is_allow_online == 0) {
                    if (t.data.type == 1) {
                      showAntiAddictionDialog(message);
                    } else if (t.data.type == 2) {
                      CertResult.setCertCallback(new CertResult.CertCallback() {

                        @Override
                        public void onClose(boolean hasReal, boolean changeStatus, boolean hasReal18, String message) {
                          if (!hasReal18 && hasReal) {
                            showAntiAddictionDialog(message);
                          }
                        }
                      });
                      CertActivity.start(context, t.data.cert_msg, t.data.current_time, t.data.expire_time, true, true);
                    }
                  } else if (t.data.is_allow_online == 1) {
                    // 当前状态为1且类型为2时弹出认证框
                    if (t.data.type == 2) {
                      CertResult.setCertCallback(new CertResult.CertCallback() {

                        @Override
                        public void onClose(boolean hasReal, boolean changeStatus, boolean hasReal18, String message) {
                          if (!hasReal18 && hasReal) {
                            showAntiAddictionDialog(message);
                          }
                        }
                      });
                      CertActivity.start(context, t.data.cert_msg, t.data.current_time, t.data.expire_time, false, true);
                    }
                  }
                }
              }

              // Upload failures are ignored; the timer keeps running and the next tick uploads
              // again.
              @Override
              public void onFailure(SdkException e) {
              }
            }, data.getRoleid(), data.getServer_id(), data.getChannel(), gameTime);
          }
        });
      }
    } else {
      // Non-repackaged builds report the role to the default agent only, with no init check and no
      // timer.
      defaultPlatform.setRoleData(context, data);
    }

    // Every call that passes the init check ends here. The cast throws when context is not an
    // Activity; that exception is caught and logged like a JSON error.
    try {
      JSONObject obj = new JSONObject();

      obj.put("event", data.getType());

      // 角色Id
      obj.put("roleid", data.getRoleid());
      // 角色等级
      obj.put("level", data.getLevel());

      // 服ID
      obj.put("server_id", data.getServer_id());
      // 角色创建时刻
      obj.put("roleCreateTime", data.getRoleCreateTime());
      // 扩展Json字段
      obj.put("ext", data.getExt());

      AssistManager.getInstance(context).onCollectData((Activity) context, obj);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showAntiAddictionDialog(String message) {
    // Built on the constructor's activity. The dialog cannot be cancelled, and its only button
    // finishes that activity and ends the process with System.exit(0).
    AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
    builder.setTitle("防沉迷系统");
    builder.setMessage(message);
    builder.setPositiveButton("下线", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        currentActivity.finish();
        System.exit(0);
      }
    });
    AlertDialog dialog = builder.create();
    dialog.setCancelable(false);
    dialog.show();
  }

  public void exit(final Activity activity, OnExitListener listener) {
    Logger.debug.log(TAG, "OrbitExit");
    if (repackaged) {
      // Exit goes to the third-party agent alone in repackaged builds, and to the default agent
      // otherwise.
      thirdPartyPlatform.exit(activity, listener);
    } else {
      defaultPlatform.exit(activity, listener);
    }
  }

  public void charge(final Context context, final String orderId, final String goodName, final long amount, final String serverNo, final String roleName, final String roleLevel,
                     final boolean isFixed, final String extension, final String productId,final String notifyUrl, final OnChargeListener listener) {
    Logger.debug.log(TAG, "orbitCharge");

    // Every argument is logged as strings, with productId under the key "flag".
    Map<String, String> params = new HashMap<>();
    params.put("orderId", orderId);
    params.put("goodName", goodName);
    params.put("amount", String.valueOf(amount));
    params.put("serverNo", serverNo);
    params.put("roleName", roleName);
    params.put("roleLevel", roleLevel);
    params.put("isFixed", String.valueOf(isFixed));
    params.put("extension", extension);
    params.put("notifyUrl", notifyUrl);
    params.put("flag",productId);
    Logger.info.logEvent(TAG, "charge", params);
    Logger.debug.log(TAG, params.toString());
    Logger.debug.log(TAG, (amount) + "");
    // Repackaged builds need an init result first; the listener then gets NOT_INIT and no order is
    // placed.
    if (SdkState.initResult == null && repackaged) {
      if (listener != null) {
        listener.onFailure(SDKErrorCode.NOT_INIT, SdkConstants.Messages.notInitMessage);
      }
      Logger.debug.log(TAG, "FusionSdkContext.initResult == null && mIsRepackage");
      return;
    }

    if (repackaged) {
      try {

        if (context instanceof Activity) {

          // 支付前若需认证则弹出认证界面
          final String sId;
          // A blank stored serverId falls back to the argument: serverId "  " with serverNo "S1"
          // places the order for "S1".
          if (!(serverId == null || "".equals(serverId.trim()))) {
            sId = serverId;
          } else {
            sId = serverNo;
          }

          final String roleId = roleData == null ? "" : roleData.getRoleid();

          final String channelAdver = thirdPartyPlatform.getChannelAdver();
          Log.e("pipa", "channel" + channelAdver);

          // When the official cert status is 0 and anti-addiction is on, the cert screen opens
          // first and the order is placed only if it closes with hasReal true. Closing without
          // hasReal places no order.
          if (com.valrovan.official.common.SdkState.certResult.getForce_cert_status() == 0 && SdkState.initResult.isAntiAddiction()) {
            CertResult.setCertCallback(new CertResult.CertCallback() {
              @Override
              public void onClose(boolean hasReal, boolean changeStatus, boolean hasReal18, String message) {
                if (hasReal) {

                  // OrderCallback receives the original arguments so it can add the cp_ fields to
                  // the server's order reply.
                  PayOrderManager.getInstance(context).placeOrder(context, amount, extension, roleLevel, orderId, goodName, roleId, roleName, sId, notifyUrl, productId,new OrderCallback(context, orderId, goodName, amount, serverNo, roleName, roleLevel, isFixed, extension, listener), SdkState.sdkInitialized, channelAdver);
                }
              }
            });
            CertActivity.start(context, SdkState.channelName, System.currentTimeMillis() / 1000, SdkState.lastCheckTime, false, true);
          } else {
            PayOrderManager.getInstance(context).placeOrder(context, amount, extension, roleLevel, orderId, goodName, roleId, roleName, sId,  notifyUrl, productId,new OrderCallback(context, orderId, goodName, amount, serverNo, roleName, roleLevel, isFixed, extension, listener), SdkState.sdkInitialized, channelAdver);
          }
        } else if (listener != null) {
          // The pay screens need an Activity, so no order is placed.
          listener.onFailure(SDKErrorCode.PAY_ERROR, SdkConstants.Messages.payRequestFailMessage);
        }

      } catch (Exception e) {
        e.printStackTrace();

        // Any exception while preparing the order is wrapped with the argument details, but the
        // listener gets only the PAY_ERROR code and the pay request message.
        SdkException exception = new SdkException(SDKErrorCode.PAY_ERROR, SdkConstants.Messages.payRequestFailMessage,
                "orbitCharge, orderId = " + orderId + ", goodName = " + goodName + ", amount = " + amount + ", serverNo = " + serverNo
                        + ", roleName = " + roleName + ", roleLevel = " + roleLevel + ", isFixed = " + isFixed + ", extendsion = " + extension + ", notifyUrl = " + notifyUrl,
                e);
        if (listener != null) {
          listener.onFailure(exception.getCode(), exception.getMessage());
        }
      }

    } else {
      // 下单并支付
      JsonObject json = new JsonObject();
      // Non-repackaged builds place no server order here; null strings become empty and the amount
      // is sent both as cp_amount and as gold.
      json.addProperty("cp_orderId", orderId == null ? "" : orderId);
      json.addProperty("cp_goodName", goodName == null ? "" : goodName);
      json.addProperty("cp_amount", amount);
      json.addProperty("cp_serverNo", serverNo == null ? "" : serverNo);
      json.addProperty("cp_roleName", roleName == null ? "" : roleName);
      json.addProperty("cp_rolelevel", roleLevel == null ? "" : roleLevel);
      json.addProperty("cp_isFixed", isFixed);
      // 融合支付默认参数
      json.addProperty("gold", amount);
      json.addProperty("ext", extension == null ? "" : extension);
      json.addProperty("order_id", orderId == null ? "" : orderId);
      defaultPlatform.orderAndPay(context, json, listener);
    }
  }

  /**
   * Carries the charge arguments from charge to the point where the server's order reply arrives.
   * The listener field is replaced in onSuccess by a wrapper.
   */
  private class OrderCallback implements Callback<OrderResponse> {
    Context context;
    String orderId;
    String goodName;
    long amount;
    String serverNo;
    String roleName;
    String roleLevel;
    boolean isFixed;
    String extension;
    OnChargeListener listener;

    public OrderCallback(Context context, String orderId, String goodName, long amount, String serverNo, String roleName, String roleLevel, boolean isFixed, String extension, OnChargeListener listener) {
      this.context = context;
      this.orderId = orderId;
      this.goodName = goodName;
      this.amount = amount;
      this.serverNo = serverNo;
      this.roleName = roleName;
      this.roleLevel = roleLevel;
      this.isFixed = isFixed;
      this.extension = extension;
      this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(SdkException e) {
      if (listener != null) {
        listener.onFailure(e.getCode(), e.getMessage());
      }
    }

    @Override
    public void onSuccess(OrderResponse t) {
      // Fields are added to the server's own order data, which is then passed to whichever agent
      // pays.
      final JsonObject json = t.getData();
      json.addProperty("cp_orderId", orderId == null ? "" : orderId);
      json.addProperty("cp_goodName", goodName == null ? "" : goodName);
      json.addProperty("cp_amount", amount);
      json.addProperty("cp_serverNo", serverNo == null ? "" : serverNo);
      json.addProperty("cp_roleName", roleName == null ? "" : roleName);
      json.addProperty("cp_rolelevel", roleLevel == null ? "" : roleLevel);
      json.addProperty("cp_isFixed", isFixed);
      json.addProperty("cp_extension", extension == null ? "" : extension);

      String checkPayment = json.get("check_pay").getAsString();
      // Only the string "1" selects the third-party agent; any other value routes to the default
      // agent.
      boolean checkPay = "1".equals(checkPayment);

      // The old listener is captured in a final local because the field is overwritten next and
      // the wrapper must not call itself.
      final OnChargeListener previous = listener;

      listener = new OnChargeListener() {
        @Override
        public void onSuccess(PayResult pays) {
          if (previous != null) {
            previous.onSuccess(pays);
          }
          try {
            JSONObject obj = new JSONObject();
            obj.put("order_id", json.get("order_id").getAsString());
            obj.put("amount", json.get("cp_amount").getAsString());
            // After the caller hears about success, the order id and amount are also reported to
            // AssistManager; a failure there, including a non-Activity context, is only logged.
            AssistManager.getInstance(context).onPay((Activity) context, obj);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
          if (previous != null) {
            previous.onFailure(errorCode, errorMessage);
          }
        }
      };

      // 渠道支付
      if (checkPay && (SdkState.initResult.isOpenLogin() || SdkState.initResult.isOpenPay())) {
        Logger.debug.log(TAG, "mThridPartyPlatform.charge");
        thirdPartyPlatform.orderAndPay(context, json, listener);
      }
      // 渠道支付
      else if (checkPay && !SdkState.initResult.isOpenLogin() && !SdkState.initResult.isOpenPay()) {
        Logger.debug.log(TAG, "mThridPartyPlatform.init and charge");
        thirdPartyPlatform.init((Activity) context, config, new OnInitListener() {
          @Override
          public void onSuccess() {
            thirdPartyPlatform.orderAndPay(context, json, listener);
          }

          @Override
          public void onFailure(int errorCode, String errorMessage) {
            if (listener != null) {
              listener.onFailure(errorCode, errorMessage);
            }
          }
        });
      }
      // 融合支付
      else if (!checkPay && (!SdkState.initResult.isOpenLogin() || !SdkState.initResult.isOpenPay())) {
        Logger.debug.log(TAG, "mOrbitPlatform.charge");
        defaultPlatform.orderAndPay(context, json, listener);
      }
      // 融合支付
      else if (!checkPay && SdkState.initResult.isOpenLogin() && SdkState.initResult.isOpenPay()) {
        Logger.debug.log(TAG, "mOrbitPlatform.init and charge");
        defaultPlatform.init((Activity) context, config, new OnInitListener() {
          @Override
          public void onSuccess() {
            defaultPlatform.orderAndPay(context, json, listener);
          }

          @Override
          public void onFailure(int errorCode, String errorMessage) {
            if (listener != null) {
              listener.onFailure(errorCode, errorMessage);
            }
          }
        });
      } else {
        Logger.debug.log(TAG, SdkConstants.Messages.noPaymentMessage);
        if (listener != null) {
          listener.onFailure(-103, SdkConstants.Messages.noPaymentMessage);
        }
      }
    }
  }

  /**
   * Names handled here either return at once or fall through. bindPhone, setNotification,
   * getAndroid_ID, getChannelParm and getDeviceUUID fall through, so they are also passed to
   * AssistManager and the active agent, whose return value is returned.
   */
  public Object invokeMethod(Activity activity, String funName, String param) {
    Logger.debug.log(TAG, "invokeMethod=" + funName);
    Logger.info.log(TAG, "invokeMethodParam=" + param);

    if ("getChannelLabel".equals(funName)) {
      // The label goes to the compat callback and is also returned.
      CallbackHandler.compatCallback(getChannel(activity), "SdkAgent", funName, null);
      return getChannel(activity);
    }
    if ("getVertifyKey".equals(funName)) {
      Logger.info.log(TAG, "getVertifyKey=" + getVertifyKey());
      return getVertifyKey();
    }
    if ("isVertify".equals(funName)) {
      Logger.info.log(TAG, "isVertify=" + isVertify());
      return isVertify();
    }
    if ("getH5Url".equals(funName)) {
      return getH5Url();
    }
    if ("bindPhone".equals(funName)) {
      bindPhone(activity);
    }

    if ("isNotchScreen".equals(funName)) {
      return isNotchScreen(activity);
    }

    if ("isEmulator".equals(funName)) {
      JSONObject json = new JSONObject();
      try {
        json.put("isEmulator", isEmulator(activity));
        CallbackHandler.compatCallback(getChannel(activity), "SdkAgent", funName, json);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return isEmulator(activity);
    }

    if ("isEmulatorSpec".equals(funName)) {
      return isEmulator(activity);
    }

    if ("getAdId".equals(funName)) {
      JSONObject json = new JSONObject();
      try {
        // Both the callback and the return value carry SdkState.sdkVersionName under this name.
        json.put("getAdId", SdkState.sdkVersionName);
        CallbackHandler.compatCallback(getChannel(activity), "SdkAgent", funName, json);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return SdkState.sdkVersionName;
    }

    // 本地消息推送
    if ("setNotification".equals(funName)) {
      Logger.debug.log(TAG, "本地消息推送---时间段定点推送");
      try {
        // param must be a JSON object with title, content, startTime, endTime and pushTime; the
        // dates use yyyy-MM-dd. A missing key or bad JSON is logged and the call still falls
        // through to the agents.
        JSONObject jsonObject = new JSONObject(param);
        String title = String.valueOf(jsonObject.get("title"));
        String content = String.valueOf(jsonObject.get("content"));
        String startTime = String.valueOf(jsonObject.get("startTime"));
        String endTime = String.valueOf(jsonObject.get("endTime"));
        String pushTime = String.valueOf(jsonObject.get("pushTime"));
        Logger.debug.log(TAG, "本地消息推送---" + "json获取成功" + "---" + "title：" + title + "/" + "content：" + content + "/" + "startTime：" + startTime + "timeChange->"
                + DeviceUtils.parseDateToMillis(startTime, "yyyy-MM-dd") + "/" + "endTime：" + endTime + "timeChange->" + DeviceUtils.parseDateToMillis(endTime, "yyyy-MM-dd") + "/"
                + "pushTime：" + pushTime + "timeChange->" + DeviceUtils.parseTimeOfDayMillis(pushTime));
        DeviceUtils.scheduleDailyNotifications(activity, title, content, DeviceUtils.parseDateToMillis(startTime, "yyyy-MM-dd"), DeviceUtils.parseDateToMillis(endTime, "yyyy-MM-dd"),
                DeviceUtils.parseTimeOfDayMillis(pushTime));
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.debug.log(TAG, "本地消息推送---" + "json转化错误---" + e.toString());
      }

    }

    if ("getAndroid_ID".equals(funName)) {
      JSONObject json = new JSONObject();
      try {
        json.put("androidId", DeviceUtils.getAndroidId(activity));
        CallbackHandler.compatCallback(getChannel(activity), "SdkAgent", funName, json);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if ("getChannelParm".equals(funName)) {
      try {
        // Reloads channel.properties into config, overwriting any keys it shares with values set
        // since construction, such as the resolved ln_fusion_ver, before the JSON is built.
        InputStream inputStream = activity.getAssets().open("channel.properties");
        config.load(inputStream);
        JSONObject json = new JSONObject();
        try {
          json.put("ln_fusion_ad_ver", config.getProperty("ln_fusion_ad_ver"));
          json.put("ln_appid", config.getProperty("ln_appid"));
          json.put("ln_fusion_ver", config.getProperty("ln_fusion_ver"));
          json.put("ln_fusion_appkey", config.getProperty("ln_fusion_appkey"));
          json.put("ln_appkey", config.getProperty("ln_appkey"));
          json.put("ln_fusion_appid", config.getProperty("ln_fusion_appid"));
          json.put("ln_channel", config.getProperty("ln_channel"));
          // app keys are left out of the log
          Logger.debug.log(TAG, "LogUtil.Info.i" + config.getProperty("ln_channel"));
          CallbackHandler.compatCallback(getChannel(activity), "SdkAgent", funName, json);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        inputStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    if ("getDeviceUUID".equals(funName)) {
      JSONObject json = new JSONObject();
      try {
        json.put("uuid", DeviceUtils.getFallbackUuid(activity));
        CallbackHandler.compatCallback(getChannel(activity), "SdkAgent", funName, json);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if ("getDeviceUUIDSpec".equals(funName)) {
      // Returns the id directly, without the callback that getDeviceUUID sends.
      return DeviceUtils.getFallbackUuid(activity);
    }

    try {
      // AssistManager sees every name that reaches this point before the active agent; an
      // exception from either returns null.
      AssistManager.getInstance(activity).invokeMethod(activity, funName, param);
      if (repackaged) {
        return thirdPartyPlatform.invokeMethod(activity, funName, param);
      } else {
        return defaultPlatform.invokeMethod(activity, funName, param);
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

  }

  public void verifyMobile(Context context, OnVerifiMobileListener listener) {
    try {
      if (repackaged) {
        // An exception from the agent is only logged, so the listener may get no answer.
        thirdPartyPlatform.verifiMobile(context, listener);
      } else {
        defaultPlatform.verifiMobile(context, listener);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 打开网页，已初始化时先请求跳转地址
   *
   * @param activity
   * @param url
   */
  public void openUrl(final Activity activity, final String url) {
    if (repackaged) {
      // Only an initialized repackaged build asks the server where to go; otherwise the given url
      // opens directly.
      if (SdkState.isInitialized()) {
        final OkHttpAsyncTask<RediretUrlResponse> task = new OkHttpAsyncTask<RediretUrlResponse>(new Callback<RediretUrlResponse>() {
          @Override
          public void onStart() {
          }

          @Override
          public void onSuccess(RediretUrlResponse t) {
            // Opens the address from the server's reply, not the url given.
            FloatWebViewActivity.start(activity, t.data.getUrl());
          }

          @Override
          public void onFailure(SdkException e) {
            // 请求失败使用默认url
            Toast.makeText(activity, SdkConstants.Messages.httpConnectError, Toast.LENGTH_SHORT).show();
            // On a failed request a Toast is shown and the given url opens instead.
            FloatWebViewActivity.start(activity, url);
          }
        }, RediretUrlResponse.class, activity);
        task.execute(NetMsgHandler.createRedirectUrlRequest(url));
      } else {
        FloatWebViewActivity.start(activity, url);
      }
    } else {
      FloatWebViewActivity.start(activity, url);
    }
  }

  public String getChannel(Activity activity) {
    if (repackaged) {
      // Repackaged builds report the ln_channel value stored in SdkState.channel, which
      // defaults to "valrovan". Other builds always report "valrovan".
      return SdkState.channel;
    } else {
      return "valrovan";
    }
  }

  public String getH5Url(){
    InitResult initResult = SdkState.initResult;
    // Before an init result exists this returns an empty string.
    if(initResult == null){
      return "";
    } else{
      return initResult.getH5Url();
    }
  }
}
