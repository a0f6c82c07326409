/*
 * Exposes the SDK to the game through one lazily created singleton. Each method forwards its
 * arguments unchanged to a single ApiAgent built in the private constructor. Init, login, logout,
 * charge, exit and role submission pass straight through, as do the Activity lifecycle,
 * activity-result and new-intent hooks. This class adds no checks or state of its own.
 */
package com.valrovan.official.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valrovan.official.api.ApiAgent;
import com.valrovan.official.vo.AppInfo;
import com.valrovan.official.vo.GameRoleBean;

/**
 * Api
 */
public class Api {

    private static Api sInstance;

    /**
     * Synchronized so two first calls from different threads cannot create two instances, and with
     * them two agents.
     */
    public synchronized static Api getInstance() {
        if (sInstance == null) {
            sInstance = new Api();
        }
        return sInstance;
    }

    /**
     * The only state here; every public method delegates to it, so all callers share one agent.
     */
    private ApiAgent mAgent;

    private Api() {
        mAgent = new ApiAgent();
    }

    /**
     * 初始化sdk
     */
    public void valroVanInit(Activity activity, AppInfo appInfo, final CallbackHelper.OnInitListener listener) {
        mAgent.init(activity, appInfo, listener);
    }

    /**
     * 登录
     */
    public void valroVanLogin(Activity activity) {
        mAgent.login(activity);
    }

    /**
     * 注销登录
     */
    public void valroVanLogout(Activity activity) {
        mAgent.logout(activity);
    }

    /**
     * 支付
     */
    public void valroVanCharge(Context context, String orderId, String goodName, long amount, String serverNo, String roleName, String roleLevel, boolean isFixed
            , String extension, final CallbackHelper.OnChargeListener listener) {
        // The charge fields are not checked here, and the listener goes to the agent directly
        // rather than through CallbackHelper.
        mAgent.pay(context, orderId, goodName, amount, serverNo, roleName, roleLevel, isFixed, extension, listener);
    }

    /**
     * 退出界面
     */
    public void ValroVanExit(Activity activity, final CallbackHelper.OnExitListener listener) {
        mAgent.exit(activity, listener);
    }


    /**
     * 设置游戏角色信息
     */
    public void setRoleData(final Context activity, GameRoleBean gameRoleData) {
        mAgent.submitRoleInfo(activity, gameRoleData);
    }

    //-------------------------------------生命周期------------------------------------------------------

    /**
     *所有生命周期调用的是agent的方法
     */
    public void onStart(Activity activity) {
        // Each lifecycle hook reaches the agent only when the host calls it; this class registers
        // no callbacks of its own.
        mAgent.onStart(activity);
    }

    public void onRestart(Activity activity) {
        mAgent.onRestart(activity);
    }

    public void onCreate(Activity activity) {
        mAgent.onCreate(activity);
    }

    public void onResume(Activity activity) {
        mAgent.onResume(activity);
    }

    public void onPause(Activity activity) {
        mAgent.onPause(activity);
    }

    public void onStop(Activity activity) {
        mAgent.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        mAgent.onDestroy(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mAgent.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        mAgent.onNewIntent(intent);
    }

}
