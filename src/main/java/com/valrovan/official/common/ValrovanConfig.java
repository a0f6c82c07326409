/*
 * Gathers configuration in static nested classes: storage and preference key names, API request
 * paths with server selection by region, and localized UI strings. StringRes.load fills the string
 * fields and the outer version field from app resources, so they stay null until it runs.
 * ApiPaths.getServerList reads SdkState.regionKey on each call and picks the matching list from
 * ServerConfig.
 */
package com.valrovan.official.common;

import android.content.res.Resources;

import com.valrovan.official.util.ResourceHelper;

import java.util.List;

public class ValrovanConfig {

    public static boolean enabled = true;
    /**
     * Stays null until StringRes.load sets it from a string resource.
     */
    public static String version;


    /**
     * Holds the name constants used for local storage: the database file and directory, the
     * preferences file, and individual keys.
     */
    public static final class StorageKeys {
        /**
         * These two names match the directory and file that LocalDatabase builds into its path,
         * although LocalDatabase writes them as literals, so change both places together.
         */
        public static final String dbFileName = "valrovan.db";
        public static final String dbDirName = "valrovan";

        public static final String deviceIdKey = "deviceId";
        public static final String uuidKey = "ln4_uuid_key";
        public static final String oaidKey = "oaid";
        public static final String lnOaidKey = "ln_oaid";

        public static final String autoLoginKey = "autologin";
        public static final String loginChannelKey = "login_channel";
        //login channel code
        public static final String loginChannelCodeKey = "lc";

        public static final String authKey = "ln4_auth";
        public static final String errorLogKey = "error_log";
        public static final String prefsName = "valrovan";

        public static final String otherDataKey = "other_data";
        public static final String logoutKey = "is_logout";
        public static final String protocolKey = "protocol";
    }

    /**
     * Holds request paths that are appended to a base URL from getServerList; pageUrl is a full
     * URL rather than a path.
     */
    public static final class ApiPaths {

        public static final String pageUrl = "http://www.sdk-vendor.example/page/16";

        /**
         * Copy each path exactly as written, including the case of its version segment, since URL
         * paths can be case-sensitive.
         */
        public static final String initializePath = "/v4/app/initialize";
        public static final String guestPath = "/v4/user/guest";

        public static final String loginPath = "/v4/user/login";
        public static final String autoLoginPath = "/v4/user/autologin";
        public static final String bindMobilePath = "/v4/user/bind/mobile";

        public static final String sendSmsPath = "/V4/sms/send";
        public static final String registerAccountPath = "/V4/user/register_account";
        public static final String registerEmailPath = "/V4/user/register_email";
        public static final String registerMobilePath = "/V4/user/register_mobile";

        public static final String reportBugPath = "/V4/report/bug";
        public static final String collectRolePath = "/V4/role/collect";
        public static final String orderListPath = "/V4/order/lists";

        public static final String paymentPath = "/V4/order/payment";
        public static final String webPayPath = "/V4/order/webpay";
        public static final String sdkPayPath = "/V4/order/sdkpay";

        public static final String forgetPath = "/V4/user/forget";
        public static final String isBindPath = "/V4/user/isbind";
        public static final String certificationPath = "/V4/user/certification";

        /**
         * For example, regionKey "zh-tw" returns that region's three entries. An unknown key such
         * as "fr", or null, which HashMap.containsKey accepts, returns the "cn" list.
         */
        public static List<ServerConfig.ServerAddress> getServerList() {
            if (ServerConfig.regionHosts.containsKey(SdkState.regionKey)) {
                return ServerConfig.regionHosts.get(SdkState.regionKey);
            }
            return ServerConfig.getDefaultServers();
        }
    }

    /**
     * Holds localized messages and dialog text; every field stays null until load() runs.
     */
    public static final class StringRes {

        private static Resources resources;
        private static ResourceHelper helper;

