package com.valrovan.sdk.util.log;

import android.util.Log;

public class SdkLog {

    public static void print(String tag, String msg) {
        // Same prefix and level as Logger.print, and likewise never gated by Debug.enabled.
        Log.i("lnsdk-" + tag, String.valueOf(msg));
    }
}
