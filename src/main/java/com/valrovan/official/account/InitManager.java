/*
 * Starts the SDK by running the local SdkInitializer and then sending the init request through a
 * non-cancellable OkHttpAsyncTask. On success it marks SdkState ready, stores the parsed
 * InitialResult, passes the response on and then uploads any saved error logs. On failure it sets
 * state 1 and passes the error on. The caller's emitter may be null.
 */
package com.valrovan.official.account;

import android.content.Context;

import com.valrovan.official.observable.Emitter;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.dto.BaseRequest;
import com.valrovan.official.dto.InitializeResponse;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.oknet.NetMsgHandler;
import com.valrovan.official.oknet.OkHttpAsyncTask;
import com.valrovan.official.util.SdkInitializer;
import com.valrovan.official.vo.InitialResult;

public class InitManager {

    private static InitManager instance;

    private InitManager() {
    }

    /**
     * The context is not used; one instance is shared by all callers.
     */
    public static synchronized InitManager getInstance(Context context) {
        if (null == instance) {
            instance = new InitManager();
        }
        return instance;
    }

    public void init(final Context context, final Emitter<InitializeResponse> callback) {
        SdkInitializer.getInstance().init(context);
        OkHttpAsyncTask<InitializeResponse> initOkHttpAsyncTask = new OkHttpAsyncTask<>(new Emitter<InitializeResponse>() {
            @Override
            public void onComplete() {
                if (null != callback) {
                    callback.onComplete();
                }
            }

            @Override
            public void onNext(InitializeResponse response) {
                // State and initialResult are set before the callback runs, so the caller can
                // already use the order and report managers. They are also set before
                // uploadErrorLogs, which returns at once unless SdkState reports initialized.
                SdkState.sdkState = SdkState.STATE_READY;
                SdkState.initialResult = InitialResult.parse(response);

                if (null != callback) {
                    callback.onNext(response);
                }
                ReportManager.getInstance().uploadErrorLogs(context);

            }

            @Override
            public void onError(SdkException e) {
                // Any state other than STATE_READY makes the other managers reject calls with
                // Code.NOT_INIT.
                SdkState.sdkState = 1;
                if (null != callback) {
                    callback.onError(e);
                }
            }
        }, InitializeResponse.class, context, false);
        initOkHttpAsyncTask.setCancelAble(false);
        initOkHttpAsyncTask.execute(NetMsgHandler.createInitRequest(context));
    }

}
