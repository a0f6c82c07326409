/*
 * Negative integer status codes grouped by range: -99 for unknown errors, -101 to -109 for general
 * SDK errors, -200 to -203 for third-party steps, and -301 and -302 for encryption and HTTP
 * requests.
 */
package com.valrovan.sdk.open;

public class SDKErrorCode {
	public static final int CANT_READ_PROPERTIES = -109;
	public static final int ENCRYPT_ERROR = -301;
	public static final int GET_HTTP_REQUEST_ERROR = -302;
	public static final int JSON_DATA_ERR = -101;
	public static final int LOGIN_ERROR = -107;
	public static final int NOT_INIT = -104;
	public static final int NOT_SET_ROLE_INFO = -108;
	public static final int OPERATE_CANCELLED = -102;
	public static final int PAY_ERROR = -106;
	public static final int SERVER_ERROR = -103;
	public static final int THIRD_INIT_FAIL = -201;
	public static final int THIRD_LOGIN_FAIL = -202;
	public static final int THIRD_PAY_ERROR = -203;
	public static final int THIRD_PROPERTIES_MISS = -200;
	public static final int UNKNOW_ERROR = -99;
	public static final int UPDATE_ERROR = -105;
}
