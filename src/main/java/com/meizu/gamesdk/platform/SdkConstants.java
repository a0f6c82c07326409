/*
 * Collects shared string keys, service action names and integer codes in one place. The class
 * holds no state or logic, so a value takes its meaning only from the code that reads or compares
 * it. Changing any string changes the key other code must use to match.
 */
package com.meizu.gamesdk.platform;

public class SdkConstants {
    public static final String BINDER_RESPONSE = "binder_response";
    /**
     * Each code constant's name repeats its value, so changing a number without renaming it leaves
     * name and value out of step.
     */
    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_10003 = 10003;
    public static final int CODE_10004 = 10004;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3002 = 3002;
    public static final int CODE_3003 = 3003;

    public static final String KEY_ACCOUNT_NAME = "accountName";
    public static final String KEY_ACCOUNT_UID = "accountUid";
    public static final String KEY_APP_ID = "appid";
    public static final String KEY_APP_KEY = "appkey";
    public static final String KEY_AUTH_TOKEN = "authToken";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_EXIT_GAME = "key_exit_game";
    public static final String KEY_TALVOVIA_GRAVITY = "talvovia_gravity";
    public static final String KEY_GIFT_ID = "gift_id";

    public static final String KEY_TID = "tid";
    public static final String KEY_INTENT = "intent";
    public static final String KEY_INTENT_BACKGROUND = "intentBackgroud";
    public static final String KEY_IS_AUTOLOGIN = "is_autologin";
    public static final String KEY_IS_PAY_GAME = "is_pay_game";
    public static final String KEY_LOGIN_REQUEST_TYPE = "login_request_type";
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_RESUME_TIME = "key_resume_time";
    public static final String KEY_SUBMIT_ROLE_INFO = "key_bundle_submit_role_info";
    /**
     * Two distinct keys exist for system UI visibility, one snake case and one camel case, and a
     * lookup only matches the exact spelling it was stored under.
     */
    public static final String KEY_SYSTEM_UI_VISIBILITY = "system_ui_visibility";
    public static final String KEY_SYSTEM_UI_VISIBILITY_LEGACY = "systemUiVisibility";
    public static final String KEY_TAB = "tab";
    public static final String KEY_TRANSACTION_TYPE = "transaction_type";
    public static final String KEY_TYPE = "type";
    public static final String KEY_UPDATE_PATH = "update_path";
    /**
     * The short strings "vc" and "vn" are the literal keys, so readers and writers must use these
     * exact values.
     */
    public static final String KEY_VERSION_CODE = "vc";
    public static final String KEY_VERSION_NAME = "vn";
    public static final String PAY_SUCCESS = "paySuccess";
    public static final String REQUEST_SHOW_TALVOVIA = "request_show_talvovia";
    public static final String RESPONSE_EXTRA = "response";
    public static final String RETRY_ACTION = "retry";
    /**
     * These three action strings are full dotted names, and a component lookup by action only
     * matches if each is kept character for character.
     */
    public static final String GAMECENTER_SERVICE_ACTION = "com.meizu.gamecenter.service";
    public static final String ACCOUNT_AUTH_SERVICE_ACTION = "com.meizu.account.auth.service";
    public static final String TALVOVIA_SERVICE_ACTION = "com.meizu.gamecenter.talvovia.service";
    /**
     * Each option constant equals its suffix, from 1 to 6.
     */
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_3 = 3;
    public static final int OPTION_4 = 4;
    public static final int OPTION_5 = 5;
    public static final int OPTION_6 = 6;
    /**
     * TYPE_DEFAULT, OPTION_1 and VALUE_1 all equal 1, so a check by value cannot tell which
     * constant a caller meant.
     */
    public static final int TYPE_DEFAULT = 1;
    /**
     * The value constants are listed out of numeric order, with 10 and 11 before 2, but each still
     * equals its suffix.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;
}
