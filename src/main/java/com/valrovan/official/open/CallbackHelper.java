/*
 * Keeps one static listener each for user, charge and registration events, and relays SDK events
 * to them through static methods. Each setter replaces the previous listener. Each relay method
 * checks for null, so an event fired before a listener is set, or after it is set to null, is
 * silently dropped. OnInitListener and OnExitListener are declared here but have no stored
 * instance in this class.
 */
package com.valrovan.official.open;

import com.valrovan.official.vo.PayResult;

import org.json.JSONObject;

/**
 * CallbackHelper
 * 回调
 */
public class CallbackHelper {
    /**
     * Static, so each listener lives for the process and stays referenced until it is replaced.
     */
    private static OnUserListener onUserListener;
    private static OnChargeListener onChargeListener;
    private static OnRegisterListener onRegisterListener;

    /**
     * 支付需要从外部传入
     */
    public interface OnChargeListener {
        void onSuccess(PayResult payInfoBean);

        void onFailure(int errCode, String errMsg);
    }

    /**
     * 暴露给外部调用的统一接口
     */
    public interface OnUserListener {
        /**
         * Login success, login failure and logout all go to this one listener, so a single
         * implementation handles the whole user session.
         */
        void onLoginSuccess(String account, String unionUid, String loginToken);

        void onLogout();  //登出登录

        void onLoginFailure(int errCode, String errMsg);
    }

    public interface OnInitListener {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    public interface OnExitListener {
        void onGameExit();

        void onChannelExit();
    }

    public interface OnRegisterListener {
        void onRegister(String account, JSONObject data);
    }

    /**
     * 获取结果,实现接口,传出到api内调用接口方法
     */
    public static void setOnUserListener(OnUserListener listener) {
        onUserListener = listener;
    }

    public static void setOnChargeListener(OnChargeListener listener) {
        onChargeListener = listener;
    }

    /**
     * Setting null turns registration events off, as with the other setters.
     */
    public static void setOnRegister(OnRegisterListener listener) {
        onRegisterListener = listener;
    }

    //-------------------------------------------------------------------------------------

    //暴露外部方法
    public static void onLoginSuccess(String account, String unionUid, String loginToken) {
        if (onUserListener != null) {
            onUserListener.onLoginSuccess(account, unionUid, loginToken);
        }
    }

    public static void onLoginFailure(int errCode, String errMsg) {
        if (onUserListener != null) {
            onUserListener.onLoginFailure(errCode, errMsg);
        }
    }

    public static void onLogoutSuccess() {
        if (onUserListener != null) {
            onUserListener.onLogout();
        }
    }

    public static void onChargeSuccess(PayResult payInfoBean) {
        if (onChargeListener != null) {
            onChargeListener.onSuccess(payInfoBean);
        }
    }

    public static void onChargeFailure(int errCode, String errMsg) {
        if (onChargeListener != null) {
            onChargeListener.onFailure(errCode, errMsg);
        }
    }

    public static void onRegisterSuccess(String account, JSONObject data) {
        if (onRegisterListener != null) {
            onRegisterListener.onRegister(account, data);
        }
    }

}
