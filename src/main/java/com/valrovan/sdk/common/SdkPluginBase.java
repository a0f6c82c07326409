package com.valrovan.sdk.common;

import android.app.Activity;
import android.content.Intent;

import java.util.Properties;

import org.json.JSONObject;

/**
 * Base class for plugins that receive lifecycle, login, logout, pay, exit and data-collection
 * events. getTag tells plugins apart. The event codes are strings ("1" create role, "2" level up,
 * "3" enter server), so compare them with equals, not as numbers.
 */
public abstract class SdkPluginBase {

    /**
     * 事件
     */
    public static final String KEY_EVENT        = "event";
    /**
     * 订单号
     */
    public static final String KEY_ORDERID      = "order_id";
    /**
     * 服务器
     */
    public static final String KEY_SERVERID     = "server_id";
    /**
     * 等级
     */
    public static final String KEY_LEVEL        = "level";
    /**
     * 钱
     */
    public static final String KEY_AMOUNT       = "amount";
    /**
     * 角色id
     */
    public static final String KEY_ROLEID       = "roleid";
    /**
     * 角色创建时间 格式：yyyy-mm-dd HH:mm:ss
     */
    public static final String KEY_CREATETIME   = "roleCreateTime";
    /**
     * 扩展信息
     */
    public static final String KEY_EXT          = "ext";

    /**
     * 创角
     */
    public static final String EVENT_CREATE_ROLE = "1";
    /**
     * 升级
     */
    public static final String EVENT_LEVEL_UP = "2";

    /**
     * 登陆游戏服进行游戏
     */
    public static final String EVENT_ENTER_SERVER = "3";

    /**
     * 返回TAG标签
     *
     * @return
     */
    public abstract String getTag();

    /**
     * init
     *
     * @param act
     * @param configs
     */
    public abstract void init(Activity act, Properties configs);

    /**
     * onStart
     */
    public abstract void onStart(Activity act);


    /**
     * Unlike the other lifecycle hooks this one has an empty default, so only plugins that need
     * permission results override it.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * onResume
     */
    public abstract void onResume(Activity act);

    /**
     * onRestart
     */
    public abstract void onRestart(Activity act);

    /**
     * onPause
     */
    public abstract void onPause(Activity act);

    /**
     * onStop
     */
    public abstract void onStop(Activity act);

    /**
     * onDestroy
     */
    public abstract void onDestroy(Activity act);

    /**
     * onCreate
     */
    public abstract void onCreate(Activity act);

    /**
     * onActivityResult
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Receives no Activity, unlike the other lifecycle hooks, so an implementation has only the
     * Intent to work with.
     */
    public abstract void onNewIntent(Intent intent);

    /**
     * login
     *
     * @param act
     * @param params
     */
    public abstract void onLogin(Activity act, String... params);

    /**
     * logout
     *
     * @param act
     * @param params
     */
    public abstract void onLogout(Activity act, String... params);

    /**
     * 调用pay
     * @param act
     * @param json
     */
    public abstract void onPay(Activity act, JSONObject json);

    /**
     * onExit
     *
     * @param act
     */
    public abstract void onExit(Activity act);

    /**
     * onCollectData
     *
     * @param act
     * @param json
     */
    public abstract void onCollectData(Activity act, JSONObject json);

    /**
     * 调用插件里面的一些方法，例如参数传入方式明确的或者特殊的方法
     * @param name
     * @param jsonStrParams
     */
    public void invokeMethod(Activity act, String name, String jsonStrParams){
    }

}
