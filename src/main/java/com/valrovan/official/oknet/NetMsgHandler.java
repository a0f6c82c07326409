/*
 * Static factories that build the SDK's server request objects. Each sets an API path, the app
 * secret from SdkState.appInfo and the current time in milliseconds. Every factory except
 * createInitRequest also copies the access token from SdkState.initialResult, so those must only
 * be called after initialization has stored that result. The order and pay-channel requests also
 * read the login token from SdkState.userBean and need a logged-in user. createInitRequest gathers
 * device details and the OAID cached by OaidFetcher.
 */
package com.valrovan.official.oknet;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.valrovan.official.common.ValrovanConfig;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.dto.AccountRegRequest;
import com.valrovan.official.dto.AutoLoginRequest;
import com.valrovan.official.dto.BaseRequest;
import com.valrovan.official.dto.BindMobileNoRequest;
import com.valrovan.official.dto.CertificationRequest;
import com.valrovan.official.dto.CollectRoleRequest;
import com.valrovan.official.dto.EmailRegRequest;
import com.valrovan.official.dto.ForgotPasswordRequest;
import com.valrovan.official.dto.GuestLoginRequest;
import com.valrovan.official.dto.InitializeRequest;
import com.valrovan.official.dto.LoginRequest;
import com.valrovan.official.dto.MobileRegRequest;
import com.valrovan.official.dto.OrderListRequest;
import com.valrovan.official.dto.OrderRequest;
import com.valrovan.official.dto.PayChannelListRequest;
import com.valrovan.official.dto.QueryIsBindMobileRequest;
import com.valrovan.official.dto.ReportBugRequest;
import com.valrovan.official.dto.SendSmsRequest;
import com.valrovan.official.util.DeviceUtil;
import com.valrovan.official.util.KeyValueStore;

public class NetMsgHandler {

    /**
     * Device type code sent by the init and bug-report requests.
     */
    private static final String ANDROID_DEVICE = "1";

    /**
     * Declared but not used by any factory here.
     */
    private static final String TAG = "NetMsgHandler";

