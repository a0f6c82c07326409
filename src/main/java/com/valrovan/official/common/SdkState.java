/*
 * Holds process-wide mutable state as static fields: the application context, the initialization
 * result, the current user and certification, the region, channel and app keys, and login status.
 * Nothing here synchronizes access.
 */
package com.valrovan.official.common;

import android.content.Context;

import com.valrovan.official.vo.AppInfo;
import com.valrovan.official.vo.CertResult;
import com.valrovan.official.vo.InitialResult;
import com.valrovan.official.vo.UserBean;

public class SdkState {

    public static Context appContext;

    public static AppInfo appInfo;
    public static InitialResult initialResult = new InitialResult();
    public static UserBean userBean = new UserBean();
    public static CertResult certResult = new CertResult();
    public static String regionKey;
    public static String channelId;
    public static String appKey;

    public static boolean isInitialized() {
        // Only STATE_READY counts as initialized; STATE_INITIALIZING and STATE_FAILED both return
        // false.
        return sdkState == STATE_READY;
    }

    /**
     * Starts as STATE_FAILED, so isInitialized stays false until other code sets STATE_READY.
     * Reading the constants before their declaration works because they are compile-time
     * constants.
     */
    public static int sdkState = SdkState.STATE_FAILED;

    public static final int STATE_INITIALIZING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_FAILED = 3;

    public static boolean loggedIn = false;
}
