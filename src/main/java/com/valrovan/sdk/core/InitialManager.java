/*
 * Starts the SDK against its server: checks locally configured keys, fetches the device OAID and
 * then sends an init request whose parsed result is stored in SdkState.initResult for later use.
 * init and initWithMd5Check share the same success path, which also uploads stored error logs and,
 * after a background source MD5 step, runs an update check on the main thread. activate sends a
 * separate activation request only when SdkManager reports the app as repackaged. Every request
 * waits for the asynchronous OAID callback before it is executed.
 */
package com.valrovan.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.valrovan.official.oaid.OaidFetcher;
import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.common.SdkConstants;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.dto.BaseRequest;
import com.valrovan.sdk.dto.BaseResponse;
import com.valrovan.sdk.dto.InitResponse;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.facade.SdkManager;
import com.valrovan.sdk.oknet.NetMsgHandler;
import com.valrovan.sdk.oknet.OkHttpAsyncTask;
import com.valrovan.sdk.open.SDKErrorCode;
import com.valrovan.sdk.util.DeviceUtils;
import com.valrovan.sdk.util.Logger;
import com.valrovan.sdk.util.StringUtils;
import com.valrovan.sdk.vo.InitResult;

/**
 * @description: 初始化管理器
 */

public class InitialManager {

    private static InitialManager instance;

    private InitialManager() {
    }

    /**
     * The context is not used; the instance has no state, so every caller shares the same object.
     */
    public static synchronized InitialManager getInstance(Context context) {
        if (instance == null) {
            instance = new InitialManager();
        }
        return instance;
    }

    /**
     * Nothing is sent when isRepackaged is false. The task is built with a null callback, false as
     * its last argument and no cancelling, so the activation response is not reported to anyone.
     */
    public void activate(final Context context) {
        if (SdkManager.isRepackaged()) {
            final OkHttpAsyncTask<BaseResponse> task = new OkHttpAsyncTask<>(null
                    , BaseResponse.class
                    , context
                    , false);
            task.setCancelAble(false);

            DeviceUtils.fetchOaid(context, new OaidFetcher.OaidCallback() {
                @Override
                public void onResult(boolean isValid, String oaid, String errorMsg) {
                    // Runs whether or not the OAID lookup succeeded; oaid is passed on as
                    // delivered, and errorMsg is not used.
                    task.execute(NetMsgHandler.createActivateRequest(context, oaid));
                }
            });
        }
    }

    public void init(final Context context, final Callback<InitResult> callback) {
        // Configuration is checked in a fixed order: app key, app id, SDK version name, ad
        // version. Only the first empty value is reported, once through the callback and once as a
        // short toast, and no request is sent.
        if (StringUtils.isEmpty(SdkState.fusionAppKey)) {
            callback.onFailure(new SdkException(SDKErrorCode.CANT_READ_PROPERTIES, SdkConstants.Messages.initNoAppSecret));
            Toast.makeText(context, SdkConstants.Messages.initNoAppSecretTips, Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(SdkState.fusionAppId)) {
            callback.onFailure(new SdkException(SDKErrorCode.CANT_READ_PROPERTIES,
                    SdkConstants.Messages.initNoAppId));
            Toast.makeText(context, SdkConstants.Messages.initNoAppIdTips, Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(SdkState.sdkVersionName)) {
            callback.onFailure(new SdkException(SDKErrorCode.CANT_READ_PROPERTIES,
                    SdkConstants.Messages.initNoAd));
            Toast.makeText(context, SdkConstants.Messages.initNoAdTips, Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(SdkState.fusionAdVersion)) {
            callback.onFailure(new SdkException(SDKErrorCode.CANT_READ_PROPERTIES, SdkConstants.Messages.initNoAdVersion));
            Toast.makeText(context, SdkConstants.Messages.initNoAdVersionTips, Toast.LENGTH_SHORT).show();
        } else {
            // The wrapper forwards each event to the caller's callback, skipping it when that is
            // null, and adds the post-success work.
            final OkHttpAsyncTask<InitResponse> task = new OkHttpAsyncTask<>(
                    new Callback<InitResponse>() {
                        @Override
                        public void onStart() {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSuccess(InitResponse result) {
                            // Stored before the caller is notified, so code reached from
                            // callback.onSuccess can already read SdkState.initResult, as
                            // PayOrderManager does.
                            InitResult initRet = SdkState.initResult = InitResult.parse(result);

                            if (callback != null) {
                                callback.onSuccess(initRet);
                            }

                            // 上传错误日志
                            ErrorLogManager.getInstance().uploadErrorLogs(context);
                            // 检测更新
                            final Handler mainHandler = new Handler(Looper.getMainLooper());
                            // getSourceMd5 runs off the main thread. The update check is then
                            // posted back to the main looper, so it starts only after the tag work
                            // is done.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceUtils.getSourceMd5(context, true);
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppCompatUpdateManager.getInstance().checkUpdate(context);
                                        }
                                    });
                                }
                            });
                            // onSuccess returns at once; the MD5 step and the update check finish
                            // later, after the caller has already received its result.
                            thread.start();
                        }

                        @Override
                        public void onFailure(SdkException exp) {
                            if (callback != null) {
                                callback.onFailure(exp);
                            }
                        }
                    }
                    , InitResponse.class
                    , context
                    , true);
            // Unlike initWithMd5Check and activate, this request is cancellable.
            task.setCancelAble(true);