        /**
         * Holds validation messages for payment amounts and user input, plus login, payment and
         * initialization notices.
         */
        public static String payAmountNegative;
        public static String payAmountInvalid;
        public static String userAccountFormat;
        public static String userAccountOverlong;
        public static String userPswFormat;
        public static String userPswInvalid;
        public static String userMobileNull;
        public static String userMobileInvalid;
        public static String userAuthcodeInvalid;
        public static String userEmailNull;
        public static String userEmailInvalid;
        public static String userCheckOk;
        public static String userCertFail;
        public static String userBanLogin;
        public static String userBanLogin2;
        public static String initNotInit;
        public static String initNull;
        public static String loginDisableTitle;
        public static String loginDisableMessage;
        public static String loginInitFail;
        public static String payDisableTitle;
        public static String payDisableMessage;
        public static String bulletin;

        /**
         * Holds messages for network failures and for the retry prompt.
         */
        public static String httpError;
        public static String httpParseError;
        public static String httpCancel;
        public static String httpJsonError;
        public static String httpUnknownError;
        public static String httpDownloadError;
        public static String httpStatusError;
        public static String httpConnectError;
        public static String httpServerError;
        public static String httpTipsTitle;
        public static String httpTipsMessage;
        public static String httpTipsRetry;
        public static String httpTipsCancel;

        /**
         * Holds messages for encryption and decryption errors.
         */
        public static String mcryptNullError;
        public static String mcryptEncryptError;
        public static String mcryptDecryptError;


        /**
         * Must run before any field here or ValrovanConfig.version is read. The helper is
         * initialized before it is asked for resources, because lookup needs both to be set.
         */
        public static void load() {
            helper = ResourceHelper.getInstance();
            helper.init();
            resources = helper.getResources();

            // This fills the outer class's version field, not a StringRes field.
            version = lookup("ln4_version");
            payAmountNegative = lookup("ln4_py_amount_negative");
            payAmountInvalid = lookup("ln4_py_amount_invalid");
            userAccountFormat = lookup("ln4_user_account_format");
            userAccountOverlong = lookup("ln4_user_account_overlong");
            userPswFormat = lookup("ln4_user_psw_format");
            userPswInvalid = lookup("ln4_user_psw_invalid");
            userMobileNull = lookup("ln4_user_mobile_null");
            userMobileInvalid = lookup("ln4_user_mobile_invalid");
            userAuthcodeInvalid = lookup("ln4_user_authcode_invalid");
            userEmailNull = lookup("ln4_user_email_null");
            userEmailInvalid = lookup("ln4_user_email_invalid");
            userCheckOk = lookup("ln4_user_check_ok");
            userCertFail = lookup("ln4_user_cert_fail");
            userBanLogin = lookup("ln4_user_ban_login");
            userBanLogin2 = lookup("ln4_user_ban_login2");
            initNotInit = lookup("ln4_init_not_init");
            initNull = lookup("ln4_init_null");
            loginDisableTitle = lookup("ln4_login_disable_title");
            loginDisableMessage = lookup("ln4_login_disable_message");
            loginInitFail = lookup("ln4_login_init_fail");
            payDisableTitle = lookup("ln4_py_disable_title");
            payDisableMessage = lookup("ln4_py_disable_message");
            bulletin = lookup("ln4_bulletin");

            httpError = lookup("lnsdk_http_error");
            httpParseError = lookup("lnsdk_http_parse_error");
            httpCancel = lookup("lnsdk_http_cancel");

            httpJsonError = lookup("lnsdk_http_json_error");
            httpUnknownError = lookup("lnsdk_http_unknow_error");
            httpDownloadError = lookup("lnsdk_http_download_error");
            httpStatusError = lookup("lnsdk_http_status_error");
            httpConnectError = lookup("lnsdk_http_connect_error");
            httpServerError = lookup("lnsdk_http_server_error");

            httpTipsTitle = lookup("lnsdk_http_tips_title");
            httpTipsMessage = lookup("lnsdk_http_tips_message");
            httpTipsRetry = lookup("lnsdk_http_tips_retry");
            httpTipsCancel = lookup("lnsdk_http_tips_cancel");

            mcryptNullError = lookup("lnsdk_mcrypt_null_error");
            mcryptEncryptError = lookup("lnsdk_mcrypt_encrypt_error");
            mcryptDecryptError = lookup("lnsdk_mcrypt_decrypt_error");
        }

        /**
         * Turns a resource name into an id through the helper and then reads the string. Calling
         * it before load sets resources and helper fails with a NullPointerException.
         */
        private static String lookup(String name) {
            return resources.getString(helper.getStringId(name));
        }

    }

}
