/*
 * Holds the SDK's shared names: server request paths with a region-chosen endpoint list, storage
 * names, and localized user-facing messages. The message fields start null and are filled only
 * when Messages.loadMessages runs, which reads each string from the resources supplied by
 * LocalizedResourceHelper. It also sets sdkVersion. Code that reads a message or sdkVersion must
 * therefore run after loadMessages.
 */
package com.valrovan.sdk.common;

import android.content.res.Resources;

import com.valrovan.sdk.util.LocalizedResourceHelper;

import java.util.List;

public class SdkConstants {

    /**
     * Stays null until Messages.loadMessages reads it from the lnfusion_version string resource,
     * so it comes from the resource set and is not a compile-time constant.
     */
    public static String sdkVersion;
    /**
     * Defaults to true, and nothing in this file changes it.
     */
    public static boolean enabled = true;

    /**
     * Request paths, each starting with a slash, grouped by area: app, user, pay, check, report
     * and role under /sdk, and the QR-code check under /pc.
     */
    public static final class ApiPaths {
        public static final String logoPath = "/sdk/app/logo";
        public static final String initializePath = "/sdk/app/initialize";
        public static final String loginPath = "/sdk/user/login";
        public static final String payRequestPath = "/sdk/pay/request";
        public static final String ysdkNotifyPath = "/sdk/ysdk/notify";
        public static final String googleNotifyPath = "/sdk/google/notify";
        public static final String userCheckPath = "/sdk/user/check";
        public static final String payCheckPath = "/sdk/pay/check";
        public static final String userOnlinePath = "/sdk/user/online";
        public static final String checkQrcodePath = "/pc/user/checkQrcode";
        public static final String roleCollectPath = "/sdk/role/collect";
        public static final String userRedirectPath = "/sdk/user/redirect";
        public static final String reportBugPath = "/sdk/report/bug";
        public static final String checkUpdatePath = "/sdk/check/update";
        public static final String checkDiffPath = "/sdk/check/diff";
        public static final String checkCompatUpdatePath = "/sdk/check/compatupdate";

        /**
         * Picks the endpoint list for the current region. Any region that has no entry in the map
         * falls back to the China list instead of returning null.
         */
        public static List<EndpointConfig.Endpoint> getConfigList() {
            // Keyed by SdkState.hostRegion, so this must run after that field is set.
            if (EndpointConfig.endpointsByLocale.containsKey(SdkState.hostRegion)) {
                return EndpointConfig.endpointsByLocale.get(SdkState.hostRegion);
            } else {
                return EndpointConfig.getChinaEndpoints();
            }
        }
    }

    /**
     * folderName and databaseName together give the valrovan/valrovan.db path. UuidDatabase builds
     * that path from its own literals, so changing these constants does not move that file.
     */
    public static final class DbConstants {
        /**
         * Same file name UuidDatabase builds under the valrovan folder.
         */
        public static final String databaseName = "valrovan.db";
        public static final String timeRecordTable = "time_record";
        public static final String errorLogTable = "fusion_error_log";
        public static final String errorMsgName = "fusion_error_msg";
        public static final String folderName = "valrovan";
        /**
         * PrefsUuidStore uses this as the name of its PreferenceStore, not as a key inside it.
         */
        public static final String deviceIdKey = "deviceId";
        /**
         * PrefsUuidStore keeps the same text in its own uuidKey field. The two are separate
         * literals, so a change here is not seen there.
         */
        public static final String uuidKey = "fusion_ln_uuid";
    }

    /**
     * Localized strings shown to users. Each field mirrors one string resource named with an
     * lnfusion_ or lnsdk_ prefix and is assigned in loadMessages.
     */
    public static final class Messages {

        public static String orderFailMessage;
        public static String notInitMessage;
        public static String platformInitFailMessage;
        public static String platformLoginFailMessage;
        public static String platformPayFailMessage;
        /**
         * Default App name
         */
        public static String defaultAppName;
        public static String updateCheckFailMessage;
        public static String updateVerifyFailMessage;
        public static String updatePatchingMessage;
        public static String updatePatchFailMessage;
        /**
         * [初始化] [NoAppSecret] 缺少AppSecret
         */
        public static String initNoAppSecret;
        /**
         * Each init message has a companion Tips string, loaded from the same resource name with a
         * _tips suffix, for example lnfusion_init_no_appid and lnfusion_init_no_appid_tips.
         */
        public static String initNoAppSecretTips;
        /**
         * [初始化] [NoAppId] 缺少AppId
         */
        public static String initNoAppId;
        public static String initNoAppIdTips;
        /**
         * 缺少广告支持
         */
        public static String initNoAd;
        public static String initNoAdTips;
        /**
         * 缺少广告平台支持
         */
        public static String initNoAdVersion;
        public static String initNoAdVersionTips;
        /**
         * 强制更新
         */
        public static String forceUpdateMessage;
        /**
         * 全局提示
         */
        public static String globalNotice;
        /**
         * 发送支付订单请求错误
         */
        public static String payRequestFailMessage;
        /**
         * 自动登录失败
         */
        public static String autoLoginFailMessage;
        /**
         * 找不到支持的支付方式
         */
        public static String noPaymentMessage;
        /**
         * 网络通讯异常
         */
        public static String httpErrorMessage;
        /**
         * 数据解析异常
         */
        public static String httpParseError;
        /**
         * 取消通讯
         */
        public static String httpCancelMessage;
        /**
         * JSON 解析失败
         */
        public static String httpJsonError;
        /**
         * 通讯失败, <消息内容>
         */
        public static String httpUnknownError;
        /**
         * 資源下載失败, 请检查您手机的网络状况
         */
        public static String httpDownloadError;
        /**
         * 通讯失败, HTTP状态码: <状态码>,<消息内容>.
         */
        public static String httpStatusError;
        /**
         * 通讯失败, 无法连接服务器
         */
        public static String httpConnectError;
        /**
         * 通讯失败, 服务异常
         */
        public static String httpServerError;
        /**
         * 網路异常, 忽略该提示可能会有流失用户的风险.
         */
        public static String httpTipsTitle;
        /**
         * 通讯失败! 无法連接到服务器. 您現在可以检查手机网络或稍后再試.
         */
        public static String httpTipsMessage;
        /**
         * 重試
         */
        public static String httpTipsRetry;
        /**
         * 取消
         */
        public static String httpTipsCancel;
        /**
         * 应用程式签名异常.
         */
        public static String mcryptNullError;
        /**
         * 应用程式加密异常.
         */
        public static String mcryptEncryptError;
        /**
         * 应用程式解密异常.
         */
        public static String mcryptDecryptError;

