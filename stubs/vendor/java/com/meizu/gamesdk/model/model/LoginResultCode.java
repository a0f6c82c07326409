// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.model;

/** Login result codes a game sees. */
public class LoginResultCode {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_CANCEL = 2;
    public static final int LOGIN_ERROR_PARAMS = 3;
    public static final int LOGIN_ERROR_THREAD = 4;
    public static final int LOGIN_ERROR_START = 6;
    public static final int LOGIN_ERROR_SERVICE = 100;
    public static final int LOGIN_ERROR_UNKNOWN = 101;
    public static final int LOGIN_ERROR_VERSION = 102;

    /** Keeps a known code; any other code from the service becomes LOGIN_ERROR_UNKNOWN. */
    public static int fixCode(int code) {
        switch (code) {
            case LOGIN_SUCCESS:
            case LOGIN_CANCEL:
            case LOGIN_ERROR_PARAMS:
            case LOGIN_ERROR_THREAD:
            case LOGIN_ERROR_START:
            case LOGIN_ERROR_SERVICE:
            case LOGIN_ERROR_VERSION:
                return code;
            default:
                return LOGIN_ERROR_UNKNOWN;
        }
    }
}
