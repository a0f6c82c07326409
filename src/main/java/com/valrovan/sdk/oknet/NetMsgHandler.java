package com.valrovan.sdk.oknet;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.valrovan.sdk.common.SdkConstants;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.dto.BaseRequest;
import com.valrovan.sdk.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the requests of the fusion back end. Each carries the fusion app id and version and the
 * time, the init's access token once there is one, and the player's union uid and login token
 * once logged in.
 */
public class NetMsgHandler {

    private static final String ACTIVATE_PATH = "/sdk/app/activate";

    /**
     * Fields every request starts with. access_token is sent only once initResult is set.
     * union_uid and login_token are sent only once accountUuid is set, and a null loginToken then
     * goes as "".
     */
    private static BaseRequest create(String apiUrl) {
        BaseRequest request = new BaseRequest();
        request.setApiUrl(apiUrl);
        request.put("appid", SdkState.fusionAppId);
        request.put("ver", SdkState.sdkVersionName);
        // Milliseconds since the epoch, sent as decimal text.
        request.setTime(String.valueOf(System.currentTimeMillis()));
        if (SdkState.initResult != null) {
            request.setAccess_token(SdkState.initResult.getAccessToken());
        }
        if (SdkState.accountUuid != null) {
            request.put("union_uid", SdkState.accountUuid);
            request.put("login_token", SdkState.loginToken);
        }
        return request;
    }

    /**
     * Device facts for init and activate. A null oaid is sent as an empty string.
     */
    private static BaseRequest device(BaseRequest request, Context context, String oaid) {
        request.put("oaid", oaid);
        request.put("uuid", DeviceUtils.getFallbackUuid(context));
        request.put("android_id", DeviceUtils.getAndroidId(context));
        request.put("model", DeviceUtils.getDeviceModel(context));
        request.put("manufacturer", DeviceUtils.getManufacturer(context));
        request.put("os", DeviceUtils.getOsVersion(context));
        request.put("network", DeviceUtils.getNetworkTypeName(context));
        return request;
    }