    public static BaseRequest createInitRequest(Context context) {
        InitializeRequest request = new InitializeRequest();
        request.setApiUrl("/v4/app/initialize");
        // Init is the only request without an access token, since it is sent before one exists.
        request.setAppsecret(SdkState.appInfo.getAppSeceret());

        request.setAppid(SdkState.appInfo.getAppId());
        request.setDevice(ANDROID_DEVICE);
        request.setImei(DeviceUtil.getImei(context));
        request.setImsi(DeviceUtil.getImsi(context));
        request.setMac(DeviceUtil.getMac(context));
        request.setModel(DeviceUtil.getModel(context));
        request.setNetwork(DeviceUtil.getNetworkType(context));
        // Built as width*height, for example "1080*1920" for a 1080 by 1920 screen.
        String screen = DeviceUtil.getScreenWidth(context) + "*" + DeviceUtil.getScreenHeight(context);
        request.setScreen(screen);
        request.setSdkver(ValrovanConfig.version);
        request.setVer(SdkState.appInfo.getAdVer());
        request.setSerial(DeviceUtil.getSerial(context));
        request.setSysname(DeviceUtil.getSystemName(context));
        // Each request takes its own timestamp when it is built, so a reused request object
        // carries the time it was created.
        request.setTime(String.valueOf(System.currentTimeMillis()));
        // The udid, idfa and idfv fields are always sent empty.
        request.setUdid("");
        request.setIdfa("");
        request.setIdfv("");
        request.setUuid(DeviceUtil.getUuid(context));
        request.setVersion(DeviceUtil.getVersion(context));

        try {
            PackageManager packageManager = context.getPackageManager();
            // If the package cannot be found, the error is printed and packagever stays unset
            // while the request is still returned.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            int versionCode = packageInfo.versionCode;
            request.setPackagever(String.valueOf(versionCode));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The store name "oaid" and key "ln_oaid" must match OaidFetcher. If no OAID has been
        // cached yet, for example before the first successful fetch, an empty string is sent.
        KeyValueStore store = new KeyValueStore(context, "oaid");
        String oaidKey = "ln_oaid";
        request.setOaid(store.getString(oaidKey, ""));

        return request;
    }

    public static BaseRequest createLoginRequest(String username, String password) {
        LoginRequest request = new LoginRequest();
        // Reads SdkState.initialResult without a null check, so a call before initialization
        // completes fails with a NullPointerException.
        request.setAccess_token(SdkState.initialResult.access_token);
        request.setApiUrl("/v4/user/login");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        request.setTime(String.valueOf(System.currentTimeMillis()));
        request.setUname(username);
        request.setUpass(password);
        return request;
    }

    public static BaseRequest createGuestLoginRequest() {
        // Guest login takes no credentials; only the access token and timestamp identify the call.
        GuestLoginRequest request = new GuestLoginRequest();

        request.setAccess_token(SdkState.initialResult.access_token);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        request.setApiUrl("/v4/user/guest");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        return request;
    }

    public static BaseRequest createAutoLoginRequest(String token) {
        AutoLoginRequest request = new AutoLoginRequest();
        request.setAccess_token(SdkState.initialResult.access_token);
        request.setApiUrl("/v4/user/autologin");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        request.setTime(String.valueOf(System.currentTimeMillis()));
        // The token is passed in by the caller rather than read from SdkState.
        request.setToken(token);
        return request;
    }


    /**
     * The context parameter is accepted but not read; only uname and upass go into the request.
     */
    public static BaseRequest createAccountRegRequest(Context context, String uname, String upass) {

        AccountRegRequest request = new AccountRegRequest();
        request.setApiUrl("/V4/user/register_account");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        request.setAccess_token(SdkState.initialResult.access_token);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        request.setUname(uname);
        request.setUpass(upass);
        return request;
    }

    public static BaseRequest createMobileRegRequest(Context context, String mobile, String code, String upass) {

        MobileRegRequest request = new MobileRegRequest();
        // The verification code is sent with the mobile number in the registration request itself.
        request.setApiUrl("/V4/user/register_mobile");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        request.setAccess_token(SdkState.initialResult.access_token);
        request.setMobile(mobile);
        request.setCode(code);
        request.setUpass(upass);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        return request;
    }

    public static BaseRequest createEmailRegRequest(Context context, String email, String upass) {

        EmailRegRequest request = new EmailRegRequest();
        request.setApiUrl("/V4/user/register_email");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        request.setAccess_token(SdkState.initialResult.access_token);
        request.setEmail(email);
        request.setUpass(upass);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        return request;
    }

    /**
     * The password is reset with a mobile number, an SMS code and the new password, all in one
     * request.
     */
    public static BaseRequest createForgotPwdRequest(Context context, String mobile, String code, String upass) {

        ForgotPasswordRequest request = new ForgotPasswordRequest();
        request.setAccess_token(SdkState.initialResult.access_token);
        request.setApiUrl("/V4/user/forget");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        request.setMobile(mobile);
        request.setCode(code);
        request.setUpass(upass);
        request.setTime(String.valueOf(System.currentTimeMillis()));

        return request;
    }

    public static BaseRequest createSendSmsRequest(Context context, String mobile, String smsType) {
        SendSmsRequest request = new SendSmsRequest();
        request.setAccess_token(SdkState.initialResult.access_token);
        request.setApiUrl("/V4/sms/send");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        request.setMobile(mobile);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        // smsType is passed through unchanged; its allowed values are set by the server.
        request.setType(smsType);
        return request;
    }

    public static BaseRequest createQueryIsBindRequest(String account) {
        QueryIsBindMobileRequest request = new QueryIsBindMobileRequest();
        request.setAccess_token(SdkState.initialResult.access_token);
        request.setAccount(account);
        request.setApiUrl("/V4/user/isbind");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        request.setTime(String.valueOf(System.currentTimeMillis()));
        return request;
    }


    /**
     * The amount is sent as its decimal integer string, for example 600 becomes "600", and type is
     * always "0". This factory needs SdkState.userBean for the login token as well as the access
     * token.
     */
    public static BaseRequest createSdkOrderRequest(String cpOrderId, String order_name, long amount, String paytype, String server_no, String
            roleid, String rolename, String role_level, String extension) {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setApiUrl("/V4/order/sdkpay");
        orderRequest.setAppsecret(SdkState.appInfo.getAppSeceret());
        orderRequest.setAccess_token(SdkState.initialResult.access_token);
        orderRequest.setAmount(String.valueOf(amount));
        orderRequest.setCp_order_id(cpOrderId);
        orderRequest.setExtension(extension);
        orderRequest.setOrder_name(order_name);
        orderRequest.setPaytype(paytype);
        orderRequest.setRolename(rolename);
        orderRequest.setLevel(role_level);
        orderRequest.setServer_no(server_no);
        orderRequest.setTime(String.valueOf(System.currentTimeMillis()));
        orderRequest.setType("0");
        orderRequest.setRoleid(roleid);
        orderRequest.setToken(SdkState.userBean.getLogin_token());
        return orderRequest;
    }

    /**
     * Needs a logged-in SdkState.userBean, because the login token is read without a null check.
     */
    public static BaseRequest createGetPayChannelRequest(long amount) {
        PayChannelListRequest payChannelListRequest = new PayChannelListRequest();
        payChannelListRequest.setApiUrl("/V4/order/payment");
        payChannelListRequest.setAppsecret(SdkState.appInfo.getAppSeceret());
        payChannelListRequest.setAccess_token(SdkState.initialResult.access_token);
        payChannelListRequest.setAmount(String.valueOf(amount));
        payChannelListRequest.setTime(String.valueOf(System.currentTimeMillis()));
        payChannelListRequest.setToken(SdkState.userBean.getLogin_token());
        return payChannelListRequest;
    }

    /**
     * The mobile number is sent in the info field, not in a mobile field.
     */
    public static BaseRequest createBindPhoneNoRequest(String mobile, String code, String token) {
        BindMobileNoRequest bindMobileNoRequest = new BindMobileNoRequest();
        bindMobileNoRequest.setAccess_token(SdkState.initialResult.access_token);
        bindMobileNoRequest.setApiUrl("/v4/user/bind/mobile");
        bindMobileNoRequest.setAppsecret(SdkState.appInfo.getAppSeceret());
        bindMobileNoRequest.setCode(code);
        bindMobileNoRequest.setTime(String.valueOf(System.currentTimeMillis()));
        bindMobileNoRequest.setToken(token);
        bindMobileNoRequest.setInfo(mobile);
        bindMobileNoRequest.setCode(code);
        return bindMobileNoRequest;
    }


    /**
     * Fills the same fields as createSdkOrderRequest and differs only in the webpay API path.
     */
    public static BaseRequest createWebOrderRequest(String cpOrderId, String order_name, long amount, String paytype, String server_no, String
            roleid, String rolename, String role_level, String extension) {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setApiUrl("/V4/order/webpay");
        orderRequest.setAppsecret(SdkState.appInfo.getAppSeceret());
        orderRequest.setAccess_token(SdkState.initialResult.access_token);
        orderRequest.setAmount(String.valueOf(amount));
        orderRequest.setCp_order_id(cpOrderId);
        orderRequest.setExtension(extension);
        orderRequest.setOrder_name(order_name);
        orderRequest.setPaytype(paytype);
        orderRequest.setRolename(rolename);
        orderRequest.setLevel(role_level);
        orderRequest.setServer_no(server_no);
        orderRequest.setTime(String.valueOf(System.currentTimeMillis()));
        orderRequest.setType("0");
        orderRequest.setRoleid(roleid);
        orderRequest.setToken(SdkState.userBean.getLogin_token());
        return orderRequest;
    }

    /**
     * page and size are sent as strings and not checked, so any range is left to the server.
     */
    public static BaseRequest createGetOrderListRequest(int page, int size) {
        OrderListRequest orderListRequest = new OrderListRequest();
        orderListRequest.setAccess_token(SdkState.initialResult.access_token);
        orderListRequest.setApiUrl("/V4/order/lists");
        orderListRequest.setAppsecret(SdkState.appInfo.getAppSeceret());
        orderListRequest.setPage(String.valueOf(page));
        orderListRequest.setSize(String.valueOf(size));
        orderListRequest.setTime(String.valueOf(System.currentTimeMillis()));
        return orderListRequest;
    }

    /**
     * accident_time and network are passed through as the caller formats them; device and SDK
     * version are filled in here.
     */
    public static BaseRequest createReportBugRequest(Context context, String accident_time, String network, String content) {
        ReportBugRequest reportBugRequest = new ReportBugRequest();
        reportBugRequest.setAccess_token(SdkState.initialResult.access_token);
        reportBugRequest.setApiUrl("/V4/report/bug");
        reportBugRequest.setAppsecret(SdkState.appInfo.getAppSeceret());
        reportBugRequest.setAccident_time(accident_time);
        reportBugRequest.setDevice(ANDROID_DEVICE);
        reportBugRequest.setContent(content);
        reportBugRequest.setNetwork(network);
        reportBugRequest.setSdkver(ValrovanConfig.version);
        reportBugRequest.setTime(String.valueOf(System.currentTimeMillis()));
        return reportBugRequest;
    }

    /**
     * The real name, mobile, ID card number and type all go in one request, and none is checked
     * here.
     */
    public static BaseRequest createCertificationRequest(String name, String mobile, String idcard, String type) {
        CertificationRequest certificationRequest = new CertificationRequest();
        certificationRequest.setAccess_token(SdkState.initialResult.access_token);
        certificationRequest.setApiUrl("/V4/user/certification");
        certificationRequest.setAppsecret(SdkState.appInfo.getAppSeceret());
        certificationRequest.setTime(String.valueOf(System.currentTimeMillis()));
        certificationRequest.setRealname(name);
        certificationRequest.setMobile(mobile);
        certificationRequest.setIdcard(idcard);
        certificationRequest.setType(type);
        return certificationRequest;
    }

    /**
     * All twelve role fields are taken as strings and sent unchanged, and the request has no login
     * token.
     */
    public static BaseRequest createCollectRoleRequest(String balance, String channel, String level, String mount, String partyname, String roleid, String
            rolename, String server_id, String sex, String sword, String type, String vip) {
        CollectRoleRequest request = new CollectRoleRequest();
        request.setAccess_token(SdkState.initialResult.access_token);
        request.setApiUrl("/V4/role/collect");
        request.setAppsecret(SdkState.appInfo.getAppSeceret());
        request.setBalance(balance);
        request.setChannel(channel);
        request.setLevel(level);
        request.setMount(mount);
        request.setPartyname(partyname);
        request.setRoleid(roleid);
        request.setRolename(rolename);
        request.setServer_id(server_id);
        request.setSex(sex);
        request.setSword(sword);
        request.setTime(String.valueOf(System.currentTimeMillis()));
        request.setType(type);
        request.setVip(vip);
        return request;

    }
}
