/*
 * Offers games static entry points for setup, login, payment, logout, exit, authentication and
 * role submission. init must run first: it creates the shared static delegate once, and later
 * calls reuse it. The two authentication-info methods skip the delegate and call AuthInfoRequester
 * directly. Each other method forwards only when the delegate is non-null, so before init it
 * silently does nothing. submitRoleInfo validates its bundle before that delegate check.
 */
package sdk.facade;

import sdk.api.SdkDelegate;
import sdk.auth.net.AuthInfoRequester;
import sdk.impl.SdkDelegateImpl;
import sdk.role.error.RoleInfoException;
import sdk.util.MainExecutor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;

/**
 * 游戏SDK,用于游戏调用登录、支付等方法
 */
public class GameSdk {

    /**
     * Shared by every static method here and by ThreadSafeGameSdk; it stays null until init is
     * called, and a second init keeps the existing instance but calls its init again with the new
     * arguments.
     */
    protected static SdkDelegate delegate;

    /**
     * 初始化游戏SDK
     **/
    public static final void init(Context application, String appId, String appKey) {
        Log.i("MzGameSDK", "call initInterface");
        if (null == delegate) {
            delegate = new SdkDelegateImpl();
        }
        delegate.init(application, appId, appKey);
    }

    /**
     * 将认证回调传给SDK实现
     */
    public static final void authenticate(Activity activity, MzAuthenticateListener listener) {
        // Only forwards the listener; SdkDelegateImpl registers it with the core, and
        // core.authenticate is reached through authenticateId instead.
        if (delegate != null) {
            delegate.authenticate(activity, listener);
        }
    }

  /**
   * 登录接口，须在主线程调用
   **/
  public static final void login(final Activity activity, final MzLoginListener listener) {
    Log.i("MzGameSDK", "call loginInterface");
    // Compares the calling thread's id with the main looper thread's id; off the main thread, both
    // the toast and result code 4 are delivered on the main thread, and the delegate is never
    // called.
    if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
      MainExecutor.runOnMain(new Runnable() {
        @Override
        public void run() {
          Toast.makeText(activity, "请在主线程调用登录", Toast.LENGTH_SHORT).show();
          listener.onLoginResult(4, null, "请在主线程调用登录");
        }
      });
      return;
    }
    if (delegate != null) {
      delegate.login(activity, listener);
    }
  }

  /**
   * 在线支付
   **/
  public static final void pay(final Activity activity, final Bundle gamePayInfo,
      final MzPayListener listener) {
    Log.i("MzGameSDK", "call payInterface");
    if (delegate != null) {
      delegate.pay(activity, gamePayInfo, listener);
    }
  }

  /**
   * 登出
   */
  public static final void logout(final Context context, final MzLoginListener callback) {
    Log.i("MzGameSDK", "call logoutInterface");
    if (delegate != null) {
      delegate.logout(context, callback);
    }
  }

  /**
   * 退出SDK
   **/
  public static final void exit(final Activity activity, final MzExitListener listener) {
    Log.i("MzGameSDK", "call exitSDKInterface");
    if (delegate != null) {
      delegate.exit(activity, listener);
    }
  }

  /**
   * @param appId 应用ID
   * @param accountInfo 用户信息，不能为空
   * @param legacyListener 调用结果回调，包含错误码与errorMsg
   * @deprecated 请使用
   * {@link #getAuthenticationInfo(Activity, String, MzAccountInfo, MzAuthInfoListener)}
   */
  @Deprecated
  public static final void getAuthenticationInfoLegacy(final Activity activity, String appId,
      final MzAccountInfo accountInfo, final MzGetAuthInfoListener legacyListener) {
    Log.i("MzGameSDK", "call getMzAuthenticationInfoInterface");

    // A null accountInfo fails at once with code 3 on the calling thread, before any request is
    // made.
    if (accountInfo == null) {
      Log.e("MzGameSDK", "MzGameCenterPlatform: getMzAuthenticationInfo accountInfo Null");
      legacyListener.fail(3, "accountInfo can't be null");
      return;
    }

    // Adapts the new-style listener to the legacy one: success passes only the age from
    // MzAuthInfo, and failures pass the code and message through; this call passes 0 as the last
    // argument, where getAuthenticationInfo passes 1.
    AuthInfoRequester.requestAuthInfo(appId, accountInfo, new MzAuthInfoListener() {
      @Override
      public void onSuccess(int code, MzAuthInfo info) {
        if (legacyListener != null) {
          legacyListener.success(code, info.getAge());
        }
      }

      @Override
      public void onFailed(int error, String errMsg) {
        if (legacyListener != null) {
          legacyListener.fail(error, errMsg);
        }
      }
    }, 0);
  }

    /**
     * 获取认证信息
     *
     * @param appId 应用ID
     * @param accountInfo 用户信息，不能为空
     * @param authInfoListener 调用结果回调，包含错误码与errorMsg
     */
  public static final void getAuthenticationInfo(final Activity activity, String appId,
      final MzAccountInfo accountInfo, final MzAuthInfoListener authInfoListener) {
    Log.i("MzGameSDK", "call getMzAuthenticationInfoInterface");

    if (accountInfo == null) {
      Log.e("MzGameSDK", "MzGameCenterPlatform: getMzAuthenticationInfo accountInfo Null");
      authInfoListener.onFailed(3, "accountInfo can't be null");
      return;
    }

    // The caller's listener goes straight to AuthInfoRequester, so its callbacks receive the
    // requester's results unchanged.
    AuthInfoRequester
      .requestAuthInfo(appId, accountInfo, authInfoListener, 1);
  }

  /**
   * 实名认证接口
   **/
  public static final void authenticateId(final Activity activity, final MzAuthenticateListener listener) {
    Log.i("MzGameSDK", "call authenticateIDInterface");
    if (delegate != null) {
      delegate.authenticateId(activity, listener);
    }
  }

    public final static void submitRoleInfo(final Activity activity, Bundle gameRoleBundle) throws RoleInfoException {
        Log.i("MzGameSDK", "call submitRoleInfo");
        // Checks run in order and stop at the first failure: null bundle, then roleId, then
        // roleName, where TextUtils.isEmpty rejects both a missing key and an empty string; they
        // throw even when init has not run, since the delegate check comes last.
        if (gameRoleBundle == null) {
            throw new RoleInfoException("gameRoleInfo can't be null");
        }
        if (TextUtils.isEmpty(gameRoleBundle.getString("roleId"))) {
            throw new RoleInfoException("roleId can't be null or empty string! Please setRoleId before submitRoleInfo.");
        }
        if (TextUtils.isEmpty(gameRoleBundle.getString("roleName"))) {
            throw new RoleInfoException("roleName can't be null or empty string! Please setRoleName before submitRoleInfo.");
        }
        if (delegate != null) {
            delegate.submitRoleInfo(activity, gameRoleBundle);
        }
    }
}