            // The request is built only once the OAID is known, so it carries whatever identifier
            // the fetch produced, and init returns before any network work starts.
            DeviceUtils.fetchOaid(context, new OaidFetcher.OaidCallback() {
                @Override
                public void onResult(boolean isValid, String oaid, String errorMsg) {
                    task.execute(NetMsgHandler.createInitRequest(context, oaid));
                }
            });
        }
    }

    /**
     * Same as init, but getSourceMd5 runs first, on the calling thread. Missing configuration fails
     * silently, with no toast, and the request cannot be cancelled.
     */
    public void initWithMd5Check(final Context context, final Callback<InitResult> callback) {

        Logger.info("InitialManager", "start getSourceMd5(context, false)");
        // Runs on the caller's thread before the configuration checks, so it happens even when
        // initialization then fails.
        DeviceUtils.getSourceMd5(context, false);
        Logger.info("InitialManager", "getSourceMd5(context, false) end");

        // Same order of checks as init, reported only through the callback.
        if (StringUtils.isEmpty(SdkState.fusionAppKey)) {
            callback.onFailure(new SdkException(SDKErrorCode.CANT_READ_PROPERTIES, SdkConstants.Messages.initNoAppSecret));
        } else if (StringUtils.isEmpty(SdkState.fusionAppId)) {
            callback.onFailure(new SdkException(SDKErrorCode.CANT_READ_PROPERTIES,
                    SdkConstants.Messages.initNoAppId));
        } else if (StringUtils.isEmpty(SdkState.sdkVersionName)) {
            callback.onFailure(new SdkException(SDKErrorCode.CANT_READ_PROPERTIES,
                    SdkConstants.Messages.initNoAd));
        } else if (StringUtils.isEmpty(SdkState.fusionAdVersion)) {
            callback.onFailure(new SdkException(SDKErrorCode.CANT_READ_PROPERTIES, SdkConstants.Messages.initNoAdVersion));
        } else {

            // Not cancellable and built with false as its last argument, where init passes true.
            OkHttpAsyncTask<InitResponse> task = new OkHttpAsyncTask<>(
                    new Callback<InitResponse>() {
                        @Override
                        public void onStart() {
                            if (callback != null) {
                                callback.onStart();
                            }
                        }

                        @Override
                        public void onSuccess(InitResponse result) {
                            // Same success path as init: store, notify, upload error logs, then
                            // the background MD5 step and a main-thread update check.
                            InitResult initRet = SdkState.initResult = InitResult.parse(result);

                            if (callback != null) {
                                callback.onSuccess(initRet);
                            }

                            // 上传错误日志
                            ErrorLogManager.getInstance().uploadErrorLogs(context);

                            // 检测更新
                            final Handler mainHandler = new Handler(Looper.getMainLooper());
                            // As in init, the update check is posted to the main looper only after
                            // the MD5 step on this worker thread returns.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    DeviceUtils.getSourceMd5(context, true);
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppCompatUpdateManager.getInstance().checkUpdate(context);
                                        }
                                    });
                                }
                            });
                            thread.start();
                        }

                        @Override
                        public void onFailure(SdkException exp) {
                            // Failures from the request reach only the callback; no toast is
                            // shown.
                            if (callback != null) {
                                callback.onFailure(exp);
                            }
                        }
                    }
                    , InitResponse.class
                    , context
                    , false);
            task.setCancelAble(false);

            // As in init, the request is sent from the OAID callback, so this method returns
            // before any network work starts.
            DeviceUtils.fetchOaid(context, new OaidFetcher.OaidCallback() {
                @Override
                public void onResult(boolean isValid, String oaid, String errorMsg) {
                    task.execute(NetMsgHandler.createInitRequest(context, oaid));
                }
            });
        }
    }
}
