// Stand-in for the MSA OAID SDK's entry point (vendor aar, not on Maven Central). It stands for a
// device without OAID support: init answers 1008612 (device not supported) and never calls the
// listener, as the real SDK does on such a device.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
