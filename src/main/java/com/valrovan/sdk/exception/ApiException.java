package com.valrovan.sdk.exception;

/**
 * A host answered, but not in the signed envelope: no other host is tried.
 */
public class ApiException extends SdkException {

    private static final long serialVersionUID = 1L;

    /**
     * Uses the cause form, so the detail is logged and stored like any SdkException.
     */
    public ApiException(int code, String message, String detail, Throwable cause) {
        super(code, message, detail, cause);
    }
}
