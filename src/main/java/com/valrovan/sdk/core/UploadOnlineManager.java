/*
 * Reports a role's online time to the server and declares the progress listener that
 * ElapsedTimerTask calls. upload sends one request tagged with UPLOAD_TYPE, but only once SdkState
 * says the SDK is initialized.
 */
package com.valrovan.sdk.core;

import android.content.Context;

import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.dto.BaseRequest;
import com.valrovan.sdk.dto.UploadOnlineResponse;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.oknet.NetMsgHandler;
import com.valrovan.sdk.oknet.OkHttpAsyncTask;

public class UploadOnlineManager {

    private static final int UPLOAD_TYPE = 4;

    private static UploadOnlineManager instance;

    private UploadOnlineManager() {
    }

    /**
     * Unlike the accessors in InitialManager, PayOrderManager and QrCodeVerifyManager, this one is
     * not synchronized and takes no context.
     */
    public static UploadOnlineManager getInstance() {
        if (instance == null) {
            instance = new UploadOnlineManager();
        }
        return instance;
    }

    public void upload(Context context, final Callback<UploadOnlineResponse> callback, String roleId, String serverId, String channel, long gameTime) {
        // Before initialization the call returns without sending anything and without calling the
        // callback.
        if (SdkState.isInitialized()) {
            OkHttpAsyncTask<UploadOnlineResponse> task = new OkHttpAsyncTask<>(
                    new Callback<UploadOnlineResponse>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(UploadOnlineResponse result) {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }

                        @Override
                        public void onFailure(SdkException exp) {
                            if (callback != null) {
                                callback.onFailure(exp);
                            }
                        }
                    }
                    , UploadOnlineResponse.class
                    , context
                    , false);
            task.setCancelAble(false);
            // gameTime and the fixed type 4 are passed to the request builder unchanged.
            task.execute(NetMsgHandler.createUploadOnlineRequest(roleId, serverId, channel, gameTime, UPLOAD_TYPE));
        }
    }

    /**
     * Receives the second counts ElapsedTimerTask reports: 1 at start, the full round length after
     * each round, and the partial count when it stops.
     */
    public interface UploadProgressListener {
        void onProgress(long progress);
    }
}
