package com.valrovan.sdk.exception;

import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.core.ErrorLogManager;
import com.valrovan.sdk.util.DeviceUtils;
import com.valrovan.sdk.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Fusion SDK error carrying an integer code; the form with a cause also logs its detail and stack
 * and stores them for the error-log upload.
 */
public class SdkException extends Exception {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "SdkException";

    protected int code;

    /**
     * This form neither logs nor stores anything; only the four-argument form does.
     */
    public SdkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public SdkException(int code, String message, String detail, Throwable cause) {
        super(message, cause);
        this.code = code;
        // Without a cause sw stays empty, so the logged text ends in ", ".
        StringWriter sw = new StringWriter();
        if (cause != null) {
            cause.printStackTrace(new PrintWriter(sw));
        }
        String errorInfo = "errorCode:" + code + ", " + message + ", " + detail + ", " + sw;
        Logger.info.log(TAG, errorInfo);
        // kept for the error-log upload that follows the next init (stored only when is_all_log is on)
        if (SdkState.currentActivity != null) {
            ErrorLogManager.getInstance().logError(SdkState.currentActivity, errorInfo,
                    String.valueOf(System.currentTimeMillis()), DeviceUtils.getNetworkTypeName(SdkState.currentActivity));
        }
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Example: code 5 and message "x" give "errorCode:5\nerrorMessage:x".
        return "errorCode:" + code + "\nerrorMessage:" + getMessage();
    }
}
