/*
 * Entry point the game calls for lifecycle events, initialization, login, logout, payment and role
 * reporting; the work itself is handed to managers and activities. State is shared through
 * SdkState's static fields and the static currentActivity, so login and pay proceed only once
 * SdkState reports initialization, and login retries init when app info is kept. Both actions
 * check server flags in SdkState.initialResult and may show a notice that either blocks the action
 * or comes before it. The needsLogin flag links logout to the next login, and the role from
 * submitRoleInfo supplies the role id for payments.
 */
package com.valrovan.official.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valrovan.official.account.AccountManager;
import com.valrovan.official.account.FloatWindowManager;
import com.valrovan.official.account.InitManager;
import com.valrovan.official.account.ReportManager;
import com.valrovan.official.activity.AutoLoginActivity;
import com.valrovan.official.activity.BaseActivity;
import com.valrovan.official.activity.IndexActivity;
import com.valrovan.official.activity.LoginActivity;
import com.valrovan.official.activity.NoticeDialogActivity;
import com.valrovan.official.activity.PyActivity;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.common.ValrovanConfig;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.dto.InitializeResponse;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.oknet.OkHttpAsyncTask;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.open.CallbackHelper.OnChargeListener;
import com.valrovan.official.open.CallbackHelper.OnExitListener;
import com.valrovan.official.open.CallbackHelper.OnInitListener;
import com.valrovan.official.open.Code;
import com.valrovan.official.util.StringUtils;
import com.valrovan.official.vo.AppInfo;
import com.valrovan.official.vo.GameRoleBean;
import com.valrovan.official.vo.UserBean;

/**
 * SDK接口的代理
 *
 */
@SuppressLint("NewApi")
public class ApiAgent  {

    private static final String TAG = "ApiAgent";
    private GameRoleBean roleBean;
    /**
     * Static and set by init and login; other SDK classes, such as BindNoticeDialog, use it as the
     * context for dialogs and toasts.
     */
    public static Activity currentActivity;
    /**
     * Set by logout and cleared in startLoginFlow, so the first login after a logout goes straight
     * to LoginActivity instead of auto-login.
     */
    private boolean needsLogin = false;

    public ApiAgent() {}

    /** 处理生命周期 */
    public void onCreate( Activity activity) {

    }

    public void onStart( Activity a) {

    }

    public void onRestart(Activity a) {

    }

    /**
     * The floating window is shown only while logged in, and it is hidden again on pause and
     * destroy.
     */
    public void onResume(Activity a) {
        if (SdkState.loggedIn)
            FloatWindowManager.getInstance(a).show();
    }

    public void onPause( Activity a) {
        if (SdkState.loggedIn)
            FloatWindowManager.getInstance(a).hide();
    }

    public void onStop( Activity a) {

    }

