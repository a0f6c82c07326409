/*
 * Stand-in for the native ApkPatchLibrary, which is outside code that can't be had.
 * UpdateManager.checkUpdate only loads it (System.loadLibrary("ApkPatchLibrary")) before the
 * diff-update check; the patching itself is done in Java by com.valrovan.sdk.so.PatchUtil.
 * So this library is empty: all its caller needs is that it loads.
 */
