/*
 * Base SDK error carrying an int code. Constructors given a cause turn its stack trace into text
 * and write it with the code and message to the debug log. Once the SDK is initialized with
 * is_all_log on, they also save it through ReportManager.saveErrorLog, using the current time in
 * milliseconds and the network type. The variant with a device id also puts the device id and
 * access token into the saved text. The two-argument constructor only sets the code and message.
 */
package com.valrovan.official.exception;

import com.valrovan.official.account.ReportManager;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.util.DebugLog;
import com.valrovan.official.util.DeviceUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkException extends Exception {

    private static final long serialVersionUID = 7464984620424861154L;
    private static final String TAG =SdkException.class.getSimpleName();

    /**
     * 错误代码
     */
    protected int errorCode = 0;

    /**
     * 堆栈报错信息
     */
    protected String stackTraceText="";

    public int getErrorCode() {
        return errorCode;
    }

    public String getStackTraceText() {
        return stackTraceText;
    }

    public SdkException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + "\n" + "errorMessage:"
                + getMessage();
    }
    /**
     * Captures what printStackTrace would print into a string; the throwable must not be null.
     */
    public String toStackTraceString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    public SdkException(int errorCode, String message, Throwable cause) {
        super(message);
        this.errorCode = errorCode;
        stackTraceText =toStackTraceString(cause);
        // An error with code 7 and message "bad" gives "errorCode:7, bad, " followed by the trace.
        String allErrorInfo = "errorCode:" + errorCode + ", " +  message  + ", " + stackTraceText;
        DebugLog.InfoLog.infoLog(TAG,allErrorInfo);
        //日志存储
        if(SdkState.isInitialized()) {
            if (SdkState.initialResult.is_all_log) {
                // Two errors in the same millisecond share this key, so the later one replaces the
                // earlier one in the store.
                String errorTime = String.valueOf(System.currentTimeMillis());
                String networkType = String.valueOf(DeviceUtil.getNetworkType(SdkState.appContext));
                ReportManager.getInstance().saveErrorLog(SdkState.appContext, allErrorInfo, errorTime, networkType, false);
            }
        }
    }

    //日志配置型报错
    public SdkException(int errorCode, String message, String deviceID, Throwable cause) {
        super(message);
        this.errorCode = errorCode;
        stackTraceText =toStackTraceString(cause);
        String error_access_token = "";
        // Before init, initialResult may be null; the resulting exception is caught and the token
        // stays empty.
        try {
            error_access_token = SdkState.initialResult.access_token;
        }catch (Exception e){
            e.printStackTrace();
        }
        String allErrorInfo = "errorCode:" + errorCode + ", "+  message +", " +deviceID + ", " + error_access_token +", " + stackTraceText;
        // the access token is left out of the local debug log
        DebugLog.InfoLog.infoLog(TAG,"errorCode:" + errorCode + ", "+  message +", " +deviceID + ", " + stackTraceText);
        //日志存储
        if(SdkState.isInitialized()) {
            if (SdkState.initialResult.is_all_log) {
                String errorTime = String.valueOf(System.currentTimeMillis());
                String networkType = String.valueOf(DeviceUtil.getNetworkType(SdkState.appContext));
                ReportManager.getInstance().saveErrorLog(SdkState.appContext, allErrorInfo, errorTime, networkType, false);
            }
        }
    }
}
