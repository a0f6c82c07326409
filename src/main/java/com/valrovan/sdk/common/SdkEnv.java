package com.valrovan.sdk.common;

import android.content.Context;

/**
 * The first SDK screen's context (set by BaseActivity); LocalizedResourceHelper resolves through it.
 */
public class SdkEnv {
    /**
     * Static and null until a screen sets it, so reads before then see null.
     */
    public static Context context;
}
