/*
 * Negative integer error codes shared by the SDK's exceptions and failure callbacks; -99 is the
 * generic fallback when no more specific cause is set.
 */
package com.valrovan.official.open;

public class Code {
    public static final int UNKNOW_ERROR = -99;
    public static final int JSON_DATA_ERR = -101;
    public static final int OPERATE_CANCELLED = -102;
    public static final int SERVER_ERROR = -103;
    public static final int NOT_INIT = -104;
    public static final int PAY_ERROR = -106;
    public static final int CERT_FAIL = -107;
    public static final int ENCRYPT_ERROR = -301;
    public static final int GET_HTTP_REQUEST_ERROR = -302;
}
