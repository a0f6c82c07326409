/*
 * Sends a QR code verification request and reports its result. verifyQrCode builds one
 * non-cancellable task per call and executes it immediately, with no OAID or initialization step
 * first.
 */
package com.valrovan.sdk.core;

import android.content.Context;

import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.dto.BaseRequest;
import com.valrovan.sdk.dto.VerifyQrCodeResponse;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.oknet.NetMsgHandler;
import com.valrovan.sdk.oknet.OkHttpAsyncTask;

import org.json.JSONObject;

/**
 * @description: 二维码验证管理器
 */

public class QrCodeVerifyManager {

    private static QrCodeVerifyManager instance;

    private QrCodeVerifyManager() {

    }

    /**
     * The context is not used; every caller gets the same stateless instance.
     */
    public synchronized static QrCodeVerifyManager getInstance(Context context) {
        if(instance == null) {
            instance = new QrCodeVerifyManager();
        }
        return instance;
    }

    public void verifyQrCode(final Context context, final String content, final String extra, JSONObject params, final Callback<VerifyQrCodeResponse> callback) {
        final OkHttpAsyncTask<VerifyQrCodeResponse> task = new OkHttpAsyncTask<>(
                new Callback<VerifyQrCodeResponse>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(VerifyQrCodeResponse result) {
                        // A null callback is allowed; the response is then dropped.
                        if(callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(SdkException exp) {
                        if(callback != null) {
                            callback.onFailure(exp);
                        }
                    }
                }
                , VerifyQrCodeResponse.class
                , context
                , false);
        task.setCancelAble(false);

        // content, extra and params go into the request unchanged.
        task.execute(NetMsgHandler.createQrCodeVerifyRequest(content,extra,params));
    }
}
