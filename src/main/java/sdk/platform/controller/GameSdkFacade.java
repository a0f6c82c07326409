package sdk.platform.controller;

import app.service.controller.LoginController;
import app.service.controller.LoginFlow;
import app.service.controller.LogoutController;
import app.service.controller.PayController;
import sdk.auth.net.AuthInfoRequester;
import sdk.role.submit.RoleInfoSubmitter;
import sdk.util.MainExecutor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.AccountExtraInfo;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.model.model.MzBuyInfo;
import com.meizu.gamesdk.platform.AccountSession;

/**
 * What SdkDelegateImpl runs: each job of GameSdk on the game-centre service app's controllers.
 */
public final class GameSdkFacade {
    /** The base login request; "retry" restarts with it too (LoginController). */
    private static final int LOGIN_REQUEST = 1;
    /** The pay request, bound straight to the account service below the transfer-activity version. */
    private static final int PAY_REQUEST = 3;

    private MzAuthenticateListener authenticateListener;

    public void init(Context application, String appId, String appKey) {
        // Login, pay and authenticate read these back through extraInfo(), so init has to run
        // before them.
        AccountSession.getInstance().setExtraInfo(new AccountExtraInfo(appId, appKey));
    }

    public void login(Activity activity, MzLoginListener listener) {
        new LoginController(activity, listener, extraInfo()).startRequest(LOGIN_REQUEST);
    }

    /**
     * As login, after LoginFlow has made sure that the service app is installed and new enough.
     */
    public void loginWithDialog(Activity activity, MzLoginListener listener) {
        new LoginFlow(activity, listener, extraInfo()).start();
    }

    public void setAuthenticateListener(MzAuthenticateListener listener) {
        this.authenticateListener = listener;
    }

    public void payOnline(Activity activity, Bundle gamePayInfo, MzPayListener listener) {
        new PayController(activity, listener, extraInfo(), new MzBuyInfo(gamePayInfo)).startRequest(PAY_REQUEST);
    }

    /**
     * Tells the service app and forgets the account; the listener hears code 0 with no account.
     */
    public void logout(Context context, final MzLoginListener listener) {
        new LogoutController(context).logout();
        // The session is cleared as soon as the service app has been told; the listener only hears
        // of it afterwards.
        AccountSession.getInstance().setAccountInfo(null);
        if (listener != null) {
            // Posted even when logout is called on the main thread, so the listener runs after
            // logout has returned.
            MainExecutor.runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onLoginResult(0, null, null);
                }
            });
        }
    }

    /**
     * The game is closing: the account is forgotten and the listener hears CODE_EXIT.
     */
    public void exit(Activity activity, final MzExitListener listener) {
        // Unlike logout, the service app is not told, and the listener is used without a null
        // check.
        AccountSession.getInstance().setAccountInfo(null);
        MainExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onExitResult(MzExitListener.CODE_EXIT, null);
            }
        });
    }

    /**
     * Asks the vendor's server for the signed-in player's real-name status. The listener (or the
     * one set by setAuthenticateListener) hears 0 verified, 1 being checked, 2 not verified, 3 not
     * signed in, or the query's failure code.
     */
    public void authenticate(Activity activity, MzAuthenticateListener listener) {
        // A listener passed in wins over the one set by setAuthenticateListener; one of the two
        // has to be set.
        final MzAuthenticateListener target = listener != null ? listener : authenticateListener;
        MzAccountInfo account = AccountSession.getInstance().getAccountInfo();
        if (account == null) {
            // With nobody signed in, this answers at once on the caller's thread and sends no
            // request.
            target.onAuthenticateResult(3, "未登录");
            return;
        }
        AuthInfoRequester.requestAuthInfo(extraInfo().getAppId(), account, new MzAuthInfoListener() {
            @Override
            public void onSuccess(int code, MzAuthInfo authInfo) {
                // Only the query's code is passed on; authInfo is dropped and the message is null.
                target.onAuthenticateResult(code, null);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                target.onAuthenticateResult(code, errorMsg);
            }
        }, 1);
    }

    public void submitRoleInfo(Activity activity, Bundle gameRoleBundle) {
        RoleInfoSubmitter.submit(activity, gameRoleBundle);
    }

    private AccountExtraInfo extraInfo() {
        return AccountSession.getInstance().getExtraInfo();
    }
}
