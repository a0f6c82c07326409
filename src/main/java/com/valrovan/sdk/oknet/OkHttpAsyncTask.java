package com.valrovan.sdk.oknet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.common.ProgressTask;
import com.valrovan.sdk.common.SdkConstants;
import com.valrovan.sdk.dto.BaseRequest;
import com.valrovan.sdk.dto.BaseResponse;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.exception.SdkHttpException;
import com.valrovan.sdk.open.SDKErrorCode;
import com.valrovan.sdk.util.Logger;
import com.valrovan.sdk.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Posts one request to the fusion back end off the UI thread and hands the parsed answer to the
 * callback on the UI thread: onStart before, then onSuccess (ret 0) or onFailure (the server's
 * ret and msg, or the network / parse error). When no host could be reached and the task was made
 * with showNetworkErrorDialog, the player is asked whether to retry first.
 */
public class OkHttpAsyncTask<Result extends BaseResponse> extends ProgressTask<BaseRequest, Void, Result> {

    private static final String TAG = "OkHttpAsyncTask";
    private static final Gson GSON = new Gson();

    /** Every running task, so that stopAllHttpTask reaches them; used on the UI thread only. */
    private static final Set<OkHttpAsyncTask<?>> httpTaskStack = new HashSet<OkHttpAsyncTask<?>>();

    private final Callback<Result> callback;
    private final Class<?> rspClazz;
    private final boolean showNetworkErrorDialog;
    private BaseRequest request;
    private boolean networkError;
    private SdkException error;

    /**
     * rspClazz must be Result's class, because the cast in doInBackground is unchecked.
     */
    public OkHttpAsyncTask(Callback<Result> callback, Class rspClazz, Context context) {
        this(callback, rspClazz, context, false);
    }

    public OkHttpAsyncTask(Callback<Result> callback, Class rspClazz, Context context, boolean showNetworkErrorDialog) {
        super(context);
        this.callback = callback;
        this.rspClazz = rspClazz;
        this.showNetworkErrorDialog = showNetworkErrorDialog;
    }

    /**
     * Cancels every running task; their callbacks are not called.
     */
    public static void stopAllHttpTask() {
        // cancel(false) lets a running request finish, but onCancelled replaces onPostExecute, so
        // no callback follows. onCancelled runs later on the UI thread, so the set does not change
        // during this loop.
        for (OkHttpAsyncTask<?> task : httpTaskStack) {
            task.cancel(false);
        }
        httpTaskStack.clear();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Added before onStart, so a stopAllHttpTask called from inside onStart reaches this task
        // too.
        httpTaskStack.add(this);
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        httpTaskStack.remove(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Result doInBackground(BaseRequest... params) {
        request = params[0];
        networkError = false;
        // Starts empty, so the parse-error detail holds whatever text came back before the
        // failure.
        String json = "";
        try {
            json = OkHttpUtil.getInstance(mContext).doPost(request);
            Logger.Debug.log(TAG + "-response", json);
            BaseResponse base = GSON.fromJson(json, BaseResponse.class);
            // Success needs ret 0 and a non-empty msg. ret 0 with an empty msg falls through to
            // the data error.
            if (base != null && base.ret == 0 && !StringUtils.isEmpty(base.msg)) {
                Result response = (Result) GSON.fromJson(json, rspClazz);
                // A cancelled task returns null, and onCancelled runs instead of onPostExecute, so
                // no callback sees it.
                return isCancelled() ? null : response;
            }
            // Any other ret that has a msg reaches onFailure as the server's code and text.
            if (base != null && !StringUtils.isEmpty(base.msg)) {
                error = new SdkException(base.ret, base.msg);
            } else {
                error = new SdkException(SDKErrorCode.JSON_DATA_ERR, SdkConstants.Messages.httpErrorMessage);
            }
        } catch (SdkHttpException e) {
            networkError = true;
            error = e;
        } catch (SdkException e) {
            error = e;
        } catch (Exception e) {
            // The detail holds the path and the raw answer, which the cause form logs and stores.
            error = new SdkException(SDKErrorCode.JSON_DATA_ERR, SdkConstants.Messages.httpParseError, request.getApiUrl() + ", " + json, e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Result response) {
        super.onPostExecute(response);
        // Removed first, so the set holds only running tasks when the callback starts another
        // task.
        httpTaskStack.remove(this);
        if (response != null) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        } else if (networkError && showNetworkErrorDialog && mContext instanceof Activity
                && !((Activity) mContext).isFinishing()) {
            // The dialog needs a live Activity; otherwise the error goes straight to onFailure. It
            // cannot be dismissed, so one of its two buttons always decides.
            new AlertDialog.Builder(mContext)
                    .setTitle(SdkConstants.Messages.httpTipsTitle)
                    .setMessage(SdkConstants.Messages.httpTipsMessage)
                    .setPositiveButton(SdkConstants.Messages.httpTipsRetry, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // An AsyncTask runs only once, so a retry is a new task with the same
                            // request. It keeps showNetworkErrorDialog, so each failed retry asks
                            // again.
                            new OkHttpAsyncTask<Result>(callback, rspClazz, mContext, showNetworkErrorDialog).execute(request);
                        }
                    })
                    .setNegativeButton(SdkConstants.Messages.httpTipsCancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.onFailure(error);
                            }
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else if (callback != null) {
            callback.onFailure(error);
        }
    }
}
