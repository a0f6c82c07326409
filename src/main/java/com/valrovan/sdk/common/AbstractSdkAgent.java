/*
 * Defines the base class every channel integration extends: lifecycle forwarding, login, logout,
 * exit, payment parsing and role upload are left abstract, while shared helpers handle the fusion
 * login request and payment error handling. Payment enters through orderAndPay, which stores a
 * parsed ValroVanPayParams in a public field and then hands off to the subclass's
 * parseOrderAndPay. Login flows call doFusionSdkLogin, which builds a LoginRequest from
 * getLoginParam, getLoginChannal and global SdkState values and runs it on an OkHttpAsyncTask. On
 * success it writes the account uuid and login token back into SdkState before notifying
 * CallbackHandler. The string constants are key names shared with subclasses.
 */
package com.valrovan.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.valrovan.sdk.dto.LoginRequest;
import com.valrovan.sdk.dto.LoginResponse;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.facade.CallbackDispatcher;
import com.valrovan.sdk.oknet.NetMsgHandler;
import com.valrovan.sdk.oknet.OkHttpAsyncTask;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.open.SDKErrorCode;
import com.valrovan.sdk.util.DeviceUtils;
import com.valrovan.sdk.vo.GameRoleBean;
import com.valrovan.sdk.vo.ValroVanPayParams;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractSdkAgent{

    /**
     * 初始化配置
     */
	public static final String CONFIG               = "config";
    /**
     * 帐号
     */
	public static final String ACCOUNT              = "account";
    /**
     * 返回帐号ID
     */
	public static final String UID                  = "uid";
    /**
     * 支付时回调
     */
	public static final String PAY_NOTICE           = "pay_notice";
    /**
     * SDK验证Token
     */
	public static final String TOKEN                = "token";
    /**
     * SDK支付的订单号
     */
	public static final String ORDER_ID             = "order_id";
    /**
     * SDK订单订单状态
     */
	public static final String ORDER_NAME           = "order_name";
    /**
     * 自定义扩展字段
     */
	public static final String EXT                  = "ext";

    /**
     *  商品名称
     */
    public static final String CP_GOOD_NAME         = "cp_goodName";
    /**
     * 商品金额
     */
    public static final String CP_AMOUNT            = "cp_amount";
    /**
     * cp订单号
     */
    public static final String CP_ORDER_ID          = "cp_orderId";
    /**
     * 支付回调地址
     */
    public static final String CP_NOTIFY_URL        = "cp_notify_url";
    /**
     * 游戏扩展字段
     */
    public static final String CP_EXT               = "cp_extension";

    /**
     * 游戏区服的参数 serverNo-cp_serverNo
     */
    public static final String CP_SERVER_NO         = "cp_serverNo";

    /**
     * 角色名称
     */
    public static final String CP_ROLE_NAME         = "cp_roleName";

    /**
     * 角色等级
     */
    public static final String CP_ROLE_LEVEL        = "cp_rolelevel";

    /**
     * CP方是否固定金额(0：不固定，1：固定)
     */
    public static final String CP_IS_FIXED          = "cp_isFixed";


    /**
     * 充值通知地址
     */
    public static final String NOTIFY_URL              = "notify_url";
    /**
     * 货币比例
     */
    public static final String RATIO                   = "ratio";
    /**
     * 货币单位
     */
    public static final String UNIT                    = "unit";
    /**
     * 货币名称
     */
    public static final String  GOLD                   = "gold";

    /**
     * Set by orderAndPay only when a non-null JsonObject arrives; a call with null leaves whatever
     * an earlier call stored, or null if none ever did.
     */
    public ValroVanPayParams valroVanPayParams;
    /**
     * 当SDK初始化完毕时，会调用此initListener的onInitFinished
     *
     * @param listener
     */
    public abstract void init(Activity act , Properties configs, CallbackHandler.OnInitListener listener);

    /**
     * 用户登陆 如果登陆成功SDK会调用到{@link CallbackHandler#onLoginSuccess(String, String, String)}
     *
     */
    public abstract void login(Activity act);

    /**
     * 用登出
     *
     */
    public abstract void logout(Activity act);

    /**
     * 游戏支付初始化
     *
     * @param act
     * @param jsonObject 服务器返回支付下单所需参数
     * @param listener
     */
    public void orderAndPay(Context act , JsonObject jsonObject, CallbackHandler.OnChargeListener listener) {
        // Any exception from building the params or from the subclass's parseOrderAndPay is caught
        // here and turned into a THIRD_PAY_ERROR failure with the shared order-failure message;
        // with a null listener nothing is reported and the exception is dropped.
        try {
            if( jsonObject != null) {
                valroVanPayParams = new ValroVanPayParams(jsonObject);
            }
            // Runs even when jsonObject is null, so implementations of parseOrderAndPay must
            // accept a null argument.
            parseOrderAndPay(act,jsonObject, listener);
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(SDKErrorCode.THIRD_PAY_ERROR, SdkConstants.Messages.orderFailMessage);
                e.printStackTrace();
            }
        }
    }

    /**
     * 游戏支付初始化
     *
     * @param jsonObject
     * @param listener
     */
    protected abstract void parseOrderAndPay(Context act, JsonObject jsonObject, CallbackHandler.OnChargeListener listener);


    /**
     * 游戏退出
     *
     * @param act
     * @param listener
     */
    public abstract void exit(Activity act, CallbackHandler.OnExitListener listener);

    /**
     * The default does nothing and never calls the listener, so callers get no result unless a
     * subclass overrides it.
     */
    public void verifiMobile(Context ctx , CallbackHandler.OnVerifiMobileListener listener){

    }

    /**
     * 上传游戏角色数据
     */
    public abstract void setRoleData(Context ctx, GameRoleBean gameRoleBean);

    /**
     *
     * @param act
     */
    public abstract void onCreate(Activity act);

    /**
     *
     * @param act
     */
    public abstract void onStart(Activity act);

    public abstract void onPause(Activity act);

    public abstract void onStop(Activity act);

    public abstract void onRestart(Activity act);

    public abstract void onDestroy(Activity act);

    public abstract void onResume(Activity act);

    public abstract void onNewIntent(Intent intent);

    public abstract void onActivityResult(int requestCode , int responseCode, Intent data);

    /**
     * Optional hook with an empty default, unlike the abstract lifecycle methods above it.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {};

    /**
     * 获取不同的渠道获取登陆需要的参数
     */
    protected String getLoginChannal(){
        // Subclasses override this to fill the login_channel field of the request built in
        // getLoginRequest.
        return "";
    }

    /**
     * 获取渠道推广标识符
     *
     * @return
     */
    public String getChannelAdver(){


        return "";
    }

    /**
     * 获取登陆http需要的参数params域
     */
    protected abstract JSONObject getLoginParam(String... params) throws JSONException;


    /**
     * 获取应用名称
     *
     * @param ctx
     * @return 返回应用名称，获取失败时返回默认名称
     */
    protected String getApplicationName(Context ctx) {
        String applicationName = null;
        try {
            PackageManager packageManager = ctx.getApplicationContext()
                    .getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    ctx.getPackageName(), 0);

            applicationName = (String) packageManager
                    .getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException falls back to the default name; any other exception from
            // the lookup propagates to the caller.
            applicationName = SdkConstants.Messages.defaultAppName;
        }
        return applicationName;
    }

    /**
     *
     * @param ctx
     * @param params
     * @return
     */
    protected LoginRequest getLoginRequest(Context ctx,String... params){
        JSONObject param = null;
        try {
            param = getLoginParam(params);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException from the subclass does not abort login; the request goes out with an
            // empty JSON object as its info field.
            param = new JSONObject();
        }

        LoginRequest request = new LoginRequest();
        // Reads SdkState.initResult directly, so this must run after SDK init has stored a result;
        // if initResult is still null this line throws NullPointerException.
        request.setAccess_token(SdkState.initResult.getAccessToken());
        request.setApiUrl(SdkConstants.ApiPaths.loginPath);
        request.setAppsecret(SdkState.fusionAppKey);
        request.setInfo(param.toString());
        request.setLogin_channel(getLoginChannal());
        request.setNetwork(DeviceUtils.getNetworkTypeName(ctx));
        // Timestamp is the current epoch time in milliseconds, written as a decimal string.
        request.setTime(String.valueOf(System.currentTimeMillis()));
        request.setVersion(SdkConstants.sdkVersion);
        request.setVer(SdkState.sdkVersionName);
        request.setOther(NetMsgHandler.getDeviceOtherInfo(ctx));
        return request;
    }

    /**
     * 实行登陆操作，在callback回调里面返回登陆结果数据
     * @param act
     * @param isShowLoginDialog 是否显示登陆进度条
     * @param callback 登陆后回调
     * @param params 参数
     */
    protected void doFusionSdkLogin(final Activity act , boolean isShowLoginDialog, final Callback<LoginResponse> callback,String... params){
        // The wrapper forwards each event to the optional caller callback first, then applies the
        // global side effects, so subclasses can pass null and still have login reported through
        // CallbackHandler.
        OkHttpAsyncTask<LoginResponse> task = new OkHttpAsyncTask<LoginResponse>(new Callback<LoginResponse>() {

            @Override
            public void onStart() {
                if(callback != null){
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess(LoginResponse data) {
                if(callback != null){
                    callback.onSuccess(data);
                }

                // SdkState is updated only after the caller's onSuccess returns, so code inside
                // that callback still sees the previous accountUuid and loginToken.
                SdkState.accountUuid = data.data.getUnion_uid();
                SdkState.loginToken = data.data.getLogin_token();
                CallbackHandler.onLoginSuccess(data.data.getAccount(), data.data.getUnion_uid(),
                        data.data.getLogin_token());
            }

            @Override
            public void onFailure(SdkException exception) {
                if(callback != null){
                    callback.onFailure(exception);
                }
                // The failure is always reported to CallbackHandler.onLoginFailure as well, even
                // when a caller callback handled it.
                CallbackHandler.onLoginFailure(exception.getCode(), exception.getMessage());
            }
        },LoginResponse.class, act , isShowLoginDialog);

        // The task can be cancelled only when the progress dialog is shown; a silent login cannot
        // be cancelled.
        task.setCancelAble(isShowLoginDialog);

        // Built after the task object exists but before execute; JSON errors from getLoginParam
        // are absorbed inside getLoginRequest, not here.
        LoginRequest loginRequest = getLoginRequest(act, params);

        task.execute(loginRequest);
    }

    /**
     * 实行登陆操作，在callback回调里面返回登陆结果数据
     * @param act
     * @param isShowLoginDialog 是否显示登陆进度条
     * @param params 参数
     */
    @Deprecated
    protected void doFusionSdkLogin(final Activity act , boolean isShowLoginDialog , String... params){
        // Delegates with a null callback, so the result reaches only CallbackHandler and SdkState.
        doFusionSdkLogin(act, isShowLoginDialog, null, params);
    }


    /**
     * 实行登陆操作，在callback回调里面返回登陆结果数据
     * @param act
     * @param callback 登陆后回调
     * @param params 参数
     */
    @Deprecated
    protected void doFusionSdkLogin(final Activity act ,final Callback<LoginResponse> callback,String... params){
        // Delegates with the progress dialog shown, which also makes the task cancelable.
        doFusionSdkLogin(act, true, callback, params);
    }

    /**
     * 实行登陆操作，在callback回调里面返回登陆结果数据
     * @param act
     * @param params 参数
     */
    protected void doFusionSdkLogin(final Activity act ,String... params){
        // Shows the dialog and passes no caller callback; the outcome is visible only through
        // CallbackHandler and SdkState.
        doFusionSdkLogin(act, true, null, params);
    }


    /**
     * 自己去承接处理 invokeCompatCallback 方法
     * 返回是否有用户中心
     * @param callback 回调
     * @return 1：有用户中心 ， 0：没有
     */
    public String hasUserCenter(String callback){
        // The base answer is always "0": it goes to the compat callback under the key
        // isHasUserCenter and is also the return value.
        JSONObject obj = new JSONObject();
        try {
            obj.put("isHasUserCenter","0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallbackDispatcher.invokeCompatCallback("valrovan", "SdkAgent", callback, obj);
        return "0";
    }


    /**
     * 调用渠道里面的一些方法，例如参数传入方式明确的或者特殊的方法
     * @param act
     * @param name
     * @param jsonStrParams JSON串参数
     * @return
     */
    public Object invokeMethod(Activity act, String name, String jsonStrParams) {
        // Only the name "hasUserCenter" is dispatched here; every other name returns null unless a
        // subclass overrides this method.
        if ("hasUserCenter".equals(name)) {
            return hasUserCenter(name);
        } else {
            return null;
        }
    }

    /**
     * <pre>
     *     横竖屏切换时回调
     * </pre>
     *
     * @param newConfig
     */
    public void onConfigurationChanged(Configuration newConfig){
    }

    /**
     * 保存数据时回调
     *
     * @param outState
     */
    public void onSaveInstanceState(Bundle outState){
    }
}
