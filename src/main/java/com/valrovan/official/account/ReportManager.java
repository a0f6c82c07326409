/*
 * Keeps SDK error logs on the device and sends them, along with game role data, to the server.
 * saveErrorLog writes one JSON entry per error into the "error_log" KeyValueStore, keyed by its
 * time string. uploadErrorLogs, run after init succeeds, sends one request per stored entry and
 * deletes an entry only after its upload succeeds, so failed entries stay for the next run.
 * collectRole checks for the ready state and sends the role fields, guarding the caller's emitter
 * against null.
 */
package com.valrovan.official.account;

import android.content.Context;

import com.valrovan.official.observable.Emitter;
import com.valrovan.official.dto.BaseRequest;
import com.valrovan.official.dto.BaseResponse;
import com.valrovan.official.exception.ConfigErrorException;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.oknet.NetMsgHandler;
import com.valrovan.official.oknet.OkHttpAsyncTask;
import com.valrovan.official.open.Code;
import com.valrovan.official.util.KeyValueStore;
import com.valrovan.official.vo.GameRoleBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上传，角色数据上传
 */
public class ReportManager {
    /**
     * Field names inside each stored JSON entry; uploadErrorLogs reads the same keys back.
     */
    private final static String KEY_ERROR_INFO = "errorInfo";
    private final static String KEY_TIME = "time";
    private final static String KEY_NETWORK_TYPE = "networkType";


    private static ReportManager instance;

    private ReportManager() {
    }

    public static synchronized ReportManager getInstance() {

        if (null == instance) {
            instance = new ReportManager();
        }

        return instance;
    }

    /**
     * 保存错误日志
     */
    public void saveErrorLog(final Context context, final String errorInfo, final String time, final String networkType, final boolean isSdk) {

        // Taken together: with is_all_log on, every log is saved; with it off, only SDK logs
        // (isSdk true) are saved, and only when is_log is on.
        if (!SdkState.isInitialized()) {
            return;
        }
        if (!SdkState.initialResult.is_all_log && !isSdk)//如果是SDK调用的1.不打开开关则不打印错误、2.打印所有错误
        {
            return;
        }
        if (!SdkState.initialResult.is_all_log && !SdkState.initialResult.is_log) //（打印错误&&打印SDK错误2）
        {
            return;
        }

        // Must match the store name read in uploadErrorLogs.
        String KEY_ERROR_LOG = "error_log";
        final KeyValueStore store = new KeyValueStore(context, KEY_ERROR_LOG);
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_ERROR_INFO, errorInfo);
            json.put(KEY_TIME, time);
            json.put(KEY_NETWORK_TYPE, networkType);
            // The time string is the key, so a second log with the same time replaces the first;
            // if building the JSON fails, nothing is stored.
            store.put(time, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传错误日志
     */
    public void uploadErrorLogs(final Context context) {

        try {

            if (!SdkState.isInitialized()) {
                return;
            }

            String KEY_ERROR_LOG = "error_log";
            final KeyValueStore store = new KeyValueStore(context, KEY_ERROR_LOG);

            // Each stored entry gets its own request, and nothing here waits for earlier uploads
            // to finish.
            Map<String, ?> map = store.getAll();
            for (Object value : map.values()) {
                String entry = (String) value;
                // An entry that is not valid JSON or lacks a key throws into the outer catch,
                // which ends the loop, so later entries wait for the next call.
                final JSONObject errorJson = new JSONObject(entry);
                OkHttpAsyncTask<BaseResponse> t = new OkHttpAsyncTask<>(new Emitter<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        try {
                            // The entry's time equals its store key, so this deletes exactly the
                            // uploaded entry; on error the entry is kept.
                            store.remove(errorJson.getString(KEY_TIME));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(SdkException e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }, BaseResponse.class, context, false);
                t.setCancelAble(false);
                t.execute(NetMsgHandler.createReportBugRequest(context, errorJson.getString(KEY_TIME), errorJson.getString(KEY_NETWORK_TYPE), errorJson.getString(KEY_ERROR_INFO)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void collectRole(final Context context, GameRoleBean gameRole, final Emitter<BaseResponse> callback) {
        // Same ready check as OrderManager.checkInitialized, done inline.
        if (SdkState.sdkState != SdkState.STATE_READY) {
            if (null != callback) {
                callback.onError(new ConfigErrorException(Code.NOT_INIT));
            }
            return;
        }
        OkHttpAsyncTask<BaseResponse> t = new OkHttpAsyncTask<>(new Emitter<BaseResponse>() {
            @Override
            public void onComplete() {
                if (null != callback) {
                    callback.onComplete();
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                if (null != callback) {
                    callback.onNext(response);
                }
            }

            @Override
            public void onError(SdkException e) {
                if (null != callback) {
                    callback.onError(e);
                }
            }
        }, BaseResponse.class, context, false);
        t.setCancelAble(false);
        // gameRole must not be null; its fields are read here on the calling thread.
        t.execute(NetMsgHandler.createCollectRoleRequest(gameRole.getBalance(), gameRole.getChannel(), gameRole.getLevel(),
                gameRole.getMount(), gameRole.getPartyname(), gameRole.getRoleid(), gameRole.getRolename(),
                gameRole.getServer_id(), gameRole.getSex(), gameRole.getSword(), gameRole.getType(),
                gameRole.getVip()));
    }

}
