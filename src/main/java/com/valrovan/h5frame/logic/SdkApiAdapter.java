/*
 * Wraps the ValroVanSdk for one activity: methods marked ValroVanJavascriptInterface start login,
 * payment, role reporting and logout, init configures the SDK and fetches the H5 address, and the
 * lifecycle methods hand each activity event to the SDK. The nested listener classes extend
 * CallJsHandler and turn SDK results into posts to the page, with code 0 for success.
 */
package com.valrovan.h5frame.logic;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valrovan.h5frame.reactive.annotation.ValroVanJavascriptCallback;
import com.valrovan.h5frame.reactive.annotation.ValroVanJavascriptInterface;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.open.ValroVanSdk;
import com.valrovan.sdk.vo.AppInfo;
import com.valrovan.sdk.vo.GameRoleBean;
import com.valrovan.sdk.vo.PayResult;

public class SdkApiAdapter {

    /**
     * Holds only the adapter for the most recent activity passed to getInstance.
     */
    private static SdkApiAdapter sInstance;

    public static SdkApiAdapter getInstance(Activity activity) {
        // a recreated activity (e.g. after rotation) gets an adapter of its own, not the destroyed one's
        if (sInstance == null || sInstance.mActivity != activity) {
            sInstance = new SdkApiAdapter(activity);
        }
        return sInstance;
    }

    private ValroVanSdk mValroVanSdk;
    private Activity mActivity;

    private SdkApiAdapter(Activity activity) {
        mValroVanSdk = ValroVanSdk.getInstance(activity);
        mActivity = activity;
    }

    @ValroVanJavascriptInterface
    public void doLogin(CallbackHandler.OnUserListener listener) {
        CallbackHandler.setOnUserListener(listener);
        mValroVanSdk.valroVanLogin(mActivity);
    }

    @ValroVanJavascriptInterface
    public void aa() {
        Log.d("pipa", "aaaaaa");
        // bridge calls arrive on the WebView's JavaBridge thread; a toast needs the UI thread
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, "aaaa", Toast.LENGTH_LONG).show();
            }
        });
    }

    @ValroVanJavascriptInterface
    public void doPay(
            String userId, String userName, String money, String callbackUrl,
            String orderId, String roleId, String name,
            CallbackHandler.OnChargeListener listener) {
        // money must be a whole-number string: "600" becomes 600L, while "6.00" or null makes
        // Long.parseLong throw NumberFormatException.
        mValroVanSdk.valroVanCharge(mActivity, userId, userName, Long.parseLong(money), callbackUrl,
                orderId, roleId, true, name, "", listener);
    }

    @ValroVanJavascriptInterface
    public void setRoleData(String type, String serverId, String serverName,
                            String roleId, String roleName, String roleLevel,
                            String vipLevel, String extra) {
        GameRoleBean bean = new GameRoleBean();
        bean.setType(type);
        bean.setServer_id(serverId);
        bean.setServer_name(serverName);
        bean.setRoleid(roleId);
        bean.setRolename(roleName);
        bean.setLevel(roleLevel);
        bean.setVip(vipLevel);
        mValroVanSdk.setRoleData(mActivity, bean);
    }

    @ValroVanJavascriptInterface
    public void logout() {
        mValroVanSdk.valroVanLogout(mActivity);
    }

    /**
     * Tells the caller of init whether SDK setup worked; onSuccess receives the address from the
     * SDK, which MainActivity replaces with its built-in one when null or empty.
     */
    public interface GameInitListener {
        void onSuccess(String url);

        void onFailed();
    }

    public void init(final GameInitListener initListener) {
        AppInfo appInfo = new AppInfo();

        appInfo.setAppId("YOUR_APP_ID");
        appInfo.setAppSeceret("YOUR_APP_SECRET");
        mValroVanSdk.valroVanInit(mActivity, appInfo, new CallbackHandler.OnInitListener() {
            @Override
            public void onSuccess() {
                if (initListener != null) {
                    // 获取H5地址
                    String url = (String) mValroVanSdk.valroVanInvokeMethod(mActivity, "getH5Url", "");
                    initListener.onSuccess(url);
                }
            }

            @Override
            public void onFailure(int result, String data) {
                // The SDK's result code and message are not passed on; the listener only learns
                // that init failed.
                if (initListener != null) {
                    initListener.onFailed();
                }
            }
        });
    }

    /**
     * Each lifecycle method below forwards the same event to the SDK with the bound activity;
     * onNewIntent and onActivityResult pass only their own arguments.
     */
    public void onCreate() {
        mValroVanSdk.onCreate(mActivity);
    }

    public void onResume() {
        mValroVanSdk.onResume(mActivity);
    }

    public void onStart() {
        mValroVanSdk.onStart(mActivity);
    }

    public void onRestart() {
        mValroVanSdk.onRestart(mActivity);
    }

    public void onPause() {
        mValroVanSdk.onPause(mActivity);
    }

    public void onStop() {
        mValroVanSdk.onStop(mActivity);
    }

    public void onDestroy() {
        mValroVanSdk.onDestroy(mActivity);
    }

    public void onNewIntent(Intent intent) {
        mValroVanSdk.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mValroVanSdk.onActivityResult(requestCode, resultCode, data);
    }

    // ==========================================callback函数====================================

    @ValroVanJavascriptCallback
    public static class GameOnUserListener extends CallJsHandler implements CallbackHandler.OnUserListener {

        public GameOnUserListener() {

        }

        @Override
        public void onLoginSuccess(String userId, String token, String extra) {
            // Posts code 0 with user id, token and extra to the callback name set through
            // setCallbackFuncName; a failure posts the SDK's code and message the same way.
            postCallback(0, userId, token, extra);
        }

        @Override
        public void onLoginFailure(int result, String data) {
            postCallback(result, data);
        }

        @Override
        public void onLogout() {
            // Logout goes to a fixed page function named logout rather than the stored callback
            // name, with code 0 and no results.
            postCallback("logout", 0);
        }
    }

    /**
     * Payment success posts only code 0 to the stored callback; the PayResult itself is not sent
     * to the page.
     */
    @ValroVanJavascriptCallback
    public static class GameOnChargeListener extends CallJsHandler implements CallbackHandler.OnChargeListener {
        public GameOnChargeListener() {

        }

        @Override
        public void onSuccess(PayResult payResult) {
            postCallback(0);
        }

        @Override
        public void onFailure(int result, String data) {
            postCallback(result, data);
        }
    }

}
