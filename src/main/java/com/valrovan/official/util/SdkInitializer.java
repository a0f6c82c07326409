package com.valrovan.official.util;

import android.content.Context;

/**
 * Local setup before the init request: the screen size and the device id the request sends.
 */
public class SdkInitializer {

    private static SdkInitializer instance;

    public static synchronized SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    public void init(Context context) {
        DeviceUtil.refreshScreenSize(context);
        // Called only for its side effect: it makes and stores the id before the init request
        // reads it.
        DeviceUtil.getUuid(context);
    }
}
