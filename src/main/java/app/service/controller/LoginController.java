/*
 * Adapts the base request flow to a login, building the login request bundle for both the direct
 * launch and the bound-service call. Each outcome is mapped onto a login listener result, and the
 * shared AccountSession is updated to match. A successful result stores the account and reports
 * code 0, while each failure reported to the listener clears the session first.
 */
package app.service.controller;

import app.game.aidl.AccountAidl;
import app.game.aidl.AccountCallback;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.AccountExtraInfo;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.platform.AccountSession;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class LoginController extends BaseController {
    private MzLoginListener loginListener;

    public LoginController(Activity activity, MzLoginListener loginListener, AccountExtraInfo config) {
        super(activity, config);
        this.loginListener = loginListener;
        if(this.loginListener == null) {
            throw new IllegalArgumentException("MzLoginListener cant be null!");
        }
    }

    @Override  // app.service.controller.BaseController
    protected final void onResult(Bundle data) {
        String token;
        String uid;
        String name;
        // All three keys must be present; a bundle missing any of them is treated as a retry
        // request or an unknown error.
        if(data.containsKey("accountName") && data.containsKey("accountUid") && data.containsKey("authToken")) {
            name = data.getString("accountName");
            uid = data.getString("accountUid");
            token = data.getString("authToken");
            MzAccountInfo accountInfo = new MzAccountInfo(name, uid, token);
            // Request type 5 also needs a service version of at least 4005000; for example,
            // version 4004999 clears the session and reports 102 even though account data arrived.
            if(this.requestType == 5 && GameRoleHelper.getVersionCode("com.meizu.gamecenter.service", this.activity) < 4005000) {
                AccountSession.getInstance().setAccountInfo(null);
                this.loginListener.onLoginResult(102, null, "Acme游戏框架版本过低");
            }
            else {
                AccountSession.getInstance().setAccountInfo(accountInfo);
                this.loginListener.onLoginResult(0, accountInfo, null);
            }
            return;
        }
        // A retry marker restarts the flow as request type 1, whatever the original type was.
        if(data.containsKey("retry")) {
            this.startRequest(1);
            return;
        }
        AccountSession.getInstance().setAccountInfo(null);
        this.loginListener.onLoginResult(101, null, "未知异常");
    }

    @Override  // app.service.controller.BaseController
    protected final void onServiceException() {
        Log.e("LoginController", "service exception");
        AccountSession.getInstance().setAccountInfo(null);
        this.loginListener.onLoginResult(100, null, "游戏服务发生异常");
    }

    @Override  // app.service.controller.BaseController
    protected final Bundle createRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("transaction_type", 10001);
        if(this.requestType == 5) {
            bundle.putBoolean("is_pay_game", true);
        }
        String pkg = this.activity.getPackageName();
        bundle.putString("packageName", pkg);
        bundle.putString("appid", this.sdkConfig.getAppId());
        bundle.putString("appkey", this.sdkConfig.getAppKey());
        // vc and vn carry the host app's own version code and name as strings.
        bundle.putString("vc", String.valueOf(GameRoleHelper.getVersionCode(pkg, this.activity)));
        bundle.putString("vn", String.valueOf(GameRoleHelper.getVersionName(pkg, this.activity)));
        bundle.putString("update_path", LoginFlow.updatePath);
        bundle.putInt("login_request_type", this.requestType);
        return bundle;
    }

    @Override  // app.service.controller.BaseController
    protected final void onError(int errorCode, String errorMsg) {
        Log.e("LoginController", "service error : " + errorMsg + " , " + errorCode);
        AccountSession.getInstance().setAccountInfo(null);
        // The raw service code goes through LoginResultCode.fixCode before the listener sees it.
        this.loginListener.onLoginResult(LoginResultCode.fixCode(errorCode), null, errorMsg);
    }

    @Override  // app.service.controller.BaseController
    protected final void performRequest(AccountAidl binder, AccountCallback callback) throws RemoteException {
        Bundle bundle = new Bundle();
        if(this.requestType == 5) {
            bundle.putBoolean("is_pay_game", true);
        }
        String pkg = this.activity.getPackageName();
        bundle.putString("packageName", pkg);
        bundle.putString("appid", this.sdkConfig.getAppId());
        bundle.putString("appkey", this.sdkConfig.getAppKey());
        bundle.putString("vc", String.valueOf(GameRoleHelper.getVersionCode(pkg, this.activity)));
        bundle.putString("vn", String.valueOf(GameRoleHelper.getVersionName(pkg, this.activity)));
        bundle.putString("update_path", LoginFlow.updatePath);
        bundle.putInt("login_request_type", this.requestType);

        putUiVisibility(bundle);
        binder.login(bundle, callback);
    }
}