    /**
     * If the lookup throws, the request still goes out with package but without version_code and
     * version_name.
     */
    private static BaseRequest packageInfo(BaseRequest request, Context context) {
        request.put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is an int; put sends its decimal text.
            request.put("version_code", info.versionCode);
            request.put("version_name", info.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    public static BaseRequest createInitRequest(Context context, String oaid) {
        // The wrappers put distinct keys and the body is sorted by key, so their nesting order
        // does not change what is sent.
        BaseRequest request = device(packageInfo(create(SdkConstants.ApiPaths.initializePath), context), context, oaid);
        request.put("ad_ver", SdkState.fusionAdVersion);
        request.put("channel", SdkState.channel);
        request.put("source", SdkState.source);
        request.put("source_md5", DeviceUtils.getSourceMd5(context, false));
        request.put("sdk_version", SdkConstants.sdkVersion);
        return request;
    }

    public static BaseRequest createActivateRequest(Context context, String oaid) {
        BaseRequest request = device(packageInfo(create(ACTIVATE_PATH), context), context, oaid);
        request.put("channel", SdkState.channel);
        return request;
    }

    /**
     * Mind the order: channelAdver comes before notifyUrl here, and every parameter is a String,
     * so a swap still compiles.
     */
    public static BaseRequest createOrderRequest(String amount, String extension, String roleLevel, String orderId,
            String goodName, String roleId, String roleName, String serverId, String channelAdver, String notifyUrl, String flag) {
        return createValroVanOrderRequest(amount, extension, roleLevel, orderId, goodName, roleId, roleName, serverId, notifyUrl, flag)
                .put("channel_adver", channelAdver);
    }

    public static BaseRequest createValroVanOrderRequest(String amount, String extension, String roleLevel, String orderId,
            String goodName, String roleId, String roleName, String serverId, String notifyUrl, String flag) {
        // orderId is sent as cp_order_id. amount goes as given, with no conversion.
        return create(SdkConstants.ApiPaths.payRequestPath)
                .put("amount", amount)
                .put("extension", extension)
                .put("role_level", roleLevel)
                .put("cp_order_id", orderId)
                .put("goods_name", goodName)
                .put("role_id", roleId)
                .put("role_name", roleName)
                .put("server_id", serverId)
                .put("notify_url", notifyUrl)
                .put("flag", flag)
                .put("channel", SdkState.channel);
    }

    /**
     * A null params is sent as "{}"; a null content or extra is sent as "".
     */
    public static BaseRequest createQrCodeVerifyRequest(String content, String extra, JSONObject params) {
        return create(SdkConstants.ApiPaths.checkQrcodePath)
                .put("content", content)
                .put("extra", extra)
                .put("params", params == null ? "{}" : params.toString());
    }

    /**
     * Keys are spelled as sent: "roleid" without an underscore, but "server_id" with one. gameTime
     * goes as decimal text.
     */
    public static BaseRequest createUploadOnlineRequest(String roleId, String serverId, String channel, long gameTime, int type) {
        return create(SdkConstants.ApiPaths.userOnlinePath)
                .put("roleid", roleId)
                .put("server_id", serverId)
                .put("channel", channel)
                .put("game_time", gameTime)
                .put("type", type);
    }

    /**
     * time and network come from the caller; model and os are read from this device when the
     * request is built.
     */
    public static BaseRequest createReportBugRequest(Context context, String time, String network, String content) {
        return create(SdkConstants.ApiPaths.reportBugPath)
                .put("error_time", time)
                .put("network", network)
                .put("content", content)
                .put("model", DeviceUtils.getDeviceModel(context))
                .put("os", DeviceUtils.getOsVersion(context));
    }

    /**
     * Twelve String parameters in a row, so a swapped argument still compiles; keep each call in
     * step with this order.
     */
    public static BaseRequest createCollectRoleRequest(String balance, String channel, String level, String mount, String partyname,
            String roleid, String rolename, String serverId, String sex, String sword, String type, String vip) {
        return create(SdkConstants.ApiPaths.roleCollectPath)
                .put("balance", balance)
                .put("channel", channel)
                .put("level", level)
                .put("mount", mount)
                .put("partyname", partyname)
                .put("roleid", roleid)
                .put("rolename", rolename)
                .put("server_id", serverId)
                .put("sex", sex)
                .put("sword", sword)
                .put("type", type)
                .put("vip", vip);
    }

    /**
     * The three update checks all send the package facts and channel. Only compat and diff add
     * source_md5; only compat and plain add network.
     */
    public static BaseRequest createAppCompatUpdateCheckRequest(Context context, String networkTypeName) {
        return packageInfo(create(SdkConstants.ApiPaths.checkCompatUpdatePath), context)
                .put("network", networkTypeName)
                .put("channel", SdkState.channel)
                .put("source_md5", DeviceUtils.getSourceMd5(context, false));
    }

    public static BaseRequest createAppUpdateCheckRequest(Context context, String networkTypeName) {
        return packageInfo(create(SdkConstants.ApiPaths.checkUpdatePath), context)
                .put("network", networkTypeName)
                .put("channel", SdkState.channel);
    }

    public static BaseRequest createAppDiffUpdateCheckRequest(Context context) {
        return packageInfo(create(SdkConstants.ApiPaths.checkDiffPath), context)
                .put("channel", SdkState.channel)
                .put("source_md5", DeviceUtils.getSourceMd5(context, false));
    }

    /**
     * url is one form field and is url-encoded with the rest of the body.
     */
    public static BaseRequest createRedirectUrlRequest(String url) {
        return create(SdkConstants.ApiPaths.userRedirectPath).put("url", url);
    }

    /**
     * The device facts sent with the login, as a JSON text.
     */
    public static String getDeviceOtherInfo(Context context) {
        // If a put throws, the JSON built so far is still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("uuid", DeviceUtils.getFallbackUuid(context));
            json.put("android_id", DeviceUtils.getAndroidId(context));
            json.put("model", DeviceUtils.getDeviceModel(context));
            json.put("manufacturer", DeviceUtils.getManufacturer(context));
            json.put("os", DeviceUtils.getOsVersion(context));
            json.put("emulator", DeviceUtils.isEmulator(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
