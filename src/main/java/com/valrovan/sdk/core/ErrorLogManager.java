/*
 * Saves error reports in a preferences store keyed by their time string, then uploads each saved
 * report and deletes an entry only after its upload succeeds, so failed reports stay for the next
 * upload call. Logging and uploading both do nothing until the SDK is initialized and its init
 * result turns on full logging. collectRole sends one game-role snapshot straight to the server
 * and passes the request's start, success and failure events on to an optional caller callback.
 */
package com.valrovan.sdk.core;

import android.content.Context;

import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.dto.BaseResponse;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.oknet.NetMsgHandler;
import com.valrovan.sdk.oknet.OkHttpAsyncTask;
import com.valrovan.sdk.open.SDKErrorCode;
import com.valrovan.sdk.util.PreferenceStore;
import com.valrovan.sdk.vo.GameRoleBean;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorLogManager {

    private static ErrorLogManager instance;

    private ErrorLogManager() {

    }

    /**
     * A lazy singleton, synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ErrorLogManager getInstance() {
        if (instance == null) {
            instance = new ErrorLogManager();
        }
        return instance;
    }

    /**
     * uploadErrorLogs reads these same keys back from stored records, so renaming one would leave
     * already stored records unreadable.
     */
    private static final String KEY_ERROR_INFO = "errorInfo";
    private static final String KEY_TIME = "time";
    private static final String KEY_NETWORK_TYPE = "networkType";

    public void logError(Context context, String errorInfo, String time, String networkType) {
        if (!SdkState.isInitialized()) {
            return;
        }
        if (!SdkState.initResult.isAllLog()) {
            return;
        }
        PreferenceStore ps = new PreferenceStore(context, "fusion_error_log");
        JSONObject jo = new JSONObject();
        try {
            jo.put(KEY_ERROR_INFO, errorInfo);
            jo.put(KEY_TIME, time);
            jo.put(KEY_NETWORK_TYPE, networkType);
            // The time string is the store key, so two errors logged with the same time string
            // overwrite each other and only the later one is kept.
            ps.saveString(time, jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void uploadErrorLogs(final Context context) {
        try {
            if (!SdkState.isInitialized()) {
                return;
            }
            if (!SdkState.initResult.isAllLog()) {
                return;
            }
            final PreferenceStore ps = new PreferenceStore(context, "fusion_error_log");
            // Each stored value is expected to be the JSON string written by logError. A value
            // that is not a string or cannot be parsed throws into the outer catch, which ends the
            // loop, so the remaining records wait for the next call.
            final Map<String, ?> map = ps.getAll();
            for (Iterator<?> iterator = map.values().iterator(); iterator.hasNext();) {
                String errorInfo = (String) iterator.next();
                final JSONObject jo = new JSONObject(errorInfo);
                // A new local class instance is built for each record and captures that record's
                // JSON, so a success deletes exactly the entry that request reported.
                class UploadCallback implements Callback<BaseResponse> {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        try {
                            // The key is taken from the record's time field, which equals the
                            // store key because logError saves the record under that same time.
                            ps.removeKey(jo.getString(KEY_TIME));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    /**
                     * Doing nothing here keeps the record stored, so the next uploadErrorLogs call
                     * sends it again.
                     */
                    @Override
                    public void onFailure(SdkException e) {
                    }
                }
                // The loop starts one request per stored record without waiting for earlier ones
                // to finish.
                OkHttpAsyncTask<BaseResponse> task = new OkHttpAsyncTask<BaseResponse>(new UploadCallback(),
                        BaseResponse.class, context, false);
                task.setCancelAble(false);
                task.execute(NetMsgHandler.createReportBugRequest(context, jo.getString(KEY_TIME),
                        jo.getString(KEY_NETWORK_TYPE), jo.getString(KEY_ERROR_INFO)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void collectRole(Context context, GameRoleBean grb, final Callback<BaseResponse> callback) {
        if (!SdkState.isInitialized()) {
            if (callback != null) {
                // When the SDK is not initialized, this fails at once with NOT_INIT and sends no
                // request.
                callback.onFailure(new SdkException(SDKErrorCode.NOT_INIT, "sdk尚未初始化"));
            }
            return;
        }
        OkHttpAsyncTask<BaseResponse> task = new OkHttpAsyncTask<BaseResponse>(new Callback<BaseResponse>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(SdkException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        }, BaseResponse.class, context, false);
        task.setCancelAble(false);
        // Calling getters on grb throws a NullPointerException if grb is null. The arguments must
        // follow the parameter order of createCollectRoleRequest.
        task.execute(NetMsgHandler.createCollectRoleRequest(grb.getBalance(), grb.getChannel(), grb.getLevel(),
                grb.getMount(), grb.getPartyname(), grb.getRoleid(), grb.getRolename(), grb.getServer_id(), grb
                        .getSex(), grb.getSword(), grb.getType(), grb.getVip()));
    }

}
