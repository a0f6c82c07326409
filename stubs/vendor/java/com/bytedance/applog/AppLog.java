// Stand-in for the ByteDance AppLog analytics SDK (vendor aar, not on Maven Central): it keeps the
// settings and the user id and writes events to the device log instead of sending them.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog";

    private static boolean enableLog;
    private static InitConfig config;
    private static String userUniqueId;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        log("init appId=" + initConfig.appId + " channel=" + initConfig.channel);
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
        log("user=" + id);
    }

    static void onEvent(String name, String params) {
        if (config == null) {
            log("event before init dropped: " + name);
            return;
        }
        log("event " + name + " " + params + " user=" + userUniqueId);
    }

    private static void log(String msg) {
        if (enableLog) {
            Log.i(TAG, msg);
        }
    }
}