    public void onDestroy(Activity a) {
        if (SdkState.loggedIn)
            FloatWindowManager.getInstance(a).hide();

        // Stops every pending HTTP task through OkHttpAsyncTask, whether or not a user is logged
        // in.
        OkHttpAsyncTask.stopAllHttpTask();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void init(Activity a, final AppInfo appInfo, final OnInitListener onInitListener) {
        // The passed activity serves as both appContext and currentActivity.
        SdkState.appContext = a;
        ApiAgent.currentActivity = a;
        SdkState.appInfo = appInfo;

        // Three AppInfo values are copied into SdkState before StringRes.load and InitManager run;
        // login and pay later read their messages from StringRes.
        SdkState.regionKey = appInfo.getHost();
        SdkState.channelId = appInfo.getLanguage();
        SdkState.appKey = appInfo.getSource_language();

        ValrovanConfig.StringRes.load();

        InitManager initManager = InitManager.getInstance(a);
        // The listener may be null; onNext reports success, onError forwards the exception's code
        // and message, and onComplete does nothing.
        initManager.init(a, new Emitter<InitializeResponse>() {
            @Override
            public void onError(SdkException ex) {
                if (onInitListener != null) {
                    onInitListener.onFailure(ex.getErrorCode(), ex.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(InitializeResponse response) {
                if (onInitListener != null)
                    onInitListener.onSuccess();
            }
        });
    }

    public void logout(Activity a) {
        // The flag is set before logging out, and success is reported as soon as the
        // AccountManager call returns.
        needsLogin = true;
        AccountManager.getInstance(a).logout(a, SdkState.userBean);
        CallbackHelper.onLogoutSuccess();
    }

    public void exit(Activity a, OnExitListener onExitListener) {
        if (onExitListener != null) {
            onExitListener.onGameExit();
        }
    }

    public void login(final Activity activity) {
        currentActivity = activity;

        // Cases are checked in order: not initialized but with app info from an earlier init
        // retries init; not initialized without it fails with NOT_INIT; login disabled shows the
        // notice; a non-empty login notice is shown first; otherwise login starts at once.
        if (!SdkState.isInitialized() && SdkState.appInfo != null) {
            init(activity, SdkState.appInfo, new OnInitListener() {
                @Override
                public void onSuccess() {
                    startLoginFlow(activity);
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // A failed retry reports NOT_INIT with loginInitFail; the init error's own
                    // code and message are not passed on.
                    CallbackHelper.onLoginFailure(
                            Code.NOT_INIT,
                            ValrovanConfig.StringRes.loginInitFail
                    );
                }
            });
        } else if (!SdkState.isInitialized()) {
            String msg = ValrovanConfig.StringRes.initNotInit;
            CallbackHelper.onLoginFailure(Code.NOT_INIT, msg);
        } else if (SdkState.isInitialized() && !SdkState.initialResult.is_login) {
            String title = ValrovanConfig.StringRes.loginDisableTitle;
            // When is_login is false, login_notice is shown as the reason, and the game gets
            // OPERATE_CANCELLED only after the player closes it.
            NoticeDialogActivity.startWithContent(activity, title, SdkState.initialResult.login_notice, new NoticeDialogActivity.OnCloseListener() {
                @Override
                public void onClose() {
                    CallbackHelper.onLoginFailure(
                            Code.OPERATE_CANCELLED,
                            ValrovanConfig.StringRes.loginDisableMessage
                    );
                }
            });
        } else if (SdkState.isInitialized() && !StringUtils.isEmpty(SdkState.initialResult.login_notice)) {

            String title = ValrovanConfig.StringRes.bulletin;
            NoticeDialogActivity.startWithContent(activity, title, SdkState.initialResult.login_notice, new NoticeDialogActivity.OnCloseListener() {
                @Override
                public void onClose() {
                    startLoginFlow(activity);
                }
            });
        } else if (SdkState.isInitialized()) {
            startLoginFlow(activity);
        }
    }

    private void startLoginFlow(Activity a) {
        // A pending logout takes priority over auto-login, and without an account that can
        // auto-login the entry page IndexActivity is shown.
        if (needsLogin) {
            LoginActivity.start(a);
            needsLogin = false;
        } else if (AccountManager.getInstance(a).canAutoLogin(a)) {
            // 无需等待时直接自动登录
            if (SdkState.isInitialized() && SdkState.initialResult.login_sec == 0) {
                final UserBean ub = AccountManager.getInstance(a).getCurrentUser(a);
                AccountManager.getInstance(a).autoLogin(a, ub, new Emitter<UserBean>() {
                    @Override
                    public void onError(SdkException ex) {
                        // On failure the error message is shown as a toast and the player falls
                        // back to the manual login screen.
                        Toast.makeText(a.getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                        LoginActivity.start(a);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // On success the floating window appears and the cert check runs for the
                        // returned user.
                        FloatWindowManager.getInstance(a).show();
                        BaseActivity.checkCert(userBean);
                    }
                });
            } else {
                AutoLoginActivity.start(a);
            }
        } else {
            IndexActivity.start(a);
        }
    }

    /** 仅在登录状态时调用 */
    public void pay(
            final Context context,
            final String orderId,
            final String goodName,
            final long amount,
            final String serverNo,
            final String roleName,
            final String roleLevel,
            final boolean isFixed,
            final String extension,
            final OnChargeListener onChargeListener
    ) {
        // The listener is registered before any check, so even the disabled-pay notice reports its
        // -102 to it; when the SDK is not initialized, no branch runs and no callback is made.
        CallbackHelper.setOnChargeListener(onChargeListener);

        // When is_pay is false, pay_notice is shown and -102 is reported on close; otherwise a
        // non-empty pay_notice is shown as a bulletin, and payment starts on close.
        if (SdkState.isInitialized() && !SdkState.initialResult.is_pay) {
            String title = ValrovanConfig.StringRes.payDisableTitle;
            NoticeDialogActivity.startWithContent(context, title, SdkState.initialResult.pay_notice, new NoticeDialogActivity.OnCloseListener() {
                @Override
                public void onClose() {
                    CallbackHelper.onChargeFailure(
                            -102,
                            ValrovanConfig.StringRes.payDisableMessage
                    );
                }
            });
        } else if (SdkState.isInitialized() && !StringUtils.isEmpty(SdkState.initialResult.pay_notice)) {
            String title = ValrovanConfig.StringRes.bulletin;
            NoticeDialogActivity.startWithContent(context, title, SdkState.initialResult.pay_notice, new NoticeDialogActivity.OnCloseListener() {
                @Override
                public void onClose() {
                    launchPay(context, orderId, goodName, amount, serverNo, roleName, roleLevel, isFixed, extension, onChargeListener);
                }
            });
        } else if (SdkState.isInitialized()) {
            launchPay(context, orderId, goodName, amount, serverNo, roleName, roleLevel, isFixed, extension, onChargeListener);
        }
    }

    private void launchPay(
            final Context context,
            final String orderId,
            final String goodName,
            final long amount,
            final String serverNo,
            final String roleName,
            final String roleLevel,
            final boolean isFixed,
            final String extension,
            final OnChargeListener onChargeListener
    ) {
        // Without a logged-in user the request is dropped and no callback is made.
        if (SdkState.userBean == null) {
            return;
        }

        // The role id comes from the last submitRoleInfo call, or stays empty if none was made.
        String roleId = "";
        if (roleBean != null) {
            roleId = roleBean.getRoleid();
        }

        PyActivity.start(
                context,
                orderId,
                goodName,
                amount,
                serverNo,
                roleId,
                roleName,
                roleLevel,
                extension,
                isFixed
        );
    }

    public void submitRoleInfo(Context context, GameRoleBean newRole) {
        // The role is kept for later payments and also reported at once, with null as
        // ReportManager's third argument.
        this.roleBean = newRole;
        ReportManager.getInstance().collectRole(context, roleBean, null);
    }
}
