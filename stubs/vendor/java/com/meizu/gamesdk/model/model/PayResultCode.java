// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.model;

/** Pay result codes a game sees. */
public class PayResultCode {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_CANCEL = 2;
    public static final int PAY_ERROR_START = 6;
    public static final int PAY_ERROR_SERVICE = 100;
    public static final int PAY_ERROR_UNKNOWN = 101;

    /** Keeps a known code; any other code from the service becomes PAY_ERROR_UNKNOWN. */
    public static int fixCode(int code) {
        switch (code) {
            case PAY_SUCCESS:
            case PAY_CANCEL:
            case PAY_ERROR_START:
            case PAY_ERROR_SERVICE:
                return code;
            default:
                return PAY_ERROR_UNKNOWN;
        }
    }
}
