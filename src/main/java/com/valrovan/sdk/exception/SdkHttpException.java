package com.valrovan.sdk.exception;

/**
 * No host could be reached or a host answered with a bad HTTP status: the client tries the next
 * host, and a task may offer the retry dialog.
 */
public class SdkHttpException extends SdkException {

    private static final long serialVersionUID = 1L;

    /**
     * OkHttpAsyncTask tells network errors apart by this type, not by the code.
     */
    public SdkHttpException(int code, String message) {
        super(code, message);
    }

    public SdkHttpException(int code, String message, String detail, Throwable cause) {
        super(code, message, detail, cause);
    }
}
