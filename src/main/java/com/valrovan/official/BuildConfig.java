package com.valrovan.official;

/**
 * The official SDK's build switches, read by util/DebugLog through reflection.
 */
public final class BuildConfig {
    public static final boolean INFO_DEBUG = true;
    public static final boolean DATA_DEBUG = false;
    public static final boolean NETWORK_DEBUG = true;
}