        /**
         * Set by loadMessages and read by getMessage. It stays null before the first load, so
         * getMessage depends on loadMessages having run.
         */
        private static Resources resources;

        /**
         * Resources are fetched first because every getMessage call below reads them. Each call
         * reassigns all fields from whatever resources the helper returns at that moment, so
         * calling it again refreshes every message together.
         */
        public static void loadMessages() {
            resources = LocalizedResourceHelper.getInstance().getResources();
            // The version string is the only value outside Messages that is set here.
            SdkConstants.sdkVersion = getMessage("lnfusion_version");
            orderFailMessage = getMessage("lnfusion_order_fail");
            notInitMessage = getMessage("lnfusion_not_init");
            platformInitFailMessage = getMessage("lnfusion_platform_init_fail");
            platformLoginFailMessage = getMessage("lnfusion_platform_login_fail");
            platformPayFailMessage = getMessage("lnfusion_platform_pay_fail");
            defaultAppName = getMessage("lnfusion_default_appname");
            updateCheckFailMessage = getMessage("lnfusion_update_check_fail");
            updateVerifyFailMessage = getMessage("lnfusion_update_verify_fail");
            updatePatchingMessage = getMessage("lnfusion_update_patching");
            updatePatchFailMessage = getMessage("lnfusion_update_patch_fail");
            initNoAppSecret = getMessage("lnfusion_init_no_appsecret");
            initNoAppSecretTips = getMessage("lnfusion_init_no_appsecret_tips");
            initNoAppId = getMessage("lnfusion_init_no_appid");
            initNoAppIdTips = getMessage("lnfusion_init_no_appid_tips");
            initNoAd = getMessage("lnfusion_init_no_ad");
            initNoAdTips = getMessage("lnfusion_init_no_ad_tips");
            initNoAdVersion = getMessage("lnfusion_init_no_adversion");
            initNoAdVersionTips = getMessage("lnfusion_init_no_adversion_tips");
            forceUpdateMessage = getMessage("lnfusion_force_update");
            globalNotice = getMessage("lnfusion_global_notice");
            payRequestFailMessage = getMessage("lnfusion_pay_request_fail");
            autoLoginFailMessage = getMessage("lnfusion_auto_login_fail");
            noPaymentMessage = getMessage("lnfusion_no_payment");
            // The network and encryption messages from here on use lnsdk_ resource names; the ones
            // above use lnfusion_.
            httpErrorMessage = getMessage("lnsdk_http_error");
            httpParseError = getMessage("lnsdk_http_parse_error");
            httpCancelMessage = getMessage("lnsdk_http_cancel");
            httpJsonError = getMessage("lnsdk_http_json_error");
            httpUnknownError = getMessage("lnsdk_http_unknow_error");
            httpDownloadError = getMessage("lnsdk_http_download_error");
            httpStatusError = getMessage("lnsdk_http_status_error");
            httpConnectError = getMessage("lnsdk_http_connect_error");
            httpServerError = getMessage("lnsdk_http_server_error");
            httpTipsTitle = getMessage("lnsdk_http_tips_title");
            httpTipsMessage = getMessage("lnsdk_http_tips_message");
            httpTipsRetry = getMessage("lnsdk_http_tips_retry");
            httpTipsCancel = getMessage("lnsdk_http_tips_cancel");
            mcryptNullError = getMessage("lnsdk_mcrypt_null_error");
            mcryptEncryptError = getMessage("lnsdk_mcrypt_encrypt_error");
            mcryptDecryptError = getMessage("lnsdk_mcrypt_decrypt_error");
        }

        /**
         * Turns a resource name into an id through LocalizedResourceHelper, then reads the string
         * from the cached resources.
         */
        private static String getMessage(String resName) {
            return resources.getString(LocalizedResourceHelper.getInstance().getStringId(resName));
        }
    }
}
