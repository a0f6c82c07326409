// Stand-in for the ByteDance AppLog game-event helper (vendor aar, not on Maven Central): the
// register event goes to the AppLog stand-in.
package com.bytedance.applog;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean success) {
        AppLog.onEvent("register", "method=" + method + " success=" + success);
    }
}
